// Stand-in for the Tencent QQ SDK's Tencent: a QQ sign-in answered on the main thread for a stand-in user of this device; no QQ server is called.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private final QQToken token;

	private Tencent(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		token = new QQToken("qq_" + (id == null ? "device" : id));
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(context.getApplicationContext());
	}

	public QQToken getQQToken() {
		return token;
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0).put("openid", token.getOpenId()).put("access_token", token.getOpenId().hashCode() + "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
