/*
 * Maps names to fixed int ids for the com.lordetor.player package: 658 public static final int
 * fields, no methods and no state that changes, so nothing here runs and no call order applies.
 * Code elsewhere reads a field by name, for example R$id.seekbar, and passes the number to
 * whatever lookup takes an id. Every field is a constant variable with a literal initializer, so
 * Java copies the number into each class that reads it when that class is compiled; a changed
 * value only reaches classes compiled again afterwards. Fields are listed in character-code order
 * of their names, which puts the capitalised names first.
 */
package com.lordetor.player;

/**
 * Final, so no subclass can add or shadow ids. Every member is static, so the implicit public
 * no-argument constructor yields an object that carries nothing, and the fields are read through
 * the class name instead.
 */
public final class R$id {
    /**
     * Java names are case-sensitive, so ImageView01 (2131558981), imageView1 (2131558599) and
     * imageView2 (2131558900) are three separate constants with unrelated numbers. Picking the
     * wrong spelling still compiles and simply yields a different id.
     */
    public static final int ImageView01 = 2131558981;
    /**
     * RelativeLayout1 is 2131558902, while relativeLayout1 further down is 2131558596, 306 lower.
     * The two names differ only in the case of the first letter, so an edit that changes that
     * letter silently changes which id a caller gets.
     */
    public static final int RelativeLayout1 = 2131558902;
    /**
     * TextView03 (2131558901) has no numeric link to textView1 (2131558577) or textView3
     * (2131558582). The digits in these names say nothing about the values, so none of them can be
     * computed from another.
     */
    public static final int TextView03 = 2131558901;
    /**
     * Lines follow names, not values: act_staggered is 2131558686, yet it sits above
     * act_swipe_layout at 2131558685, one lower. Code must not assume values grow down the list,
     * or that a neighbour's id is this id plus one.
     */
    public static final int act_staggered = 2131558686;
    public static final int act_swipe_layout = 2131558685;
    /**
     * The action_bar names are spread widely in value, from action_bar_spinner at 2131558402 to
     * action_bar at 2131558476, 74 apart. A shared prefix therefore does not mean a shared numeric
     * block that one range check could cover.
     */
    public static final int action_bar = 2131558476;
    public static final int action_bar_activity_content = 2131558403;
    public static final int action_bar_container = 2131558475;
    public static final int action_bar_root = 2131558471;
    public static final int action_bar_spinner = 2131558402;
    public static final int action_bar_subtitle = 2131558458;
    public static final int action_bar_title = 2131558457;
    public static final int action_context_bar = 2131558477;
    /**
     * Because these are constants they may serve as case labels, and two labels in one switch must
     * hold different numbers or the switch fails to compile. action_deltet (2131559056) and
     * action_settings (2131559055) differ by one, so both can appear in the same switch.
     */
    public static final int action_deltet = 2131559056;
    public static final int action_menu_divider = 2131558405;
    public static final int action_menu_presenter = 2131558406;
    public static final int action_mode_bar = 2131558473;
    public static final int action_mode_bar_stub = 2131558472;
    public static final int action_mode_close_button = 2131558459;
    public static final int action_settings = 2131559055;
    public static final int activity_chooser_view_content = 2131558460;
    public static final int activity_framelayout = 2131558496;
    public static final int ad_image = 2131558905;
    public static final int ad_rl = 2131558538;
    public static final int ad_view = 2131558984;
    /**
     * In all six pairs here, each adapter_ name has a _juji twin exactly 180 lower, for example
     * adapter_chancel 2131558733 against adapter_chancel_juji 2131558553. That gap is only a
     * property of the current numbers. Reading the twin field by name stays correct if the numbers
     * move; adding or subtracting 180 would not.
     */
    public static final int adapter_chancel = 2131558733;
    public static final int adapter_chancel_juji = 2131558553;
    public static final int adapter_content = 2131558735;
    public static final int adapter_content_juji = 2131558555;
    public static final int adapter_tanmusum = 2131558736;
    public static final int adapter_tanmusum_juji = 2131558556;
    public static final int adapter_time = 2131558732;
    public static final int adapter_time_juji = 2131558552;
    public static final int adapter_title = 2131558734;
    public static final int adapter_title_juji = 2131558554;
    /**
     * adapter_title_video (2131558547) stands outside that 180 pattern. No
     * adapter_title_video_juji field exists, and its value is below every _juji id, the lowest of
     * which is adapter_time_juji at 2131558552.
     */
    public static final int adapter_title_video = 2131558547;
    public static final int adapter_zan = 2131558737;
    public static final int adapter_zan_juji = 2131558557;
    public static final int adv_pager = 2131558539;
    /**
     * Short generic names such as always, never, ifRoom, withText, none and normal are plain ints
     * in the same number range as the other fields: always is 2131558420 and never is 2131558423.
     * Whatever they mean to a caller comes from where the number is passed, not from the word.
     */
    public static final int always = 2131558420;
    public static final int authdialog_web = 2131559015;
    public static final int back_arrow = 2131558493;
    /**
     * Names ending in _lx are separate ids from their plain twins, and the gap varies. back_button
     * 2131558744 to back_button_lx 2131558778 is 34, seekbar 2131558758 to seekbar_lx 2131558787
     * is 29, and current_timeS 2131558775 to current_timeS_lx 2131558797 is 22, so no fixed offset
     * turns one into the other.
     */
    public static final int back_button = 2131558744;
    public static final int back_button_lx = 2131558778;
    public static final int back_kuaisu = 2131558840;
    public static final int back_spcial = 2131558838;
    public static final int bai_btn = 2131558862;
    public static final int banben_text = 2131558721;
    /**
     * beginning, end and middle take 2131558427, 2131558428 and 2131558429, consecutive in value
     * yet scattered through the list by name. Position in the list does not predict a value.
     */
    public static final int beginning = 2131558427;
    public static final int bottom = 2131558430;
    public static final int bottomlayout = 2131558754;
    public static final int bottomlayout_lx = 2131558783;
    public static final int brightnessProgressBar = 2131558770;
    public static final int btnDelete = 2131558645;
    public static final int btnSelectAll = 2131558646;
    public static final int btn_delete_s = 2131558891;
    public static final int btn_search_s = 2131558892;
    /**
     * buttonDownloaded is 2131558656 and buttonDownloading is 2131558655, with downloadedListView
     * (2131558657) and downloadingListView (2131558658) right after. Names that differ by a few
     * letters land on adjacent numbers here, so a slip between them gives a near but wrong id,
     * with no compile error.
     */
    public static final int buttonDownloaded = 2131558656;
    public static final int buttonDownloading = 2131558655;
    public static final int caidanlan_user_name = 2131558600;
    /**
     * cancel (2131558903), cancel_bt (2131559039), cancel_button (2131558570) and cancle
     * (2131558639) are four distinct constants. A caller must use the exact name whose number it
     * wants, since the others resolve to unrelated values.
     */
    public static final int cancel = 2131558903;
    public static final int cancel_bt = 2131559039;
    public static final int cancel_button = 2131558570;
    public static final int cancle = 2131558639;
    public static final int card_juji_gridview = 2131558586;
    /**
     * cards through zipper hold 2131558435 to 2131558449, one apart and in the same order as their
     * names, fifteen fields for fifteen numbers. That agreement is limited to this run and says
     * nothing about fields outside it.
     */
    public static final int cards = 2131558435;
    public static final int category_layout = 2131558615;
    public static final int category_line = 2131558504;
    /**
     * cbCheckBox (2131558551) and checkbox (2131558468) are unrelated, though both names mention a
     * check box. dw_check, at 2131558550, is one below cbCheckBox but is a different field again.
     */
    public static final int cbCheckBox = 2131558551;
    public static final int cebianlan_img = 2131558601;
    public static final int cebianlan_text = 2131558602;
    public static final int chaneal_back = 2131558912;
    public static final int checkbox = 2131558468;
    public static final int child_text = 2131558661;
    public static final int clamp = 2131558454;
    /**
     * clean_edittext_item holds 2131559057, the largest value in the class, and the smallest is
     * home at 2131558400. Every field lies in that closed range, so a bounds check against those
     * two numbers accepts each of them.
     */
    public static final int clean_edittext_item = 2131559057;
    public static final int clean_lishi_btn = 2131558895;
    public static final int collapseActionView = 2131558421;
    public static final int common_textview = 2131558910;
    public static final int confirm_button = 2131558571;
    public static final int container = 2131558527;
    public static final int content = 2131558883;
    public static final int content_text = 2131558569;
    public static final int curl = 2131558436;
    public static final int current_timeS = 2131558775;
    public static final int current_timeS_lx = 2131558797;
    public static final int custom_image = 2131558558;
    public static final int dahong_begin_btn = 2131558863;
    public static final int danmu_layout = 2131558878;
    public static final int danmu_list = 2131558879;
    public static final int danmu_list_emptyed = 2131558880;
    public static final int decor_content_parent = 2131558474;
    public static final int default_activity_button = 2131558463;
    public static final int delAll = 2131558884;
    public static final int delete = 2131558641;
    /**
     * The detaailtalk_ fields fill 2131558630 to 2131558634. By value their order is face, time,
     * pinglun, zan, pinglunshu; by name it is face, pinglun, pinglunshu, time, zan. A loop over
     * these ids must name each field rather than count upward from the first.
     */
    public static final int detaailtalk_face = 2131558630;
    public static final int detaailtalk_pinglun = 2131558632;
    public static final int detaailtalk_pinglunshu = 2131558634;
    public static final int detaailtalk_time = 2131558631;
    public static final int detaailtalk_zan = 2131558633;
    public static final int detail_listview = 2131558628;
    public static final int detail_loading = 2131558824;
    public static final int detail_pager = 2131558909;
    public static final int detail_relativess_down = 2131558647;
    public static final int dialog = 2131558425;
    public static final int dialogactivity_cancel_bt = 2131558986;
    public static final int dialogactivity_webview = 2131558985;
    public static final int disableHome = 2131558413;
    public static final int dotLayout = 2131558801;
    public static final int doubleRipple = 2131558450;
    public static final int down_empty = 2131558642;
    public static final int down_pic = 2131558648;
    public static final int down_progressBar = 2131558621;
    public static final int down_qingxidu = 2131558651;
    public static final int down_time = 2131558649;
    public static final int down_title = 2131558650;
    /**
     * download_add1 to download_add5 are 2131558672 to 2131558676, one apart, but download_add6 is
     * 2131558680. Computing download_add1 + 5 gives 2131558677, which is download_list, so
     * indexing into the series by arithmetic breaks at the sixth entry.
     */
    public static final int download_add1 = 2131558672;
    public static final int download_add2 = 2131558673;
    public static final int download_add3 = 2131558674;
    public static final int download_add4 = 2131558675;
    public static final int download_add5 = 2131558676;
    public static final int download_add6 = 2131558680;
    public static final int download_fenduan = 2131558665;
    public static final int download_lin = 2131558659;
    public static final int download_list = 2131558677;
    public static final int download_relative = 2131558543;
    public static final int download_speed = 2131558746;
    public static final int download_speed_lx = 2131558780;
    public static final int download_type = 2131558545;
    public static final int download_url_text = 2131558679;
    public static final int downloadedListView = 2131558657;
    public static final int downloaded_list = 2131558678;
    public static final int downloadingListView = 2131558658;
    public static final int drawer_main = 2131558495;
    public static final int dropdown = 2131558426;
    public static final int dw_check = 2131558550;
    public static final int dw_quality_text = 2131558546;
    /**
     * editText1 and editText2 are 2131558817 and 2131558818, adjacent here. Other numbered names
     * in the class do not keep that pattern, as the download_add series shows.
     */
    public static final int editText1 = 2131558817;
    public static final int editText2 = 2131558818;
    public static final int edit_query = 2131558478;
    public static final int empty_notify_view = 2131558832;
    public static final int end = 2131558428;
    public static final int err_textView = 2131558712;
    public static final int error_frame = 2131558559;
    public static final int error_x = 2131558560;
    public static final int ex_list_quality = 2131558682;
    public static final int ex_list_title = 2131558681;
    public static final int exit_btn = 2131558512;
    public static final int exit_btn_lx = 2131558524;
    public static final int expand_activities_button = 2131558461;
    public static final int expanded_menu = 2131558467;
    public static final int fade = 2131558437;
    public static final int fan = 2131558438;
    public static final int fast_change_lv = 2131558841;
    public static final int fast_textview = 2131558684;
    /**
     * fb_reply_item_view_line (2131558943) and fb_reply_item_view_tag (2131558942) are not the
     * same ids as umeng_fb_reply_item_view_line (2131558936) and umeng_fb_reply_item_view_tag
     * (2131558935); in each pair the values are 7 apart. Code must use the prefix that matches the
     * id it wants.
     */
    public static final int fb_reply_item_view_line = 2131558943;
    public static final int fb_reply_item_view_tag = 2131558942;
    public static final int fenlan_begin_btn = 2131558864;
    public static final int fense_begin_btn = 2131558865;
    public static final int fileSize = 2131558622;
    public static final int first_dialog_ok = 2131558816;
    public static final int flip = 2131558439;
    public static final int fly = 2131558440;
    public static final int fwtk_text = 2131558720;
    public static final int group_text = 2131558660;
    public static final int grow = 2131558441;
    public static final int gywm_back = 2131558715;
    public static final int gywm_exit_btn = 2131558718;
    public static final int gywm_jianjie_btn = 2131558719;
    public static final int gywm_text = 2131558716;
    public static final int haahh = 2131558759;
    public static final int haahh_lx = 2131558788;
    public static final int header = 2131558530;
    public static final int heise_begin_btn = 2131558866;
    public static final int helix = 2131558442;
    public static final int highlight = 2131558453;
    /**
     * home carries the lowest value, 2131558400. Counted inclusively from there to the highest
     * value, 2131559057, the span covers 658 numbers, the same as the number of fields in the
     * class.
     */
    public static final int home = 2131558400;
    public static final int homeAsUp = 2131558414;
    public static final int hotKey = 2131558882;
    public static final int huangse_begin_btn = 2131558867;
    public static final int ic_state = 2131558666;
    public static final int icon = 2131558465;
    public static final int id_textview = 2131558800;
    public static final int ifRoom = 2131558422;
    public static final int image = 2131558462;
    public static final int imageView1 = 2131558599;
    public static final int imageView2 = 2131558900;
    public static final int img_loading = 2131558877;
    public static final int img_videodialog = 2131558982;
    public static final int infors_list_time = 2131558726;
    public static final int isId_rela = 2131558507;
    public static final int is_check_delete = 2131558644;
    public static final int item_RadioText = 2131558738;
    public static final int item_content_text = 2131558625;
    public static final int item_keyflow = 2131558740;
    public static final int item_list = 2131558683;
    public static final int item_textview = 2131558823;
    public static final int iv_bg = 2131558535;
    public static final int iv_care = 2131558705;
    public static final int iv_goods = 2131558704;
    public static final int iv_logo = 2131558536;
    public static final int iv_qq = 2131558692;
    public static final int iv_scroll = 2131558701;
    public static final int iv_shield = 2131558703;
    /**
     * The jj_ fields run from jj_videotitle at 2131558572 to jj_dw_shoucang at 2131558580. The
     * numbers in between include textView1 at 2131558577 and other ids without the prefix, so a
     * range test over that span would also match fields that are not jj_.
     */
    public static final int jj_bofangliang = 2131558574;
    public static final int jj_dw_linear = 2131558576;
    public static final int jj_dw_shared = 2131558578;
    public static final int jj_dw_shoucang = 2131558580;
    public static final int jj_jianjie = 2131558575;
    public static final int jj_playnum = 2131558573;
    public static final int jj_videotitle = 2131558572;
    /**
     * juji_dialog_listview, at 2131558980, is 392 above juji_xuanze (2131558588), while the other
     * juji_ fields sit between 2131558583 and 2131558588. card_juji_gridview, at 2131558586, falls
     * inside that small run despite its different prefix.
     */
    public static final int juji_dialog_listview = 2131558980;
    public static final int juji_newjujinum = 2131558583;
    public static final int juji_shichang = 2131558584;
    public static final int juji_x = 2131558587;
    public static final int juji_xuanze = 2131558588;
    public static final int juji_xuanze_lin = 2131558585;
    public static final int juse_begin_btn = 2131558868;
    public static final int keyflow_gridview = 2131558491;
    public static final int keyflow_text = 2131558490;
    public static final int keywordsflow = 2131558492;
    public static final int layout_list_section = 2131558805;
    public static final int lianglv_begin_btn = 2131558869;
    public static final int liangzi_begin_btn = 2131558870;
    public static final int linear_chaneal = 2131558911;
    public static final int linear_gywm = 2131558714;
    public static final int linear_lsjl = 2131558810;
    public static final int linear_lxhc = 2131558652;
    public static final int linear_ss = 2131558887;
    public static final int linear_test = 2131558694;
    public static final int linear_wdsc = 2131558963;
    public static final int linear_ydz_text = 2131558710;
    public static final int linearLayout2 = 2131558688;
    public static final int listMode = 2131558410;
    public static final int list_item = 2131558464;
    public static final int listview = 2131558804;
    public static final int ll_more_columns = 2131558503;
    public static final int loading = 2131558511;
    public static final int loading_lx = 2131558523;
    public static final int loading_message = 2131558514;
    public static final int loading_message_lx = 2131558526;
    public static final int local_delete = 2131558624;
    public static final int local_downname = 2131558620;
    public static final int local_filename = 2131558619;
    public static final int local_layout = 2131558618;
    public static final int logo = 2131559019;
    public static final int lsjl2_empty = 2131558815;
    public static final int lsjl_back = 2131558811;
    public static final int lsjl_swiipe_listView = 2131558814;
    public static final int lsjl_text = 2131558812;
    public static final int lxhc_back = 2131558653;
    /**
     * In character codes, capitals sort before lowercase letters, so mColumnHorizontalScrollView,
     * mListView and mRadioGroup_content precede main_login. A new field placed by the same rule
     * keeps the list easy to search by eye.
     */
    public static final int mColumnHorizontalScrollView = 2131558499;
    public static final int mListView = 2131558826;
    public static final int mRadioGroup_content = 2131558500;
    public static final int main_login = 2131558603;
    public static final int main_reg = 2131558604;
    public static final int mask_left = 2131558563;
    public static final int mask_right = 2131558562;
    public static final int material_nicheng_text = 2131558973;
    public static final int material_qq_text = 2131558975;
    public static final int material_youxaing_text = 2131558974;
    public static final int media_linear = 2131558516;
    /**
     * Neither media_tanmu_kaiguan_lx (2131558792) nor video_button_yindao_lx (2131558798) has an
     * unsuffixed field of the same name. Code that builds a name by dropping _lx cannot find a
     * partner for every _lx entry.
     */
    public static final int media_tanmu_kaiguan_lx = 2131558792;
    /**
     * mediacontrol_quality has a shorter prefix than the mediacontroller_ fields below it, so a
     * text search for mediacontroller_ misses it. Its value, 2131558749, is one below
     * quality_radiogroup.
     */
    public static final int mediacontrol_quality = 2131558749;
    public static final int mediacontroller_file_name = 2131558822;
    public static final int mediacontroller_lock = 2131558773;
    public static final int mediacontroller_lock_lx = 2131558795;
    public static final int mediacontroller_play_pause = 2131558761;
    public static final int mediacontroller_play_pause_lx = 2131558789;
    public static final int mediacontroller_quanhuan = 2131558760;
    public static final int mediacontroller_seekbar = 2131558821;
    public static final int mediacontroller_time_current = 2131558819;
    public static final int mediacontroller_time_total = 2131558820;
    public static final int mediacontroller_zimu_bool = 2131558764;
    public static final int meihong_begin_btn = 2131558871;
    public static final int middle = 2131558429;
    public static final int mirror = 2131558455;
    public static final int mode_spinner = 2131558748;
    public static final int mode_spinner_lx = 2131558782;
    public static final int more_category_text = 2131558613;
    public static final int my_category_text = 2131558608;
    public static final int my_category_tip_text = 2131558609;
    public static final int navdrawer = 2131558506;
    public static final int never = 2131558423;
    public static final int news_list = 2131558722;
    public static final int news_pic_di = 2131558724;
    public static final int news_pic_gao = 2131558725;
    public static final int news_relative = 2131558723;
    public static final int news_time = 2131558728;
    public static final int news_title = 2131558727;
    public static final int noitfy_icon = 2131558667;
    public static final int none = 2131558415;
    public static final int normal = 2131558411;
    /**
     * notification_large_icon, _title, _text and _small_icon take 2131558833 to 2131558836 in that
     * order by value. The notify_ fields sit in two other runs, 2131558668 to 2131558671 and
     * 2131558827 to 2131558831, so the two prefixes cannot stand in for each other.
     */
    public static final int notification_large_icon = 2131558833;
    public static final int notification_small_icon = 2131558836;
    public static final int notification_text = 2131558835;
    public static final int notification_title = 2131558834;
    public static final int notify_linearLayout2 = 2131558668;
    public static final int notify_processbar = 2131558671;
    public static final int notify_state = 2131558670;
    public static final int notify_text = 2131558669;
    public static final int notify_view = 2131558827;
    public static final int notify_view_cancel = 2131558831;
    public static final int notify_view_cancel_layout = 2131558829;
    public static final int notify_view_divider = 2131558830;
    public static final int notify_view_text = 2131558828;
    public static final int ok = 2131558904;
    public static final int operation_brightness = 2131558769;
    public static final int operation_container = 2131558774;
    public static final int operation_container_lx = 2131558796;
    public static final int operation_volume = 2131558766;
    public static final int otherGridView = 2131558614;
    public static final int pager = 2131558529;
    public static final int pager_main = 2131558505;
    public static final int pager_wrapper = 2131558528;
    public static final int pagergrid_item_framelayout = 2131559017;
    public static final int percent_text = 2131558623;
    public static final int pic = 2131558731;
    public static final int pic_hlist = 2131558729;
    public static final int pic_juji = 2131558544;
    public static final int pingmu_xianshi = 2131558762;
    public static final int pingmu_xianshi_lx = 2131558790;
    public static final int platform_name = 2131559016;
    public static final int player_control_linearlayout = 2131558771;
    public static final int player_control_linearlayout_left = 2131558772;
    public static final int player_control_linearlayout_left_lx = 2131558794;
    public static final int player_control_linearlayout_lx = 2131558793;
    public static final int player_dialog = 2131558842;
    public static final int point = 2131559018;
    public static final int pointweb_back_linelay = 2131559026;
    public static final int pointweb_title_text = 2131559027;
    public static final int pointweb_webview = 2131559028;
    public static final int popup_list_line = 2131559032;
    public static final int popup_whiteviewpage_cancel_bt = 2131559049;
    public static final int popup_whiteviewpage_indicator_linelay = 2131559048;
    public static final int popup_whiteviewpage_one_iv = 2131559051;
    public static final int popup_whiteviewpage_viewpager = 2131559052;
    public static final int popup_whiteviewpage_zero_iv = 2131559050;
    public static final int popup_whiteviewpager_header_layout = 2131559044;
    public static final int popup_whiteviewpager_line = 2131559047;
    public static final int popup_whiteviewpager_share_text = 2131559045;
    public static final int progress = 2131558662;
    public static final int progressWheel = 2131558567;
    public static final int progress_circular = 2131558407;
    public static final int progress_dialog = 2131558566;
    public static final int progress_frame = 2131558907;
    public static final int progress_horizontal = 2131558408;
    public static final int promoter_frame = 2131558906;
    public static final int qianzi_begin_btn = 2131558872;
    public static final int qing_begin_btn = 2131558873;
    public static final int qq_login = 2131558691;
    /**
     * quality_radiogroup is 2131558750, and quality_radiobtn1 to quality_radiobtn3 follow at
     * 2131558751 to 2131558753. Code that maps a button id to its position, 1 to 3, should compare
     * against these fields by name, since nothing in the numbers themselves records the position.
     */
    public static final int quality_radiobtn1 = 2131558751;
    public static final int quality_radiobtn2 = 2131558752;
    public static final int quality_radiobtn3 = 2131558753;
    public static final int quality_radiogroup = 2131558750;
    public static final int queding_spcial = 2131558839;
    public static final int radio = 2131558470;
    public static final int rebo_gridview = 2131558897;
    public static final int rebo_lin = 2131558896;
    public static final int rectangle = 2131558451;
    public static final int relative = 2131558638;
    public static final int relativeLayout1 = 2131558596;
    public static final int relativeLayout_brightness = 2131558768;
    public static final int relativeLayout_volume = 2131558765;
    public static final int relativelayout_item_juji = 2131558542;
    public static final int repeat = 2131558456;
    public static final int returnWeb = 2131558713;
    public static final int reverse_fly = 2131558443;
    public static final int rl_column = 2131558498;
    public static final int rl_indicator = 2131558698;
    public static final int rl_parent = 2131558695;
    public static final int rl_subscribe = 2131558616;
    public static final int roate_imageview = 2131558858;
    public static final int roate_imageview_fanhui = 2131558861;
    public static final int root = 2131558742;
    public static final int root_lx = 2131558776;
    public static final int root_view = 2131558605;
    public static final int route_loading = 2131558876;
    public static final int scroll = 2131558687;
    /**
     * search_bar to search_voice_btn fill 2131558479 to 2131558489, along with submit_area at
     * 2131558487. searchEt, search_RadioText, search_lin, search_linear, search_listText and
     * search_listview lie between 2131558881 and 2131558894. Two separate groups share the prefix.
     */
    public static final int searchEt = 2131558890;
    public static final int search_RadioText = 2131558881;
    public static final int search_badge = 2131558480;
    public static final int search_bar = 2131558479;
    public static final int search_button = 2131558481;
    public static final int search_close_btn = 2131558486;
    public static final int search_edit_frame = 2131558482;
    public static final int search_go_btn = 2131558488;
    public static final int search_lin = 2131558893;
    public static final int search_linear = 2131558889;
    public static final int search_listText = 2131558885;
    public static final int search_listview = 2131558894;
    public static final int search_mag_icon = 2131558483;
    public static final int search_plate = 2131558484;
    public static final int search_src_text = 2131558485;
    public static final int search_voice_btn = 2131558489;
    public static final int section_bg = 2131558806;
    public static final int section_day = 2131558808;
    public static final int section_divider = 2131558809;
    public static final int section_text = 2131558807;
    public static final int seekbar = 2131558758;
    public static final int seekbar_lx = 2131558787;
    public static final int send_mediacon = 2131558763;
    public static final int send_mediacon_lx = 2131558791;
    public static final int send_sldinglayout = 2131558846;
    public static final int seperate_line = 2131558610;
    public static final int seperate_line2 = 2131558612;
    public static final int shade_left = 2131558501;
    public static final int shade_right = 2131558502;
    public static final int share_viewpager = 2131559043;
    public static final int shared_btn = 2131558627;
    public static final int shared_img = 2131558534;
    public static final int shareedit_back_linelay = 2131559008;
    public static final int shareedit_share_bt = 2131559010;
    public static final int shareedit_sharetext_edit = 2131559012;
    public static final int shareedit_sharetitle_text = 2131559013;
    public static final int shareedit_title_linelay = 2131559011;
    public static final int shareedit_title_text = 2131559009;
    /**
     * shareeidt_shareimage_image sorts after the whole shareedit_ group because of its spelling,
     * yet its value, 2131559014, is one above shareedit_sharetitle_text (2131559013).
     */
    public static final int shareeidt_shareimage_image = 2131559014;
    public static final int sharelist_knowaction_btn = 2131559035;
    public static final int sharelist_point_linelay = 2131559034;
    public static final int sharelist_selectplatform_layout = 2131559029;
    public static final int sharelist_selectplatform_text = 2131559030;
    public static final int sharelist_share_list = 2131559033;
    public static final int sharepager_grid = 2131559053;
    /**
     * sharepopup_zero_iv, sharepopup_one_iv and sharepopup_two_iv are 2131559040 to 2131559042,
     * with cancel_bt at 2131559039 just below them. A range test that starts one lower than
     * sharepopup_zero_iv would also take in cancel_bt.
     */
    public static final int sharepopup_indicator_linelay = 2131559038;
    public static final int sharepopup_one_iv = 2131559041;
    public static final int sharepopup_two_iv = 2131559042;
    public static final int sharepopup_zero_iv = 2131559040;
    public static final int shenlan_begin_btn = 2131558874;
    public static final int shortcut = 2131558469;
    public static final int shoucang_img = 2131558533;
    public static final int shoucang_text = 2131558581;
    public static final int showCustom = 2131558416;
    public static final int showHome = 2131558417;
    public static final int showTitle = 2131558418;
    public static final int sign = 2131559020;
    public static final int simpleRipple = 2131558452;
    public static final int size = 2131558663;
    public static final int slide_in = 2131558444;
    public static final int slideshowView = 2131558983;
    public static final int sliding_tabs = 2131558532;
    public static final int source_url = 2131558626;
    public static final int split_action_bar = 2131558404;
    public static final int ss_back = 2131558888;
    public static final int standard = 2131558445;
    public static final int state = 2131558664;
    public static final int status_msg = 2131558908;
    public static final int submit_area = 2131558487;
    public static final int subscribe_main_layout = 2131558607;
    public static final int success_frame = 2131558561;
    public static final int success_tick = 2131558564;
    /**
     * Seven pairs, from video_root through loading_message, keep a fixed gap of 12 to their _lx
     * copies: sv_danmaku 2131558510 to sv_danmaku_lx 2131558522, and loading 2131558511 to
     * loading_lx 2131558523. Other _lx pairs use other gaps, so this regularity holds only for the
     * current numbers.
     */
    public static final int sv_danmaku = 2131558510;
    public static final int sv_danmaku_lx = 2131558522;
    public static final int swipe_layout = 2131558825;
    public static final int t2 = 2131558579;
    public static final int tabMode = 2131558412;
    public static final int tammu_edit = 2131558844;
    /**
     * The tanmu_ ids run from tanmu_close at 2131558843 to tanmu_little_color_fanhui at
     * 2131558860. Three other fields fall inside that span: tammu_edit (2131558844),
     * send_sldinglayout (2131558846) and roate_imageview (2131558858). A membership test over the
     * span would accept those three as well.
     */
    public static final int tanmu_big_text = 2131558851;
    public static final int tanmu_close = 2131558843;
    public static final int tanmu_color_fanhui_linear = 2131558859;
    public static final int tanmu_color_linear = 2131558856;
    public static final int tanmu_little_bottom = 2131558854;
    public static final int tanmu_little_color = 2131558857;
    public static final int tanmu_little_color_fanhui = 2131558860;
    public static final int tanmu_little_huanhang = 2131558847;
    public static final int tanmu_little_scale = 2131558853;
    public static final int tanmu_little_spaicl = 2131558855;
    public static final int tanmu_little_text = 2131558850;
    public static final int tanmu_little_top = 2131558852;
    public static final int tanmu_little_xuanze = 2131558849;
    public static final int tanmu_little_yuyinshuru = 2131558848;
    public static final int tanmu_send = 2131558845;
    public static final int text = 2131558837;
    public static final int textView1 = 2131558577;
    public static final int textView3 = 2131558582;
    public static final int textView_toast = 2131558913;
    public static final int text_hlist = 2131558730;
    public static final int text_item = 2131558617;
    public static final int text_juji_item = 2131558739;
    public static final int tilt = 2131558446;
    /**
     * time_layout, time_current and time_total are 2131558755 to 2131558757, and their _lx twins
     * are 2131558784 to 2131558786, a gap of 29 in each of the three pairs. That matches seekbar
     * and bottomlayout but not back_button.
     */
    public static final int time_current = 2131558756;
    public static final int time_current_lx = 2131558785;
    public static final int time_layout = 2131558755;
    public static final int time_layout_lx = 2131558784;
    public static final int time_text = 2131558747;
    public static final int time_text_lx = 2131558781;
    public static final int time_total = 2131558757;
    public static final int time_total_lx = 2131558786;
    public static final int title = 2131558466;
    public static final int title_bar = 2131558606;
    public static final int title_text = 2131558568;
    public static final int toolbar_activity_main = 2131558497;
    public static final int top = 2131558431;
    public static final int top_fragement = 2131558741;
    public static final int toplayout = 2131558743;
    public static final int toplayout_lx = 2131558777;
    public static final int tucao_chakan = 2131558595;
    public static final int tucao_num = 2131558589;
    public static final int tucao_shurufa = 2131558594;
    public static final int tucao_text1 = 2131558590;
    public static final int tucao_text2 = 2131558591;
    public static final int tucao_text3 = 2131558592;
    public static final int tv_bg = 2131558702;
    public static final int tv_content = 2131558708;
    public static final int tv_skip = 2131558700;
    public static final int tv_social_title_qq = 2131558693;
    public static final int tv_title = 2131558707;
    public static final int twirl = 2131558447;
    public static final int txtcount = 2131558640;
    /**
     * The eight umeng_common_ fields fill 2131558914 to 2131558921 with no gaps, and
     * umeng_fb_container starts the next run at 2131558922.
     */
    public static final int umeng_common_icon_view = 2131558914;
    public static final int umeng_common_notification = 2131558918;
    public static final int umeng_common_notification_controller = 2131558915;
    public static final int umeng_common_progress_bar = 2131558921;
    public static final int umeng_common_progress_text = 2131558920;
    public static final int umeng_common_rich_notification_cancel = 2131558917;
    public static final int umeng_common_rich_notification_continue = 2131558916;
    public static final int umeng_common_title = 2131558919;
    /**
     * The umeng_fb_ names span 2131558922 to 2131558954, 33 numbers for 31 fields. The two numbers
     * left over belong to fb_reply_item_view_tag and fb_reply_item_view_line, which have no umeng_
     * prefix.
     */
    public static final int umeng_fb_action_collapse = 2131558928;
    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131558926;
    public static final int umeng_fb_audio_dialog_count_down_tv = 2131558924;
    public static final int umeng_fb_audio_dialog_count_tv = 2131558925;
    public static final int umeng_fb_audio_dialog_layout = 2131558923;
    public static final int umeng_fb_contact_spinner = 2131558937;
    public static final int umeng_fb_contact_title = 2131558927;
    public static final int umeng_fb_container = 2131558922;
    public static final int umeng_fb_image_detail_imageview = 2131558933;
    public static final int umeng_fb_input_layout = 2131558934;
    public static final int umeng_fb_keyboard_tag_btn = 2131558944;
    public static final int umeng_fb_plus_btn = 2131558941;
    public static final int umeng_fb_record_btn = 2131558945;
    public static final int umeng_fb_record_tag_btn = 2131558940;
    public static final int umeng_fb_reply_audio_duration = 2131558949;
    public static final int umeng_fb_reply_audio_layout = 2131558947;
    public static final int umeng_fb_reply_audio_play_anim = 2131558948;
    public static final int umeng_fb_reply_content = 2131558952;
    public static final int umeng_fb_reply_content_layout = 2131558946;
    public static final int umeng_fb_reply_date = 2131558950;
    public static final int umeng_fb_reply_image = 2131558953;
    public static final int umeng_fb_reply_item_view_line = 2131558936;
    public static final int umeng_fb_reply_item_view_tag = 2131558935;
    public static final int umeng_fb_reply_list = 2131558932;
    public static final int umeng_fb_resend = 2131558951;
    public static final int umeng_fb_send_btn = 2131558938;
    public static final int umeng_fb_send_content = 2131558939;
    public static final int umeng_fb_send_layout = 2131558930;
    public static final int umeng_fb_spinnerTarget = 2131558929;
    public static final int umeng_fb_swipe_container = 2131558931;
    public static final int umeng_fb_welcome_info = 2131558954;
    /**
     * The eight umeng_update_ ids run from 2131558955 to 2131558962, directly after the last
     * umeng_fb_ id, 2131558954. Their order by value differs from their order by name:
     * umeng_update_frame is lowest and umeng_update_id_ignore is highest.
     */
    public static final int umeng_update_content = 2131558958;
    public static final int umeng_update_frame = 2131558955;
    public static final int umeng_update_id_cancel = 2131558961;
    public static final int umeng_update_id_check = 2131558959;
    public static final int umeng_update_id_close = 2131558957;
    public static final int umeng_update_id_ignore = 2131558962;
    public static final int umeng_update_id_ok = 2131558960;
    public static final int umeng_update_wifi_indicator = 2131558956;
    public static final int up = 2131558401;
    public static final int useLogo = 2131558419;
    public static final int userGridView = 2131558611;
    public static final int user_gywm2_swipe_layout = 2131558717;
    public static final int user_lsjl2_swipe_layout = 2131558813;
    public static final int user_lxhc_header = 2131558635;
    public static final int user_lxhc_swipe_layout = 2131558636;
    public static final int user_lxhc_toolbar = 2131558643;
    public static final int user_pic = 2131558629;
    public static final int user_sc_listview = 2131558967;
    public static final int user_sc_swipe_layout = 2131558966;
    public static final int user_ss_header = 2131558886;
    public static final int user_ss_seached_refreshLayout = 2131558898;
    public static final int user_ss_seacher_listview = 2131558899;
    public static final int user_wdsc_layout = 2131558965;
    public static final int user_zl_header = 2131558971;
    public static final int user_zl_swipe_layout = 2131558972;
    public static final int user_zl_toolbar = 2131558976;
    public static final int v_dot1 = 2131558802;
    public static final int v_dot2 = 2131558803;
    public static final int videoView = 2131558509;
    public static final int videoView_lx = 2131558521;
    public static final int video_button_yindao_lx = 2131558798;
    public static final int video_count = 2131558548;
    public static final int video_count_baifen = 2131558549;
    public static final int video_exchangecar = 2131558518;
    public static final int video_gif = 2131558513;
    public static final int video_gif_lx = 2131558525;
    public static final int video_h_list = 2131558519;
    public static final int video_heng_fabiao = 2131558978;
    public static final int video_heng_fanhui = 2131558979;
    public static final int video_heng_pinglun = 2131558977;
    public static final int video_linearlayout = 2131558515;
    public static final int video_name = 2131558745;
    public static final int video_name_lx = 2131558779;
    public static final int video_root = 2131558508;
    public static final int video_root_lx = 2131558520;
    public static final int video_scrollview = 2131558517;
    public static final int video_sourceurl = 2131558593;
    public static final int viewGroup = 2131558540;
    public static final int viewGroup2 = 2131558541;
    public static final int viewPager = 2131558799;
    public static final int view_indicator = 2131558699;
    public static final int view_pager_fragment = 2131558706;
    public static final int viewpager_toolbar = 2131558531;
    public static final int volumeProgressBar = 2131558767;
    public static final int vp_imageanim = 2131558696;
    public static final int vp_parent = 2131558537;
    public static final int vp_textanim = 2131558697;
    public static final int warning_frame = 2131558565;
    public static final int wave = 2131558448;
    public static final int wdsc_back = 2131558964;
    public static final int wdsc_empty = 2131558968;
    /**
     * wdsc_text (2131558654) lies far from linear_wdsc, wdsc_back and wdsc_empty, which sit
     * between 2131558963 and 2131558968. Sharing part of a name does not put fields together in
     * value.
     */
    public static final int wdsc_text = 2131558654;
    public static final int web_loading = 2131558711;
    public static final int wechat_login = 2131558690;
    public static final int weibo_login = 2131558689;
    public static final int whitepagergrid_item_framelayout = 2131559054;
    public static final int withText = 2131558424;
    public static final int wrap_content = 2131558409;
    public static final int x = 2131558432;
    public static final int xq_user_Imsge = 2131558598;
    public static final int xq_user_touxiang = 2131558597;
    public static final int xuanzhaun_img = 2131558494;
    public static final int y = 2131558433;
    public static final int ydz_back = 2131558709;
    public static final int yingpianlist = 2131558637;
    /**
     * The yt_ ids range from yt_screencap_header_layout at 2131558987 to
     * yt_whiteviewpager_screencap_text at 2131559046. shareedit_, sharelist_, sharepopup_ and
     * popup_ fields are interleaved through that span, so the yt_ prefix does not mark a closed
     * block of numbers.
     */
    public static final int yt_blackpopup_header_layout = 2131559036;
    public static final int yt_blackpopup_screencap_text = 2131559037;
    public static final int yt_dialog_shareedit_headback = 2131559021;
    public static final int yt_dialog_shareedit_headshare = 2131559023;
    public static final int yt_dialog_shareedit_image = 2131559025;
    public static final int yt_dialog_shareedit_text = 2131559024;
    public static final int yt_dialog_shareedit_title = 2131559022;
    public static final int yt_listpopup_screencap_text = 2131559031;
    /**
     * yt_screen_drawline (2131559000) is followed by yt_screencap_drawline_text and _image at
     * 2131559001 and 2131559002, just as yt_screen_drawrect (2131558997) precedes its text and
     * image at 2131558998 and 2131558999. The yt_screen_ and yt_screencap_ prefixes must each be
     * typed exactly.
     */
    public static final int yt_screen_drawline = 2131559000;
    public static final int yt_screen_drawrect = 2131558997;
    public static final int yt_screencap_back_linelay = 2131558988;
    public static final int yt_screencap_bottom_layout = 2131558990;
    public static final int yt_screencap_choose_color = 2131558994;
    public static final int yt_screencap_choose_color_image = 2131558996;
    public static final int yt_screencap_choose_color_text = 2131558995;
    public static final int yt_screencap_choose_paintwidth = 2131558991;
    public static final int yt_screencap_choose_paintwidth_image = 2131558993;
    public static final int yt_screencap_choose_paintwidth_text = 2131558992;
    public static final int yt_screencap_clear = 2131559003;
    public static final int yt_screencap_clear_text = 2131559004;
    public static final int yt_screencap_drawline_image = 2131559002;
    public static final int yt_screencap_drawline_text = 2131559001;
    public static final int yt_screencap_drawrect_image = 2131558999;
    public static final int yt_screencap_drawrect_text = 2131558998;
    public static final int yt_screencap_header_layout = 2131558987;
    public static final int yt_screencap_image = 2131559007;
    public static final int yt_screencap_save = 2131559005;
    public static final int yt_screencap_save_text = 2131559006;
    public static final int yt_screencap_share_bt = 2131558989;
    public static final int yt_whiteviewpager_screencap_text = 2131559046;
    public static final int z = 2131558434;
    /**
     * zhonglv_begin_btn, at 2131558875, ends a run that starts with bai_btn at 2131558862. Those
     * fourteen fields, bai_btn plus thirteen ending in _begin_btn, rise by one in the same order
     * as their names. Only reading them by name, not arithmetic on them, stays valid if the
     * numbers change.
     */
    public static final int zhonglv_begin_btn = 2131558875;
    public static final int zipper = 2131558449;
    /**
     * zl_background_image and zl_scrollView (2131558969, 2131558970) are followed in value by
     * user_zl_header and user_zl_swipe_layout (2131558971, 2131558972). user_zl_toolbar comes at
     * 2131558976, after the three material_ ids, so the shared zl part of these names does not
     * keep them in one unbroken run.
     */
    public static final int zl_background_image = 2131558969;
    public static final int zl_scrollView = 2131558970;
}
