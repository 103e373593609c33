// Stand-in for iFlytek's InitListener: told the recogniser's init code (0 = ok).
package com.iflytek.cloud;

public interface InitListener {
	void onInit(int code);
}
