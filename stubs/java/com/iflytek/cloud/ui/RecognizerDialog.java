// Stand-in for iFlytek's RecognizerDialog (a device): no speech engine is present, so show() ends in onError.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {
	private final SpeechRecognizer recognizer;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		recognizer = SpeechRecognizer.createRecognizer(context, initListener);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public boolean setParameter(String key, String value) {
		return recognizer.setParameter(key, value);
	}

	/**
	 * Nothing is drawn here, unlike iFlytek's dialog, which shows its listening window; show only
	 * starts the recogniser, which then reports its error.
	 */
	public void show() {
		recognizer.startListening(new RecognizerListener() {
			public void onBeginOfSpeech() {
			}

			public void onError(SpeechError error) {
				if (listener != null) {
					listener.onError(error);
				}
			}

			public void onEndOfSpeech() {
			}

			public void onResult(RecognizerResult results, boolean isLast) {
				if (listener != null) {
					listener.onResult(results, isLast);
				}
			}

			public void onVolumeChanged(int volume) {
			}

			public void onEvent(int eventType, int arg1, int arg2, android.os.Bundle obj) {
			}
		});
	}

	public void dismiss() {
		recognizer.cancel();
	}
}
