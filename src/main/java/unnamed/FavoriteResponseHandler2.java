/*
 * Handles the reply to a favorite-cancel request. It decodes the JSON body; on Code "1032" it sets
 * the button text to "收藏", clears is_Shoucanged and sets Common.isCancelDetail. Any other code, a
 * parse error or a network failure shows a failure toast and closes the loading dialog.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteResponseHandler2 extends AsyncHttpResponseHandler {
	public FavoriteResponseHandler2(VideoActivity activity){
		this.activity = activity;
	}
	
    private VideoActivity activity;
	@Override
	public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBody) {
		// A null body returns before any dismiss call, so the loading dialog stays as it was.
		if (responseBody == null) {
			return;
		}
		activity.content_zan = new String(responseBody);
		activity.content_zan = Common.decodeUnicode(activity.content_zan);
		Log.d("content_zan_CANCELn", activity.content_zan);
		try {
			JSONObject content_zan_json = new JSONObject(activity.content_zan);
			// Only this code counts as cancelled; the activity flag and button text are left
			// unchanged for every other code.
			if (content_zan_json.getString("Code").equals("1032")) {
				Common.isCancelDetail = true;
				activity.sc.setText("收藏");
				activity.mLoadDialog.dismiss();
				activity.is_Shoucanged = false;
				activity.mLoadDialog.dismiss();
			} else {
				Common.showShortToast("收藏失败", activity);
				activity.mLoadDialog.dismiss();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Common.showShortToast("收藏失败", activity);
			activity.mLoadDialog.dismiss();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
		activity.mLoadDialog.dismiss();
		Common.showShortToast("连接服务器失败", activity);
	}

}
