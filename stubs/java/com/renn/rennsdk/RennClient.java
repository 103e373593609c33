// Stand-in for the Renren SDK's RennClient: only its login callback is referenced.
package com.renn.rennsdk;

public class RennClient {
	public interface LoginListener {
		void onLoginSuccess();
		void onLoginCanceled();
	}
}
