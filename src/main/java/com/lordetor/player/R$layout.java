/*
 * Lists the ids of layout resources, the ints passed when a layout is inflated or set as content.
 * All 152 values share package byte 0x7f and type byte 0x03. Unlike the dimension table, entry
 * indices rise by one per line, from 0x0000 for the first field to 0x0097 for the last, so each
 * entry equals the field's position in the list. Each value is a compile-time constant that Java
 * inlines into the classes that read it.
 */
package com.lordetor.player;

public final class R$layout {
	/**
	 * Entry 0 still yields the nonzero int 0x7f030000, so this first layout id never equals 0.
	 */
	public static final int abc_action_bar_title_item=0x7f030000;
	public static final int abc_action_bar_up_container=0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
	public static final int abc_action_menu_item_layout=0x7f030003;
	public static final int abc_action_menu_layout=0x7f030004;
	public static final int abc_action_mode_bar=0x7f030005;
	public static final int abc_action_mode_close_item_material=0x7f030006;
	public static final int abc_activity_chooser_view=0x7f030007;
	public static final int abc_activity_chooser_view_include=0x7f030008;
	public static final int abc_activity_chooser_view_list_item=0x7f030009;
	public static final int abc_expanded_menu_layout=0x7f03000a;
	public static final int abc_list_menu_item_checkbox=0x7f03000b;
	public static final int abc_list_menu_item_icon=0x7f03000c;
	public static final int abc_list_menu_item_layout=0x7f03000d;
	public static final int abc_list_menu_item_radio=0x7f03000e;
	public static final int abc_popup_menu_item_layout=0x7f03000f;
	public static final int abc_screen_content_include=0x7f030010;
	public static final int abc_screen_simple=0x7f030011;
	public static final int abc_screen_simple_overlay_action_mode=0x7f030012;
	public static final int abc_screen_toolbar=0x7f030013;
	public static final int abc_search_dropdown_item_icons_2line=0x7f030014;
	public static final int abc_search_view=0x7f030015;
	public static final int abc_simple_dropdown_hint=0x7f030016;
	/**
	 * Worked decoding: 0x7f030017 has entry 0x17, which is 23, and this field sits 23 places after
	 * the first.
	 */
	public static final int activity_keyflow=0x7f030017;
	public static final int activity_main=0x7f030018;
	public static final int activity_video=0x7f030019;
	public static final int activity_video_lx=0x7f03001a;
	public static final int activity_viewpagertab2=0x7f03001b;
	public static final int activity_welcome=0x7f03001c;
	public static final int ad_cycle_view=0x7f03001d;
	public static final int adapter_item_down=0x7f03001e;
	public static final int adapter_item_juji=0x7f03001f;
	public static final int alert_dialog=0x7f030020;
	/**
	 * Each card_play name and its _xiao variant take adjacent entries (0x21 and 0x22, 0x23 and
	 * 0x24, 0x25 and 0x26). They are distinct layouts, and a caller picks between them only by
	 * which id it passes.
	 */
	public static final int card_play_jianjie=0x7f030021;
	public static final int card_play_jianjie_xiao=0x7f030022;
	public static final int card_play_juji=0x7f030023;
	public static final int card_play_juji_xiao=0x7f030024;
	public static final int card_play_tucao=0x7f030025;
	public static final int card_play_tucao_xiao=0x7f030026;
	public static final int cebianlan_foot=0x7f030027;
	public static final int cebianlan_head=0x7f030028;
	public static final int cebianlan_item=0x7f030029;
	public static final int cebianlan_notlogin=0x7f03002a;
	public static final int channel=0x7f03002b;
	public static final int channel_item=0x7f03002c;
	public static final int current_item=0x7f03002d;
	public static final int custom_tab=0x7f03002e;
	public static final int detail_content=0x7f03002f;
	public static final int detail_fragment_act=0x7f030030;
	public static final int detail_talk_adapter_item=0x7f030031;
	public static final int down_activity=0x7f030032;
	public static final int down_init_item=0x7f030033;
	public static final int download_list=0x7f030034;
	public static final int download_list_item=0x7f030035;
	public static final int download_notify=0x7f030036;
	public static final int download_test=0x7f030037;
	public static final int ex_list_group_item=0x7f030038;
	public static final int facebook_item_list=0x7f030039;
	public static final int fast_change_item=0x7f03003a;
	public static final int finish_item=0x7f03003b;
	public static final int fragment_act=0x7f03003c;
	public static final int fragment_listview=0x7f03003d;
	public static final int fragment_new_login=0x7f03003e;
	/**
	 * The fragment_welcomanim family spans 0x3f to 0x44. The frist and thrid spellings are part of
	 * the identifiers and must be used exactly.
	 */
	public static final int fragment_welcomanim=0x7f03003f;
	public static final int fragment_welcomanim_image_frist=0x7f030040;
	public static final int fragment_welcomanim_image_second=0x7f030041;
	public static final int fragment_welcomanim_image_thrid=0x7f030042;
	public static final int fragment_welcomanim_login=0x7f030043;
	public static final int fragment_welcomanim_text=0x7f030044;
	public static final int fsxx_layout_success=0x7f030045;
	public static final int gywm_layout=0x7f030046;
	public static final int infos_list_high=0x7f030047;
	public static final int infos_list_low=0x7f030048;
	public static final int item_hlist=0x7f030049;
	public static final int item_listnet=0x7f03004a;
	public static final int juji_grid_item=0x7f03004b;
	public static final int juji_text_item=0x7f03004c;
	public static final int keyflow_grid_item=0x7f03004d;
	/**
	 * This field and layout_mediacontroller_lx are entries 0x4e and 0x4f, and mediacontroller
	 * further down is a third, separate entry at 0x57.
	 */
	public static final int layout_mediacontroller=0x7f03004e;
	public static final int layout_mediacontroller_lx=0x7f03004f;
	public static final int layout_slideshow=0x7f030050;
	public static final int list=0x7f030051;
	public static final int list_item_section=0x7f030052;
	public static final int lsjl2_acitvity=0x7f030053;
	public static final int lsjlactivity_dialog=0x7f030054;
	/**
	 * This layout main is 0x7f030055, while the menu table's main is 0x7f0f0000. The same name
	 * under a different type byte gives a different int, so the two ids are not interchangeable.
	 */
	public static final int main=0x7f030055;
	public static final int mainactivity_dialog=0x7f030056;
	public static final int mediacontroller=0x7f030057;
	public static final int news_fragment=0x7f030058;
	public static final int notification_view=0x7f030059;
	public static final int padding=0x7f03005a;
	public static final int popup_toast=0x7f03005b;
	public static final int popupmenu_spacial=0x7f03005c;
	public static final int popupmenu_text=0x7f03005d;
	/**
	 * The four progress dialog layouts take consecutive entries 0x5e to 0x61, each a separate
	 * layout chosen only by id.
	 */
	public static final int progress_dialog=0x7f03005e;
	public static final int progress_dialog_main=0x7f03005f;
	public static final int progress_dialog_main_nocolor=0x7f030060;
	public static final int progress_dialog_top_main=0x7f030061;
	public static final int pull_list=0x7f030062;
	public static final int search_grid_item=0x7f030063;
	public static final int search_item=0x7f030064;
	public static final int search_list_item=0x7f030065;
	public static final int search_main=0x7f030066;
	public static final int show_from_wx=0x7f030067;
	public static final int splash=0x7f030068;
	public static final int superman_alertdialog=0x7f030069;
	public static final int support_simple_spinner_dropdown_item=0x7f03006a;
	public static final int tab_indicator=0x7f03006b;
	public static final int table=0x7f03006c;
	public static final int tb_munion_aditem=0x7f03006d;
	public static final int tb_munion_adview=0x7f03006e;
	public static final int test_text=0x7f03006f;
	public static final int textview_common=0x7f030070;
	public static final int title_bar=0x7f030071;
	public static final int toast_layout=0x7f030072;
	/**
	 * The umeng_ layouts form one contiguous run from 0x73 to 0x81.
	 */
	public static final int umeng_common_download_notification=0x7f030073;
	public static final int umeng_fb_activity_conversation=0x7f030074;
	public static final int umeng_fb_audio_dialog=0x7f030075;
	public static final int umeng_fb_contact=0x7f030076;
	public static final int umeng_fb_contact_spinner=0x7f030077;
	public static final int umeng_fb_fragment=0x7f030078;
	public static final int umeng_fb_image_dialog=0x7f030079;
	public static final int umeng_fb_input_contact=0x7f03007a;
	public static final int umeng_fb_input_conversation=0x7f03007b;
	public static final int umeng_fb_input_conversation_audio=0x7f03007c;
	public static final int umeng_fb_reply_item_audio=0x7f03007d;
	public static final int umeng_fb_reply_item_image=0x7f03007e;
	public static final int umeng_fb_reply_item_text=0x7f03007f;
	public static final int umeng_fb_welcome_item=0x7f030080;
	public static final int umeng_update_dialog=0x7f030081;
	public static final int user_sc_layout=0x7f030082;
	public static final int user_zl_layout=0x7f030083;
	public static final int video_edittext=0x7f030084;
	public static final int video_juji_dialog=0x7f030085;
	public static final int videoactivity_danmu_dialog=0x7f030086;
	public static final int videoactivity_dialog=0x7f030087;
	public static final int view=0x7f030088;
	public static final int viewpager_main=0x7f030089;
	/**
	 * The yt_ layouts are the last fourteen entries, 0x8a through 0x97.
	 */
	public static final int yt_activity_dialog=0x7f03008a;
	public static final int yt_activity_screencapedit=0x7f03008b;
	public static final int yt_activity_share=0x7f03008c;
	public static final int yt_activity_shareedit=0x7f03008d;
	public static final int yt_authdialog=0x7f03008e;
	public static final int yt_black_grid_item=0x7f03008f;
	public static final int yt_dialog_shareedit=0x7f030090;
	public static final int yt_point_webview=0x7f030091;
	public static final int yt_popup_list=0x7f030092;
	public static final int yt_popup_viewpager=0x7f030093;
	public static final int yt_popup_whiteviewpager=0x7f030094;
	public static final int yt_share_pager=0x7f030095;
	public static final int yt_white_grid_item=0x7f030096;
	/**
	 * Entry 0x97 is 151, one less than the 152 fields because indexing starts at 0.
	 */
	public static final int yt_white_list_item=0x7f030097;
}
