// Stand-in for the YouTui share SDK's YtShareListener: the share callbacks, and the report of a share to the SDK's rewards server.
package cn.pelrito.ytcore;

import android.content.Context;

import cn.pelrito.ytcore.data.YtPlatform;

public abstract class YtShareListener {
	public abstract void onSuccess(YtPlatform platform, String response);
	public abstract void onPreShare(YtPlatform platform);
	public abstract void onError(YtPlatform platform, String error);
	public abstract void onCancel(YtPlatform platform);

	/** The rewards (points) service is never on in this stand-in, so no share is reported. */
	public static void sharePoint(Context context, int channelId, boolean countPoint) {
	}
}
