// Stand-in for Umeng push's UMessage: one push message.
package com.umeng.message.entity;

public class UMessage {
	public static final String DISPLAY_TYPE_CUSTOM = "custom";
	public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
	public String display_type = DISPLAY_TYPE_NOTIFICATION;
	/** "go_custom" hands a click to dealWithCustomAction; anything else opens the app. */
	public String after_open;
	public String title, text, custom;
	public int builder_id;
}
