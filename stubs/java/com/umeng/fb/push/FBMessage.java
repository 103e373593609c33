// Stand-in for Umeng feedback's FBMessage: a push message's custom text offered to feedback.
package com.umeng.fb.push;

public class FBMessage {
	public final String custom;

	public FBMessage(String custom) {
		this.custom = custom;
	}
}
