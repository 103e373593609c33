/*
 * Handles the first step of QQ login. On completion it requests the user's profile with the
 * Tencent token through a QQUserInfoListener, which completes the auth; cancel and error notify
 * QQAuth directly.
 */
package unnamed;

import cn.pelrito.ytcore.qq.QQAuth;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public final class QQAuthListener implements IUiListener {
	
	final QQAuth qqAuth;
	
	public QQAuthListener(QQAuth auth) {
		this.qqAuth = auth;
	}

	@Override
	public final void onCancel() {
		QQAuth.notifyCancel(qqAuth);
	}

	@Override
	public final void onComplete(Object arg0) {
		UserInfo info = new UserInfo(QQAuth.getContext(qqAuth), QQAuth.getTencent(qqAuth)
				.getQQToken());
		// The new listener is stored on QQAuth before the request starts, then read back from
		// QQAuth and passed to getUserInfo.
		QQAuth.setUserInfoListener(qqAuth, new QQUserInfoListener(this));
		info.getUserInfo(QQAuth.getUserInfoListener(qqAuth));
	}

	@Override
	public final void onError(UiError error) {
		QQAuth.notifyFail(qqAuth);
	}
}
