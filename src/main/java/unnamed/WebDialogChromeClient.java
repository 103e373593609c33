/*
 * Dismisses the web dialog's progress dialog once page loading reaches 100 percent, unless the web
 * dialog is already closed.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.pelrito.ytcore.social.WebDialog;

public final class WebDialogChromeClient extends WebChromeClient {
	private WebDialog webDialog;
	
	public WebDialogChromeClient(WebDialog webDialog){
		this.webDialog = webDialog;
	}
	
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// Only exactly 100 counts; intermediate progress values leave the dialog showing.
		if (newProgress == 100) {
            if(!WebDialog.isClosed(webDialog))
            	WebDialog.getProgressDialog(webDialog).dismiss();
        }
	}
}
