// Stand-in for the YouTui share SDK's KaixinAuth: a Kaixin sign-in answered by the stand-in with a token for this device, on the main thread.
package cn.pelrito.ytcore.kaixin;

import android.content.Context;
import android.os.Bundle;

import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.BaseAuth;
import unnamed.KaixinAuthRequestListener;
import unnamed.KaixinAuthThread;

public class KaixinAuth extends BaseAuth {
	private boolean resultHandled;

	public KaixinAuth(Context context, AuthListener listener) {
		super(context, listener, YtPlatform.PLATFORM_KAIXIN);
	}

	public void auth() {
		new KaixinAuthThread(this).start();
	}

	/** The sign-in page is not shown: the stand-in answers with this device's token. */
	public static void requestAuth(KaixinAuth k) {
		Bundle values = new Bundle();
		values.putString("access_token", openId(k.context, "kaixin"));
		new KaixinAuthRequestListener(k).onAfterRequest(values);
	}

	public static boolean isResultHandled(KaixinAuth k) { return k.resultHandled; }
	public static void setResultHandled(KaixinAuth k, boolean handled) { k.resultHandled = handled; }

	public void jumpResultParser(Bundle values) {
		String token = values.getString("access_token");
		if (token == null) {
			notifyFail(this);
		} else {
			Kaixin.getInstance().accessToken = token;
			notifySuccess(this);
		}
	}
}
