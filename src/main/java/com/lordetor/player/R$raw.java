/*
 * Holds raw resource ids with type byte 0x06. Entries 0x0000 to 0x000a run consecutively in listed
 * order, so the eleven fields map to eleven indices.
 */
package com.lordetor.player;

public final class R$raw {
	public static final int com=0x7f060000;
	public static final int comments=0x7f060001;
	public static final int comments_null=0x7f060002;
	public static final int danmaku=0x7f060003;
	public static final int danmu=0x7f060004;
	public static final int json_comment=0x7f060005;
	public static final int libarm=0x7f060006;
	public static final int special_back_phjoto_small=0x7f060007;
	public static final int umeng_push_notification_default_sound=0x7f060008;
	public static final int xinwenlianbo=0x7f060009;
	public static final int zy2=0x7f06000a;
}
