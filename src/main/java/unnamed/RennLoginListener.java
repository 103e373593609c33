/*
 * Resumes the Renren share by calling shareToRenn once login succeeds. A cancelled login is
 * ignored, with no listener callback.
 */
package unnamed;

import cn.pelrito.ytcore.renn.RennShare;

import com.renn.rennsdk.RennClient.LoginListener;

//人人登录回调
public final class RennLoginListener implements LoginListener {
	private RennShare rennShare;

	public RennLoginListener(RennShare share) {
		this.rennShare = share;
	}

	@Override
	public final void onLoginSuccess() {
		rennShare.shareToRenn();
	}

	@Override
	public final void onLoginCanceled() {
	}
}
