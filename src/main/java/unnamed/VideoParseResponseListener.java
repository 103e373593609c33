/*
 * Turns the parse service's JSON reply into playable URL lists and starts playback. On Code "1000"
 * it reads Data.q_size and fills the fragment's URL and time arrays (vUrl and data_count values)
 * for one, two or three quality levels. It bundles these into a new QualityVideoArray on the
 * fragment and posts a play runnable with an 800 ms delay; that runnable reads the stored state
 * back through the outer field. Code "1035" shows a toast and closes the loading dialog, other
 * codes only close it, and a JSONException shows the retry toast and closes it.
 */
package unnamed;

import android.os.Handler;

import cn.pelrito.ytcore.util.Response.Listener;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import org.json.JSONException;
import org.json.JSONObject;

final class VideoParseResponseListener implements Listener<JSONObject> {
	/**
	 * These fields hold values from the most recent reply only, and the Json and item fields keep
	 * just the last object read, so nothing here carries meaning between responses.
	 */
	private int secTime;
	private int qSize;
	private int normalCount;
	private int highCount;
	private int superCount;
	/**
	 * The play runnables read this field to reach the fragment.
	 */
	VideoItemClickListener outer;

	VideoParseResponseListener(VideoItemClickListener videoItemClickListener) {
		outer = videoItemClickListener;
	}

	private JSONObject normalQualityJson;
	private JSONObject highQualityJson;
	private JSONObject superQualityJson;
	private JSONObject currentItem;
	private JSONObject highItem;
	private JSONObject superItem;

	@Override
	public void onResponse(JSONObject idObjects) {
		JSONObject object = idObjects;
		try {
			// "Code" must be present; if it is missing, getString throws JSONException and control
			// goes to the catch below, which shows the retry toast.
			if (object.getString("Code").equals("1000")) {
				JSONObject obj = object.getJSONObject("Data");
				secTime = obj.getInt("secTime");
				qSize = obj.getInt("q_size");
				// q_size picks the branch: 1 fills the normal level only, 2 fills normal and high,
				// and any other value, such as 0 or 5, is treated as three levels and needs
				// q_normal, q_high and q_super.
				if (qSize == 1) {
					normalQualityJson = obj.getJSONObject("q_normal");
					normalCount = normalQualityJson.getInt("v_num");
					// The arrays are sized from v_num and stored on the fragment before they are
					// filled, so a JSONException in the middle of the loop leaves partly filled
					// arrays there.
					SuperAwesomeCardFragment.setNormalUrls(outer.fragment, new String[normalCount]);
					SuperAwesomeCardFragment.setNormalTimes(outer.fragment, new String[normalCount]);
					// Keys run from "1" to v_num while the arrays are 0-based: with v_num 2, key
					// "1" goes to index 0 and "2" to index 1. A v_num of 0 gives empty arrays and
					// skips the loop, while a negative v_num throws NegativeArraySizeException,
					// which is not a JSONException and escapes this method.
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getNormalUrls(outer.fragment)[i - 1] = currentItem.getString("vUrl");
						SuperAwesomeCardFragment.getNormalTimes(outer.fragment)[i - 1] = currentItem.getString("data_count");
					}
					// A new QualityVideoArray replaces the one from any earlier reply before the
					// runnable reads it.
					SuperAwesomeCardFragment.setQualityArray(outer.fragment, new QualityVideoArray());
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_size(qSize);
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal(
                            SuperAwesomeCardFragment.getNormalUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal_time(
                            SuperAwesomeCardFragment.getNormalTimes(outer.fragment));
					// new Handler() binds to the looper of the thread running onResponse, so the
					// runnable runs on that thread 800 ms later. The post comes last so that all
					// fragment state is complete when the runnable reads it.
					Handler handler = new Handler();
					handler.postDelayed(new PlayNormalQualityRunnable(VideoParseResponseListener.this), 800);
				} else if (qSize == 2) {
					normalQualityJson = obj.getJSONObject("q_normal");
					normalCount = normalQualityJson.getInt("v_num");
					SuperAwesomeCardFragment.setNormalUrls(outer.fragment, new String[normalCount]);
					SuperAwesomeCardFragment.setNormalTimes(outer.fragment, new String[normalCount]);
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getNormalUrls(outer.fragment)[i - 1] = currentItem.getString("vUrl");
						SuperAwesomeCardFragment.getNormalTimes(outer.fragment)[i - 1] = currentItem.getString("data_count");
					}
					highQualityJson = obj.getJSONObject("q_high");
					highCount = highQualityJson.getInt("v_num");
					SuperAwesomeCardFragment.setHighUrls(outer.fragment, new String[highCount]);
					SuperAwesomeCardFragment.setHighTimes(outer.fragment, new String[highCount]);
					for (int i = 1; i <= highCount; i++) {
						highItem = highQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getHighUrls(outer.fragment)[i - 1] = highItem.getString("vUrl");
						SuperAwesomeCardFragment.getHighTimes(outer.fragment)[i - 1] = highItem.getString("data_count");
					}
					SuperAwesomeCardFragment.setQualityArray(outer.fragment, new QualityVideoArray());
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_size(qSize);
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal(
                            SuperAwesomeCardFragment.getNormalUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal_time(
                            SuperAwesomeCardFragment.getNormalTimes(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_high(
                            SuperAwesomeCardFragment.getHighUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_high_time(
                            SuperAwesomeCardFragment.getHighTimes(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setSecTime(secTime);
					Handler handler = new Handler();
					// PlayHighQualityRunnable plays the high URL array filled just above.
					handler.postDelayed(new PlayHighQualityRunnable(VideoParseResponseListener.this), 800);
				} else {
					normalQualityJson = obj.getJSONObject("q_normal");
					normalCount = normalQualityJson.getInt("v_num");
					SuperAwesomeCardFragment.setNormalUrls(outer.fragment, new String[normalCount]);
					SuperAwesomeCardFragment.setNormalTimes(outer.fragment, new String[normalCount]);
					for (int i = 1; i <= normalCount; i++) {
						currentItem = normalQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getNormalUrls(outer.fragment)[i - 1] = currentItem.getString("vUrl");
						SuperAwesomeCardFragment.getNormalTimes(outer.fragment)[i - 1] = currentItem.getString("data_count");
					}
					highQualityJson = obj.getJSONObject("q_high");
					highCount = highQualityJson.getInt("v_num");
					SuperAwesomeCardFragment.setHighUrls(outer.fragment, new String[highCount]);
					SuperAwesomeCardFragment.setHighTimes(outer.fragment, new String[highCount]);
					for (int i = 1; i <= highCount; i++) {
						highItem = highQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getHighUrls(outer.fragment)[i - 1] = highItem.getString("vUrl");
						SuperAwesomeCardFragment.getHighTimes(outer.fragment)[i - 1] = highItem.getString("data_count");
					}
					// q_super is read last, so a reply without it still leaves the normal and high
					// arrays set on the fragment, but no runnable is posted.
					superQualityJson = obj.getJSONObject("q_super");
					superCount = superQualityJson.getInt("v_num");
					SuperAwesomeCardFragment.setSuperUrls(outer.fragment, new String[superCount]);
					SuperAwesomeCardFragment.setSuperTimes(outer.fragment, new String[superCount]);
					for (int i = 1; i <= superCount; i++) {
						superItem = superQualityJson.getJSONObject(i + "");
						SuperAwesomeCardFragment.getSuperUrls(outer.fragment)[i - 1] = superItem.getString("vUrl");
						SuperAwesomeCardFragment.getSuperTimes(outer.fragment)[i - 1] = superItem.getString("data_count");
					}
					SuperAwesomeCardFragment.setQualityArray(outer.fragment, new QualityVideoArray());
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_size(qSize);
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal(
                            SuperAwesomeCardFragment.getNormalUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_normal_time(
                            SuperAwesomeCardFragment.getNormalTimes(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_high(
                            SuperAwesomeCardFragment.getHighUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_high_time(
                            SuperAwesomeCardFragment.getHighTimes(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_super(
                            SuperAwesomeCardFragment.getSuperUrls(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setQ_super_time(
                            SuperAwesomeCardFragment.getSuperTimes(outer.fragment));
                    SuperAwesomeCardFragment.getQualityArray(outer.fragment).setSecTime(secTime);
					Handler handler = new Handler();
					handler.postDelayed(new PlaySuperQualityRunnable(VideoParseResponseListener.this), 800);
				}
			} else if (object.getString("Code").equals("1035")) {
				// Codes other than "1000" post no runnable, so playback does not start; only
				// "1035" tells the user why.
				Common.showShortToast("视频源已失效", SuperAwesomeCardFragment.getHostActivity(outer.fragment));
				SuperAwesomeCardFragment.getLoadingDialog(outer.fragment).dismiss();
			} else {
				SuperAwesomeCardFragment.getLoadingDialog(outer.fragment).dismiss();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Common.showShortToast("解析失败，请重试", SuperAwesomeCardFragment.getHostActivity(outer.fragment));
			// The dialog is dismissed here as well, because a JSONException stops the play
			// runnable, which would otherwise close it, from being posted.
			SuperAwesomeCardFragment.getLoadingDialog(outer.fragment).dismiss();
		}
	}
}
