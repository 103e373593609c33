/*
 * When the dialog is cancelled, for example with the back key, forwards the event to
 * WebDialog.handleCancel for the given web dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import cn.pelrito.ytcore.social.WebDialog;

public final class WebDialogCancelListener implements OnCancelListener {
	private WebDialog webDialog;
	
	public WebDialogCancelListener(WebDialog webDialog){
		this.webDialog = webDialog;
	}
	
	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		WebDialog.handleCancel(webDialog);
	}
}
