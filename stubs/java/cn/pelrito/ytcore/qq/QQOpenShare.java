// Stand-in for the YouTui share SDK's QQOpenShare: a share to QQ, handed to Android's share sheet.
package cn.pelrito.ytcore.qq;

import android.content.Context;

import cn.pelrito.ytcore.BaseShare;
import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;
import cn.pelrito.ytcore.data.YtPlatform;

public class QQOpenShare extends BaseShare {
	public QQOpenShare(Context context, YtPlatform platform, ShareData shareData, YtShareListener listener) {
		super(context, platform, shareData, listener);
	}
}
