package cn.pelrito.youtui;

public final class R$layout {
		/**
		 * Values run from 0x7f03008a to 0x7f030097 in name order with no gaps, so each layout ID
		 * is distinct.
		 */
		public static final int yt_activity_dialog = 0x7f03008a;
		public static final int yt_activity_screencapedit = 0x7f03008b;
		public static final int yt_activity_share = 0x7f03008c;
		public static final int yt_activity_shareedit = 0x7f03008d;
		public static final int yt_authdialog = 0x7f03008e;
		public static final int yt_black_grid_item = 0x7f03008f;
		public static final int yt_dialog_shareedit = 0x7f030090;
		public static final int yt_point_webview = 0x7f030091;
		public static final int yt_popup_list = 0x7f030092;
		public static final int yt_popup_viewpager = 0x7f030093;
		public static final int yt_popup_whiteviewpager = 0x7f030094;
		public static final int yt_share_pager = 0x7f030095;
		public static final int yt_white_grid_item = 0x7f030096;
		public static final int yt_white_list_item = 0x7f030097;
	}
