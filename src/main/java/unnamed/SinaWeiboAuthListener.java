/*
 * First step of Sina login. It parses the OAuth2 token from the result bundle and saves it when
 * the session is valid, then starts a SinaUserInfoThread that loads the profile and finishes the
 * auth.
 */
package unnamed;

import android.os.Bundle;

import cn.pelrito.ytcore.sina.SinaAccessTokenKeeper;
import cn.pelrito.ytcore.sina.SinaWeiboAuth;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public final class SinaWeiboAuthListener implements WeiboAuthListener {

	/**
	 * Package-visible so that SinaUserInfoThread can reach the auth through this listener.
	 */
	SinaWeiboAuth sinaWeiboAuth;
	
	public SinaWeiboAuthListener(SinaWeiboAuth sinaweiboAuth) {
		this.sinaWeiboAuth = sinaweiboAuth;
	}

	@Override
	public final void onComplete(Bundle bundle) {
		SinaWeiboAuth.setAccessToken(sinaWeiboAuth, Oauth2AccessToken.parseAccessToken(bundle));
		// A token with an invalid session is not saved, yet the profile thread still starts and
		// reports whatever its request yields.
		if (SinaWeiboAuth.getAccessToken(sinaWeiboAuth).isSessionValid()) {
            SinaAccessTokenKeeper.writeAccessToken(SinaWeiboAuth.getContext(sinaWeiboAuth), SinaWeiboAuth.getAccessToken(sinaWeiboAuth));
        }
		
		Thread thread = new SinaUserInfoThread(this);
		thread.start();
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		SinaWeiboAuth.notifyFail(sinaWeiboAuth);
	}

	@Override
	public final void onCancel() {
		SinaWeiboAuth.notifyCancel(sinaWeiboAuth);
	}
}
