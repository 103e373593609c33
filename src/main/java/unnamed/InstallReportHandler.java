/*
 * Receives the answer to the one-time install report sent by LoginResponseHandler2. It stores the
 * unicode-decoded body on the KeyFlowActivity and logs it, and a failed request is ignored.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class InstallReportHandler extends AsyncHttpResponseHandler {

	    private LoginResponseHandler2 loginHandler;
	    
		InstallReportHandler(LoginResponseHandler2 loginResponseHandler) {
			loginHandler=loginResponseHandler;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			// The raw body is stored first and then overwritten with its decoded form.
			KeyFlowActivity.setInstallResponse(loginHandler.owner.outer.activity,new String(responseBody));
			KeyFlowActivity.setInstallResponse(loginHandler.owner.outer.activity,Common.decodeUnicode(KeyFlowActivity.getInstallResponse(loginHandler.owner.outer.activity))) ;
			Log.d("isInstallSuccess", KeyFlowActivity.getInstallResponse(loginHandler.owner.outer.activity));
			
			
		}
			
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			}
	     }
