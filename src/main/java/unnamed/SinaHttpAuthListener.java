/*
 * Continues a Sina HTTP share once authentication succeeds. Failure or cancel only dismisses the
 * progress dialog, so the share listener gets no callback.
 */
package unnamed;

import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.AuthUserInfo;
import cn.pelrito.ytcore.sina.SinaHttpShare;
import cn.pelrito.ytcore.util.Util;

public final class SinaHttpAuthListener implements AuthListener {
	private SinaHttpShare sinaHttpShare;

	public SinaHttpAuthListener(SinaHttpShare sinaHttpShare) {
		this.sinaHttpShare = sinaHttpShare;
	}

	@Override
    public final void onAuthSucess(AuthUserInfo info) {
		SinaHttpShare.shareAfterAuth(sinaHttpShare);
	}

	@Override
    public final void onAuthFail() {
    	Util.dismissDialog();
    }

	@Override
    public final void onAuthCancel() {
		Util.dismissDialog();
    }
}
