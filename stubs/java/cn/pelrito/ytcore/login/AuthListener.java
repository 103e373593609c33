// Stand-in for the YouTui share SDK's AuthListener: the outcome of a third-party sign-in.
package cn.pelrito.ytcore.login;

public interface AuthListener {
	void onAuthSucess(AuthUserInfo userInfo);
	void onAuthFail();
	void onAuthCancel();
}
