// Stand-in for the YouTui share SDK's QQAuth: QQ sign-in through the Tencent stand-in (login, then the user's profile).
package cn.pelrito.ytcore.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.BaseAuth;
import unnamed.QQAuthListener;

public class QQAuth extends BaseAuth implements IUiListener {
	private Tencent tencent;
	private String authResponse;
	private IUiListener loginListener, userInfoListener;

	public QQAuth(Activity activity, AuthListener listener) {
		super(activity, listener, YtPlatform.PLATFORM_QQ);
	}

	/** The login answer is kept (getAuthResponse), then QQAuthListener goes on to fetch the profile. */
	public void auth() {
		tencent = Tencent.createInstance(null, context);
		loginListener = new QQAuthListener(this);
		tencent.login((Activity) context, "all", this);
	}

	@Override
	public void onComplete(Object response) {
		authResponse = String.valueOf(response);
		loginListener.onComplete(response);
	}

	@Override
	public void onError(UiError error) {
		loginListener.onError(error);
	}

	@Override
	public void onCancel() {
		loginListener.onCancel();
	}

	public static Tencent getTencent(QQAuth q) { return q.tencent; }
	public static String getAuthResponse(QQAuth q) { return q.authResponse; }
	public static void setUserInfoListener(QQAuth q, IUiListener l) { q.userInfoListener = l; }
	public static IUiListener getUserInfoListener(QQAuth q) { return q.userInfoListener; }
}
