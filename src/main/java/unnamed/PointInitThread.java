/*
 * Runs YtPoint setup on its own thread: run() passes the activity, the KeyInfo app key and secret,
 * and the channel to YtPoint.init.
 */
package unnamed;

import android.app.Activity;

import cn.pelrito.point.YtPoint;
import cn.pelrito.ytcore.data.KeyInfo;

public final class PointInitThread extends Thread {
	private final Activity activity;
	private final String channel;

	public PointInitThread(Activity activity, String channel) {
		this.activity = activity;
		this.channel = channel;
	}

	@Override
	public void run() {
		YtPoint.init(activity, KeyInfo.youTui_AppKey, KeyInfo.youTui_AppSecret, channel);
	}
	
}
