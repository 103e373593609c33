// Stand-in for the YouTui share SDK's SinaAccessTokenKeeper: keeps the Weibo token in the app's preferences.
package cn.pelrito.ytcore.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class SinaAccessTokenKeeper {
	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		context.getSharedPreferences("yt_sina_token", Context.MODE_PRIVATE).edit()
				.putString("uid", token.getUid()).putString("access_token", token.getToken()).commit();
	}
}
