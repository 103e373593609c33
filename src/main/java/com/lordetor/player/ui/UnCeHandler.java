package com.lordetor.player.ui;

import android.util.Log;

import com.lordetor.player.TMApplication;

/** Default handler for uncaught exceptions: logs, finishes the app's activities, then hands on to the previous handler. */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {
	private final TMApplication application;
	private final Thread.UncaughtExceptionHandler previous;

	public UnCeHandler(TMApplication application) {
		this.application = application;
		this.previous = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("UnCeHandler", "uncaught exception in " + thread.getName(), ex);
		if (application.list != null) {
			for (android.app.Activity activity : application.list) {
				if (activity != null) {
					activity.finish();
				}
			}
		}
		if (previous != null) {
			previous.uncaughtException(thread, ex);
		}
	}
}
