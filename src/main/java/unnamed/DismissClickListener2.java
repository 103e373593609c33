/*
 * Cancel handler used by SyncDanmakuDialogRunnable; clicking only dismisses the clicked dialog and
 * starts no sync.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

final class DismissClickListener2 implements SweetAlertDialog.OnSweetClickListener {
	DismissClickListener2(SyncDanmakuDialogRunnable dialogRunnable) {
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		sweetAlertDialog.dismiss();
	}
}
