// Stand-in for iFlytek's SpeechUtility: keeps the init parameters; no speech component is installed or offered.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
	private static SpeechUtility utility;
	final Context context;
	final String params;

	private SpeechUtility(Context context, String params) {
		this.context = context;
		this.params = params;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(context.getApplicationContext(), params);
		return utility;
	}

	public static SpeechUtility getUtility() {
		return utility;
	}

	/** Where the speech component would be downloaded from: none is offered here. */
	public String getComponentUrl() {
		return "";
	}
}
