/*
 * Handles the HTTP reply to an avatar upload for the activity. On success the body is decoded and
 * parsed as JSON. When its Code is "1000", the uFace URL of the first Data entry is saved to
 * preferences, read back and shown through the activity's image loader. Any other code shows the
 * server's Result text instead. Every outcome closes Common.mDialog, including a network failure
 * or unparsable JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.lordetor.player.MainActivity;
import com.lordetor.player.utils.Common;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public final class AvatarUploadResponseHandler extends AsyncHttpResponseHandler {
	private MainActivity activity;

	public AvatarUploadResponseHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		// The body becomes text in the platform default charset, and then Unicode escapes are
		// decoded; the activity keeps the result for the parse below.
		MainActivity.setResponse(activity, new String(responseBody));
		MainActivity.setResponse(activity, Common.decodeUnicode(MainActivity.getResponse(activity)));
		try {
			JSONObject jsonobj = new JSONObject(MainActivity.getResponse(activity));
			String Code = jsonobj.getString("Code");

			if (Code.equals("1000")) {
				MainActivity.setFaceArray(activity, jsonobj.getJSONArray("Data"));
				// An empty Data array leaves the face URL as it was, so the earlier URL is what
				// gets saved below.
				if (MainActivity.getFaceArray(activity).length() > 0) {
					JSONObject json = MainActivity.getFaceArray(activity).getJSONObject(0);
					MainActivity.setFaceUrl(activity, Common.decodeUnicode(json.getString("uFace")));
				}
				SharedPreferences.Editor edit = MainActivity.getPrefs(activity).edit();
				edit.putString("uFace", MainActivity.getFaceUrl(activity));
				edit.commit();

				Common.isHeadChange = true;//上传成功之后，修改标志为true
				// Preferences are reloaded from the user_applition file and uFace is read back
				// with the string "null" as default; only a value other than "null" is displayed.
				MainActivity.setPrefs(activity, activity.getSharedPreferences("user_applition", Activity.MODE_PRIVATE));
				MainActivity.setAvatarUrl(activity, MainActivity.getPrefs(activity).getString("uFace", "null"));
				if (!MainActivity.getAvatarUrl(activity).equals("null")) {
					MainActivity.getImageLoader(activity).displayImage(MainActivity.getAvatarUrl(activity), MainActivity.getDisplayOptions(activity), MainActivity.getImageListener(activity));
				}
				Common.showShortToast("设置成功", activity);
				// 关闭弹窗
				Common.exitDiaLog(Common.mDialog);
			} else {
				jsonobj = new JSONObject(MainActivity.getResponse(activity));
				String Result = jsonobj.getString("Result");
				Toast.makeText(activity.getApplicationContext(), Result, Toast.LENGTH_SHORT).show();
				// 关闭弹窗
				Common.exitDiaLog(Common.mDialog);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Common.showShortToast("上传失败", activity);
			Common.exitDiaLog(Common.mDialog);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		Common.showShortToast("上传失败", activity);
		Common.exitDiaLog(Common.mDialog);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		// The percent uses double arithmetic, e.g. 512 of 2048 bytes logs 25.
		Log.e("上传 Progress>>>>>", bytesWritten + " / " + totalSize + "cccc:" + (int) (bytesWritten * 1.0 / totalSize * 100));
	}

	@Override
	public void onRetry(int retryNo) {
		super.onRetry(retryNo);
	}

}
