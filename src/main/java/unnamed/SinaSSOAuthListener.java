/*
 * Continues a Sina SSO share after successful authentication. Failure and cancel do nothing here,
 * so no dialog is dismissed and no listener is notified.
 */
package unnamed;

import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.AuthUserInfo;
import cn.pelrito.ytcore.sina.SinaSSOShare;

public final class SinaSSOAuthListener implements AuthListener {
	private SinaSSOShare sinaSSOShare;

	public SinaSSOAuthListener(SinaSSOShare sinaSSOShare) {
		this.sinaSSOShare = sinaSSOShare;
	}

	@Override
    public final void onAuthSucess(AuthUserInfo info) {
		SinaSSOShare.shareAfterAuth(sinaSSOShare);
	}

	@Override
    public final void onAuthFail() {
    }

	@Override
    public final void onAuthCancel() {
    }
	
}
