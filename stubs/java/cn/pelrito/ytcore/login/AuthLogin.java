// Stand-in for the YouTui share SDK's AuthLogin: QQ, WeChat and Sina sign-in, each answered on the main thread with a stand-in user of that platform for this device; no outside host is called.
package cn.pelrito.ytcore.login;

import android.app.Activity;

import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.qq.QQAuth;
import cn.pelrito.ytcore.sina.SinaWeiboAuth;

public class AuthLogin {
	public void qqAuth(Activity activity, AuthListener listener) {
		new QQAuth(activity, listener).auth();
	}

	public void sinaAuth(Activity activity, AuthListener listener) {
		new SinaWeiboAuth(activity, listener).auth();
	}

	public void wechatAuth(Activity activity, AuthListener listener) {
		BaseAuth auth = new BaseAuth(activity, listener, YtPlatform.PLATFORM_WECHAT);
		AuthUserInfo u = auth.userInfo;
		u.wechatOpenId = BaseAuth.openId(activity, "wechat");
		u.wechatNickName = "WeChat" + Integer.toHexString(u.wechatOpenId.hashCode() & 0xffff);
		u.wechatImageUrl = "http://api.example/face/" + u.wechatOpenId + ".png";
		u.wechatSex = "1";
		u.wechatCountry = "CN";
		u.wechatProvince = "Beijing";
		u.wechatLanguage = "zh_CN";
		u.wechatUserInfoResponse = "{\"openid\":\"" + u.wechatOpenId + "\",\"nickname\":\"" + u.wechatNickName
				+ "\",\"headimgurl\":\"" + u.wechatImageUrl + "\",\"sex\":1,\"country\":\"CN\",\"province\":\"Beijing\",\"language\":\"zh_CN\"}";
		BaseAuth.notifySuccess(auth);
	}
}
