// Stand-in for the YouTui share SDK's SinaHttpShare: a share to Sina Weibo, handed to Android's share sheet (no sign-in is needed first).
package cn.pelrito.ytcore.sina;

import android.content.Context;

import cn.pelrito.ytcore.BaseShare;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class SinaHttpShare extends BaseShare {
	public SinaHttpShare(Context context, ShareData shareData, YtShareListener listener) {
		super(context, YtPlatform.PLATFORM_SINAWEIBO, shareData, listener);
	}

	public void shareToSina() {
		share();
	}

	/** Goes on with the share once the user has signed in. */
	public static void shareAfterAuth(SinaHttpShare s) {
		s.shareToSina();
	}
}
