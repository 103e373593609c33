/*
 * Cancel handler for the downloaded-video delete dialog that only dismisses the dialog and deletes
 * nothing.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class CancelDeleteListener implements SweetAlertDialog.OnSweetClickListener {
        @Override
        public final void onClick(SweetAlertDialog sDialog) {
            sDialog.dismiss();
        }
    }
