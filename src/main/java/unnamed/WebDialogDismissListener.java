/*
 * Dismiss callback for a web dialog; onDismiss returns without taking any action.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import cn.pelrito.ytcore.social.WebDialog;

public final class WebDialogDismissListener implements OnDismissListener {
	@SuppressWarnings("unused")
	public WebDialogDismissListener(WebDialog webDialog){
		
	}
	
	@Override
	public final void onDismiss(DialogInterface arg0) {
	}
}
