// Stand-in for the YouTui share SDK's AuthUserInfo: the signed-in user of one platform; every getter gives a String, never null.
package cn.pelrito.ytcore.login;

import cn.pelrito.ytcore.data.YtPlatform;

/**
 * Holds one platform's signed-in user; the is*Platform checks test the platform given at
 * construction. Fields start empty and setters store String.valueOf(v), so a null argument becomes
 * the text "null"; the wechat fields have no setters and are written directly by package code.
 */
public class AuthUserInfo {
	private final YtPlatform platform;
	String qqOpenid = "", qqAuthResponse = "", qqUserInfoResponse = "", qqNickName = "", qqImageUrl = "", qqGender = "";
	String sinaAccessToken = "", sinaUid = "", sinaScreenname = "", sinaProfileImageUrl = "", sinaUserInfoResponse = "",
			sinaGender = "", sinaName = "";
	String wechatOpenId = "", wechatNickName = "", wechatImageUrl = "", wechatUserInfoResponse = "", wechatCountry = "",
			wechatLanguage = "", wechatProvince = "", wechatSex = "";

	public AuthUserInfo(YtPlatform platform) {
		this.platform = platform;
	}

	public boolean isQqPlatform() { return platform == YtPlatform.PLATFORM_QQ; }
	public boolean isSinaPlatform() { return platform == YtPlatform.PLATFORM_SINAWEIBO; }
	public boolean isWechatPlatform() { return platform == YtPlatform.PLATFORM_WECHAT; }

	public String getQqOpenid() { return qqOpenid; }
	public String getQqUserInfoResponse() { return qqUserInfoResponse; }
	public String getQqNickName() { return qqNickName; }
	public String getQqImageUrl() { return qqImageUrl; }
	public String getQqGender() { return qqGender; }
	public void setQqOpenid(String v) { qqOpenid = String.valueOf(v); }
	public void setQqAuthResponse(String v) { qqAuthResponse = String.valueOf(v); }
	public void setQqUserInfoResponse(String v) { qqUserInfoResponse = String.valueOf(v); }
	public void setQqNickName(String v) { qqNickName = String.valueOf(v); }
	public void setQqImageUrl(String v) { qqImageUrl = String.valueOf(v); }
	public void setQqGender(String v) { qqGender = String.valueOf(v); }

	public String getSinaUid() { return sinaUid; }
	public String getSinaName() { return sinaName; }
	public String getSinaScreenname() { return sinaScreenname; }
	public String getSinaProfileImageUrl() { return sinaProfileImageUrl; }
	public String getSinaGender() { return sinaGender; }
	public String getSinaUserInfoResponse() { return sinaUserInfoResponse; }
	public void setSinaAccessToken(String v) { sinaAccessToken = String.valueOf(v); }
	public void setSinaUid(String v) { sinaUid = String.valueOf(v); }
	public void setSinaScreenname(String v) { sinaScreenname = String.valueOf(v); }
	public void setSinaProfileImageUrl(String v) { sinaProfileImageUrl = String.valueOf(v); }
	public void setSinaUserInfoResponse(String v) { sinaUserInfoResponse = String.valueOf(v); }
	public void setSinaGender(String v) { sinaGender = String.valueOf(v); }
	public void setSinaName(String v) { sinaName = String.valueOf(v); }

	public String getWechatOpenId() { return wechatOpenId; }
	public String getWechatNickName() { return wechatNickName; }
	public String getWechatImageUrl() { return wechatImageUrl; }
	public String getWeChatUserInfoResponse() { return wechatUserInfoResponse; }
	public String getWechatCountry() { return wechatCountry; }
	public String getWechatLanguage() { return wechatLanguage; }
	public String getWechatProvince() { return wechatProvince; }
	public String getWechatSex() { return wechatSex; }
}
