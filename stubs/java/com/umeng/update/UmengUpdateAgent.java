// Stand-in for Umeng update's UmengUpdateAgent: a check reads the latest published version from the backend stand-in (http://api.example/umeng/update.json) through the app's async HTTP client (off the main thread) and answers on the main thread: 0 newer than the installed versionCode, 1 not, 3 not reached.
package com.umeng.update;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class UmengUpdateAgent {
	static final String LATEST = "http://api.example/umeng/update.json";
	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean popup) {
		// the stand-in never pops up a dialog by itself
	}

	public static void setUpdateListener(UmengUpdateListener l) {
		listener = l;
	}

	public static void forceUpdate(final Context context) {
		final UmengUpdateListener l = listener;
		new AsyncHttpClient().get(LATEST, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				UpdateResponse response = new UpdateResponse();
				int status;
				try {
					JSONObject latest = new JSONObject(new String(body, "UTF-8"));
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					response.version = latest.getString("version");
					response.updateLog = latest.getString("updateLog");
					response.hasUpdate = latest.getInt("versionCode") > installed;
					status = response.hasUpdate ? 0 : 1;
				} catch (Exception e) {
					status = 3;
				}
				answer(l, status, response);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				answer(l, 3, new UpdateResponse());
			}
		});
	}

	private static void answer(UmengUpdateListener l, int status, UpdateResponse response) {
		if (l != null) {
			l.onUpdateReturned(status, response);
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		Toast.makeText(context, "新版本 " + response.version + "\n" + response.updateLog, Toast.LENGTH_LONG).show();
	}
}
