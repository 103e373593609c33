// Stand-in for the common part of the YouTui share SDK's platform share classes (QQ, Sina, Renren, Tencent Weibo, Kaixin).
package cn.pelrito.ytcore;

import android.content.Context;

import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class BaseShare {
	protected final Context context;
	protected final YtPlatform platform;
	protected final ShareData shareData;
	protected final YtShareListener listener;

	public BaseShare(Context context, YtPlatform platform, ShareData shareData, YtShareListener listener) {
		this.context = context;
		this.platform = platform;
		this.shareData = shareData;
		this.listener = listener;
	}

	/** The platform is an outside service: the share goes to Android's share sheet. */
	protected void share() {
		YtCore.getInstance().share(context, platform, shareData, listener);
	}

	public static YtShareListener getListener(BaseShare s) { return s.listener; }
	public static YtPlatform getPlatform(BaseShare s) { return s.platform; }
	public static Context getContext(BaseShare s) { return s.context; }
	public static ShareData getShareData(BaseShare s) { return s.shareData; }
}
