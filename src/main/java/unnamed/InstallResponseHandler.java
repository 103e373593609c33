/*
 * Receives the reply to the install report that LoginResponseHandler3 posts once, on first launch.
 * On success it decodes the body, passes it to LoginFragment's response-content setter, and logs
 * it. Failures are ignored.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.welcomelayer.LoginFragment;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class InstallResponseHandler extends AsyncHttpResponseHandler {
	private LoginResponseHandler3 loginHandler;
	
	InstallResponseHandler(LoginResponseHandler3 loginHandler){
		this.loginHandler = loginHandler;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		LoginFragment.setResponseContent(this.loginHandler.fragment, new String(responseBody));
		// This writes to the same response-content slot the login handler uses, replacing whatever
		// that handler stored.
		LoginFragment.setResponseContent(this.loginHandler.fragment, Common.decodeUnicode(LoginFragment.getResponseContent(loginHandler.fragment)));
		Log.d("isInstallSuccess", LoginFragment.getResponseContent(loginHandler.fragment));
	}
}
