/*
 * Confirm handler for deleting a downloaded video: it posts the deletion as a DeleteTaskRunnable
 * with zero delay, then dismisses the dialog.
 */
package unnamed;

import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class ConfirmDeleteListener implements SweetAlertDialog.OnSweetClickListener {

    DownloadItemLongClickListener outer;
    private final int position;
    ConfirmDeleteListener(DownloadItemLongClickListener outer, int arg2) {
        this.outer = outer;
        this.position = arg2;
    }

    @Override
    public final void onClick(SweetAlertDialog sDialog) {
        // Even with a delay of 0, the deletion runs on a later turn of the current looper, after
        // this click and the dismiss have returned.
        new Handler().postDelayed(new DeleteTaskRunnable(this, position),
                0);

        sDialog.dismiss();
    }

}
