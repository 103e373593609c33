/*
 * Each call fills a fresh DisplayMetrics from the activity's default display and returns one
 * dimension in pixels, so nothing is cached between calls.
 */
package com.lordetor.player.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Size of the activity's display in pixels. */
public class DeviceInfo {
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
}
