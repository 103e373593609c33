package cn.pelrito.youtui;

/**
 * Every field is a static final int set from a literal, so Java copies the value into each class
 * that uses it at compile time; after a value changes, classes compiled against the old one keep
 * the old number until they are rebuilt.
 */
public final class R$id {
		/**
		 * All 70 IDs are distinct and together fill 0x7f0d0249 to 0x7f0d028e with no gaps, though
		 * the listing follows screens rather than numeric order; check the whole class before
		 * adding a value, because a repeat would make two names find the same view.
		 */
		public static final int authdialog_web = 0x7f0d0267;
		public static final int cancel_bt = 0x7f0d027f;
		public static final int dialogactivity_cancel_bt = 0x7f0d024a;
		public static final int dialogactivity_webview = 0x7f0d0249;
		public static final int platform_name = 0x7f0d0268;

		public static final int pagergrid_item_framelayout = 0x7f0d0269;
		public static final int point = 0x7f0d026a;
		public static final int logo = 0x7f0d026b;
		public static final int sign = 0x7f0d026c;
		
		/**
		 * The point web page block pairs a back control, a title and a web view, each reachable by
		 * its own ID.
		 */
		public static final int pointweb_back_linelay = 0x7f0d0272;
		public static final int pointweb_title_text = 0x7f0d0273;
		public static final int pointweb_webview = 0x7f0d0274;
		//分享列表
		public static final int sharelist_selectplatform_layout = 0x7f0d0275;
		public static final int sharelist_selectplatform_text = 0x7f0d0276;
		public static final int sharelist_share_list = 0x7f0d0279;
		public static final int sharelist_point_linelay = 0x7f0d027a;
		public static final int sharelist_knowaction_btn = 0x7f0d027b;
		
		public static final int popup_list_line = 0x7f0d0278;
		public static final int yt_listpopup_screencap_text = 0x7f0d0277;
		public static final int yt_blackpopup_header_layout = 0x7f0d027c;
		public static final int yt_blackpopup_screencap_text = 0x7f0d027d;
		public static final int sharepopup_indicator_linelay = 0x7f0d027e;
		public static final int sharepopup_zero_iv = 0x7f0d0280;
		public static final int sharepopup_one_iv = 0x7f0d0281;
		public static final int sharepopup_two_iv = 0x7f0d0282;
		//分割线
		public static final int popup_whiteviewpager_line = 0x7f0d0287;
		public static final int popup_whiteviewpage_indicator_linelay = 0x7f0d0288;
		
		public static final int popup_whiteviewpage_cancel_bt = 0x7f0d0289;
		public static final int popup_whiteviewpage_zero_iv = 0x7f0d028a;
		public static final int popup_whiteviewpage_one_iv = 0x7f0d028b;
		public static final int popup_whiteviewpage_viewpager = 0x7f0d028c;
		public static final int share_viewpager = 0x7f0d0283;
		public static final int sharepager_grid = 0x7f0d028d;
		public static final int yt_whiteviewpager_screencap_text = 0x7f0d0286;
		public static final int popup_whiteviewpager_header_layout = 0x7f0d0284;
		public static final int popup_whiteviewpager_share_text = 0x7f0d0285;
		
		public static final int whitepagergrid_item_framelayout = 0x7f0d028e;
		
		//shareeditactivity的固有id
		public static final int yt_dialog_shareedit_headback = 0x7f0d026d;
		public static final int yt_dialog_shareedit_title = 0x7f0d026e;
		public static final int yt_dialog_shareedit_headshare = 0x7f0d026f;
		public static final int yt_dialog_shareedit_text = 0x7f0d0270;
		public static final int yt_dialog_shareedit_image = 0x7f0d0271;

		//shareeidtactivity
		public static final int shareedit_title_text = 0x7f0d0261;
		public static final int shareedit_back_linelay = 0x7f0d0260;
		public static final int shareedit_share_bt = 0x7f0d0262;
		public static final int shareedit_title_linelay = 0x7f0d0263;
		public static final int shareedit_sharetext_edit = 0x7f0d0264;
		public static final int shareedit_sharetitle_text = 0x7f0d0265;
		public static final int shareeidt_shareimage_image = 0x7f0d0266;

		
		
		
		//screencapactivity上面部分layout
		public static final int yt_screencap_header_layout = 0x7f0d024b;
		public static final int yt_screencap_back_linelay = 0x7f0d024c;
		public static final int yt_screencap_share_bt = 0x7f0d024d;
		//screencapactivity底部sharebar
		public static final int yt_screencap_bottom_layout = 0x7f0d024e;
		/**
		 * Each bottom-bar tool has a container ID plus separate text and image IDs, so its label
		 * and icon can each be reached on their own.
		 */
		public static final int yt_screencap_choose_paintwidth = 0x7f0d024f;
		public static final int yt_screencap_choose_paintwidth_text = 0x7f0d0250;
		public static final int yt_screencap_choose_paintwidth_image = 0x7f0d0251;
		public static final int yt_screencap_choose_color = 0x7f0d0252;
		public static final int yt_screencap_choose_color_text = 0x7f0d0253;
		public static final int yt_screencap_choose_color_image = 0x7f0d0254;
		public static final int yt_screen_drawrect = 0x7f0d0255;
		public static final int yt_screencap_drawrect_text = 0x7f0d0256;
		public static final int yt_screencap_drawrect_image = 0x7f0d0257;
		public static final int yt_screen_drawline = 0x7f0d0258;
		public static final int yt_screencap_drawline_text = 0x7f0d0259;
		public static final int yt_screencap_drawline_image = 0x7f0d025a;
		public static final int yt_screencap_clear = 0x7f0d025b;
		public static final int yt_screencap_clear_text = 0x7f0d025c;
		/**
		 * This yt_screencap_save is a view ID (0x7f0d025d) and is a separate constant from the
		 * image of the same name in R$drawable (0x7f0201f3).
		 */
		public static final int yt_screencap_save = 0x7f0d025d;
		public static final int yt_screencap_save_text = 0x7f0d025e;
		public static final int yt_screencap_image = 0x7f0d025f;
		
}
