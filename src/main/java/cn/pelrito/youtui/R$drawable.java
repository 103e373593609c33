package cn.pelrito.youtui;

public final class R$drawable {
		/**
		 * The 38 values run without gaps from 0x7f0201d8 to 0x7f0201fd in the same alphabetical
		 * order as the names, so every ID is distinct; a new entry that reused a value would make
		 * two names load the same image.
		 */
		public static final int yt_btn_style_alert_dialog_cancel_normal = 0x7f0201d8;
		public static final int yt_button = 0x7f0201d9;
		public static final int yt_colorchoose_gray = 0x7f0201da;
		public static final int yt_copylink = 0x7f0201db;
		public static final int yt_email = 0x7f0201dc;
		public static final int yt_guide_dot_black = 0x7f0201dd;
		public static final int yt_guide_dot_white = 0x7f0201de;
		public static final int yt_kaixin = 0x7f0201df;
		public static final int yt_left_arrow = 0x7f0201e0;
		public static final int yt_list_item_unselected_color_border = 0x7f0201e1;
		public static final int yt_list_newmessage = 0x7f0201e2;
		public static final int yt_loadfail = 0x7f0201e3;
		public static final int yt_more = 0x7f0201e4;
		public static final int yt_qq = 0x7f0201e5;
		public static final int yt_qzone = 0x7f0201e6;
		public static final int yt_reddot = 0x7f0201e7;
		public static final int yt_renren = 0x7f0201e8;
		public static final int yt_renren_sdk_android_title_bg = 0x7f0201e9;
		public static final int yt_screencap_cancel = 0x7f0201ea;
		/**
		 * Screen-capture tools come in off and on pairs, giving one image for each button state.
		 */
		public static final int yt_screencap_circle_middle_off = 0x7f0201eb;
		public static final int yt_screencap_circle_middle_on = 0x7f0201ec;
		public static final int yt_screencap_circle_small_off = 0x7f0201ed;
		public static final int yt_screencap_circle_small_on = 0x7f0201ee;
		public static final int yt_screencap_pencil_off = 0x7f0201ef;
		public static final int yt_screencap_pencil_on = 0x7f0201f0;
		public static final int yt_screencap_rectangle_off = 0x7f0201f1;
		public static final int yt_screencap_rectangle_on = 0x7f0201f2;
		public static final int yt_screencap_save = 0x7f0201f3;
		public static final int yt_sendbutton = 0x7f0201f4;
		public static final int yt_shortmessage = 0x7f0201f5;
		public static final int yt_side = 0x7f0201f6;
		public static final int yt_sinaweibo = 0x7f0201f7;
		public static final int yt_tencentweibo = 0x7f0201f8;
		public static final int yt_wechat = 0x7f0201f9;
		public static final int yt_wechatfavorite = 0x7f0201fa;
		public static final int yt_wechatmoments = 0x7f0201fb;
		public static final int yt_yixin = 0x7f0201fc;
		public static final int yt_yixinfriends = 0x7f0201fd;
	}
