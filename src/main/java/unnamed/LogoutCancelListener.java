/*
 * Cancel button handler for the logout dialog: it only dismisses the dialog and ignores the parent
 * listener it receives.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class LogoutCancelListener implements SweetAlertDialog.OnSweetClickListener {
    LogoutCancelListener(LogoutClickListener parent) {
    }

    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
