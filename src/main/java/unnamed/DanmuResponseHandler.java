/*
 * Handles the danmaku-list response that VideoInfoResponseHandler requests. It decodes and parses
 * the body, then uses the cached danmaku file, downloads a new one through DanmuDownloadHandler,
 * or starts playback with an empty comment set. The cache check compares the count stored in
 * private preferences under the video id with the "num" field of the server's single entry. Where
 * playback is set up, each branch runs the same sequence: start the player, set the qualities,
 * enable touch, release and recreate the parser, then prepare and show the danmaku view. JSON
 * errors and request failures delete updatefile and send message 14 to the activity's handler
 * after one second.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lordetor.player.R;

final class DanmuResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Gives access to the activity and to the vId parsed from the video-info response.
	 */
	final VideoInfoResponseHandler infoHandler;

	DanmuResponseHandler(VideoInfoResponseHandler handler) {
		super();
		infoHandler = handler;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body is ignored: no dialog is dismissed and no message is sent.
		if (responseBody != null) {
			infoHandler.activity.danmuContent = new String(responseBody);
			// Unicode escapes are decoded before parsing, and the decoded text is kept on the
			// activity in danmuContent.
			infoHandler.activity.danmuContent = Common.decodeUnicode(infoHandler.activity.danmuContent);
			Log.d("content_danmu", infoHandler.activity.danmuContent);

			JSONObject danmu_data;
			try {
				danmu_data = new JSONObject(infoHandler.activity.danmuContent);
				// Code "1000" marks a usable list. Any other code plays with the empty raw comment
				// resource.
				if (danmu_data.getString("Code").equals("1000")) {
					// The array is cleared before it is set, so if getJSONArray throws, it is left
					// null.
					VideoActivity.setDanmakuArray(infoHandler.activity, (JSONArray) null);
					VideoActivity.setDanmakuArray(infoHandler.activity, danmu_data.getJSONArray("Data"));
					// Only a list with exactly one entry is handled. For zero or several entries,
					// this branch does nothing more than setValue(0) below.
					if ((VideoActivity.getDanmakuArray(infoHandler.activity) != null)
							&& (VideoActivity.getDanmakuArray(infoHandler.activity).length() == 1)) {
						VideoActivity.setDanmuUrl(infoHandler.activity, VideoActivity
								.getDanmakuArray(infoHandler.activity).getJSONObject(0)
								.getString("url"));
						VideoActivity.setDanmuCount(infoHandler.activity, VideoActivity
								.getDanmakuArray(infoHandler.activity).getJSONObject(0)
								.getString("num"));
						// The preferences are opened once and then cached on the activity.
						if (VideoActivity.getDanmuPrefs(infoHandler.activity) == null) {
							VideoActivity.setDanmuPrefs(infoHandler.activity,
									infoHandler.activity.getSharedPreferences(
											"danmu_applition", Context.MODE_PRIVATE));
						}
						// The default is "-1", so a video with no stored count takes the download
						// branch. For example, stored "-1" against num "25" means a download.
						String putDanMu = VideoActivity.getDanmuPrefs(infoHandler.activity)
								.getString(infoHandler.vId + "", "-1");
						Log.d("putDanMu: " + putDanMu, "danmuCount: "
								+ VideoActivity.getDanmuCount(infoHandler.activity));
						// This is a string comparison. Equal counts mean the local file is taken
						// as current and no download is made.
						if (putDanMu.equals(VideoActivity.getDanmuCount(infoHandler.activity))) {
							Log.d("danmuxiazai", "youle");
							VideoActivity.getLoadingDialog(infoHandler.activity).dismiss();
							// Returns without reaching setValue(0) when the view is missing or not
							// prepared.
							if ((infoHandler.activity.mDanmakuView == null)
									|| !(infoHandler.activity.mDanmakuView.isPrepared())) {
								return;
							}
							VideoActivity.getPlayer(infoHandler.activity).initialize(infoHandler.activity,
									VideoActivity.getQualityArray(infoHandler.activity).getQ_high(), 0,
									VideoActivity.getDecodeType(infoHandler.activity));
							VideoActivity.getController(infoHandler.activity).setVideoQuaility(
									VideoActivity.getQualityArray(infoHandler.activity));
							VideoActivity.getController(infoHandler.activity).canTouch(true);
							infoHandler.activity.is_qualith = false;
							infoHandler.activity.mParser.release();
							infoHandler.activity.mDanmakuView.release();
							// Checks the updatefile set by VideoInfoResponseHandler. If it is
							// absent, the empty raw comment resource is used instead.
							if (infoHandler.activity.updatefile.exists()) {
								Log.d("no danmu", "you danmu");
								try {
									infoHandler.activity.mParser = VideoActivity.createDanmakuParser(infoHandler.activity,
											new FileInputStream(Environment
													.getExternalStorageDirectory()
													+ "/LordeTor/danmu/" + infoHandler.vId + ".xml"));
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
								VideoActivity.getController(infoHandler.activity).canTouch(true);
								infoHandler.activity.mDanmakuView.prepare(infoHandler.activity.mParser);
								infoHandler.activity.mDanmakuView.show();
							} else {
								Log.d("no danmu", "no danmu");
								infoHandler.activity.mParser = VideoActivity.createDanmakuParser(infoHandler.activity,
										infoHandler.activity.getResources().openRawResource(R.raw.comments_null));
								infoHandler.activity.mDanmakuView.prepare(infoHandler.activity.mParser);
								infoHandler.activity.mDanmakuView.show();
								VideoActivity.getController(infoHandler.activity).canTouch(true);
							}
						} else {
							// When the counts differ, the file is fetched from the url of the
							// single entry. DanmuDownloadHandler writes it and finishes the setup,
							// while this method goes straight on to setValue(0).
							Log.d("no danmu", "xiazai danmu");
							AsyncHttpClient mhttpClient = new AsyncHttpClient();
							mhttpClient.post(VideoActivity.getDanmuUrl(infoHandler.activity)
									, new DanmuDownloadHandler(this));
						}
					}
				} else {
					// For a code other than 1000, the dialog is dismissed first. The same player
					// setup then runs with the empty comment resource and does not read any cached
					// file.
					VideoActivity.getLoadingDialog(infoHandler.activity).dismiss();
					if ((infoHandler.activity.mDanmakuView == null) || !(infoHandler.activity.mDanmakuView.isPrepared())) {
						return;
					}
					Log.d("danmutongguo", "yes");
					VideoActivity.getPlayer(infoHandler.activity).initialize(infoHandler.activity, VideoActivity
							.getQualityArray(infoHandler.activity).getQ_high(), 0,
							VideoActivity.getDecodeType(infoHandler.activity));
					VideoActivity.getController(infoHandler.activity).setVideoQuaility(
							VideoActivity.getQualityArray(infoHandler.activity));
					VideoActivity.getController(infoHandler.activity).canTouch(true);
					infoHandler.activity.is_qualith = false;
					infoHandler.activity.mParser.release();
					infoHandler.activity.mDanmakuView.release();
					infoHandler.activity.updatefile = new File(Environment
							.getExternalStorageDirectory()
							+ "/LordeTor/danmu/" + infoHandler.vId + ".xml");
					Log.d("no danmu", "no danmu");
					infoHandler.activity.mParser = VideoActivity.createDanmakuParser(infoHandler.activity,
							infoHandler.activity.getResources().openRawResource(R.raw.comments_null));
					VideoActivity.getController(infoHandler.activity).canTouch(true);
					infoHandler.activity.mDanmakuView.prepare(infoHandler.activity.mParser);
					infoHandler.activity.mDanmakuView.show();
				}
				// Reached after every branch except the two early returns.
				infoHandler.activity.setValue(0);
			} catch (JSONException e) {
				// A parse error deletes the file held in updatefile, so later exists() checks on
				// it fail.
				if (infoHandler.activity.updatefile != null) {
					infoHandler.activity.updatefile.delete();
				}
				e.printStackTrace();
				// Schedules message 14 on the activity's handler one second later. onFailure uses
				// the same recovery.
				VideoActivity.getHandler(infoHandler.activity).sendEmptyMessageDelayed(14, 1000);
				Common.showShortToast("连接服务器失败", infoHandler.activity);
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// A network failure gets the same cleanup as a parse error: delete updatefile, send
		// message 14 after one second, and show a toast.
		if (infoHandler.activity.updatefile != null) {
			infoHandler.activity.updatefile.delete();
		}
		VideoActivity.getHandler(infoHandler.activity).sendEmptyMessageDelayed(14, 1000);
		Common.showShortToast("连接服务器失败", infoHandler.activity);
	}
}
