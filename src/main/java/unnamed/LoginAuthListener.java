/*
 * Handles the third-party login result for LoginFragment. On success it picks the platform, logs
 * that platform's profile fields and stores the openid, the profile image URL and the nickname on
 * the fragment. It then calls getZhuce with these values and a platform code: "1" for QQ, "3" for
 * Sina, "2" for WeChat. Failure and cancel dismiss the fragment's loading dialog when it is
 * showing and show a toast.
 */
package unnamed;

import android.util.Log;

import cn.pelrito.ytcore.login.AuthListener;
import cn.pelrito.ytcore.login.AuthUserInfo;

import com.lordetor.player.utils.Common;
import com.lordetor.player.welcomelayer.LoginFragment;

public final class LoginAuthListener implements AuthListener {

	private LoginFragment fragment;
	
	public LoginAuthListener(LoginFragment fragment) {
		super();
		this.fragment=fragment;
	}
	
	@Override
	public final void onAuthSucess(AuthUserInfo userInfo) {
		// Only the first matching platform flag is handled; when none of the three is set, this
		// method stores nothing and calls nothing.
		if (userInfo.isQqPlatform())// qq登录
		{
			Log.w("QQ", userInfo.getQqUserInfoResponse());
			Log.w("QQ", userInfo.getQqOpenid());
			Log.w("QQ", userInfo.getQqGender());
			Log.w("QQ", userInfo.getQqImageUrl());
			Log.w("QQ", userInfo.getQqNickName());
			
			fragment.openid= userInfo.getQqOpenid();
			// The image URL, not a token, is what gets stored through setAccessToken, and getZhuce
			// later reads it back as its second argument.
			LoginFragment.setAccessToken(fragment, userInfo.getQqImageUrl());
			LoginFragment.setUserName(fragment, userInfo.getQqNickName());
			// The stored values are read back through the fragment's getters, so getZhuce sees
			// exactly what was just set, plus the QQ code "1".
			fragment.getZhuce(fragment.openid, LoginFragment.getAccessToken(fragment),LoginFragment.getUserName(fragment),"1");
		}
		else if (userInfo.isSinaPlatform())
		{// 新浪登录
			Log.w("Sina", userInfo.getSinaUserInfoResponse());
			Log.w("Sina", userInfo.getSinaUid());
			Log.w("Sina", userInfo.getSinaGender());
			Log.w("Sina", userInfo.getSinaName());
			Log.w("Sina", userInfo.getSinaProfileImageUrl());
			Log.w("Sina", userInfo.getSinaScreenname());
			fragment.openid= userInfo.getSinaUid();
			LoginFragment.setAccessToken(fragment, userInfo.getSinaProfileImageUrl());
			LoginFragment.setUserName(fragment, userInfo.getSinaName());
			// Sina uses the account name, not the screen name, as the user name, and platform code
			// "3".
			fragment.getZhuce(fragment.openid, LoginFragment.getAccessToken(fragment),LoginFragment.getUserName(fragment),"3");
			
			
		}
		else if (userInfo.isWechatPlatform())
		{// 微信登录
			Log.w("Wechat", userInfo.getWeChatUserInfoResponse());
			Log.w("Wechat", userInfo.getWechatOpenId());
			Log.w("Wechat", userInfo.getWechatCountry());
			Log.w("Wechat", userInfo.getWechatImageUrl());
			Log.w("Wechat", userInfo.getWechatLanguage());
			Log.w("Wechat", userInfo.getWechatNickName());
			Log.w("Wechat", userInfo.getWechatProvince());
			Log.w("Wechat", userInfo.getWechatSex());
			fragment.openid= userInfo.getWechatOpenId();
			LoginFragment.setAccessToken(fragment, userInfo.getWechatImageUrl());
			LoginFragment.setUserName(fragment, userInfo.getWechatNickName());
			// WeChat's platform code is "2", so the codes are not in the order the branches are
			// checked.
			fragment.getZhuce(fragment.openid, LoginFragment.getAccessToken(fragment),LoginFragment.getUserName(fragment),"2");
		}
	}

	@Override
	public final void onAuthFail()
	{

		// The dialog can be null when it was never created, so it is checked before isShowing, and
		// it is dismissed only while visible.
		if ((LoginFragment.getLoadingDialog(fragment) != null) && LoginFragment.getLoadingDialog(fragment).isShowing())
		{
			LoginFragment.getLoadingDialog(fragment).dismiss();
		}
		// The toast text is the callback's name itself.
		Common.showShortToast("onAuthFail", fragment.getActivity());
	}

	@Override
	public final void onAuthCancel()
	{

		if ((LoginFragment.getLoadingDialog(fragment) != null) &&LoginFragment.getLoadingDialog(fragment).isShowing())
		{
			LoginFragment.getLoadingDialog(fragment).dismiss();
		}
		Common.showShortToast("onAuthCancel", fragment.getActivity());
	}

}
