/*
 * Cancel handler for the group-delete dialog that only dismisses the dialog and leaves every
 * download task untouched.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class CancelDeleteGroupListener implements SweetAlertDialog.OnSweetClickListener {
        @Override
        public final void onClick(SweetAlertDialog sDialog) {
            sDialog.dismiss();
        }
    }
