// Stand-in for the YouTui share SDK's BaseAuth: one sign-in; its result goes to the listener on the main thread (AuthResultHandler).
package cn.pelrito.ytcore.login;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import cn.pelrito.ytcore.data.YtPlatform;
import unnamed.AuthResultHandler;

public class BaseAuth {
	public AuthListener listener;
	public AuthUserInfo userInfo;
	public Context context;
	private final Handler handler;

	public BaseAuth(Context context, AuthListener listener, YtPlatform platform) {
		this.context = context;
		this.listener = listener;
		this.userInfo = new AuthUserInfo(platform);
		// Created on the main thread (a sign-in starts from a click), so the result is handled there.
		this.handler = new AuthResultHandler(this);
	}

	public static void notifySuccess(BaseAuth a) { a.handler.sendEmptyMessage(1); }
	public static void notifyFail(BaseAuth a) { a.handler.sendEmptyMessage(2); }
	public static void notifyCancel(BaseAuth a) { a.handler.sendEmptyMessage(3); }
	public static Context getContext(BaseAuth a) { return a.context; }
	public static AuthUserInfo getUserInfo(BaseAuth a) { return a.userInfo; }

	/** A stable id of this device's user on a platform: the platform's name and the device's ANDROID_ID. */
	protected static String openId(Context context, String platform) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return platform + "_" + (id == null ? "device" : id);
	}
}
