// Stand-in for the YouTui share SDK's SinaWeiboAuth: Sina Weibo sign-in answered with a stand-in Weibo user of this device, on the main thread; api.weibo.com is not called.
package cn.pelrito.ytcore.sina;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pelrito.ytcore.data.YtPlatform;
import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.AuthUserInfo;
import cn.pelrito.ytcore.login.BaseAuth;

/**
 * Derives the uid from openId and a token from the uid's hash, saves both through
 * SinaAccessTokenKeeper, fills userInfo, then posts success; a JSON failure posts failure instead.
 */
public class SinaWeiboAuth extends BaseAuth {
	private Oauth2AccessToken accessToken;
	private String token;

	public SinaWeiboAuth(Activity activity, AuthListener listener) {
		super(activity, listener, YtPlatform.PLATFORM_SINAWEIBO);
	}

	public void auth() {
		String uid = openId(context, "sina");
		Bundle values = new Bundle();
		values.putString("uid", uid);
		values.putString("access_token", Integer.toHexString(uid.hashCode()));
		accessToken = Oauth2AccessToken.parseAccessToken(values);
		SinaAccessTokenKeeper.writeAccessToken(context, accessToken);
		token = accessToken.getToken();
		String name = "Weibo" + Integer.toHexString(uid.hashCode() & 0xffff);
		String face = "http://api.example/face/" + uid + ".png";
		try {
			JSONObject info = new JSONObject().put("id", uid).put("screen_name", name).put("name", name)
					.put("profile_image_url", face).put("gender", "m");
			AuthUserInfo u = userInfo;
			u.setSinaAccessToken(token);
			u.setSinaUid(uid);
			u.setSinaScreenname(name);
			u.setSinaName(name);
			u.setSinaProfileImageUrl(face);
			u.setSinaGender("m");
			u.setSinaUserInfoResponse(info.toString());
			notifySuccess(this);
		} catch (JSONException e) {
			notifyFail(this);
		}
	}

	public static void setAccessToken(SinaWeiboAuth s, Oauth2AccessToken t) { s.accessToken = t; }
	public static Oauth2AccessToken getAccessToken(SinaWeiboAuth s) { return s.accessToken; }
	public static void setToken(SinaWeiboAuth s, String t) { s.token = t; }
	public static String getToken(SinaWeiboAuth s) { return s.token; }
}
