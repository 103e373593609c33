// Stand-in for Umeng feedback's FeedbackPush: the feedback stand-in sends nothing, so no push message is a reply to it.
package com.umeng.fb.push;

import android.content.Context;

public class FeedbackPush {
	private static FeedbackPush instance;

	public static synchronized FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(boolean enabled) {
	}

	/** True when the message was a feedback reply and handled here; none are, so it goes back to the app. */
	public boolean dealFBMessage(FBMessage message) {
		return false;
	}
}
