/*
 * Parses the video-info reply into per-quality URL and data_count arrays and stores them in a new
 * QualityVideoArray on the activity. It then stops current playback and sets updatefile to the
 * video's danmaku path. Finally it posts the danmaku-list request, passing itself to
 * DanmuListResponseHandler. That handler and DanmuFileResponseHandler read activity and videoId
 * through this object. q_size selects how many quality blocks are read: 1 reads normal only, 2
 * adds high, and any other value also reads super. A non-"1000" code or a JSONException closes the
 * dialog and shows a failure toast.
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

public final class VideoInfoResponseHandler2 extends AsyncHttpResponseHandler {
	/**
	 * Scratch objects reused by the parse loops; after a parse each holds only the last block or
	 * entry it read.
	 */
	private JSONObject episodeJson;
	private JSONObject highEpisodeJson;
	private JSONObject superEpisodeJson;
	private JSONObject normalQualityJson;
	private JSONObject highQualityJson;
	private JSONObject superQualityJson;
	final VideoActivity activity;
	private final String videoIdText;
	private int qSize, secTime, normalCount, highCount, superCount;
	/**
	 * Stays 0 until a successful reply; it names the danmaku file and the SharedPreferences key
	 * used by the follow-on handlers.
	 */
	int videoId = 0;

	public VideoInfoResponseHandler2(VideoActivity activity, String videoIdText) {
		this.activity = activity;
		this.videoIdText = videoIdText;
	}

	/**
	 * v_num must be non-negative and below the object's key count, which includes v_num itself.
	 * For example, keys v_num, "1", "2", "3" give length 4, so v_num 3 passes and 4 throws.
	 */
	private static int entryCount(JSONObject qualityJson) throws JSONException {
		int count = qualityJson.getInt("v_num");
		if (count < 0 || count >= qualityJson.length()) {
			throw new JSONException("v_num out of range: " + count);
		}
		return count;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseString) {
		// The decoded text is kept on the activity as content_qiehuan and logged again if the code
		// check fails.
		activity.content_qiehuan = new String(responseString);
		activity.content_qiehuan =   Common.decodeUnicode(activity.content_qiehuan) ;

		try {
			JSONObject list_json = new JSONObject(activity.content_qiehuan);

			if (list_json.getString("Code").equals("1000")) {
				Log.d("list_json: ", activity.content_qiehuan);

				JSONObject content_array = list_json.getJSONObject("Data");
				// secTime is read for every q_size but is passed to vq only in the two-block and
				// three-block branches.
				secTime = content_array.getInt("secTime");
				qSize = content_array.getInt("q_size");

				// Common.vid is set from the same text, and the danmaku request below sends it as
				// vId.
				videoId = Integer.parseInt(videoIdText);
				Common.vid = videoIdText + "";
				Log.d("vid", Common.vid);

				if (qSize == 1) {
					normalQualityJson = content_array.getJSONObject("q_normal");
					normalCount = entryCount(normalQualityJson);
					activity.qualithNormalArray = new String[normalCount];
					activity.pNormalArray = new String[normalCount];

					// Entries are keyed "1" to v_num, and slot i-1 holds entry i; with v_num 2,
					// keys "1" and "2" fill slots 0 and 1.
					for (int i = 1; i <= normalCount; i++) {
						episodeJson = normalQualityJson.getJSONObject(i + "");
						activity.qualithNormalArray[i - 1] = episodeJson
								.getString("vUrl");
						activity.pNormalArray[i - 1] = episodeJson
								.getString("data_count");
					}
					// A new QualityVideoArray replaces the previous one, so qualities absent from
					// this reply are not carried over in vq.
					activity.vq = new QualityVideoArray();
					activity.vq.setQ_size(qSize);
					activity.vq.setQ_normal(activity.qualithNormalArray);
					activity.vq.setQ_normal_time(activity.pNormalArray);

				} else if (qSize == 2) {

					normalQualityJson = content_array
							.getJSONObject("q_normal");
					normalCount = entryCount(normalQualityJson);
					activity.qualithNormalArray = new String[normalCount];
					activity.pNormalArray = new String[normalCount];

					for (int i = 1; i <= normalCount; i++) {
						episodeJson = normalQualityJson
								.getJSONObject(i + "");
						activity.qualithNormalArray[i - 1] = episodeJson
								.getString("vUrl");
						activity.pNormalArray[i - 1] = episodeJson
								.getString("data_count");
					}

					highQualityJson = content_array
							.getJSONObject("q_high");
					highCount = entryCount(highQualityJson);
					activity.qualithHighArray = new String[highCount];
					activity.pHightArray = new String[highCount];

					for (int i = 1; i <= highCount; i++) {
						highEpisodeJson = highQualityJson
								.getJSONObject(i + "");
						activity.qualithHighArray[i - 1] = highEpisodeJson
								.getString("vUrl");
						activity.pHightArray[i - 1] = highEpisodeJson
								.getString("data_count");
					}
					activity.vq = new QualityVideoArray();
					activity.vq.setQ_size(qSize);
					activity.vq.setQ_normal(activity.qualithNormalArray);
					activity.vq.setQ_normal_time(activity.pNormalArray);
					activity.vq.setQ_high(activity.qualithHighArray);
					activity.vq.setQ_high_time(activity.pHightArray);
					activity.vq.setSecTime(secTime);

				} else {

					normalQualityJson = content_array
							.getJSONObject("q_normal");
					normalCount = entryCount(normalQualityJson);
					activity.qualithNormalArray = new String[normalCount];
					activity.pNormalArray = new String[normalCount];

					for (int i = 1; i <= normalCount; i++) {
						episodeJson = normalQualityJson
								.getJSONObject(i + "");
						activity.qualithNormalArray[i - 1] = episodeJson
								.getString("vUrl");
						activity.pNormalArray[i - 1] = episodeJson
								.getString("data_count");
					}

					highQualityJson = content_array
							.getJSONObject("q_high");
					highCount = entryCount(highQualityJson);
					activity.qualithHighArray = new String[highCount];
					activity.pHightArray = new String[highCount];

					for (int i = 1; i <= highCount; i++) {
						highEpisodeJson = highQualityJson
								.getJSONObject(i + "");
						activity.qualithHighArray[i - 1] = highEpisodeJson
								.getString("vUrl");
						activity.pHightArray[i - 1] = highEpisodeJson
								.getString("data_count");
					}

					superQualityJson = content_array
							.getJSONObject("q_super");
					superCount = entryCount(superQualityJson);
					activity.qualithSuperArray = new String[superCount];
					activity.pSuperArray = new String[superCount];

					for (int i = 1; i <= superCount; i++) {
						superEpisodeJson = superQualityJson
								.getJSONObject(i + "");
						activity.qualithSuperArray[i - 1] = superEpisodeJson
								.getString("vUrl");
						activity.pSuperArray[i - 1] = superEpisodeJson
								.getString("data_count");
					}
					activity.vq = new QualityVideoArray();
					activity.vq.setQ_size(qSize);
					activity.vq.setQ_normal(activity.qualithNormalArray);
					activity.vq.setQ_normal_time(activity.pNormalArray);
					activity.vq.setQ_high(activity.qualithHighArray);
					activity.vq.setQ_high_time(activity.pHightArray);
					activity.vq.setQ_super(activity.qualithSuperArray);
					activity.vq.setQ_super_time(activity.pSuperArray);
					activity.vq.setSecTime(secTime);
				}

				// Touch is disabled, danmaku hidden and the surface released before the list
				// request; the follow-on handlers enable touch again when they restart playback.
				activity.mediaController.canTouch(false);
				activity.mDanmakuView.hide();
				activity.mplayer.releaseSurface();
				if (activity.mNormalqualityButton_port != null) {
					activity.mNormalqualityButton_port
							.setBackgroundResource(R.color.video_action_switched);
					activity.mDanmukuSwitchButton_port.setTextColor(Color.rgb(120, 120, 120));
				}
				// Cleared before the request so the next load starts from position 0.
				activity.videotime = 0;
				activity.isVideoExist = true;
				// DanmuListResponseHandler reads this path for a cache hit, and both handlers
				// delete it on failure.
				activity.updatefile = new File(Environment.getExternalStorageDirectory() + "/LordeTor/danmu/"+ videoId + ".xml");
				activity.client = new AsyncHttpClient();
				// The timeout is set in milliseconds, so 100000 is 100 seconds.
				activity.client.setTimeout(100000);
				// The request carries vId from Common.vid and appAuth from Common.authMd5.
				activity.paramkey = new RequestParams();

				//添加弹幕下载请求参数
				activity.paramkey.put("vId",Common.vid);
				activity.paramkey.put("appAuth", Common.authMd5);

				//发送弹幕下载请求
				activity.client.post(activity,
						"https://inf.video.example/interface/inf_danmu_list.php",
						activity.paramkey, new DanmuListResponseHandler(this));
			} else {

				// A code other than "1000" leaves vq and updatefile from the previous load in
				// place.
				activity.mLoadDialog.dismiss();
				Common.showShortToast("视频获取失败", activity);
				Log.d("list_json: ", activity.content_qiehuan);
			}
		} catch (JSONException e) {
			// This also catches entryCount rejecting v_num, so an out-of-range count aborts the
			// whole load before any array is stored on vq.
			e.printStackTrace();
			Log.d("false", "false");
			activity.mLoadDialog.dismiss();
			Common.showShortToast("视频获取失败", activity);
		}

	} // onSuccess 结束

	@Override
	public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBody, Throwable error) {
	}
}
