// Stand-in for the Tencent QQ SDK's UserInfo: the profile of the signed-in stand-in QQ user, answered on the main thread.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		String id = token.getOpenId();
		final JSONObject info = new JSONObject();
		try {
			info.put("ret", 0).put("nickname", "QQ" + Integer.toHexString(id.hashCode() & 0xffff))
					.put("figureurl_qq_1", "http://api.example/face/" + id + ".png").put("gender", "男");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(info);
			}
		});
	}
}
