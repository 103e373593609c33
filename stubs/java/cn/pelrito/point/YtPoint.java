// Stand-in for the YouTui rewards (points) service's YtPoint: the service is never on here; init only keeps the app key.
package cn.pelrito.point;

import android.app.Activity;

public class YtPoint {
	public static String youTui_AppKey;

	public static void init(Activity activity, String appKey, String appSecret, String channel) {
		youTui_AppKey = appKey;
	}
}
