// Stand-in for Umeng update's UmengUpdateAgent: a check reads the latest published version from the backend stand-in (http://api.example/umeng/update.json) off the main thread and answers on it: 0 newer than the installed versionCode, 1 not, 3 not reached.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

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
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final UpdateResponse response = new UpdateResponse();
				int status;
				try {
					JSONObject latest = new JSONObject(read(LATEST));
					int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
					response.version = latest.getString("version");
					response.updateLog = latest.getString("updateLog");
					response.hasUpdate = latest.getInt("versionCode") > installed;
					status = response.hasUpdate ? 0 : 1;
				} catch (Exception e) {
					status = 3;
				}
				final int answer = status;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (l != null) {
							l.onUpdateReturned(answer, response);
						}
					}
				});
			}
		}).start();
	}

	static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
			return out.toString("UTF-8");
		}
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
		Toast.makeText(context, "新版本 " + response.version + "\n" + response.updateLog, Toast.LENGTH_LONG).show();
	}
}
