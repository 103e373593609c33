/*
 * Runs KaixinAuth.requestAuth for the given auth object on a separate thread, off the caller's
 * thread.
 */
package unnamed;

import cn.pelrito.ytcore.kaixin.KaixinAuth;

public final class KaixinAuthThread extends Thread {
	private KaixinAuth kaixinAuth;
	 
	public KaixinAuthThread(KaixinAuth auth){
		this.kaixinAuth = auth;
	}
	 
	@Override
	public final void run(){
		KaixinAuth.requestAuth(kaixinAuth);
	}
}
