// Stand-in for iFlytek's SpeechRecognizer (a device): no speech engine is present, so listening ends in onError.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<String, String> params = new HashMap<String, String>();
	private boolean listening;

	/**
	 * The init listener always gets code 0 here, posted to the main thread; iFlytek's recogniser
	 * reports a nonzero code when its initialisation fails.
	 */
	private SpeechRecognizer(final InitListener listener) {
		if (listener != null) {
			main.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
	}

	public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
		return new SpeechRecognizer(listener);
	}

	public boolean setParameter(String key, String value) {
		params.put(key, value);
		return true;
	}

	/** Starts a session (0); the missing engine is reported through listener.onError. */
	public int startListening(final RecognizerListener listener) {
		listening = true;
		main.post(new Runnable() {
			@Override
			public void run() {
				listening = false;
				listener.onError(SpeechError.noEngine());
			}
		});
		return 0;
	}

	public boolean isListening() {
		return listening;
	}

	public void stopListening() {
		listening = false;
	}

	public void cancel() {
		listening = false;
	}

	public boolean destroy() {
		listening = false;
		return true;
	}
}
