/*
 * Loads the recommendation list shown in the horizontal grid. The decoded JSON's Data array is
 * stored on the activity as h_list_array, then a new HListAdapter is built from it and installed
 * on mHGridView.
 */
package unnamed;

import android.util.Log;

import com.lordetor.player.adapter.HListAdapter;
import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public final class GuessLikeResponseHandler extends AsyncHttpResponseHandler {
	public GuessLikeResponseHandler(VideoActivity activity){
		this.activity = activity;
	}
	
    private VideoActivity activity;
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		activity.HListStr = new String(responseBody);
		activity.HListStr = Common.decodeUnicode(activity.HListStr);
		Log.d("guess like json", activity.HListStr);
		try {
			JSONObject list_json;
			list_json = new JSONObject(activity.HListStr);
			// For a code other than "1000", h_list_array keeps its previous value, and the adapter
			// below is still rebuilt from it.
			if (list_json.getString("Code").equals("1000")) {
				activity.h_list_array = null;
				activity.h_list_array = list_json.getJSONArray("Data");
				Log.d("h_list_array", activity.h_list_array.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			Common.showShortToast("没有数据", activity);
			return;
		}
		// Reached only when parsing did not throw; the catch returns first, so a bad reply leaves
		// the old adapter in place.
		activity.hListAdapter = new HListAdapter(activity,activity.h_list_array);
		activity.mHGridView.setAdapter(activity.hListAdapter);	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
                          byte[] responseString, Throwable error) {
		Common.showShortToast("没有数据", activity);

	}

}
