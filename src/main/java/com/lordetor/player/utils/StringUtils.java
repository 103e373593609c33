package com.lordetor.player.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time texts of the media controllers. */
public class StringUtils {
	/** A duration in ms as mm:ss, or h:mm:ss from an hour on: 83000 gives "01:23". */
	public static String generateTime(long ms) {
		long total = Math.abs(ms) / 1000, s = total % 60, m = total / 60 % 60, h = total / 3600;
		String t = h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
		return ms < 0 ? "-" + t : t;
	}

	/** The clock as HH:mm. */
	public static String currentTimeString() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}
}
