// Stand-in for the Tencent QQ SDK's sign-in token: the open id of this device's stand-in QQ user.
package com.tencent.tauth;

public class QQToken {
	private final String openId;

	QQToken(String openId) {
		this.openId = openId;
	}

	public String getOpenId() {
		return openId;
	}
}
