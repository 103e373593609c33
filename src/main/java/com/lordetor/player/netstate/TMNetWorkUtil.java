/*
 * Reads the active network from ConnectivityManager and reports it three ways: connected or not,
 * its raw type, or one of wifi, mobile and noneNet. Each call asks the system afresh and nothing
 * is cached.
 */
package com.lordetor.player.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state helpers. */
public class TMNetWorkUtil {
	public enum netType {
		wifi, mobile, noneNet
	}

	private static NetworkInfo activeInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service is treated the same as having no active network.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeInfo(context);
		return info != null && info.isConnected();
	}

	/** The ConnectivityManager type of the active network, -1 when there is none. */
	public static int getConnectedType(Context context) {
		NetworkInfo info = activeInfo(context);
		// Checks isAvailable, not isConnected, so a network that is available but still connecting
		// already reports its type here.
		return info != null && info.isAvailable() ? info.getType() : -1;
	}

	public static netType getAPNType(Context context) {
		NetworkInfo info = activeInfo(context);
		if (info == null || !info.isConnected()) {
			return netType.noneNet;
		}
		// Any connected type other than Wi-Fi, such as Ethernet or Bluetooth, is reported as
		// mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? netType.wifi : netType.mobile;
	}
}
