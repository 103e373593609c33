// Stand-in for the YouTui share SDK's SinaSSOShare: the Sina Weibo share through the Weibo client, here the same hand-off as SinaHttpShare.
package cn.pelrito.ytcore.sina;

import android.content.Context;

import cn.pelrito.ytcore.YtShareListener;
import cn.pelrito.ytcore.data.ShareData;

public class SinaSSOShare extends SinaHttpShare {
	public SinaSSOShare(Context context, ShareData shareData, YtShareListener listener) {
		super(context, shareData, listener);
	}
}
