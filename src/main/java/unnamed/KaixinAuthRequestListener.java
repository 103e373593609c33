/*
 * Forwards the bundle from a web dialog request to KaixinAuth's result parser, guarded by a
 * handled flag on the KaixinAuth instance.
 */
package unnamed;

import android.os.Bundle;

import cn.pelrito.ytcore.kaixin.KaixinAuth;
import cn.pelrito.ytcore.social.WebDialog.OnAfterRequest;

public final class KaixinAuthRequestListener implements OnAfterRequest{
	
	private KaixinAuth kaixinAuth;
	
	public KaixinAuthRequestListener(KaixinAuth auth){
		this.kaixinAuth = auth;
	}
	
	@Override
	public final void onAfterRequest(Bundle values) {
		// The flag is set before parsing, so while it stays set, later callbacks for the same auth
		// are ignored.
		if (!KaixinAuth.isResultHandled(kaixinAuth)) {
			KaixinAuth.setResultHandled(kaixinAuth, true);
			kaixinAuth.jumpResultParser(values);
		}
	}
	
}
