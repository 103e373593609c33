/*
 * Handles the reply to a sent danmaku. The decoded body is stored in the activity's shared
 * responseText and parsed as JSON, but neither the Code value nor a network failure leads to any
 * action. A malformed body only prints a stack trace.
 */
package unnamed;

import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class SendDanmakuResponseHandler extends AsyncHttpResponseHandler {
	private SendDanmakuTask task;
	
	SendDanmakuResponseHandler(SendDanmakuTask t) {
		task = t;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		task.state.activity.responseText = new String(responseBody);
		task.state.activity.responseText = Common.decodeUnicode(task.state.activity.responseText);
		
		try {
			JSONObject dataJson = new JSONObject(task.state.activity.responseText);
			
			// the result code is not acted on
			if (dataJson.getString("Code").equals("1000")) { }
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
	}
}
