/*
 * Parses the video parse response. On success it fills the fragment's URL and data_count arrays
 * for up to three quality levels, wraps them in a QualityVideoArray, and schedules one launcher
 * 800 ms later to open the player. Code "1000" means success, and Data.q_size picks the branch: 1
 * fills normal only, 2 adds high, and any other value adds super as well. Each quality object
 * holds v_num plus items keyed "1" to v_num, each with vUrl and data_count. Any other code, or any
 * JSON error, dismisses the loading dialog and schedules nothing.
 */
package unnamed;

import android.os.Handler;

import cn.pelrito.ytcore.util.Response;

import com.lordetor.player.framewidght.SuperAwesomeCardFragment;
import com.lordetor.player.utils.Common;
import com.lordetor.player.utils.QualityVideoArray;

import org.json.JSONException;
import org.json.JSONObject;

	final class VideoParseResponseListener2 implements Response.Listener{

		/**
		 * Package-private so the launchers can reach the fragment through owner.owner.fragment.
		 */
		VideoItemClickListener3 owner;
		/**
		 * Parse scratch state kept in fields. A response overwrites only the fields its branch
		 * uses, so values from an earlier response can remain in the others.
		 */
		private JSONObject normalJson;
		private JSONObject highJson;
		private JSONObject superJson;
		private JSONObject normalItem;
		private JSONObject highItem;
		private JSONObject superItem;
		private int normalCount;
		private int highCount;
		private int superCount;
		/**
		 * q_size and secTime come from the last successful Data object; secTime reaches the
		 * quality array only in the two- and three-level branches.
		 */
		private int qSize;
		private int secTime;

		VideoParseResponseListener2(VideoItemClickListener3 owner) {
			this.owner = owner;
		}

		/**
		 * Requires 0 <= v_num < the key count of the object, because the object holds v_num itself
		 * plus the items. For example, {"v_num":2,"1":{},"2":{}} has length 3, so 2 passes, while
		 * 3 or -1 would throw. The catch in onResponse turns that throw into a toast and a
		 * dismissal.
		 */
		private static int readCount(JSONObject quality) throws JSONException {
			int count = quality.getInt("v_num");
			if (count < 0 || count >= quality.length()) {
				throw new JSONException("v_num out of range: " + count);
			}
			return count;
		}

		@Override
		public final void onResponse(Object response) {

			JSONObject json = (JSONObject)response;
			try {
				// Code is read as a string and compared with "1000"; a missing Code key throws and
				// ends in the catch below.
				if(json.getString("Code").equals("1000")){

					JSONObject qObject = json.getJSONObject("Data");
					secTime = qObject.getInt("secTime");
					qSize = qObject.getInt("q_size");

					//只返回普通视频源
					if(qSize == 1){
						normalJson = qObject.getJSONObject("q_normal");
						// A throw here or in a later readCount leaves any arrays already replaced
						// on the fragment, because each array is set before the next object is
						// read.
						normalCount = readCount(normalJson);
						// The arrays are sized from v_num and set on the fragment before the loop,
						// because the loop writes into them through the getters.
						SuperAwesomeCardFragment.setNormalUrls(owner.fragment, new String[normalCount]);
						SuperAwesomeCardFragment.setNormalTimes(owner.fragment, new String[normalCount]);

						// Item keys are 1-based strings and the arrays are 0-based, so key "1"
						// fills index 0 and key v_num fills index v_num-1. With v_num 0 the loop
						// is skipped and empty arrays are passed on.
						for(int i = 1; i <= normalCount; ++ i){
							normalItem = normalJson.getJSONObject(i+"");
							SuperAwesomeCardFragment.getNormalUrls(owner.fragment)[i - 1] = normalItem.getString("vUrl");
							SuperAwesomeCardFragment.getNormalTimes(owner.fragment)[i - 1] = normalItem.getString("data_count");
						}

						// In this single-level branch the quality array gets no secTime, unlike
						// the other two branches.
						SuperAwesomeCardFragment.setQualityArray(owner.fragment, new QualityVideoArray());
						SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_size(qSize);
						SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal(SuperAwesomeCardFragment.getNormalUrls(owner.fragment));
						SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal_time(SuperAwesomeCardFragment.getNormalTimes(owner.fragment));

						// new Handler() binds to the looper of the thread running onResponse.
						// Because of the 800 ms delay, the dialog stays up until the launcher
						// dismisses it.
						Handler handler = new Handler();
						Runnable runnable = new NormalQualityLauncher(this);
						handler.postDelayed(runnable , 800);
					}else{
						// q_size 2 reads normal and then high; either readCount can throw before
						// any launcher is scheduled.
						if(qSize == 2){
							normalJson = qObject.getJSONObject("q_normal");
							normalCount = readCount(normalJson);
							SuperAwesomeCardFragment.setNormalUrls(owner.fragment, new String[normalCount]);
							SuperAwesomeCardFragment.setNormalTimes(owner.fragment, new String[normalCount]);
							for(int i = 1; i <= normalCount; ++ i){
								normalItem = normalJson.getJSONObject(i+"");
								SuperAwesomeCardFragment.getNormalUrls(owner.fragment)[i - 1] = normalItem.getString("vUrl");
								SuperAwesomeCardFragment.getNormalTimes(owner.fragment)[i - 1] = normalItem.getString("data_count");
							}

							highJson = qObject.getJSONObject("q_high");
							highCount = readCount(highJson);
							SuperAwesomeCardFragment.setHighUrls(owner.fragment, new String[highCount]);
							SuperAwesomeCardFragment.setHighTimes(owner.fragment, new String[highCount]);

							for(int j = 1; j <= highCount; ++ j){
								highItem = highJson.getJSONObject(j+"");
								SuperAwesomeCardFragment.getHighUrls(owner.fragment)[j - 1] = highItem.getString("vUrl");
								SuperAwesomeCardFragment.getHighTimes(owner.fragment)[j - 1] = highItem.getString("data_count");
							}

							SuperAwesomeCardFragment.setQualityArray(owner.fragment, new QualityVideoArray());
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_size(qSize);
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal(SuperAwesomeCardFragment.getNormalUrls(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal_time(SuperAwesomeCardFragment.getNormalTimes(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_high(SuperAwesomeCardFragment.getHighUrls(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_high_time(SuperAwesomeCardFragment.getHighTimes(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setSecTime(secTime);

							Handler handler = new Handler();
							Runnable runnable = new HighQualityLauncher(this);
							handler.postDelayed(runnable , 800);
						}else{

							// Every q_size other than 1 and 2, including 0 or negative values,
							// reaches this branch, which requires q_normal, q_high and q_super to
							// all exist.
							normalJson = qObject.getJSONObject("q_normal");
							normalCount = readCount(normalJson);
							SuperAwesomeCardFragment.setNormalUrls(owner.fragment, new String[normalCount]);
							SuperAwesomeCardFragment.setNormalTimes(owner.fragment, new String[normalCount]);
							for(int i = 1; i <= normalCount; ++ i){
								normalItem = normalJson.getJSONObject(i+"");
								SuperAwesomeCardFragment.getNormalUrls(owner.fragment)[i - 1] = normalItem.getString("vUrl");
								SuperAwesomeCardFragment.getNormalTimes(owner.fragment)[i - 1] = normalItem.getString("data_count");
							}

							highJson = qObject.getJSONObject("q_high");
							highCount = readCount(highJson);
							SuperAwesomeCardFragment.setHighUrls(owner.fragment, new String[highCount]);
							SuperAwesomeCardFragment.setHighTimes(owner.fragment, new String[highCount]);
							for(int j = 1; j <= highCount; ++ j){
								highItem = highJson.getJSONObject(j+"");
								SuperAwesomeCardFragment.getHighUrls(owner.fragment)[j - 1] = highItem.getString("vUrl");
								SuperAwesomeCardFragment.getHighTimes(owner.fragment)[j - 1] = highItem.getString("data_count");
							}

							superJson = qObject.getJSONObject("q_super");
							superCount = readCount(superJson);
							SuperAwesomeCardFragment.setSuperUrls(owner.fragment, new String[superCount]);
							SuperAwesomeCardFragment.setSuperTimes(owner.fragment, new String[superCount]);

							for(int k = 1; k <= superCount; ++ k){
								superItem = superJson.getJSONObject(k+"");
								SuperAwesomeCardFragment.getSuperUrls(owner.fragment)[k - 1] = superItem.getString("vUrl");
								SuperAwesomeCardFragment.getSuperTimes(owner.fragment)[k - 1] = superItem.getString("data_count");
							}

							SuperAwesomeCardFragment.setQualityArray(owner.fragment, new QualityVideoArray());
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_size(qSize);
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal(SuperAwesomeCardFragment.getNormalUrls(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_normal_time(SuperAwesomeCardFragment.getNormalTimes(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_high(SuperAwesomeCardFragment.getHighUrls(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_high_time(SuperAwesomeCardFragment.getHighTimes(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_super(SuperAwesomeCardFragment.getSuperUrls(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setQ_super_time(SuperAwesomeCardFragment.getSuperTimes(owner.fragment));
							SuperAwesomeCardFragment.getQualityArray(owner.fragment).setSecTime(secTime);

							Handler handler = new Handler();
							// Scheduled with the same 800 ms delay as the other branches; this is
							// the last statement, so nothing after it can throw.
							Runnable runnable = new PreferredHighQualityLauncher(this);
							handler.postDelayed(runnable , 800);
						}
					}

				}else{ 

					// Code 1035 also shows a toast; every code other than "1000" dismisses the dialog.
					if(json.getString("Code").equals("1035")){
						Common.showShortToast("视频源已失效", SuperAwesomeCardFragment.getHostActivity(owner.fragment));
					}
					// No launcher is scheduled on this path, so this dismiss is the only thing
					// that closes the dialog.
					SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
				}
			} catch (JSONException e) {
				// After a JSON error nothing is scheduled; the loading dialog is dismissed.
				e.printStackTrace();
				// Shows the same failure toast as the request error listener, so a malformed
				// response and a failed request look alike to the user.
				Common.showShortToast("解析失败，请重试", SuperAwesomeCardFragment.getHostActivity(owner.fragment));
				SuperAwesomeCardFragment.getLoadingDialog(owner.fragment).dismiss();
			}

		}
	}
