/*
 * Second step of QQ login: fills the shared auth user info from the token and the profile
 * response, then notifies QQAuth of success or failure.
 */
package unnamed;

import cn.pelrito.ytcore.qq.QQAuth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

final class QQUserInfoListener implements IUiListener {
	private QQAuthListener parentListener;

	QQUserInfoListener(QQAuthListener listener) {
		this.parentListener = listener;
	}

	@Override
	public final void onCancel() {
		QQAuth.notifyCancel(parentListener.qqAuth);
	}

	@Override
	public final void onComplete(Object arg0) {
		JSONObject response = (JSONObject) arg0;
		// The open id and the auth response are stored before parsing, so they stay set even when
		// an absent field below turns the result into a failure.
		QQAuth.getUserInfo(parentListener.qqAuth).setQqOpenid(
				QQAuth.getTencent(parentListener.qqAuth).getQQToken().getOpenId());
		QQAuth.getUserInfo(parentListener.qqAuth).setQqAuthResponse(QQAuth.getAuthResponse(parentListener.qqAuth));
		try {
			// 获取用户信息
			QQAuth.getUserInfo(parentListener.qqAuth).setQqUserInfoResponse(response.toString());
			// getString throws JSONException when nickname, figureurl_qq_1 or gender is absent.
			// That skips notifySuccess and reports failure instead, while the setters that already
			// ran keep their values.
			QQAuth.getUserInfo(parentListener.qqAuth).setQqNickName(response.getString("nickname"));
			QQAuth.getUserInfo(parentListener.qqAuth).setQqImageUrl(response.getString("figureurl_qq_1"));
			QQAuth.getUserInfo(parentListener.qqAuth).setQqGender(response.getString("gender"));

			QQAuth.notifySuccess(parentListener.qqAuth);
		} catch (JSONException e) {
			QQAuth.notifyFail(parentListener.qqAuth);
		}
	}

	@Override
	public final void onError(UiError error) {
		QQAuth.notifyFail(parentListener.qqAuth);
	}
}
