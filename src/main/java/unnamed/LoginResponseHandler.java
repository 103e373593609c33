/*
 * Handles the first response of a login sequence for KeyFlowActivity. On success, when the decoded
 * JSON has Code "1000", each "Data" entry becomes a KeyFolwBean appended to the activity's label
 * list. It then posts the user's login and device details to a second endpoint handled by
 * LoginResponseHandler2. All intermediate values are kept on the activity through its static
 * accessors, not in this handler. A failed request only shows a toast.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.lordetor.player.KeyFlowActivity;
import com.lordetor.player.chealActivity.KeyFolwBean;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * The task whose activity receives all parsed state; this handler itself is passed on to
	 * LoginResponseHandler2.
	 */
	final KeyFlowLoginTask outer;

	LoginResponseHandler(KeyFlowLoginTask task) {
		outer = task;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
                                byte[] responseBody) {
			// A null body on a successful status is ignored with no message to the user.
			if (responseBody != null) {
				// setLastUid holds the whole response text here, first raw and then after
				// Common.decodeUnicode; the parser below reads that decoded text back.
				KeyFlowActivity.setLastUid(outer.activity, new String(responseBody));
				KeyFlowActivity.setLastUid(outer.activity, Common.decodeUnicode(KeyFlowActivity.getLastUid(outer.activity)));
				Log.d("content_send", KeyFlowActivity.getLastUid(outer.activity));
				try {
					// Malformed JSON, or a missing or mistyped "Code", "Data", "cateId", "id" or
					// "labelName", throws JSONException, which is only printed; labels added
					// before the failure remain in the list.
					JSONObject json = new JSONObject(KeyFlowActivity.getLastUid(outer.activity));
					if (json.getString("Code").equals("1000")) {
						KeyFlowActivity.setTagsJson(outer.activity, json.getJSONArray("Data"));
						for (int i = 0; i < KeyFlowActivity.getTagsJson(outer.activity).length(); i++) {
							KeyFolwBean voiceBean = new KeyFolwBean();
							voiceBean.setCateId(KeyFlowActivity.getTagsJson(outer.activity).getJSONObject(i).getInt("cateId"));
							voiceBean.setId(KeyFlowActivity.getTagsJson(outer.activity).getJSONObject(i).getInt("id"));
							voiceBean.setLabelName(KeyFlowActivity.getTagsJson(outer.activity).getJSONObject(i).getString("labelName"));
							// Appends to whatever getAllLabels already holds, so a second
							// successful response adds the same labels again.
							KeyFlowActivity.getAllLabels(outer.activity).add(voiceBean);
						}
						Log.d("lsit2", KeyFlowActivity.getAllLabels(outer.activity).toString());
						// A fresh client and parameter set carry openid, loginType, the platform
						// release, device model, Common.Screen output and the static ip and
						// authMd5 values from Common.
						KeyFlowActivity.setSubmitClient(outer.activity, new AsyncHttpClient());
						KeyFlowActivity.setPageParams(outer.activity, new RequestParams());
						KeyFlowActivity.getPageParams(outer.activity).put("openid", KeyFlowActivity.getOpenId(outer.activity));
						KeyFlowActivity.getPageParams(outer.activity).put("loginType", KeyFlowActivity.getLoginType(outer.activity));
						KeyFlowActivity.getPageParams(outer.activity).put("deviceVersion", new StringBuilder(String.valueOf(android.os.Build.VERSION.RELEASE)).toString());
						KeyFlowActivity.getPageParams(outer.activity).put("deviceType", android.os.Build.MODEL);
						KeyFlowActivity.getPageParams(outer.activity).put("deviceScreen", Common.Screen(outer.activity));
						KeyFlowActivity.getPageParams(outer.activity).put("ip", Common.ipadress);
						KeyFlowActivity.getPageParams(outer.activity).put("appAuth", Common.authMd5);
						KeyFlowActivity.getSubmitClient(outer.activity).post(outer.activity, "https://api.example/interface/inf_user_login2.php", KeyFlowActivity.getPageParams(outer.activity), new LoginResponseHandler2(this));
					}else if(json.getString("Code").equals("1040")){
						Log.d("1040", json.getJSONArray("Data").toString());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
                                byte[] responseBody, Throwable error) {
		// Network errors and non-2xx statuses both land here and show only a connection-failed
		// toast, with no retry.
		Common.showShortToast("连接服务器失败", outer.activity);
	}
}
