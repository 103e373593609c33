// Stand-in for the YouTui share SDK's RennShare: a share to Renren, handed to Android's share sheet.
package cn.pelrito.ytcore.renn;

import android.content.Context;

import cn.pelrito.ytcore.BaseShare;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class RennShare extends BaseShare {
	public RennShare(Context context, YtShareListener listener, ShareData shareData) {
		super(context, YtPlatform.PLATFORM_RENREN, shareData, listener);
	}

	public void shareToRenn() {
		share();
	}
}
