package com.lordetor.player.framewidght;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import unnamed.CancelToastRunnable;

/** One shared toast shown for a chosen time: a new text replaces the shown one, and it is cancelled when its time is up. */
public class CustomToast {
	private static CustomToast instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable cancelTask = new CancelToastRunnable();
	private Toast toast;

	public static synchronized CustomToast getInstance() {
		if (instance == null) instance = new CustomToast();
		return instance;
	}

	public void show(Context context, String text, int durationMillis) {
		handler.removeCallbacks(cancelTask);
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
		} else {
			toast.setText(text);
		}
		toast.show();
		handler.postDelayed(cancelTask, durationMillis);
	}

	public void cancel() {
		if (toast != null) toast.cancel();
		toast = null;
	}
}
