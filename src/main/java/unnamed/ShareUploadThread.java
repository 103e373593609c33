/*
 * Background thread that keeps the activity and three string values. On run it calls YtAcceptor's
 * a(activity), b(activity), a() and c(activity) in that order, then doPost with the three values,
 * all off the UI thread.
 */
package unnamed;

import android.app.Activity;

import cn.pelrito.point.YtAcceptor;

public final class ShareUploadThread extends Thread {
	private final Activity activity;
	private final String firstValue;
	private final String secondValue;
	private final String thirdValue;

	public ShareUploadThread(Activity context, String value1, String value2, String value3) {
		activity = context;
		firstValue = value1;
		secondValue = value2;
		thirdValue = value3;
	}

	@Override
	public void run() {
		YtAcceptor.a(activity);
		YtAcceptor.b(activity);
		YtAcceptor.a();
		YtAcceptor.c(activity);
		YtAcceptor.doPost(activity, firstValue, secondValue, thirdValue);

	}


}
