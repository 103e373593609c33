/*
 * Integer IDs for four animation resources: a fade-in and a fade-out, each in a normal and a fast
 * form.
 */
package cn.pelrito.youtui;

public final class R$anim {
		public static final int yt_sharepopup_fade_in = 0x7f04003a;
		public static final int yt_sharepopup_fade_in_fast = 0x7f04003b;
		public static final int yt_sharepopup_fade_out = 0x7f04003c;
		public static final int yt_sharepopup_fade_out_fast = 0x7f04003d;
	}
