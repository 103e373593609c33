// Stand-in for Umeng feedback's FeedbackPush: a push message whose custom text starts with "feedback_reply:" is a reply to feedback and joins the feedback screen's conversation; any other goes back to the app.
package com.umeng.fb.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.FeedbackActivity;

public class FeedbackPush {
	static final String REPLY = "feedback_reply:";
	private static FeedbackPush instance;

	public static synchronized FeedbackPush getInstance(Context context) {
		if (instance == null) {
			instance = new FeedbackPush();
		}
		return instance;
	}

	public void init(boolean enabled) {
	}

	/** True when the message was a feedback reply and handled here; otherwise it goes back to the app. */
	public boolean dealFBMessage(FBMessage message) {
		if (message.custom == null || !message.custom.startsWith(REPLY)) return false;
		final String reply = message.custom.substring(REPLY.length());
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				FeedbackActivity.add(reply);
			}
		});
		return true;
	}
}
