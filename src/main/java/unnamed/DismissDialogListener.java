/*
 * Cancel-button handler for the clear-cache dialog that only dismisses it; the owner argument is
 * ignored.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class DismissDialogListener implements SweetAlertDialog.OnSweetClickListener {
	
	DismissDialogListener(DrawerItemClickListener owner) {}
	
	@Override
	public final void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.dismiss();
	}
}
