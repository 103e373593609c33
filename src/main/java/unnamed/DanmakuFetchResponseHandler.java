/*
 * Handles the reply to a danmaku lookup request: the body is decoded, parsed as JSON, and a result
 * with Code "1000" and exactly one Data entry supplies a download url and count that are stored on
 * the activity. That count is compared with the value saved in preferences under Common.vid. A
 * match only posts message 13; a mismatch or missing preferences starts a download whose handler
 * writes the activity's updatefile. A non-1000 code, bad JSON and network failure each post
 * message 14 after one second, and the last two also delete updatefile.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DanmakuFetchResponseHandler extends AsyncHttpResponseHandler {		
	// ref
	final VideoActivityHandler downloader;
	
	DanmakuFetchResponseHandler(VideoActivityHandler z) {
		downloader = z;
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] bt) {
		// check for empty response
		if (bt != null) {
			// convert full response to string
			downloader.activity.responseText = new String(bt);
			// The decoded text replaces the raw body in the activity's shared responseText field,
			// which SendDanmakuResponseHandler also overwrites.
			downloader.activity.responseText = Common.decodeUnicode( downloader.activity.responseText);
			Log.d("content_danmu", downloader.activity.responseText);
			
			try {
				JSONObject dataJson = new JSONObject(downloader.activity.responseText);
				// success
				if (dataJson.getString("Code").equals("1000")) {
					// array is the danmaku collection
					
					VideoActivity.setDanmakuArray(downloader.activity, (JSONArray) null);
					// Cleared first so that if getJSONArray throws (Data missing or not an array),
					// the array stays null instead of keeping the previous response's value.
					VideoActivity.setDanmakuArray(downloader.activity,dataJson.getJSONArray("Data"));
	
					// Only a single-entry Data array is acted on; an empty or multi-entry array
					// falls through with no message posted.
					if (VideoActivity.getDanmakuArray(downloader.activity) != null && VideoActivity.getDanmakuArray(downloader.activity).length() == 1) {
						// make num and url
						VideoActivity.setDanmuUrl(downloader.activity, VideoActivity.getDanmakuArray(downloader.activity).getJSONObject(0).getString("url"));
						VideoActivity.setDanmuCount(downloader.activity, VideoActivity.getDanmakuArray(downloader.activity).getJSONObject(0).getString("num"));
						// download
						// edge-case: downloadpath preferences may be undefined
						if (VideoActivity.getDanmuPrefs(downloader.activity) != null) {
							// A missing key defaults to "-1", so the first lookup for a vid
							// downloads unless the server's count is literally "-1".
							if (VideoActivity.getDanmuPrefs(downloader.activity).getString(Common.vid,"-1").equals(VideoActivity.getDanmuCount(downloader.activity))) {
								Log.d("danmuxiazai", "youle");
								if (VideoActivity.getHandler(downloader.activity) != null)
									VideoActivity.getHandler(downloader.activity).sendEmptyMessageDelayed(13, 1000);
							} 
							else {
								// needs update
								AsyncHttpClient client = new AsyncHttpClient();	
								// Stored count differs from the server's: fetch the file again;
								// the stored count is not updated on this path.
								client.post(VideoActivity.getDanmuUrl(downloader.activity),new DanmakuFileWriteHandler(this));
							}
						}
						// edge-case: this means preferences are undefined
						// easy fix: reinitialise them
						else {
							// The count is committed before the download starts, so it stays
							// recorded even if DanmakuFileSaveHandler later reports failure.
							VideoActivity.setDanmuPrefs(downloader.activity, downloader.activity.getSharedPreferences("danmu_applition", 0));
							
							SharedPreferences.Editor downLoadPathEditor = VideoActivity.getDanmuPrefs(downloader.activity).edit();
							downLoadPathEditor.putString(Common.vid, VideoActivity.getDanmuCount(downloader.activity));
							downLoadPathEditor.commit();
							
							Log.d("danmuxiazai", "xiazai");
							AsyncHttpClient client = new AsyncHttpClient();	
							client.post(VideoActivity.getDanmuUrl(downloader.activity),new DanmakuFileSaveHandler(this));
						}
					}
				} 
				// an error occured
				else {
					if (VideoActivity.getHandler(downloader.activity) != null)
						VideoActivity.getHandler(downloader.activity).sendEmptyMessageDelayed(14, 1000);
				}
			} 
			catch (JSONException e) {
				// getString, getJSONArray and getJSONObject all throw JSONException, so a
				// malformed body or a Data entry without url or num ends up here.
				if ( downloader.activity.updatefile != null) {
					 downloader.activity.updatefile.delete();
				}
				e.printStackTrace();
				if (VideoActivity.getHandler(downloader.activity) != null)
					VideoActivity.getHandler(downloader.activity).sendEmptyMessageDelayed(14, 1000);
			}
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
		Throwable error) {
		// cleanup
		if ( downloader.activity.updatefile != null) {
			 downloader.activity.updatefile.delete();
		}
		
		if (VideoActivity.getHandler(downloader.activity) != null)
			VideoActivity.getHandler(downloader.activity).sendEmptyMessageDelayed(14, 1000);
		// Only the network failure path shows a toast; the JSON error path fails silently apart
		// from message 14.
		Common.showShortToast("连接服务器失败", downloader.activity);
	}
}
