/*
 * Stores the response text on the LoadingActivity in unicode-decoded form, first raw and then
 * overwritten with the decoded text. A failed request leaves the stored text unchanged.
 */
package unnamed;

import com.lordetor.player.LoadingActivity;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public final class ParamsResponseHandler extends AsyncHttpResponseHandler {

	     private LoadingActivity activity;

			public ParamsResponseHandler(LoadingActivity activity) {
				this.activity=activity;
			}


	@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			LoadingActivity.setResponseText(activity, new String(responseBody));
			LoadingActivity.setResponseText(activity, Common.decodeUnicode(LoadingActivity.getResponseText(activity)));
			
			
		}
			
		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
		
		  }
    };
