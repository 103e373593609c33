/*
 * Handles the video-info response for an episode switch. It parses the JSON, fills the activity's
 * URL and time arrays for one, two or three quality levels, and bundles them in a new
 * QualityVideoArray. It then requests the danmaku list for the video id with DanmuResponseHandler.
 * Before that request it disables touch, hides the danmaku view and releases the player surface,
 * and the danmaku handlers restart playback later. A code other than 1000 or bad JSON dismisses
 * the loading dialog, and a failed request closes the activity.
 */
package unnamed;

import android.graphics.Color;
import android.os.Environment;
import android.util.Log;

import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;
import com.lordetor.player.video.VideoActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;
import com.lordetor.player.R;

public final class VideoInfoResponseHandler extends AsyncHttpResponseHandler {
	/**
	 * Shared with DanmuResponseHandler and DanmuDownloadHandler, which reach the activity only
	 * through this field.
	 */
	final VideoActivity activity;
	/**
	 * Set from the response's vId and 0 until then. The danmaku handlers read it to build the
	 * cache file path.
	 */
	int vId = 0;

	public VideoInfoResponseHandler(VideoActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Working fields for the parse, overwritten on each response.
	 */
	private JSONObject normalQuality;
	private JSONObject highQuality;
	private JSONObject superQuality;
	private JSONObject currentItem;
	private JSONObject superItem;
	private JSONObject highItem;
	private int qSize;
	private int normalCount;
	private int secTime;
	private int highCount;
	private int superCount;

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Decoding happens before the try, so only JSON errors are caught below.
		activity.content_qiehuan = new String(responseBody);
		activity.content_qiehuan = Common.decodeUnicode(activity.content_qiehuan);

		try {
			JSONObject content_qiehuan_obj = new JSONObject(
					activity.content_qiehuan);
			if (content_qiehuan_obj.getString("Code").equals("1000")) {
				Log.d("list_json: ", activity.content_qiehuan);

				JSONObject content_json_data = content_qiehuan_obj
						.getJSONObject("Data");
				// secTime, q_size and vId are all required. A missing key throws JSONException and
				// ends in the catch.
				secTime = content_json_data.getInt("secTime");
				qSize = content_json_data.getInt("q_size");
				vId = content_json_data.getInt("vId");
				Common.title = content_json_data.getString("title");
				Common.vid = vId + "";
				Log.d("vid", Common.vid);
				// q_size sets how many levels are read: 1 reads normal only, 2 reads normal and
				// high, and any other value reads normal, high and super.
				if (qSize == 1) {
					normalQuality = content_json_data
							.getJSONObject("q_normal");
					// Items are keyed by their number as a string, from "1" to the count, so every
					// such key must be present.
					normalCount = readCount(normalQuality);
					VideoActivity.setNormalUrls(activity, new String[normalCount]);
					VideoActivity.setNormalTimes(activity, new String[normalCount]);
					// For example, a v_num of 3 reads items "1", "2" and "3" into array slots 0, 1
					// and 2, taking vUrl and data_count from each.
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQuality.getJSONObject(i + "");
						VideoActivity.getNormalUrls(activity)[i - 1] = currentItem
								.getString("vUrl");
						VideoActivity.getNormalTimes(activity)[i - 1] = currentItem
								.getString("data_count");
					}
					// A new QualityVideoArray replaces the previous one. In this branch no high or
					// super lists are set on it.
					VideoActivity.setQualityArray(activity, new QualityVideoArray());
					VideoActivity.getQualityArray(activity).setQ_size(
							qSize);
					VideoActivity.getQualityArray(activity).setQ_normal(
							VideoActivity.getNormalUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_normal_time(
							VideoActivity.getNormalTimes(activity));
					VideoActivity.getQualityArray(activity).setSecTime(
							secTime);
				} else if (qSize == 2) {
					normalQuality = content_json_data
							.getJSONObject("q_normal");
					normalCount = readCount(normalQuality);
					VideoActivity.setNormalUrls(activity, new String[normalCount]);
					VideoActivity.setNormalTimes(activity, new String[normalCount]);
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQuality.getJSONObject(i + "");
						VideoActivity.getNormalUrls(activity)[i - 1] = currentItem
								.getString("vUrl");
						VideoActivity.getNormalTimes(activity)[i - 1] = currentItem
								.getString("data_count");
					}
					highQuality = content_json_data
							.getJSONObject("q_high");
					highCount = readCount(highQuality);
					VideoActivity.setHighUrls(activity, new String[highCount]);
					VideoActivity.setHighTimes(activity, new String[highCount]);
					for (int j = 1; j <= highCount; j++) {
						highItem = highQuality.getJSONObject(j + "");
						VideoActivity.getHighUrls(activity)[j - 1] = highItem
								.getString("vUrl");
						VideoActivity.getHighTimes(activity)[j - 1] = highItem
								.getString("data_count");
					}

					VideoActivity.setQualityArray(activity, new QualityVideoArray());
					VideoActivity.getQualityArray(activity).setQ_size(
							qSize);
					VideoActivity.getQualityArray(activity).setQ_normal(
							VideoActivity.getNormalUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_normal_time(
							VideoActivity.getNormalTimes(activity));
					VideoActivity.getQualityArray(activity).setQ_high(
							VideoActivity.getHighUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_high_time(
							VideoActivity.getHighTimes(activity));
					VideoActivity.getQualityArray(activity).setSecTime(
							secTime);
				} else {
					normalQuality = content_json_data
							.getJSONObject("q_normal");
					normalCount = readCount(normalQuality);
					VideoActivity.setNormalUrls(activity, new String[normalCount]);
					VideoActivity.setNormalTimes(activity, new String[normalCount]);
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQuality.getJSONObject(i + "");
						VideoActivity.getNormalUrls(activity)[i - 1] = currentItem
								.getString("vUrl");
						VideoActivity.getNormalTimes(activity)[i - 1] = currentItem
								.getString("data_count");
					}

					highQuality = content_json_data
							.getJSONObject("q_high");
					highCount = readCount(highQuality);
					VideoActivity.setHighUrls(activity, new String[highCount]);
					VideoActivity.setHighTimes(activity, new String[highCount]);
					for (int j = 1; j <= highCount; j++) {
						highItem = highQuality.getJSONObject(j + "");
						VideoActivity.getHighUrls(activity)[j - 1] = highItem
								.getString("vUrl");
						VideoActivity.getHighTimes(activity)[j - 1] = highItem
								.getString("data_count");
					}

					superQuality = content_json_data
							.getJSONObject("q_super");
					superCount = readCount(superQuality);
					VideoActivity.setSuperUrls(activity, new String[superCount]);
					VideoActivity.setSuperTimes(activity, new String[superCount]);
					for (int k = 1; k <= superCount; k++) {
						superItem = superQuality.getJSONObject(k + "");
						VideoActivity.getSuperUrls(activity)[k - 1] = superItem
								.getString("vUrl");
						VideoActivity.getSuperTimes(activity)[k - 1] = superItem
								.getString("data_count");
					}

					VideoActivity.setQualityArray(activity, new QualityVideoArray());
					VideoActivity.getQualityArray(activity).setQ_size(
							qSize);
					VideoActivity.getQualityArray(activity).setQ_normal(
							VideoActivity.getNormalUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_normal_time(
							VideoActivity.getNormalTimes(activity));
					VideoActivity.getQualityArray(activity).setQ_high(
							VideoActivity.getHighUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_high_time(
							VideoActivity.getHighTimes(activity));
					VideoActivity.getQualityArray(activity).setQ_super(
							VideoActivity.getSuperUrls(activity));
					VideoActivity.getQualityArray(activity).setQ_super_time(
							VideoActivity.getSuperTimes(activity));
					VideoActivity.getQualityArray(activity).setSecTime(
							secTime);
				}

				// Playback is torn down before the danmaku request, and the danmaku handlers later
				// re-enable touch and restart the player.
				VideoActivity.getController(activity).canTouch(false);
				activity.mDanmakuView.hide();
				VideoActivity.getPlayer(activity).releaseSurface();
				// The action view may be absent; its background and text colour are changed only
				// when it exists.
				if (VideoActivity.getActionView(activity) != null){
					VideoActivity.getActionView(activity).setBackgroundResource(
							R.color.video_action_switched);
					VideoActivity.getActionText(activity).setTextColor(Color.rgb(120, 120,
							120));
				}		

				VideoActivity.setLoadingFlag(activity, true);
				VideoActivity.setPageState(activity, 0);

				// Cache path for this video's danmaku XML under external storage.
				// DanmuResponseHandler checks this file and DanmuDownloadHandler writes to it.
				activity.updatefile = new File(Environment
						.getExternalStorageDirectory()
						+ "/LordeTor/danmu/" + vId + ".xml");
				VideoActivity.setHttpClient(activity, new AsyncHttpClient());
				VideoActivity.getHttpClient(activity).setTimeout(100000);
				VideoActivity.setRequestParams(activity, new RequestParams());
				// The request carries the video id as a string and the auth value from Common.
				VideoActivity.getRequestParams(activity).put("vId",
						Common.vid);
				VideoActivity.getRequestParams(activity).put("appAuth",
						Common.authMd5);
				// Passing this handler lets DanmuResponseHandler read the activity and vId.
				VideoActivity.getHttpClient(activity).post(activity,
						"https://danmu.example/interface/inf_danmu_list.php",
						VideoActivity.getRequestParams(activity), new DanmuResponseHandler(this));
			} else {
				// For a code other than 1000, only the dialog is closed; the player surface and
				// danmaku view are not touched.
				VideoActivity.getLoadingDialog(activity).dismiss();
				Common.showShortToast("视频获取失败", activity);
				Log.d("list_json: ", activity.content_qiehuan);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("false", "false");
			VideoActivity.getLoadingDialog(activity).dismiss();
			Common.showShortToast("视频获取失败", activity);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		// Unlike a bad code or bad JSON, a network failure closes the activity.
		activity.finish();
		Common.showShortToast("服务器连接失败", activity);
	}

	/**
	 * Reads v_num and requires 0 ≤ count < the number of keys in the object, since v_num is itself
	 * one of those keys. For example, keys v_num, "1" and "2" give a length of 3, so a v_num of 2
	 * passes and 3 throws.
	 */
	private static int readCount(JSONObject quality) throws JSONException {
		int count = quality.getInt("v_num");
		if (count < 0 || count >= quality.length()) {
			throw new JSONException("v_num out of range: " + count);
		}
		return count;
	}
}
