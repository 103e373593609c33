/*
 * WebView for the web dialog that swallows a NullPointerException thrown from the framework's
 * window focus handling, so a focus change does not crash the dialog.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import cn.pelrito.ytcore.social.WebDialog;

public final class WebDialogView extends WebView {

	public WebDialogView(WebDialog webDialog, Context context) {
		super(context);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasWindowFocus) {
		try {
			super.onWindowFocusChanged(hasWindowFocus);
		} catch (NullPointerException e) {

		}
	}
}
