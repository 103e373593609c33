/*
 * Continues a Kaixin share once authentication succeeds. On failure or cancel it only dismisses
 * the shared progress dialog, so no share is attempted and the share listener gets no callback.
 */
package unnamed;

import cn.pelrito.ytcore.kaixin.KaixinShare;
import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.AuthUserInfo;
import cn.pelrito.ytcore.util.Util;

public final class KaixinShareAuthListener implements AuthListener {
	
	private KaixinShare kaixinShare;
	
	public KaixinShareAuthListener(KaixinShare share){
		this.kaixinShare = share;
	}
	
	@Override
	public final void onAuthSucess(AuthUserInfo info) {
		KaixinShare.shareAfterAuth(kaixinShare);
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
