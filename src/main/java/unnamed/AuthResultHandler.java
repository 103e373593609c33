/*
 * Relays an authentication outcome, posted as a message code, to the listener held by the given
 * BaseAuth. It then closes the progress dialog and, when the auth context is an AuthActivity,
 * finishes that activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.pelrito.ytcore.login.AuthActivity;
import cn.pelrito.ytcore.login.BaseAuth;
import cn.pelrito.ytcore.util.Util;

public final class AuthResultHandler extends Handler {
	
	private BaseAuth baseAuth;
	
	public AuthResultHandler(BaseAuth auth){
		this.baseAuth = auth;
	}
	
	@Override
	public final void handleMessage(Message msg) {
        // Codes 1, 2 and 3 map to success, failure and cancel. Any other code notifies no one, but
        // the cleanup below still runs.
        switch (msg.what) {
            case 1:
                if (baseAuth.listener != null)
                    baseAuth.listener
                            .onAuthSucess(baseAuth.userInfo);
                break;
            case 2:
                if (baseAuth.listener != null)
                    baseAuth.listener
                            .onAuthFail();
                break;
            case 3:
                if (baseAuth.listener != null)
                    baseAuth.listener
                            .onAuthCancel();
                break;
        }

        Util.dismissDialog();
        if (baseAuth.context instanceof AuthActivity) {
            ((AuthActivity) baseAuth.context).finish();
        }
    }
}
