// Stand-in for the Renren SDK's RennExecutor: only its call-back interface is referenced.
package com.renn.rennsdk;

public class RennExecutor {
	public interface CallBack {
		void onSuccess(RennResponse response);
		void onFailed(String errorCode, String errorMessage);
	}
}
