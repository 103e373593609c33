/*
 * Maps each dimension resource name to the int identifier that code passes when it asks for that
 * dimension. The int is only a lookup key, not the measurement itself, and the class holds nothing
 * but public static final int fields. By Android convention every value has the form 0x7f0bEEEE:
 * 0x7f is the application package, 0x0b is the type byte shared by all 198 fields here, and EEEE
 * is the entry index. Fields are listed by name, not by index, so neighbouring lines often carry
 * unrelated entry numbers. Each field is a compile-time constant that Java copies into any class
 * reading it, so a changed value reaches that class only when it is recompiled.
 */
package com.lordetor.player;

/**
 * Final and made only of static fields, so callers reach every value through the class name and
 * never need an instance.
 */
public final class R$dimen {
	/**
	 * Worked decoding: 0x7f0b0034 splits into package 0x7f, type 0x0b and entry 0x0034, which is
	 * index 52.
	 */
	public static final int VideoActi_height=0x7f0b0034;
	/**
	 * This field and the _material field below are separate entries, 0x53 and 0x14. A caller gets
	 * whichever dimension matches the id it passes, because the two are not aliases despite their
	 * overlapping names.
	 */
	public static final int abc_action_bar_default_height=0x7f0b0053;
	public static final int abc_action_bar_default_height_material=0x7f0b0014;
	public static final int abc_action_bar_default_padding_material=0x7f0b0015;
	/**
	 * As with the default heights above, the plain and _material variants use different entries
	 * (0x54 against 0x16) and must not be swapped.
	 */
	public static final int abc_action_bar_icon_vertical_padding=0x7f0b0054;
	public static final int abc_action_bar_icon_vertical_padding_material=0x7f0b0016;
	/**
	 * Progress bar size, stacked max height and stacked tab max width take entries 5, 4 and 3,
	 * which is the reverse of their listed order.
	 */
	public static final int abc_action_bar_progress_bar_size=0x7f0b0005;
	public static final int abc_action_bar_stacked_max_height=0x7f0b0004;
	public static final int abc_action_bar_stacked_tab_max_width=0x7f0b0003;
	/**
	 * The plain bottom margin is 0x58 and its _material twin is 0x18, so the suffix selects a
	 * different entry, not a variant of the same one.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin=0x7f0b0058;
	public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0b0018;
	public static final int abc_action_bar_subtitle_text_size=0x7f0b0056;
	public static final int abc_action_bar_subtitle_top_margin=0x7f0b0057;
	public static final int abc_action_bar_subtitle_top_margin_material=0x7f0b0017;
	public static final int abc_action_bar_title_text_size=0x7f0b0055;
	/**
	 * The three _material button sizes run 0x1b, 0x1a, 0x19 downward, while the plain min width
	 * sits apart at 0x59.
	 */
	public static final int abc_action_button_min_height_material=0x7f0b001b;
	public static final int abc_action_button_min_width=0x7f0b0059;
	public static final int abc_action_button_min_width_material=0x7f0b001a;
	public static final int abc_action_button_min_width_overflow_material=0x7f0b0019;
	/**
	 * This preference dialog width and the dropdown item entries that follow use low indices
	 * (0x02, 0x09 to 0x0b), which are interleaved with other names rather than grouped.
	 */
	public static final int abc_config_prefDialogWidth=0x7f0b0002;
	public static final int abc_control_inset_material=0x7f0b0010;
	public static final int abc_control_padding_material=0x7f0b0011;
	public static final int abc_dropdownitem_icon_width=0x7f0b000b;
	public static final int abc_dropdownitem_text_padding_left=0x7f0b0009;
	public static final int abc_dropdownitem_text_padding_right=0x7f0b000a;
	public static final int abc_panel_menu_list_width=0x7f0b0006;
	public static final int abc_search_view_preferred_width=0x7f0b0008;
	public static final int abc_search_view_text_min_width=0x7f0b0007;
	/**
	 * Body 1 is 0x25 and body 2 is 0x24, so the entry numbers descend as the name suffix rises and
	 * cannot be used to walk text sizes in name order.
	 */
	public static final int abc_text_size_body_1_material=0x7f0b0025;
	public static final int abc_text_size_body_2_material=0x7f0b0024;
	public static final int abc_text_size_button_material=0x7f0b0027;
	public static final int abc_text_size_caption_material=0x7f0b0026;
	/**
	 * Display sizes 1 through 4 occupy 0x1f down to 0x1c, one entry each in reverse of the numeric
	 * suffix.
	 */
	public static final int abc_text_size_display_1_material=0x7f0b001f;
	public static final int abc_text_size_display_2_material=0x7f0b001e;
	public static final int abc_text_size_display_3_material=0x7f0b001d;
	public static final int abc_text_size_display_4_material=0x7f0b001c;
	public static final int abc_text_size_headline_material=0x7f0b0020;
	public static final int abc_text_size_large_material=0x7f0b0028;
	public static final int abc_text_size_medium_material=0x7f0b0029;
	public static final int abc_text_size_menu_material=0x7f0b0023;
	public static final int abc_text_size_small_material=0x7f0b002a;
	public static final int abc_text_size_subhead_material=0x7f0b0022;
	/**
	 * The two toolbar text sizes (0x13 for subtitle, 0x12 for title) are separate from the plain
	 * subtitle and title sizes at 0x22 and 0x21.
	 */
	public static final int abc_text_size_subtitle_material_toolbar=0x7f0b0013;
	public static final int abc_text_size_title_material=0x7f0b0021;
	public static final int abc_text_size_title_material_toolbar=0x7f0b0012;
	/**
	 * The corner is entry 0x7c and the size is 0x7b, so the size comes first by index even though
	 * it is listed second.
	 */
	public static final int account_avatar_corner=0x7f0b007c;
	public static final int account_avatar_size=0x7f0b007b;
	public static final int activity_horizontal_margin=0x7f0b0037;
	public static final int activity_vertical_margin=0x7f0b0038;
	public static final int alert_image_height=0x7f0b0086;
	public static final int alert_image_width=0x7f0b0085;
	public static final int alert_width=0x7f0b002b;
	public static final int alt_mark_size=0x7f0b00bc;
	public static final int arc_progress_radius=0x7f0b005b;
	public static final int article_list_item_bottom_padding=0x7f0b00b7;
	public static final int bg_row_border_width=0x7f0b0076;
	/**
	 * The corner radius and its _none counterpart are adjacent entries 0x70 and 0x71. They resolve
	 * to two independent dimensions.
	 */
	public static final int bg_row_corner_radius=0x7f0b0070;
	public static final int bg_row_corner_radius_none=0x7f0b0071;
	/**
	 * Left, right, top and bottom padding take consecutive entries 0x72 to 0x75. The listing
	 * follows index order here, which is why bottom follows top instead of preceding left.
	 */
	public static final int bg_row_padding_left=0x7f0b0072;
	public static final int bg_row_padding_right=0x7f0b0073;
	public static final int bg_row_padding_top=0x7f0b0074;
	public static final int bg_row_padding_bottom=0x7f0b0075;
	public static final int bottom_ellipsis_height=0x7f0b0051;
	public static final int bottom_text_size=0x7f0b004f;
	public static final int card_small_text=0x7f0b0033;
	public static final int category_icon=0x7f0b00a3;
	public static final int comment_section_top_padding=0x7f0b00b3;
	public static final int common_circle_width=0x7f0b002c;
	public static final int corner_radius=0x7f0b0063;
	public static final int danmu_padding=0x7f0b0041;
	public static final int default_padding_bottom=0x7f0b004b;
	public static final int default_padding_top=0x7f0b004a;
	public static final int detail_ad_banner_img_corner=0x7f0b00be;
	public static final int detail_ad_banner_img_size=0x7f0b00bd;
	public static final int detail_biaoqian=0x7f0b0039;
	public static final int detail_img_item=0x7f0b00bf;
	public static final int detail_more_dlg_horizontal_padding=0x7f0b00ad;
	public static final int detail_more_dlg_horizontal_space=0x7f0b00b0;
	public static final int detail_more_dlg_item_size=0x7f0b00ae;
	public static final int detail_more_dlg_shadow_height=0x7f0b00ab;
	public static final int detail_more_dlg_valid_height=0x7f0b00ac;
	public static final int detail_more_dlg_vertical_space=0x7f0b00af;
	public static final int detail_more_page_position_height=0x7f0b00a9;
	public static final int detail_more_page_position_interval=0x7f0b00aa;
	public static final int detail_more_page_position_width=0x7f0b00a8;
	public static final int detail_title_bar_edit_corner=0x7f0b00b2;
	public static final int dialog_fixed_height_major=0x7f0b000e;
	public static final int dialog_fixed_height_minor=0x7f0b000f;
	public static final int dialog_fixed_width_major=0x7f0b000c;
	public static final int dialog_fixed_width_minor=0x7f0b000d;
	/**
	 * Entries 0x0001 and 0x0000 are the lowest in the table. Because the package and type bytes
	 * are set, even entry 0 gives the nonzero id 0x7f0b0000, so no field collides with 0, which
	 * Android treats as no resource.
	 */
	public static final int disabled_alpha_material_dark=0x7f0b0001;
	public static final int disabled_alpha_material_light=0x7f0b0000;
	public static final int essay_image_item_total_padding=0x7f0b009e;
	public static final int favor_user_avatar_radius=0x7f0b00a5;
	public static final int favor_user_avatar_size=0x7f0b00a4;
	public static final int feed_user_avatar_corner=0x7f0b00bb;
	public static final int feed_user_avatar_size=0x7f0b00ba;
	/**
	 * Corner (0x82), radius (0x83) and size (0x81) are three distinct entries, so code that needs
	 * both a corner and a radius must look up each id separately.
	 */
	public static final int feedback_avatar_corner=0x7f0b0082;
	public static final int feedback_avatar_radius=0x7f0b0083;
	public static final int feedback_avatar_size=0x7f0b0081;
	public static final int feedback_image_padding=0x7f0b0084;
	public static final int feedback_sumbit_thumbnail_size=0x7f0b0080;
	public static final int flexible_space_height=0x7f0b003f;
	public static final int flexible_space_image_height=0x7f0b0040;
	public static final int flexible_space_show_fab_offset=0x7f0b0042;
	public static final int floating_label_text_size=0x7f0b004e;
	public static final int head_size=0x7f0b0096;
	public static final int header_bar_height=0x7f0b0045;
	public static final int header_footer_left_right_padding=0x7f0b006e;
	public static final int header_footer_top_bottom_padding=0x7f0b006f;
	public static final int indicator_corner_radius=0x7f0b006c;
	public static final int indicator_internal_padding=0x7f0b006d;
	public static final int indicator_new_margin_right=0x7f0b0060;
	public static final int indicator_new_margin_top=0x7f0b005f;
	public static final int indicator_number_margin_right=0x7f0b0062;
	public static final int indicator_number_margin_top=0x7f0b0061;
	public static final int indicator_right_padding=0x7f0b006b;
	public static final int inner_components_spacing=0x7f0b0050;
	public static final int inner_padding_left=0x7f0b004c;
	public static final int inner_padding_right=0x7f0b004d;
	public static final int intersection_height=0x7f0b0046;
	public static final int item_ad_total_padding=0x7f0b009d;
	public static final int item_image_height=0x7f0b0098;
	public static final int item_image_max_width=0x7f0b009a;
	public static final int item_image_total_padding=0x7f0b0099;
	public static final int item_image_width=0x7f0b0097;
	public static final int left_drawer_avatar_size=0x7f0b00b1;
	public static final int list_height=0x7f0b0052;
	public static final int list_item_horizontal_padding=0x7f0b00b8;
	public static final int list_user_vertical_padding=0x7f0b00b9;
	/**
	 * The four margin fields map to 0x3c, 0x36, 0x3b and 0x3a. margin_nomal is spelled as it
	 * stands, and callers must use that exact identifier.
	 */
	public static final int margin_extra_short=0x7f0b003c;
	public static final int margin_nomal=0x7f0b0036;
	public static final int margin_short=0x7f0b003b;
	public static final int margin_standard=0x7f0b003a;
	public static final int mediaVideo_height=0x7f0b0035;
	public static final int parallax_image_height=0x7f0b0043;
	public static final int popover_drawable_padding=0x7f0b007e;
	public static final int popover_item_width=0x7f0b007d;
	public static final int popover_row_margin_top=0x7f0b007f;
	public static final int progress_circle_radius=0x7f0b002d;
	public static final int right_image_height=0x7f0b009c;
	public static final int right_image_width=0x7f0b009b;
	public static final int section_height=0x7f0b00a7;
	public static final int shadow_height=0x7f0b005a;
	public static final int shadow_width=0x7f0b00a2;
	public static final int sliding_overlay_blur_size=0x7f0b0048;
	public static final int sliding_slop=0x7f0b0047;
	public static final int slidingmenu_offset=0x7f0b00a1;
	public static final int social_homepage_avatar_corner=0x7f0b007a;
	public static final int social_homepage_avatar_size=0x7f0b0079;
	public static final int social_list_avatar_corner=0x7f0b0078;
	public static final int social_list_avatar_size=0x7f0b0077;
	public static final int splash_avatar_corner=0x7f0b00a0;
	public static final int splash_avatar_size=0x7f0b009f;
	/**
	 * The ss_ fields all fall within entries 0x87 to 0x95. The share dialog margin field keeps its
	 * spelling diglog, and any reference must match it exactly.
	 */
	public static final int ss_action_offset_left=0x7f0b0090;
	public static final int ss_action_text_size=0x7f0b0091;
	public static final int ss_avatar_corner=0x7f0b0089;
	public static final int ss_avatar_size=0x7f0b008a;
	public static final int ss_dot_radius=0x7f0b008e;
	public static final int ss_dot_spacing=0x7f0b008f;
	public static final int ss_new_avatar_radius=0x7f0b008c;
	public static final int ss_new_avatar_size=0x7f0b008b;
	public static final int ss_platform_margin=0x7f0b0087;
	public static final int ss_platform_margin_bottom=0x7f0b0088;
	public static final int ss_profile_avatar_size=0x7f0b008d;
	public static final int ss_shadow_height=0x7f0b0092;
	public static final int ss_share_dialog_pos_y=0x7f0b0095;
	public static final int ss_share_diglog_margin_x=0x7f0b0094;
	public static final int ss_share_titlebar_height=0x7f0b0093;
	/**
	 * Tab related dimensions are spread over 0x44 and 0x5c to 0x6a, so the tab fields do not form
	 * one contiguous block.
	 */
	public static final int tab_bar_height=0x7f0b006a;
	public static final int tab_height=0x7f0b0044;
	public static final int tab_indicator_height=0x7f0b005c;
	public static final int tab_padding_bottom=0x7f0b005e;
	public static final int tab_padding_top=0x7f0b005d;
	public static final int tab_space=0x7f0b0065;
	public static final int tab_space_bottom_line=0x7f0b0067;
	public static final int tab_space_plus1=0x7f0b0066;
	public static final int tab_space_top=0x7f0b0064;
	public static final int tab_space_unselected_top=0x7f0b0068;
	/**
	 * The numeric suffixes belong to the names only. The ids rise from 0x2e to 0x32 with the
	 * suffix, but each int is still just a key, so the size it yields depends on the resource
	 * table, not on the name.
	 */
	public static final int text_12=0x7f0b002e;
	public static final int text_14=0x7f0b002f;
	public static final int text_17=0x7f0b0030;
	public static final int text_18=0x7f0b0031;
	public static final int text_20=0x7f0b0032;
	public static final int title_bar_height=0x7f0b0069;
	public static final int toolbar_elevation=0x7f0b003d;
	public static final int toolbar_margin_start=0x7f0b003e;
	/**
	 * Top category height is entry 0xb4, while its scroll text padding and item margin take 0xb5
	 * and 0xb6 in the reverse of their listed order.
	 */
	public static final int top_category_height=0x7f0b00b4;
	public static final int top_category_scroll_item_margin=0x7f0b00b6;
	public static final int top_category_scroll_text_padding=0x7f0b00b5;
	/**
	 * These six fields hold the highest entries, 0xc0 to 0xc5, listed in index order rather than
	 * name order, which is why item_height precedes item_content_size.
	 */
	public static final int umeng_fb_item_height=0x7f0b00c0;
	public static final int umeng_fb_item_content_size=0x7f0b00c1;
	public static final int umeng_fb_item_time_size=0x7f0b00c2;
	public static final int umeng_fb_item_line_height=0x7f0b00c3;
	public static final int umeng_fb_spinner_padding_left=0x7f0b00c4;
	public static final int umeng_fb_record_btn_text_size=0x7f0b00c5;
	public static final int viewpager_item=0x7f0b0049;
	/**
	 * Last by name but not by index: entry 0xa6 lies well below the 0xc5 maximum held by the
	 * umeng_fb_record_btn_text_size field above.
	 */
	public static final int widget_margin=0x7f0b00a6;
}
