/*
 * Delayed task that dismisses the progress dialog and then finishes the UserZLFragment, which it
 * reaches through the save handler's owning click listener.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class DismissAndFinishTask implements Runnable {
    private SaveResponseHandler handler;
    private final SweetAlertDialog dialog;

    DismissAndFinishTask(SaveResponseHandler handler, SweetAlertDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        this.handler.owner.fragment.finish();
    }
}
