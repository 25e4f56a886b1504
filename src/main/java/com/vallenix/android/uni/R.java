package com.vallenix.android.uni;

import androidx.annotation.IdRes;

public final class R {
    public static final class id {
    public static final int viewBack = com.vallenix.android.zhaojiao.R.id.viewBack;
    public static final int cell_daily_alert = com.vallenix.android.zhaojiao.R.id.cell_daily_alert;
    public static final int viewAlertTime = com.vallenix.android.zhaojiao.R.id.viewAlertTime;
    public static final int viewCancel = com.vallenix.android.zhaojiao.R.id.viewCancel;
    public static final int viewConfirm = com.vallenix.android.zhaojiao.R.id.viewConfirm;
    public static final int viewWheelHour = com.vallenix.android.zhaojiao.R.id.viewWheelHour;
    public static final int viewWheelMinute = com.vallenix.android.zhaojiao.R.id.viewWheelMinute;
    public static final int appbar_layout = com.vallenix.android.zhaojiao.R.id.appbar_layout;
    public static final int homeBannerContainer = com.vallenix.android.zhaojiao.R.id.homeBannerContainer;
    public static final int home_banner = com.vallenix.android.zhaojiao.R.id.home_banner;
    public static final int home_card_menu_indicator = com.vallenix.android.zhaojiao.R.id.home_card_menu_indicator;
    public static final int home_card_menu_view_pager = com.vallenix.android.zhaojiao.R.id.home_card_menu_view_pager;
    public static final int home_stick_container = com.vallenix.android.zhaojiao.R.id.home_stick_container;
    public static final int home_tab_layout = com.vallenix.android.zhaojiao.R.id.home_tab_layout;
    public static final int home_tab_layout_container = com.vallenix.android.zhaojiao.R.id.home_tab_layout_container;
    public static final int home_view_pager = com.vallenix.android.zhaojiao.R.id.home_view_pager;
    public static final int loading_progress = com.vallenix.android.zhaojiao.R.id.loading_progress;
    public static final int loading_text = com.vallenix.android.zhaojiao.R.id.loading_text;
    public static final int pintuan_area = com.vallenix.android.zhaojiao.R.id.pintuan_area;
    public static final int pintuan_close = com.vallenix.android.zhaojiao.R.id.pintuan_close;
    public static final int pintuan_image = com.vallenix.android.zhaojiao.R.id.pintuan_image;
    public static final int recycler_view = com.vallenix.android.zhaojiao.R.id.recycler_view;
    public static final int tab_shade = com.vallenix.android.zhaojiao.R.id.tab_shade;
    public static final int ti_home_menu_item_icon = com.vallenix.android.zhaojiao.R.id.ti_home_menu_item_icon;
    public static final int ti_home_menu_item_text = com.vallenix.android.zhaojiao.R.id.ti_home_menu_item_text;
    public static final int ti_home_tree_view = com.vallenix.android.zhaojiao.R.id.ti_home_tree_view;
    public static final int viewBg = com.vallenix.android.zhaojiao.R.id.viewBg;
    public static final int viewCardLabel = com.vallenix.android.zhaojiao.R.id.viewCardLabel;
    public static final int viewContentBg = com.vallenix.android.zhaojiao.R.id.viewContentBg;
    public static final int viewContentContainer = com.vallenix.android.zhaojiao.R.id.viewContentContainer;
    public static final int viewTabContainer = com.vallenix.android.zhaojiao.R.id.viewTabContainer;
    public static final int viewTiKuExercise = com.vallenix.android.zhaojiao.R.id.viewTiKuExercise;
    public static final int viewTodayArea = com.vallenix.android.zhaojiao.R.id.viewTodayArea;
    public static final int viewTop = com.vallenix.android.zhaojiao.R.id.viewTop;
    public static final int viewTotal = com.vallenix.android.zhaojiao.R.id.viewTotal;
    public static final int viewZJBarrier = com.vallenix.android.zhaojiao.R.id.viewZJBarrier;
    public static final int view_SubjectChoose = com.vallenix.android.zhaojiao.R.id.view_SubjectChoose;
    public static final int view_card_name = com.vallenix.android.zhaojiao.R.id.view_card_name;
    public static final int view_cover = com.vallenix.android.zhaojiao.R.id.view_cover;
    public static final int text_tip = com.vallenix.android.zhaojiao.R.id.text_tip;
    public static final int text_action = com.vallenix.android.zhaojiao.R.id.text_action;
    public static final int text_desc = com.vallenix.android.zhaojiao.R.id.text_desc;
    public static final int image_arrow = com.vallenix.android.zhaojiao.R.id.image_arrow;
    public static final int text_content = com.vallenix.android.zhaojiao.R.id.text_content;
    public static final int text_label = com.vallenix.android.zhaojiao.R.id.text_label;
    public static final int container_text = com.vallenix.android.zhaojiao.R.id.container_text;
    public static final int know_btn = com.vallenix.android.zhaojiao.R.id.know_btn;
    public static final int container = com.vallenix.android.zhaojiao.R.id.container;
    /**
     * Every field here is a static final int set to a constant, so Java copies its value into each
     * class that reads it when that class is compiled. If a value here changes, classes compiled
     * earlier keep the old number until they are rebuilt, and their lookups quietly miss. Worked
     * number: 2131363219 is 0x7F0A0593. Under the Android resource id layout, the top byte 0x7F is
     * the package, the next byte 0x0A is the resource type, and the low 16 bits 0x0593 are the
     * entry.
     */
    @IdRes
    public static final int detail_svg_view_pager = 2131363219;
    @IdRes
    public static final int detail_wrapper = 2131363220;
    @IdRes
    public static final int device_action = 2131363221;
    @IdRes
    public static final int device_action_bg = 2131363222;
    @IdRes
    public static final int device_action_icon = 2131363223;
    @IdRes
    public static final int device_action_progress = 2131363224;
    @IdRes
    public static final int device_action_text = 2131363225;
    @IdRes
    public static final int device_bg = 2131363226;
    @IdRes
    public static final int device_name = 2131363227;
    @IdRes
    public static final int device_status = 2131363228;
    @IdRes
    public static final int device_status_battery = 2131363229;
    @IdRes
    public static final int device_sync = 2131363230;
    @IdRes
    public static final int devices_container = 2131363231;
    @IdRes
    public static final int di = 2131363232;
    @IdRes
    public static final int diagnose_container = 2131363233;
    @IdRes
    public static final int diagnose_title = 2131363234;
    @IdRes
    public static final int diagnose_title_decor = 2131363235;
    @IdRes
    public static final int diagnose_view = 2131363236;
    @IdRes
    public static final int dialog = 2131363237;
    @IdRes
    public static final int dialog_all_bg = 2131363238;
    @IdRes
    public static final int dialog_bg = 2131363239;
    @IdRes
    public static final int dialog_button = 2131363240;
    @IdRes
    public static final int dialog_cancel = 2131363241;
    @IdRes
    public static final int dialog_close = 2131363242;
    @IdRes
    public static final int dialog_confirm = 2131363243;
    @IdRes
    public static final int dialog_container = 2131363244;
    @IdRes
    public static final int dialog_content = 2131363245;
    @IdRes
    public static final int dialog_content_bg = 2131363246;
    @IdRes
    public static final int dialog_content_bottom = 2131363247;
    @IdRes
    public static final int dialog_icon = 2131363248;
    @IdRes
    public static final int dialog_mask = 2131363249;
    @IdRes
    public static final int dialog_message = 2131363250;
    @IdRes
    public static final int dialog_negative_btn = 2131363251;
    @IdRes
    public static final int dialog_option_container = 2131363252;
    @IdRes
    public static final int dialog_positive_btn = 2131363253;
    @IdRes
    public static final int dialog_root = 2131363254;
    @IdRes
    public static final int dialog_tab_bg = 2131363255;
    @IdRes
    public static final int dialog_tab_chapter = 2131363256;
    @IdRes
    public static final int dialog_tab_group = 2131363257;
    @IdRes
    public static final int dialog_tab_preview = 2131363258;
    @IdRes
    public static final int dialog_tip = 2131363259;
    @IdRes
    public static final int dialog_title = 2131363260;
    @IdRes
    public static final int dialog_title_bg = 2131363261;
    @IdRes
    public static final int difficulty = 2131363262;
    @IdRes
    public static final int difficulty_label_view = 2131363263;
    @IdRes
    public static final int difficulty_view = 2131363264;
    @IdRes
    public static final int dimensions = 2131363265;
    @IdRes
    public static final int direct = 2131363266;
    @IdRes
    public static final int directory = 2131363267;
    /**
     * The fields are ordered by character code, not by word. Upper-case letters sort before the
     * underscore, and the underscore sorts before lower-case letters. So disableHome (2131363268)
     * comes before disable_recommend (2131363272), with the other capitalised disable names in
     * between.
     */
    @IdRes
    public static final int disableHome = 2131363268;
    @IdRes
    public static final int disableIntraAutoTransition = 2131363269;
    @IdRes
    public static final int disablePostScroll = 2131363270;
    @IdRes
    public static final int disableScroll = 2131363271;
    @IdRes
    public static final int disable_recommend = 2131363272;
    @IdRes
    public static final int disabled = 2131363273;
    @IdRes
    public static final int discount = 2131363274;
    @IdRes
    public static final int discount_area = 2131363275;
    @IdRes
    public static final int discount_desc = 2131363276;
    @IdRes
    public static final int discount_get = 2131363277;
    @IdRes
    public static final int discount_part = 2131363278;
    @IdRes
    public static final int discount_title = 2131363279;
    @IdRes
    public static final int discount_unfold_icon = 2131363280;
    @IdRes
    public static final int discovery_home_behavior = 2131363281;
    @IdRes
    public static final int discuss_num = 2131363282;
    @IdRes
    public static final int disjoint = 2131363283;
    @IdRes
    public static final int display_star_list = 2131363284;
    @IdRes
    public static final int dist_axis = 2131363285;
    @IdRes
    public static final int dist_view = 2131363286;
    @IdRes
    public static final int divide_barrier = 2131363287;
    @IdRes
    public static final int divide_line = 2131363288;
    /**
     * divider, divider1, divider_1 and divider_label are four separate ids with four separate
     * values. A layout that uses divider_1 will not match code that looks up divider1, even though
     * the names read alike.
     */
    @IdRes
    public static final int divider = 2131363289;
    @IdRes
    public static final int divider1 = 2131363290;
    @IdRes
    public static final int divider2 = 2131363291;
    @IdRes
    public static final int divider3 = 2131363292;
    @IdRes
    public static final int divider_1 = 2131363293;
    @IdRes
    public static final int divider_2 = 2131363294;
    @IdRes
    public static final int divider_dash = 2131363295;
    @IdRes
    public static final int divider_label = 2131363296;
    @IdRes
    public static final int divider_light = 2131363297;
    @IdRes
    public static final int divider_line = 2131363298;
    @IdRes
    public static final int divider_section = 2131363299;
    @IdRes
    public static final int divider_view = 2131363300;
    @IdRes
    public static final int dlna_remote_control = 2131363301;
    @IdRes
    public static final int dlna_remote_control_tip = 2131363302;
    @IdRes
    public static final int do_not_show_again = 2131363303;
    @IdRes
    public static final int done = 2131363304;
    @IdRes
    public static final int done_container = 2131363305;
    @IdRes
    public static final int done_text = 2131363306;
    @IdRes
    public static final int done_total_text = 2131363307;
    @IdRes
    public static final int dot = 2131363308;
    @IdRes
    public static final int dot_list = 2131363309;
    @IdRes
    public static final int dots_indicator = 2131363310;
    @IdRes
    public static final int down = 2131363311;
    @IdRes
    public static final int down_color = 2131363312;
    @IdRes
    public static final int down_icon = 2131363313;
    @IdRes
    public static final int down_paper = 2131363314;
    @IdRes
    public static final int down_pull_toast = 2131363315;
    @IdRes
    public static final int download = 2131363316;
    @IdRes
    public static final int download_anim = 2131363317;
    @IdRes
    public static final int download_area = 2131363318;
    @IdRes
    public static final int download_btn = 2131363319;
    @IdRes
    public static final int download_container = 2131363320;
    @IdRes
    public static final int download_finish_text = 2131363321;
    @IdRes
    public static final int download_group_file = 2131363322;
    @IdRes
    public static final int download_lecture = 2131363323;
    @IdRes
    public static final int download_material = 2131363324;
    @IdRes
    public static final int download_material_divider = 2131363325;
    @IdRes
    public static final int download_material_group = 2131363326;
    @IdRes
    public static final int download_material_icon = 2131363327;
    @IdRes
    public static final int download_material_img = 2131363328;
    @IdRes
    public static final int download_material_text = 2131363329;
    @IdRes
    public static final int download_note = 2131363330;
    @IdRes
    public static final int download_paper = 2131363331;
    @IdRes
    public static final int download_paper_btn = 2131363332;
    @IdRes
    public static final int download_paper_icon = 2131363333;
    @IdRes
    public static final int download_progress = 2131363334;
    @IdRes
    public static final int download_report = 2131363335;
    @IdRes
    public static final int download_select = 2131363336;
    @IdRes
    public static final int download_select_container = 2131363337;
    @IdRes
    public static final int download_size = 2131363338;
    @IdRes
    public static final int download_speed = 2131363339;
    @IdRes
    public static final int download_state_icon = 2131363340;
    @IdRes
    public static final int download_status = 2131363341;
    @IdRes
    public static final int download_status_img = 2131363342;
    @IdRes
    public static final int download_tip = 2131363343;
    @IdRes
    public static final int download_title = 2131363344;
    @IdRes
    public static final int downloading_paper = 2131363345;
    @IdRes
    public static final int dragAnticlockwise = 2131363346;
    @IdRes
    public static final int dragClockwise = 2131363347;
    @IdRes
    public static final int dragDown = 2131363348;
    @IdRes
    public static final int dragEnd = 2131363349;
    @IdRes
    public static final int dragLeft = 2131363350;
    @IdRes
    public static final int dragRight = 2131363351;
    @IdRes
    public static final int dragStart = 2131363352;
    @IdRes
    public static final int dragUp = 2131363353;
    @IdRes
    public static final int draw = 2131363354;
    @IdRes
    public static final int draw_award = 2131363355;
    @IdRes
    public static final int draw_history = 2131363356;
    @IdRes
    public static final int draw_lots_group = 2131363357;
    @IdRes
    public static final int dropdown_menu = 2131363358;
    @IdRes
    public static final int duration = 2131363359;
    @IdRes
    public static final int duration_divider = 2131363360;
    @IdRes
    public static final int duration_label = 2131363361;
    @IdRes
    public static final int duration_list = 2131363362;
    @IdRes
    public static final int duration_name = 2131363363;
    @IdRes
    public static final int during = 2131363364;
    @IdRes
    public static final int during_tip = 2131363365;
    @IdRes
    public static final int earnest_container = 2131363366;
    @IdRes
    public static final int earnest_discount = 2131363367;
    @IdRes
    public static final int earnest_discount_container = 2131363368;
    @IdRes
    public static final int earnest_fee = 2131363369;
    @IdRes
    public static final int earnest_fee_container = 2131363370;
    @IdRes
    public static final int earnest_fee_title = 2131363371;
    @IdRes
    public static final int earnest_order_dot = 2131363372;
    @IdRes
    public static final int earnest_order_id = 2131363373;
    @IdRes
    public static final int earnest_order_info_container = 2131363374;
    @IdRes
    public static final int earnest_order_money = 2131363375;
    @IdRes
    public static final int earnest_order_msg_container = 2131363376;
    @IdRes
    public static final int earnest_order_stat = 2131363377;
    @IdRes
    public static final int earnest_order_stat_container = 2131363378;
    @IdRes
    public static final int earnest_pay_time = 2131363379;
    @IdRes
    public static final int earnest_price = 2131363380;
    @IdRes
    public static final int earnest_price_container = 2131363381;
    @IdRes
    public static final int earnest_tips = 2131363382;
    @IdRes
    public static final int earnest_title_container = 2131363383;
    @IdRes
    public static final int easeIn = 2131363384;
    @IdRes
    public static final int easeInOut = 2131363385;
    @IdRes
    public static final int easeOut = 2131363386;
    @IdRes
    public static final int east = 2131363387;
    @IdRes
    public static final int ebookCoverImg = 2131363388;
    @IdRes
    public static final int ebookCoverPanel = 2131363389;
    @IdRes
    public static final int ebookDescription = 2131363390;
    @IdRes
    public static final int ebook_content = 2131363391;
    @IdRes
    public static final int ebook_list = 2131363392;
    @IdRes
    public static final int edit = 2131363393;
    @IdRes
    public static final int editContent = 2131363394;
    @IdRes
    public static final int editTitle = 2131363395;
    @IdRes
    public static final int edit_bg = 2131363396;
    @IdRes
    public static final int edit_btn = 2131363397;
    @IdRes
    public static final int edit_container = 2131363398;
    @IdRes
    public static final int edit_content = 2131363399;
    @IdRes
    public static final int edit_delete_bar = 2131363400;
    @IdRes
    public static final int edit_delete_btn = 2131363401;
    @IdRes
    public static final int edit_delete_select = 2131363402;
    @IdRes
    public static final int edit_group = 2131363403;
    @IdRes
    public static final int edit_icon = 2131363404;
    @IdRes
    public static final int edit_input = 2131363405;
    @IdRes
    public static final int edit_input_container = 2131363406;
    @IdRes
    public static final int edit_mode_switch_arrow = 2131363407;
    @IdRes
    public static final int edit_mode_switch_bg = 2131363408;
    @IdRes
    public static final int edit_mode_switch_group = 2131363409;
    @IdRes
    public static final int edit_mode_switch_text = 2131363410;
    @IdRes
    public static final int edit_mode_switcher = 2131363411;
    @IdRes
    public static final int edit_note = 2131363412;
    @IdRes
    public static final int edit_page = 2131363413;
    @IdRes
    public static final int edit_panel = 2131363414;
    @IdRes
    public static final int edit_position_btn = 2131363415;
    @IdRes
    public static final int edit_query = 2131363416;
    @IdRes
    public static final int edit_remark = 2131363417;
    @IdRes
    public static final int edit_smartpen_image = 2131363418;
    /**
     * Names are case-sensitive and must match the layout attribute exactly, including the capital
     * V in this one. Changing the case here without changing every reference breaks the match.
     */
    @IdRes
    public static final int edit_smartpen_scroll_View = 2131363419;
    @IdRes
    public static final int edit_smartpen_time = 2131363420;
    @IdRes
    public static final int edit_smartpen_tip = 2131363421;
    @IdRes
    public static final int edit_text = 2131363422;
    @IdRes
    public static final int edit_title = 2131363423;
    @IdRes
    public static final int editor = 2131363424;
    @IdRes
    public static final int edittext = 2131363425;
    @IdRes
    public static final int elapse_time = 2131363426;
    @IdRes
    public static final int elapse_time_column = 2131363427;
    @IdRes
    public static final int elapse_time_container = 2131363428;
    @IdRes
    public static final int elapse_time_icon = 2131363429;
    @IdRes
    public static final int elapse_time_text = 2131363430;
    @IdRes
    public static final int elapse_time_title = 2131363431;
    @IdRes
    public static final int elastic = 2131363432;
    @IdRes
    public static final int emoticon = 2131363433;
    @IdRes
    public static final int emoticon_container = 2131363434;
    @IdRes
    public static final int emoticon_group_list = 2131363435;
    @IdRes
    public static final int emoticon_pager = 2131363436;
    @IdRes
    public static final int emoticon_panel = 2131363437;
    @IdRes
    public static final int empty = 2131363438;
    /**
     * emptyView and empty_view are two distinct ids (2131363439 and 2131363451). A view tagged
     * with one is not found by a lookup on the other.
     */
    @IdRes
    public static final int emptyView = 2131363439;
    @IdRes
    public static final int empty_container = 2131363440;
    @IdRes
    public static final int empty_correction_container = 2131363441;
    @IdRes
    public static final int empty_correction_container_desc = 2131363442;
    @IdRes
    public static final int empty_divider = 2131363443;
    @IdRes
    public static final int empty_episodes_container = 2131363444;
    @IdRes
    public static final int empty_image = 2131363445;
    @IdRes
    public static final int empty_text = 2131363446;
    @IdRes
    public static final int empty_tip = 2131363447;
    @IdRes
    public static final int empty_tips_content = 2131363448;
    @IdRes
    public static final int empty_tips_title = 2131363449;
    @IdRes
    public static final int empty_video_container = 2131363450;
    @IdRes
    public static final int empty_view = 2131363451;
    @IdRes
    public static final int enable_service_text = 2131363452;
    @IdRes
    public static final int end = 2131363453;
    @IdRes
    public static final int endTime = 2131363454;
    @IdRes
    public static final int endToStart = 2131363455;
    @IdRes
    public static final int end_date = 2131363456;
    @IdRes
    public static final int end_date_title = 2131363457;
    @IdRes
    public static final int end_desc = 2131363458;
    @IdRes
    public static final int end_line = 2131363459;
    @IdRes
    public static final int end_padder = 2131363460;
    @IdRes
    public static final int end_time = 2131363461;
    @IdRes
    public static final int end_time_arrow = 2131363462;
    @IdRes
    public static final int end_time_content = 2131363463;
    @IdRes
    public static final int end_time_title = 2131363464;
    @IdRes
    public static final int enroll_count = 2131363465;
    @IdRes
    public static final int enroll_status = 2131363466;
    /**
     * enterAlways, enterAlwaysCollapsed and, further down, exitUntilCollapsed are ordinary view
     * ids like the rest. Each still has its own unique value in this block and follows the same
     * ordering rule.
     */
    @IdRes
    public static final int enterAlways = 2131363467;
    @IdRes
    public static final int enterAlwaysCollapsed = 2131363468;
    @IdRes
    public static final int enter_group = 2131363469;
    @IdRes
    public static final int enter_icon = 2131363470;
    @IdRes
    public static final int entry_chat_container = 2131363471;
    @IdRes
    public static final int entry_chat_icon = 2131363472;
    @IdRes
    public static final int entry_chat_text = 2131363473;
    @IdRes
    public static final int entry_moment_container = 2131363474;
    @IdRes
    public static final int entry_moment_icon = 2131363475;
    @IdRes
    public static final int entry_moment_text = 2131363476;
    @IdRes
    public static final int entry_notification_count = 2131363477;
    @IdRes
    public static final int entry_view = 2131363478;
    @IdRes
    public static final int episode_area = 2131363479;
    @IdRes
    public static final int episode_bottom = 2131363480;
    @IdRes
    public static final int episode_comment = 2131363481;
    @IdRes
    public static final int episode_comment_count = 2131363482;
    @IdRes
    public static final int episode_comment_icon = 2131363483;
    @IdRes
    public static final int episode_container = 2131363484;
    @IdRes
    public static final int episode_content_container = 2131363485;
    @IdRes
    public static final int episode_count = 2131363486;
    @IdRes
    public static final int episode_cover = 2131363487;
    @IdRes
    public static final int episode_cover_container = 2131363488;
    @IdRes
    public static final int episode_divider = 2131363489;
    @IdRes
    public static final int episode_dot = 2131363490;
    @IdRes
    public static final int episode_empty_comment_tip = 2131363491;
    @IdRes
    public static final int episode_group = 2131363492;
    @IdRes
    public static final int episode_item = 2131363493;
    @IdRes
    public static final int episode_left_dot = 2131363494;
    @IdRes
    public static final int episode_list = 2131363495;
    @IdRes
    public static final int episode_material = 2131363496;
    @IdRes
    public static final int episode_material_desc = 2131363497;
    @IdRes
    public static final int episode_material_download_icon = 2131363498;
    @IdRes
    public static final int episode_material_icon = 2131363499;
    @IdRes
    public static final int episode_material_text = 2131363500;
    @IdRes
    public static final int episode_name = 2131363501;
    @IdRes
    public static final int episode_name_container = 2131363502;
    @IdRes
    public static final int episode_node_container = 2131363503;
    @IdRes
    public static final int episode_num = 2131363504;
    @IdRes
    public static final int episode_number = 2131363505;
    @IdRes
    public static final int episode_play = 2131363506;
    @IdRes
    public static final int episode_play_btn = 2131363507;
    @IdRes
    public static final int episode_score = 2131363508;
    @IdRes
    public static final int episode_score_bar = 2131363509;
    @IdRes
    public static final int episode_score_text = 2131363510;
    @IdRes
    public static final int episode_set_title = 2131363511;
    @IdRes
    public static final int episode_size = 2131363512;
    @IdRes
    public static final int episode_status = 2131363513;
    @IdRes
    public static final int episode_subtitle = 2131363514;
    @IdRes
    public static final int episode_tag = 2131363515;
    @IdRes
    public static final int episode_teacher_name = 2131363516;
    @IdRes
    public static final int episode_test = 2131363517;
    @IdRes
    public static final int episode_time = 2131363518;
    @IdRes
    public static final int episode_title = 2131363519;
    @IdRes
    public static final int episode_total_time = 2131363520;
    @IdRes
    public static final int episode_tree = 2131363521;
    @IdRes
    public static final int episode_tree_entry = 2131363522;
    @IdRes
    public static final int episode_video = 2131363523;
    @IdRes
    public static final int episode_view_group = 2131363524;
    @IdRes
    public static final int episode_watch_progress = 2131363525;
    @IdRes
    public static final int episodes_num = 2131363526;
    @IdRes
    public static final int epub_page_num = 2131363527;
    @IdRes
    public static final int epub_page_viewpager = 2131363528;
    @IdRes
    public static final int epub_title = 2131363529;
    @IdRes
    public static final int epub_view = 2131363530;
    @IdRes
    public static final int error_hint = 2131363531;
    @IdRes
    public static final int error_icon = 2131363532;
    @IdRes
    public static final int error_image = 2131363533;
    @IdRes
    public static final int error_message = 2131363534;
    @IdRes
    public static final int error_msg = 2131363535;
    @IdRes
    public static final int error_order_container = 2131363536;
    @IdRes
    public static final int essay_material_page = 2131363537;
    @IdRes
    public static final int essay_new_ball = 2131363538;
    @IdRes
    public static final int essay_question_page = 2131363539;
    @IdRes
    public static final int essay_video_container = 2131363540;
    @IdRes
    public static final int essay_video_controller = 2131363541;
    @IdRes
    public static final int essay_video_cover = 2131363542;
    @IdRes
    public static final int essay_video_loading = 2131363543;
    @IdRes
    public static final int essay_video_play_big = 2131363544;
    @IdRes
    public static final int essay_video_play_container = 2131363545;
    @IdRes
    public static final int essay_video_view = 2131363546;
    @IdRes
    public static final int essay_video_vip_buy = 2131363547;
    @IdRes
    public static final int essay_video_vip_tip = 2131363548;
    @IdRes
    public static final int essay_video_vip_tip_text = 2131363549;
    @IdRes
    public static final int et_question_other = 2131363550;
    @IdRes
    public static final int et_question_source = 2131363551;
    @IdRes
    public static final int et_question_trunk = 2131363552;
    @IdRes
    public static final int evaluate_action = 2131363553;
    @IdRes
    public static final int evaluate_action_icon = 2131363554;
    @IdRes
    public static final int evaluate_container = 2131363555;
    @IdRes
    public static final int evaluate_score = 2131363556;
    @IdRes
    public static final int evaluate_status = 2131363557;
    @IdRes
    public static final int evaluate_view = 2131363558;
    @IdRes
    public static final int evaluation_rating_bar = 2131363559;
    @IdRes
    public static final int evaluation_status = 2131363560;
    @IdRes
    public static final int evaluation_submit = 2131363561;
    @IdRes
    public static final int evaluation_title = 2131363562;
    @IdRes
    public static final int evening_time = 2131363563;
    @IdRes
    public static final int evening_time_container = 2131363564;
    @IdRes
    public static final int evening_title = 2131363565;
    @IdRes
    public static final int exam_divider = 2131363566;
    @IdRes
    public static final int exam_entry = 2131363567;
    @IdRes
    public static final int exam_entry_container = 2131363568;
    @IdRes
    public static final int exam_entry_title = 2131363569;
    @IdRes
    public static final int exam_finish_icon = 2131363570;
    @IdRes
    public static final int exam_icon = 2131363571;
    @IdRes
    public static final int exam_not_attend_item_view = 2131363572;
    @IdRes
    public static final int exam_not_begin_item_view = 2131363573;
    @IdRes
    public static final int exam_status_container = 2131363574;
    @IdRes
    public static final int exam_status_title = 2131363575;
    @IdRes
    public static final int exam_time = 2131363576;
    @IdRes
    public static final int exam_title = 2131363577;
    @IdRes
    public static final int exam_view = 2131363578;
    @IdRes
    public static final int exam_views_wrapper = 2131363579;
    @IdRes
    public static final int exam_wrapper = 2131363580;
    @IdRes
    public static final int exchange = 2131363581;
    @IdRes
    public static final int exchangeBtn = 2131363582;
    @IdRes
    public static final int exchangeCenter = 2131363583;
    @IdRes
    public static final int exchangeDesc = 2131363584;
    @IdRes
    public static final int exchangeLabel = 2131363585;
    @IdRes
    public static final int exercise = 2131363586;
    @IdRes
    public static final int exercise_anchor = 2131363587;
    @IdRes
    public static final int exercise_bar = 2131363588;
    @IdRes
    public static final int exercise_btn = 2131363589;
    @IdRes
    public static final int exercise_chart_container = 2131363590;
    @IdRes
    public static final int exercise_container = 2131363591;
    @IdRes
    public static final int exercise_date = 2131363592;
    @IdRes
    public static final int exercise_desc = 2131363593;
    @IdRes
    public static final int exercise_dot = 2131363594;
    @IdRes
    public static final int exercise_duration = 2131363595;
    @IdRes
    public static final int exercise_history_item_time = 2131363596;
    @IdRes
    public static final int exercise_history_item_title = 2131363597;
    @IdRes
    public static final int exercise_icon = 2131363598;
    @IdRes
    public static final int exercise_info = 2131363599;
    @IdRes
    public static final int exercise_list = 2131363600;
    @IdRes
    public static final int exercise_normal = 2131363601;
    @IdRes
    public static final int exercise_smartpen = 2131363602;
    @IdRes
    public static final int exercise_start = 2131363603;
    @IdRes
    public static final int exercise_status = 2131363604;
    @IdRes
    public static final int exercise_status_bar = 2131363605;
    @IdRes
    public static final int exercise_status_icon = 2131363606;
    @IdRes
    public static final int exercise_status_text = 2131363607;
    @IdRes
    public static final int exercise_subtitle = 2131363608;
    @IdRes
    public static final int exercise_time = 2131363609;
    @IdRes
    public static final int exercise_title = 2131363610;
    @IdRes
    public static final int exercise_todo = 2131363611;
    @IdRes
    public static final int exitUntilCollapsed = 2131363612;
    @IdRes
    public static final int exit_second_floor = 2131363613;
    /**
     * The exo_ fields form one contiguous run, from exo_ad_overlay (2131363614) to exo_vr
     * (2131363662), which is 49 ids. A layout that supplies views under these names is matched by
     * name, so renaming any of them breaks that match.
     */
    @IdRes
    public static final int exo_ad_overlay = 2131363614;
    @IdRes
    public static final int exo_artwork = 2131363615;
    @IdRes
    public static final int exo_audio_track = 2131363616;
    @IdRes
    public static final int exo_basic_controls = 2131363617;
    @IdRes
    public static final int exo_bottom_bar = 2131363618;
    @IdRes
    public static final int exo_buffering = 2131363619;
    @IdRes
    public static final int exo_center_controls = 2131363620;
    @IdRes
    public static final int exo_check = 2131363621;
    @IdRes
    public static final int exo_content_frame = 2131363622;
    @IdRes
    public static final int exo_controller = 2131363623;
    @IdRes
    public static final int exo_controller_placeholder = 2131363624;
    @IdRes
    public static final int exo_controls_background = 2131363625;
    @IdRes
    public static final int exo_duration = 2131363626;
    @IdRes
    public static final int exo_error_message = 2131363627;
    @IdRes
    public static final int exo_extra_controls = 2131363628;
    @IdRes
    public static final int exo_extra_controls_scroll_view = 2131363629;
    @IdRes
    public static final int exo_ffwd = 2131363630;
    @IdRes
    public static final int exo_ffwd_with_amount = 2131363631;
    @IdRes
    public static final int exo_fullscreen = 2131363632;
    @IdRes
    public static final int exo_icon = 2131363633;
    @IdRes
    public static final int exo_main_text = 2131363634;
    @IdRes
    public static final int exo_minimal_controls = 2131363635;
    @IdRes
    public static final int exo_minimal_fullscreen = 2131363636;
    @IdRes
    public static final int exo_next = 2131363637;
    @IdRes
    public static final int exo_overflow_hide = 2131363638;
    @IdRes
    public static final int exo_overflow_show = 2131363639;
    @IdRes
    public static final int exo_overlay = 2131363640;
    @IdRes
    public static final int exo_pause = 2131363641;
    @IdRes
    public static final int exo_play = 2131363642;
    @IdRes
    public static final int exo_play_pause = 2131363643;
    @IdRes
    public static final int exo_playback_speed = 2131363644;
    @IdRes
    public static final int exo_position = 2131363645;
    @IdRes
    public static final int exo_prev = 2131363646;
    @IdRes
    public static final int exo_progress = 2131363647;
    @IdRes
    public static final int exo_progress_placeholder = 2131363648;
    @IdRes
    public static final int exo_repeat_toggle = 2131363649;
    @IdRes
    public static final int exo_rew = 2131363650;
    @IdRes
    public static final int exo_rew_with_amount = 2131363651;
    @IdRes
    public static final int exo_settings = 2131363652;
    @IdRes
    public static final int exo_settings_listview = 2131363653;
    @IdRes
    public static final int exo_shuffle = 2131363654;
    @IdRes
    public static final int exo_shutter = 2131363655;
    @IdRes
    public static final int exo_sub_text = 2131363656;
    @IdRes
    public static final int exo_subtitle = 2131363657;
    @IdRes
    public static final int exo_subtitles = 2131363658;
    @IdRes
    public static final int exo_text = 2131363659;
    @IdRes
    public static final int exo_time = 2131363660;
    @IdRes
    public static final int exo_track_selection_view = 2131363661;
    @IdRes
    public static final int exo_vr = 2131363662;
    @IdRes
    public static final int expand = 2131363663;
    @IdRes
    public static final int expand_activities_button = 2131363664;
    @IdRes
    public static final int expand_arrow = 2131363665;
    @IdRes
    public static final int expand_collapse_text = 2131363666;
    @IdRes
    public static final int expand_collect_view = 2131363667;
    @IdRes
    public static final int expand_flag = 2131363668;
    @IdRes
    public static final int expand_group = 2131363669;
    @IdRes
    public static final int expand_icon = 2131363670;
    @IdRes
    public static final int expand_mask = 2131363671;
    @IdRes
    public static final int expand_text = 2131363672;
    @IdRes
    public static final int expand_view = 2131363673;
    @IdRes
    public static final int expandable_cardview_title_custom = 2131363674;
    /**
     * expanded_menu sorts after expandable_cardview_title_custom because the two names agree up to
     * "expand", and then 'a' sorts before 'e'.
     */
    @IdRes
    public static final int expanded_menu = 2131363675;
    @IdRes
    public static final int expend = 2131363676;
    @IdRes
    public static final int expend_icon = 2131363677;
    @IdRes
    public static final int experience_divider = 2131363678;
    @IdRes
    public static final int experience_group = 2131363679;
    @IdRes
    public static final int experience_intro = 2131363680;
    @IdRes
    public static final int experience_select = 2131363681;
    @IdRes
    public static final int experience_select_container = 2131363682;
    @IdRes
    public static final int experience_title = 2131363683;
    @IdRes
    public static final int expire_time = 2131363684;
    @IdRes
    public static final int expire_type = 2131363685;
    /**
     * The spelling of the name is what a layout and code must both use. explaination_detail and
     * explanation_icon_view are separate ids, and neither resolves to the other.
     */
    @IdRes
    public static final int explaination_detail = 2131363686;
    @IdRes
    public static final int explaination_label = 2131363687;
    @IdRes
    public static final int explanation_icon_view = 2131363688;
    @IdRes
    public static final int express = 2131363689;
    @IdRes
    public static final int express_number = 2131363690;
    @IdRes
    public static final int express_tracker = 2131363691;
    @IdRes
    public static final int extra_container = 2131363692;
    @IdRes
    public static final int extra_content = 2131363693;
    @IdRes
    public static final int extra_episode_bar = 2131363694;
    @IdRes
    public static final int extra_episode_count = 2131363695;
    @IdRes
    public static final int extra_episode_icon = 2131363696;
    /**
     * The last and highest value in the block, 2131363697. Its low 16 bits, 0x0771, minus the
     * first field's 0x0593 gives 478, one less than the number of fields, which confirms the run
     * has no gaps.
     */
    @IdRes
    public static final int extra_episode_red_dot = 2131363697;

	/**
	 * Each value is a compile-time constant, so the Java compiler copies it into every class that
	 * reads it. Changing a value here without recompiling those readers leaves them holding the
	 * old number. Each value follows the Android 0xPPTTEEEE layout: 0x7f is the package byte, 0x0a
	 * is the type byte shared by every id in this class, and the low 16 bits are the entry index.
	 * For example, 0x7f0a19fc has entry index 0x19fc, which is 6652.
	 */
	public static final int viewContentContainer1 = 0x7f0a19fc;
	public static final int viewContentContainer2 = 0x7f0a19fd;
	public static final int viewContentGroup = 0x7f0a19fe;
	public static final int viewContentParent = 0x7f0a19ff;
	/**
	 * The index carries from 0x19ff to 0x1a00 here, so the values form a single run that rises by
	 * one with no gap. Adding a name in the middle without renumbering every later entry would
	 * give two names the same id.
	 */
	public static final int viewContentReceived = 0x7f0a1a00;
	public static final int viewContentResult = 0x7f0a1a01;
	public static final int viewContentResultWait = 0x7f0a1a02;
	public static final int viewContentSend = 0x7f0a1a03;
	public static final int viewContentTitle = 0x7f0a1a04;
	public static final int viewContentTop = 0x7f0a1a05;
	public static final int viewContinue = 0x7f0a1a06;
	public static final int viewContinueStudy = 0x7f0a1a07;
	public static final int viewControl = 0x7f0a1a08;
	public static final int viewControlContainer = 0x7f0a1a09;
	public static final int viewCorrect = 0x7f0a1a0a;
	public static final int viewCorrectAvarageIcon = 0x7f0a1a0b;
	public static final int viewCorrectAvarageLabel = 0x7f0a1a0c;
	public static final int viewCorrectContainer = 0x7f0a1a0d;
	public static final int viewCorrectCountChart = 0x7f0a1a0e;
	public static final int viewCorrectDataMineLabel = 0x7f0a1a0f;
	public static final int viewCorrectLabel = 0x7f0a1a10;
	public static final int viewCorrectSevenLabel = 0x7f0a1a11;
	public static final int viewCount = 0x7f0a1a12;
	public static final int viewCountDown = 0x7f0a1a13;
	public static final int viewCountTotal = 0x7f0a1a14;
	public static final int viewCourse1 = 0x7f0a1a15;
	public static final int viewCourse2 = 0x7f0a1a16;
	public static final int viewCourse3 = 0x7f0a1a17;
	public static final int viewCourseAnalysis = 0x7f0a1a18;
	public static final int viewCourseContent = 0x7f0a1a19;
	public static final int viewCourseTitle = 0x7f0a1a1a;
	public static final int viewCover = 0x7f0a1a1b;
	public static final int viewCrown = 0x7f0a1a1c;
	public static final int viewCrownMine = 0x7f0a1a1d;
	public static final int viewCrownRival = 0x7f0a1a1e;
	public static final int viewCup = 0x7f0a1a1f;
	public static final int viewCupContainer = 0x7f0a1a20;
	public static final int viewCurrFloorName = 0x7f0a1a21;
	public static final int viewCurrLevel = 0x7f0a1a22;
	public static final int viewCurrMatching = 0x7f0a1a23;
	public static final int viewCurrProgress = 0x7f0a1a24;
	public static final int viewCurrStudyQues = 0x7f0a1a25;
	public static final int viewCurrWeekRank = 0x7f0a1a26;
	public static final int viewCurrentPro = 0x7f0a1a27;
	public static final int viewDailyLabel = 0x7f0a1a28;
	public static final int viewDailyRewardContainer = 0x7f0a1a29;
	public static final int viewDashLine = 0x7f0a1a2a;
	public static final int viewDataBottom = 0x7f0a1a2b;
	public static final int viewDataMineLabel = 0x7f0a1a2c;
	public static final int viewDate = 0x7f0a1a2d;
	/**
	 * A bare name sorts before the same name with a suffix, so viewDate (0x1a2d) comes before
	 * viewDate1 (0x1a2e). Digits sort before capitals ('8' is 0x38, 'B' is 0x42), so viewDate8
	 * comes before viewDateBg.
	 */
	public static final int viewDate1 = 0x7f0a1a2e;
	public static final int viewDate2 = 0x7f0a1a2f;
	public static final int viewDate3 = 0x7f0a1a30;
	public static final int viewDate4 = 0x7f0a1a31;
	public static final int viewDate5 = 0x7f0a1a32;
	public static final int viewDate6 = 0x7f0a1a33;
	public static final int viewDate7 = 0x7f0a1a34;
	public static final int viewDate8 = 0x7f0a1a35;
	public static final int viewDateBg = 0x7f0a1a36;
	public static final int viewDateContainer = 0x7f0a1a37;
	public static final int viewDateContent = 0x7f0a1a38;
	public static final int viewDateDay = 0x7f0a1a39;
	public static final int viewDateMonth = 0x7f0a1a3a;
	public static final int viewDateNum = 0x7f0a1a3b;
	public static final int viewDateNumBg = 0x7f0a1a3c;
	public static final int viewDateState = 0x7f0a1a3d;
	public static final int viewDateYear = 0x7f0a1a3e;
	public static final int viewDay = 0x7f0a1a3f;
	public static final int viewDay1 = 0x7f0a1a40;
	public static final int viewDay2 = 0x7f0a1a41;
	public static final int viewDay3 = 0x7f0a1a42;
	public static final int viewDay4 = 0x7f0a1a43;
	public static final int viewDay5 = 0x7f0a1a44;
	public static final int viewDayLabel = 0x7f0a1a45;
	public static final int viewDayLabel1 = 0x7f0a1a46;
	public static final int viewDayLabel2 = 0x7f0a1a47;
	public static final int viewDayLabel3 = 0x7f0a1a48;
	public static final int viewDayLabel4 = 0x7f0a1a49;
	public static final int viewDayLabel5 = 0x7f0a1a4a;
	public static final int viewDayNight = 0x7f0a1a4b;
	public static final int viewDayNightRight = 0x7f0a1a4c;
	public static final int viewDayNum = 0x7f0a1a4d;
	public static final int viewDays = 0x7f0a1a4e;
	public static final int viewDaysGroup = 0x7f0a1a4f;
	public static final int viewDaysLabel = 0x7f0a1a50;
	public static final int viewDdts = 0x7f0a1a51;
	public static final int viewDdtsContainer = 0x7f0a1a52;
	public static final int viewDdtsTotalCount = 0x7f0a1a53;
	public static final int viewDecF = 0x7f0a1a54;
	public static final int viewDecS = 0x7f0a1a55;
	public static final int viewDecT = 0x7f0a1a56;
	public static final int viewDefeatInfoLabel = 0x7f0a1a57;
	public static final int viewDelete = 0x7f0a1a58;
	public static final int viewDes = 0x7f0a1a59;
	public static final int viewDesc = 0x7f0a1a5a;
	public static final int viewDescLabel = 0x7f0a1a5b;
	public static final int viewDescription = 0x7f0a1a5c;
	public static final int viewDetail = 0x7f0a1a5d;
	public static final int viewDetailBg = 0x7f0a1a5e;
	public static final int viewDetailContainer = 0x7f0a1a5f;
	public static final int viewDetailContent = 0x7f0a1a60;
	public static final int viewDetailIcon = 0x7f0a1a61;
	public static final int viewDetailLabel = 0x7f0a1a62;
	public static final int viewDetailSelector = 0x7f0a1a63;
	public static final int viewDetailShare = 0x7f0a1a64;
	public static final int viewDetailTitle = 0x7f0a1a65;
	public static final int viewDir = 0x7f0a1a66;
	public static final int viewDirContent = 0x7f0a1a67;
	public static final int viewDirLabel = 0x7f0a1a68;
	public static final int viewDirSelector = 0x7f0a1a69;
	/**
	 * The same character-code order applies here: viewDivider1 and viewDivider2 come before
	 * viewDividerHor because '1' and '2' sort below 'H'.
	 */
	public static final int viewDivider = 0x7f0a1a6a;
	public static final int viewDivider1 = 0x7f0a1a6b;
	public static final int viewDivider2 = 0x7f0a1a6c;
	public static final int viewDividerHor = 0x7f0a1a6d;
	public static final int viewDividerLine = 0x7f0a1a6e;
	public static final int viewDividerVer = 0x7f0a1a6f;
	public static final int viewDividerVertical = 0x7f0a1a70;
	public static final int viewDocIcon = 0x7f0a1a71;
	public static final int viewDocLabel = 0x7f0a1a72;
	public static final int viewDoor = 0x7f0a1a73;
	public static final int viewDoorBottom = 0x7f0a1a74;
	public static final int viewDoorLabelCenter = 0x7f0a1a75;
	public static final int viewDoorTop = 0x7f0a1a76;
	public static final int viewDot = 0x7f0a1a77;
	public static final int viewDotContainer = 0x7f0a1a78;
	public static final int viewDotLeft = 0x7f0a1a79;
	public static final int viewDotRight = 0x7f0a1a7a;
	public static final int viewDownload = 0x7f0a1a7b;
	public static final int viewDst = 0x7f0a1a7c;
	public static final int viewDstContent = 0x7f0a1a7d;
	public static final int viewDtdsValue = 0x7f0a1a7e;
	public static final int viewDuration = 0x7f0a1a7f;
	public static final int viewDurationGroup = 0x7f0a1a80;
	public static final int viewDurationLabel = 0x7f0a1a81;
	public static final int viewEbookContent = 0x7f0a1a82;
	public static final int viewEbookSmart = 0x7f0a1a83;
	public static final int viewEditContent = 0x7f0a1a84;
	public static final int viewEmptyInfo = 0x7f0a1a85;
	public static final int viewEmptySeat = 0x7f0a1a86;
	public static final int viewError = 0x7f0a1a87;
	public static final int viewErrorIcon = 0x7f0a1a88;
	public static final int viewErrorLabel = 0x7f0a1a89;
	public static final int viewExercise = 0x7f0a1a8a;
	public static final int viewExerciseBottomer = 0x7f0a1a8b;
	public static final int viewExerciseContainer = 0x7f0a1a8c;
	public static final int viewExerciseLabel = 0x7f0a1a8d;
	public static final int viewExerciseOrigin = 0x7f0a1a8e;
	public static final int viewExercisePos = 0x7f0a1a8f;
	public static final int viewExerciseQuick = 0x7f0a1a90;
	public static final int viewExerciseTab = 0x7f0a1a91;
	public static final int viewExerciseTime = 0x7f0a1a92;
	public static final int viewExit = 0x7f0a1a93;
	public static final int viewEye = 0x7f0a1a94;
	public static final int viewEyeClose = 0x7f0a1a95;
	/**
	 * viewF is a prefix of viewFail, so it takes the lower value (0x1a96 against 0x1a97), and it
	 * follows viewEyeClose because 'F' sorts after 'E'.
	 */
	public static final int viewF = 0x7f0a1a96;
	public static final int viewFail = 0x7f0a1a97;
	public static final int viewFailTip = 0x7f0a1a98;
	public static final int viewFailureClose = 0x7f0a1a99;
	public static final int viewFailureInfo = 0x7f0a1a9a;
	public static final int viewFailureMiddle = 0x7f0a1a9b;
	public static final int viewFailureTitle = 0x7f0a1a9c;
	public static final int viewFb = 0x7f0a1a9d;
	public static final int viewFbAni = 0x7f0a1a9e;
	public static final int viewFbBg = 0x7f0a1a9f;
	public static final int viewFbConfirm = 0x7f0a1aa0;
	public static final int viewFbCount = 0x7f0a1aa1;
	public static final int viewFbGroup = 0x7f0a1aa2;
	public static final int viewFbIcon = 0x7f0a1aa3;
	public static final int viewFbLabel = 0x7f0a1aa4;
	public static final int viewFemaleChoose = 0x7f0a1aa5;
	public static final int viewFinishIcon = 0x7f0a1aa6;
	public static final int viewFinishImg = 0x7f0a1aa7;
	public static final int viewFinishProgress = 0x7f0a1aa8;
	public static final int viewFinishTime = 0x7f0a1aa9;
	public static final int viewFloat = 0x7f0a1aaa;
	public static final int viewFloorDisplay = 0x7f0a1aab;
	public static final int viewFloorDown = 0x7f0a1aac;
	public static final int viewFloorName = 0x7f0a1aad;
	public static final int viewFloorTop = 0x7f0a1aae;
	public static final int viewFloorUp = 0x7f0a1aaf;
	public static final int viewFlower = 0x7f0a1ab0;
	public static final int viewFly = 0x7f0a1ab1;
	public static final int viewFlyMock = 0x7f0a1ab2;
	public static final int viewFocus = 0x7f0a1ab3;
	public static final int viewFocusDst = 0x7f0a1ab4;
	public static final int viewGift = 0x7f0a1ab5;
	public static final int viewGiftIcon = 0x7f0a1ab6;
	public static final int viewGiftLabel = 0x7f0a1ab7;
	public static final int viewGiftName = 0x7f0a1ab8;
	public static final int viewGiveup = 0x7f0a1ab9;
	public static final int viewGo = 0x7f0a1aba;
	public static final int viewGoalAchieve = 0x7f0a1abb;
	public static final int viewGoalSvg = 0x7f0a1abc;
	public static final int viewGroup1 = 0x7f0a1abd;
	public static final int viewGroup2 = 0x7f0a1abe;
	public static final int viewGroup3 = 0x7f0a1abf;
	public static final int viewGroup4 = 0x7f0a1ac0;
	public static final int viewGroup5 = 0x7f0a1ac1;
	public static final int viewGroupLeft = 0x7f0a1ac2;
	public static final int viewGroupMiddle = 0x7f0a1ac3;
	public static final int viewGroupRight = 0x7f0a1ac4;
	public static final int viewGroupTop = 0x7f0a1ac5;
	public static final int viewGudieOneShade = 0x7f0a1ac6;
	public static final int viewGudieTwoShade = 0x7f0a1ac7;
	public static final int viewGuide = 0x7f0a1ac8;
	public static final int viewGuideMine = 0x7f0a1ac9;
	public static final int viewGuideOne = 0x7f0a1aca;
	public static final int viewGuideOneGustureLeft = 0x7f0a1acb;
	public static final int viewGuideOneGustureTop = 0x7f0a1acc;
	public static final int viewGuideOneLabel = 0x7f0a1acd;
	public static final int viewGuideOneRec = 0x7f0a1ace;
	public static final int viewGuideOneTop = 0x7f0a1acf;
	public static final int viewGuideRival = 0x7f0a1ad0;
	public static final int viewGuideTwo = 0x7f0a1ad1;
	public static final int viewGuideTwoGustureLeft = 0x7f0a1ad2;
	public static final int viewGuideTwoGustureTop = 0x7f0a1ad3;
	public static final int viewGuideTwoLabel = 0x7f0a1ad4;
	public static final int viewGuideTwoRec = 0x7f0a1ad5;
	public static final int viewGuideTwoRecLeft = 0x7f0a1ad6;
	public static final int viewGuideTwoTop = 0x7f0a1ad7;
	public static final int viewHeader1 = 0x7f0a1ad8;
	public static final int viewHeader2 = 0x7f0a1ad9;
	/**
	 * The order compares character codes, not letters regardless of case. 'B' (0x42) sorts below
	 * 'e' (0x65), so viewHomBgAni (0x1ada) comes before viewHomeBg (0x1adb), even though "Hom"
	 * would sort after "Home" in a case-blind order.
	 */
	public static final int viewHomBgAni = 0x7f0a1ada;
	public static final int viewHomeBg = 0x7f0a1adb;
	public static final int viewHomeContent = 0x7f0a1adc;
	public static final int viewHomeDivider = 0x7f0a1add;
	public static final int viewHomeMiddle = 0x7f0a1ade;
	public static final int viewHomeTitle = 0x7f0a1adf;
	public static final int viewHorDivider = 0x7f0a1ae0;
	public static final int viewHorizon = 0x7f0a1ae1;
	public static final int viewHorizonLine = 0x7f0a1ae2;
	public static final int viewHorizonSpace = 0x7f0a1ae3;
	public static final int viewHourLabel = 0x7f0a1ae4;
	public static final int viewHourLabelF = 0x7f0a1ae5;
	public static final int viewHourLabelS = 0x7f0a1ae6;
	public static final int viewHourLabelT = 0x7f0a1ae7;
	public static final int viewIcon = 0x7f0a1ae8;
	public static final int viewIconCenter = 0x7f0a1ae9;
	public static final int viewIconClose = 0x7f0a1aea;
	public static final int viewIconInvite = 0x7f0a1aeb;
	public static final int viewIconRightMine = 0x7f0a1aec;
	public static final int viewIconRightRival = 0x7f0a1aed;
	public static final int viewIconTimeMine = 0x7f0a1aee;
	public static final int viewIconTimeRival = 0x7f0a1aef;
	public static final int viewImage = 0x7f0a1af0;
	public static final int viewImg = 0x7f0a1af1;
	public static final int viewImg1 = 0x7f0a1af2;
	public static final int viewImg2 = 0x7f0a1af3;
	public static final int viewImg3 = 0x7f0a1af4;
	public static final int viewImg4 = 0x7f0a1af5;
	public static final int viewImgContent = 0x7f0a1af6;
	public static final int viewIndicator = 0x7f0a1af7;
	public static final int viewIndicatorContainer = 0x7f0a1af8;
	public static final int viewInfo = 0x7f0a1af9;
	public static final int viewInfoBg = 0x7f0a1afa;
	public static final int viewInfoContainer = 0x7f0a1afb;
	public static final int viewInfoContent = 0x7f0a1afc;
	/**
	 * Capitals are compared one by one, so viewInfoHYLabel (0x1afd), viewInfoJLLabel (0x1afe) and
	 * viewInfoLabel (0x1aff) follow the order of 'H', 'J' and 'L'.
	 */
	public static final int viewInfoHYLabel = 0x7f0a1afd;
	public static final int viewInfoJLLabel = 0x7f0a1afe;
	public static final int viewInfoLabel = 0x7f0a1aff;
	public static final int viewInfoLv = 0x7f0a1b00;
	public static final int viewInfoMsg = 0x7f0a1b01;
	public static final int viewInfoRock = 0x7f0a1b02;
	public static final int viewInfoStar = 0x7f0a1b03;
	public static final int viewInfoStarLabel = 0x7f0a1b04;
	public static final int viewInner = 0x7f0a1b05;
	public static final int viewInnerCircle = 0x7f0a1b06;
	public static final int viewInput = 0x7f0a1b07;
	public static final int viewInputBg = 0x7f0a1b08;
	public static final int viewInputBottom = 0x7f0a1b09;
	public static final int viewInputContainer = 0x7f0a1b0a;
	public static final int viewInputLength = 0x7f0a1b0b;
	public static final int viewInputLimitLabel = 0x7f0a1b0c;
	public static final int viewInputPopContainer = 0x7f0a1b0d;
	public static final int viewInputSend = 0x7f0a1b0e;
	public static final int viewInputTop = 0x7f0a1b0f;
	public static final int viewIntro = 0x7f0a1b10;
	public static final int viewIntroAll = 0x7f0a1b11;
	public static final int viewInvite = 0x7f0a1b12;
	public static final int viewInviteAvator = 0x7f0a1b13;
	public static final int viewInviteClose = 0x7f0a1b14;
	public static final int viewInviteContainer = 0x7f0a1b15;
	public static final int viewItem = 0x7f0a1b16;
	public static final int viewItemContainer = 0x7f0a1b17;
	public static final int viewItemTitle = 0x7f0a1b18;
	public static final int viewJaw = 0x7f0a1b19;
	public static final int viewJoin = 0x7f0a1b1a;
	public static final int viewJoinInfo = 0x7f0a1b1b;
	public static final int viewJoinInfoLabel = 0x7f0a1b1c;
	public static final int viewJoinSeat = 0x7f0a1b1d;
	public static final int viewKeyBoard = 0x7f0a1b1e;
	public static final int viewKeyBoardArea = 0x7f0a1b1f;
	public static final int viewKeyBoardIcon = 0x7f0a1b20;
	public static final int viewKeyImg = 0x7f0a1b21;
	public static final int viewKeyInfo = 0x7f0a1b22;
	public static final int viewKnow = 0x7f0a1b23;
	public static final int viewKnown = 0x7f0a1b24;
	public static final int viewLabalSavePic = 0x7f0a1b25;
	public static final int viewLabel = 0x7f0a1b26;
	public static final int viewLabelAssist = 0x7f0a1b27;
	public static final int viewLabelContent = 0x7f0a1b28;
	public static final int viewLabelInfo = 0x7f0a1b29;
	public static final int viewLabelMine = 0x7f0a1b2a;
	public static final int viewLabelQQ = 0x7f0a1b2b;
	public static final int viewLabelRival = 0x7f0a1b2c;
	public static final int viewLabelSign = 0x7f0a1b2d;
	public static final int viewLabelWx = 0x7f0a1b2e;
	/**
	 * The underscore (0x5f) sorts after every capital and before every lowercase letter. That
	 * places viewLabel_study (0x1b2f) after viewLabelWx (0x1b2e) and before viewLabels (0x1b30).
	 * Renaming it with a capital instead of '_' would move it and shift the values of its
	 * neighbours.
	 */
	public static final int viewLabel_study = 0x7f0a1b2f;
	public static final int viewLabels = 0x7f0a1b30;
	public static final int viewLast = 0x7f0a1b31;
	public static final int viewLastStudy = 0x7f0a1b32;
	public static final int viewLeft = 0x7f0a1b33;
	public static final int viewLeftAvatorBg = 0x7f0a1b34;
	public static final int viewLeftInfo = 0x7f0a1b35;
	public static final int viewLeftLine = 0x7f0a1b36;
	public static final int viewLeftSpace = 0x7f0a1b37;
	public static final int viewLeftSpeed = 0x7f0a1b38;
	public static final int viewLeftTreeAni = 0x7f0a1b39;
	public static final int viewLessonOrder = 0x7f0a1b3a;
	public static final int viewLevel = 0x7f0a1b3b;
	public static final int viewLevel1 = 0x7f0a1b3c;
	public static final int viewLevel1Label = 0x7f0a1b3d;
	public static final int viewLevel2 = 0x7f0a1b3e;
	public static final int viewLevel2Label = 0x7f0a1b3f;
	public static final int viewLevel3 = 0x7f0a1b40;
	public static final int viewLevel3Label = 0x7f0a1b41;
	public static final int viewLevel4 = 0x7f0a1b42;
	public static final int viewLevel4Label = 0x7f0a1b43;
	public static final int viewLevelIcon = 0x7f0a1b44;
	public static final int viewLevelUpIcon = 0x7f0a1b45;
	public static final int viewLevelupInfo = 0x7f0a1b46;
	public static final int viewLevelupKnow = 0x7f0a1b47;
	public static final int viewLeveupContainer = 0x7f0a1b48;
	public static final int viewLightOff = 0x7f0a1b49;
	public static final int viewLightScreenMock = 0x7f0a1b4a;
	public static final int viewLine = 0x7f0a1b4b;
	public static final int viewLineBottom = 0x7f0a1b4c;
	public static final int viewLineBottomVer = 0x7f0a1b4d;
	public static final int viewLineCenter = 0x7f0a1b4e;
	public static final int viewLineHor = 0x7f0a1b4f;
	public static final int viewLineTop = 0x7f0a1b50;
	public static final int viewLineVer = 0x7f0a1b51;
	public static final int viewLineVertical = 0x7f0a1b52;
	public static final int viewLineVertical2 = 0x7f0a1b53;
	public static final int viewLink = 0x7f0a1b54;
	public static final int viewLinkAgree = 0x7f0a1b55;
	public static final int viewLinkIcon = 0x7f0a1b56;
	public static final int viewListContainer = 0x7f0a1b57;
	public static final int viewListHead = 0x7f0a1b58;
	public static final int viewListLabelContainer = 0x7f0a1b59;
	public static final int viewListNodata = 0x7f0a1b5a;
	public static final int viewListenContainer = 0x7f0a1b5b;
	public static final int viewListenLabel = 0x7f0a1b5c;
	public static final int viewListenProgressBg = 0x7f0a1b5d;
	public static final int viewListenProgressCover = 0x7f0a1b5e;
	public static final int viewListenProgressInfo = 0x7f0a1b5f;
	public static final int viewListenProgressInfoBg = 0x7f0a1b60;
	public static final int viewListenTime = 0x7f0a1b61;
	public static final int viewLiving = 0x7f0a1b62;
	public static final int viewLjwc = 0x7f0a1b63;
	public static final int viewLjwcContainer = 0x7f0a1b64;
	public static final int viewLjwcLabel = 0x7f0a1b65;
	public static final int viewLjwcValue = 0x7f0a1b66;
	public static final int viewLm = 0x7f0a1b67;
	public static final int viewLmGroup = 0x7f0a1b68;
	public static final int viewLocalSave = 0x7f0a1b69;
	public static final int viewLocalSaveIcon = 0x7f0a1b6a;
	public static final int viewLocation = 0x7f0a1b6b;
	public static final int viewLocation1 = 0x7f0a1b6c;
	public static final int viewLocation2 = 0x7f0a1b6d;
	public static final int viewLocation3 = 0x7f0a1b6e;
	public static final int viewLocation4 = 0x7f0a1b6f;
	public static final int viewLocation5 = 0x7f0a1b70;
	public static final int viewMaleChoose = 0x7f0a1b71;
	public static final int viewMall = 0x7f0a1b72;
	public static final int viewMallLabel = 0x7f0a1b73;
	public static final int viewMapCount = 0x7f0a1b74;
	public static final int viewMask1 = 0x7f0a1b75;
	public static final int viewMask2 = 0x7f0a1b76;
	public static final int viewMask3 = 0x7f0a1b77;
	public static final int viewMasterAgain = 0x7f0a1b78;
	public static final int viewMasterNext = 0x7f0a1b79;
	public static final int viewMasterResultContainer = 0x7f0a1b7a;
	public static final int viewMasterWordModeContainer = 0x7f0a1b7b;
	public static final int viewMaterial = 0x7f0a1b7c;
	public static final int viewMaterialAuto = 0x7f0a1b7d;
	public static final int viewMaterialHeaderContainer = 0x7f0a1b7e;
	public static final int viewMaterialSmart = 0x7f0a1b7f;
	public static final int viewMedal = 0x7f0a1b80;
	public static final int viewMemberTip = 0x7f0a1b81;
	public static final int viewMembers = 0x7f0a1b82;
	public static final int viewMemoryInputContainer = 0x7f0a1b83;
	public static final int viewMenu = 0x7f0a1b84;
	public static final int viewMenuClose = 0x7f0a1b85;
	public static final int viewMenuContent = 0x7f0a1b86;
	public static final int viewMenuList = 0x7f0a1b87;
	public static final int viewMenuTitle = 0x7f0a1b88;
	public static final int viewMessage = 0x7f0a1b89;
	public static final int viewMessageClose = 0x7f0a1b8a;
	public static final int viewMessageContent = 0x7f0a1b8b;
	public static final int viewMessageControllBg = 0x7f0a1b8c;
	public static final int viewMessageIcon = 0x7f0a1b8d;
	public static final int viewMessageNew = 0x7f0a1b8e;
	public static final int viewMessageReceived = 0x7f0a1b8f;
	public static final int viewMessageSend = 0x7f0a1b90;
	public static final int viewMessageSwitch = 0x7f0a1b91;
	public static final int viewMessageTab = 0x7f0a1b92;
	public static final int viewMic = 0x7f0a1b93;
	public static final int viewMicAni = 0x7f0a1b94;
	public static final int viewMicro = 0x7f0a1b95;
	public static final int viewMiddle1 = 0x7f0a1b96;
	public static final int viewMiddle2 = 0x7f0a1b97;
	public static final int viewMiddleContainer = 0x7f0a1b98;
	public static final int viewMiddleContent = 0x7f0a1b99;
	public static final int viewMiddleGroup = 0x7f0a1b9a;
	public static final int viewMindContent = 0x7f0a1b9b;
	public static final int viewMindEnter = 0x7f0a1b9c;
	public static final int viewMindMap = 0x7f0a1b9d;
	public static final int viewMindMapNode = 0x7f0a1b9e;
	public static final int viewMindTreeNode = 0x7f0a1b9f;
	public static final int viewMindView = 0x7f0a1ba0;
	public static final int viewMineAvator = 0x7f0a1ba1;
	public static final int viewMineBg = 0x7f0a1ba2;
	public static final int viewMineContainer = 0x7f0a1ba3;
	public static final int viewMineData = 0x7f0a1ba4;
	public static final int viewMinute = 0x7f0a1ba5;
	public static final int viewMinuteF = 0x7f0a1ba6;
	public static final int viewMinuteLabel = 0x7f0a1ba7;
	public static final int viewMinuteLabelF = 0x7f0a1ba8;
	public static final int viewMinuteLabelS = 0x7f0a1ba9;
	public static final int viewMinuteLabelT = 0x7f0a1baa;
	public static final int viewMinuteS = 0x7f0a1bab;
	public static final int viewMinuteT = 0x7f0a1bac;
	public static final int viewMissIcon = 0x7f0a1bad;
	public static final int viewMissLabel = 0x7f0a1bae;
	public static final int viewMission = 0x7f0a1baf;
	public static final int viewMkdsContainer = 0x7f0a1bb0;
	public static final int viewMkdsContent = 0x7f0a1bb1;
	public static final int viewMockContainer = 0x7f0a1bb2;
	public static final int viewModelLabel = 0x7f0a1bb3;
	public static final int viewMore = 0x7f0a1bb4;
	public static final int viewMoreAnim = 0x7f0a1bb5;
	public static final int viewMoreContainer = 0x7f0a1bb6;
	public static final int viewMoreDes = 0x7f0a1bb7;
	/**
	 * This is the highest value in the run. 0x1bb8 minus 0x19fc is 0x1bc (444), so there are 445
	 * constants, one per field from viewContentContainer1 onward. A name sorting after this one
	 * would take 0x7f0a1bb9 only if it continued the same run.
	 */
	public static final int viewMoreDesAnim = 0x7f0a1bb8;

    /**
     * This is the first value, 0x7f0a1bb9. The last, viewTab1Dst, is 0x7f0a1d6d, so the 437 fields
     * cover 0x1d6d - 0x1bb9 = 436 steps with no gap and no repeated value. Because a value depends
     * only on position, code should name the field and never the literal number.
     */
    public static final int viewMoreDesContainer = 0x7f0a1bb9;
    public static final int viewMoreMenu = 0x7f0a1bba;
    public static final int viewMoreSettingContainer = 0x7f0a1bbb;
    public static final int viewMorning = 0x7f0a1bbc;
    public static final int viewMorningContent = 0x7f0a1bbd;
    public static final int viewMorningHeader = 0x7f0a1bbe;
    public static final int viewMsgToast = 0x7f0a1bbf;
    public static final int viewMsgToastActionIcon = 0x7f0a1bc0;
    public static final int viewMsgToastAni = 0x7f0a1bc1;
    public static final int viewMsgToastContent = 0x7f0a1bc2;
    public static final int viewMultipleContainer = 0x7f0a1bc3;
    public static final int viewMultipleContent = 0x7f0a1bc4;
    public static final int viewMultipleFold = 0x7f0a1bc5;
    public static final int viewMultipleFoldBg = 0x7f0a1bc6;
    public static final int viewMultipleLabel = 0x7f0a1bc7;
    public static final int viewMultipleRemark = 0x7f0a1bc8;
    public static final int viewName = 0x7f0a1bc9;
    public static final int viewNext = 0x7f0a1bca;
    public static final int viewNextArea = 0x7f0a1bcb;
    public static final int viewNextMonth = 0x7f0a1bcc;
    public static final int viewNick = 0x7f0a1bcd;
    public static final int viewNickMine = 0x7f0a1bce;
    public static final int viewNickName = 0x7f0a1bcf;
    /**
     * viewNickNameF, viewNickNameS and viewNickNameT are adjacent here (0x7f0a1bd0 to 0x7f0a1bd2)
     * only because no other name sorts between them. Unlike the viewStudyTime group, nothing else
     * interleaves.
     */
    public static final int viewNickNameF = 0x7f0a1bd0;
    public static final int viewNickNameS = 0x7f0a1bd1;
    public static final int viewNickNameT = 0x7f0a1bd2;
    public static final int viewNickRival = 0x7f0a1bd3;
    public static final int viewNoAnswer = 0x7f0a1bd4;
    public static final int viewNoData = 0x7f0a1bd5;
    public static final int viewNoDataContainer = 0x7f0a1bd6;
    public static final int viewNoDataImg = 0x7f0a1bd7;
    public static final int viewNoDataLabel = 0x7f0a1bd8;
    public static final int viewNoMessage = 0x7f0a1bd9;
    public static final int viewNoMessageTip = 0x7f0a1bda;
    /**
     * viewNodata is a different constant from viewNoData above, 0x7f0a1bdb against 0x7f0a1bd5.
     * Java identifiers are case-sensitive, so a lookup with one id never matches a view carrying
     * the other. The same holds for viewNodataContainer against viewNoDataContainer and
     * viewNodataLabel against viewNoDataLabel.
     */
    public static final int viewNodata = 0x7f0a1bdb;
    public static final int viewNodataContainer = 0x7f0a1bdc;
    public static final int viewNodataInfo = 0x7f0a1bdd;
    public static final int viewNodataLabel = 0x7f0a1bde;
    public static final int viewNote = 0x7f0a1bdf;
    public static final int viewNoticeContent = 0x7f0a1be0;
    public static final int viewNum = 0x7f0a1be1;
    public static final int viewNumLabel = 0x7f0a1be2;
    public static final int viewObjective = 0x7f0a1be3;
    public static final int viewObjectiveNum = 0x7f0a1be4;
    public static final int viewObtain = 0x7f0a1be5;
    public static final int viewObtainMock = 0x7f0a1be6;
    public static final int viewObtainVip = 0x7f0a1be7;
    /**
     * viewObtaionContainer keeps this spelling. It sorts after viewObtainVip (0x7f0a1be7) because
     * 'o' (0x6f) is above 'n' (0x6e) at the point where they differ.
     */
    public static final int viewObtaionContainer = 0x7f0a1be8;
    public static final int viewOccupyTime = 0x7f0a1be9;
    public static final int viewOk = 0x7f0a1bea;
    public static final int viewOption = 0x7f0a1beb;
    public static final int viewOptionContainer = 0x7f0a1bec;
    public static final int viewOptionContent = 0x7f0a1bed;
    public static final int viewOptionState = 0x7f0a1bee;
    public static final int viewOrder = 0x7f0a1bef;
    public static final int viewOri = 0x7f0a1bf0;
    public static final int viewOriginRight = 0x7f0a1bf1;
    public static final int viewOtherLabel = 0x7f0a1bf2;
    public static final int viewOtherTime = 0x7f0a1bf3;
    public static final int viewOuter = 0x7f0a1bf4;
    public static final int viewOuterCircle = 0x7f0a1bf5;
    public static final int viewOval = 0x7f0a1bf6;
    public static final int viewOvalBg = 0x7f0a1bf7;
    public static final int viewOvalChart = 0x7f0a1bf8;
    public static final int viewOvalChartGroup = 0x7f0a1bf9;
    public static final int viewOvalTop = 0x7f0a1bfa;
    /**
     * Names are ordered by character code, not alphabetically ignoring case. Uppercase letters
     * sort before lowercase, so viewPKContent (0x7f0a1bfb) and viewPY (0x7f0a1bfc) come before
     * viewPage (0x7f0a1bfd).
     */
    public static final int viewPKContent = 0x7f0a1bfb;
    public static final int viewPY = 0x7f0a1bfc;
    public static final int viewPage = 0x7f0a1bfd;
    public static final int viewPager = 0x7f0a1bfe;
    /**
     * viewPagerContent ends the 0x1bxx block at 0x7f0a1bff. The next field, viewPaperAll, carries
     * into 0x7f0a1c00, so the sequence crosses the byte boundary without a gap.
     */
    public static final int viewPagerContent = 0x7f0a1bff;
    public static final int viewPaperAll = 0x7f0a1c00;
    public static final int viewPaperLabel = 0x7f0a1c01;
    public static final int viewPart1 = 0x7f0a1c02;
    public static final int viewPart2 = 0x7f0a1c03;
    public static final int viewPassCount = 0x7f0a1c04;
    public static final int viewPassStar = 0x7f0a1c05;
    public static final int viewPauseContainer = 0x7f0a1c06;
    public static final int viewPauseGroup = 0x7f0a1c07;
    public static final int viewPdf = 0x7f0a1c08;
    public static final int viewPdfIcon = 0x7f0a1c09;
    public static final int viewPdfTxt = 0x7f0a1c0a;
    public static final int viewPersons = 0x7f0a1c0b;
    public static final int viewPhone = 0x7f0a1c0c;
    public static final int viewPhotoLabel = 0x7f0a1c0d;
    public static final int viewPic = 0x7f0a1c0e;
    public static final int viewPintuanContent = 0x7f0a1c0f;
    public static final int viewPkFriendStart = 0x7f0a1c10;
    public static final int viewPkStart = 0x7f0a1c11;
    public static final int viewPoint = 0x7f0a1c12;
    public static final int viewPointBg = 0x7f0a1c13;
    public static final int viewPointContainer = 0x7f0a1c14;
    public static final int viewPointCount = 0x7f0a1c15;
    public static final int viewPointIcon = 0x7f0a1c16;
    /**
     * viewPointlabel, with a lowercase l, is a different id from viewPointsLabel (0x7f0a1c1a).
     * This one is 0x7f0a1c17.
     */
    public static final int viewPointlabel = 0x7f0a1c17;
    public static final int viewPoints = 0x7f0a1c18;
    public static final int viewPointsGroup = 0x7f0a1c19;
    public static final int viewPointsLabel = 0x7f0a1c1a;
    public static final int viewPopTitle = 0x7f0a1c1b;
    public static final int viewPortraitMind = 0x7f0a1c1c;
    public static final int viewPos = 0x7f0a1c1d;
    public static final int viewPosContent = 0x7f0a1c1e;
    public static final int viewPosition = 0x7f0a1c1f;
    public static final int viewPre = 0x7f0a1c20;
    public static final int viewPreArea = 0x7f0a1c21;
    public static final int viewPreMonth = 0x7f0a1c22;
    public static final int viewPredictGroup = 0x7f0a1c23;
    public static final int viewPrepare = 0x7f0a1c24;
    public static final int viewPrepareBg = 0x7f0a1c25;
    public static final int viewPrepareLabel = 0x7f0a1c26;
    public static final int viewPrepareRule = 0x7f0a1c27;
    public static final int viewPrice = 0x7f0a1c28;
    public static final int viewProductAll = 0x7f0a1c29;
    public static final int viewProgress = 0x7f0a1c2a;
    public static final int viewProgressBg = 0x7f0a1c2b;
    public static final int viewProgressCover = 0x7f0a1c2c;
    public static final int viewProgressDivider = 0x7f0a1c2d;
    public static final int viewProgressLabel = 0x7f0a1c2e;
    public static final int viewProgressLine = 0x7f0a1c2f;
    public static final int viewProgressRightDot = 0x7f0a1c30;
    public static final int viewProgressStudy = 0x7f0a1c31;
    public static final int viewPromotion = 0x7f0a1c32;
    public static final int viewPromotionArrowDown = 0x7f0a1c33;
    public static final int viewPromotionCheck = 0x7f0a1c34;
    public static final int viewPromotionContent = 0x7f0a1c35;
    public static final int viewPurchase = 0x7f0a1c36;
    public static final int viewQQ = 0x7f0a1c37;
    public static final int viewQr = 0x7f0a1c38;
    public static final int viewQrBgF = 0x7f0a1c39;
    public static final int viewQrCode = 0x7f0a1c3a;
    public static final int viewQrCodeBg = 0x7f0a1c3b;
    public static final int viewQrInfo = 0x7f0a1c3c;
    /**
     * viewQuesAvarageIcon and viewQuesAvarageLabel keep this spelling. Any reference under another
     * spelling names no field here.
     */
    public static final int viewQuesAvarageIcon = 0x7f0a1c3d;
    public static final int viewQuesAvarageLabel = 0x7f0a1c3e;
    public static final int viewQuesContainer = 0x7f0a1c3f;
    public static final int viewQuesContent = 0x7f0a1c40;
    public static final int viewQuesDataMineLabel = 0x7f0a1c41;
    public static final int viewQuesDes = 0x7f0a1c42;
    public static final int viewQuesImg = 0x7f0a1c43;
    public static final int viewQuesIndex = 0x7f0a1c44;
    public static final int viewQuesLabel = 0x7f0a1c45;
    public static final int viewQuesOrder = 0x7f0a1c46;
    public static final int viewQuesSevenLabel = 0x7f0a1c47;
    public static final int viewQuestionContainer = 0x7f0a1c48;
    public static final int viewQuestionCountChart = 0x7f0a1c49;
    public static final int viewQuestionCountFinished = 0x7f0a1c4a;
    public static final int viewQuestionIcon = 0x7f0a1c4b;
    public static final int viewQuestionInfo = 0x7f0a1c4c;
    public static final int viewQuestionLabel = 0x7f0a1c4d;
    public static final int viewQuestionNum = 0x7f0a1c4e;
    public static final int viewQuestionProgress = 0x7f0a1c4f;
    public static final int viewQuickJoin = 0x7f0a1c50;
    public static final int viewQuickLeft = 0x7f0a1c51;
    public static final int viewQuickModeBottomContainer = 0x7f0a1c52;
    public static final int viewRank = 0x7f0a1c53;
    public static final int viewRankAvator = 0x7f0a1c54;
    public static final int viewRankBottom = 0x7f0a1c55;
    public static final int viewRankClickRegion = 0x7f0a1c56;
    public static final int viewRankContainer = 0x7f0a1c57;
    public static final int viewRankCup = 0x7f0a1c58;
    public static final int viewRankIcon = 0x7f0a1c59;
    public static final int viewRankLabel = 0x7f0a1c5a;
    public static final int viewRankMinValue = 0x7f0a1c5b;
    public static final int viewRankMine = 0x7f0a1c5c;
    public static final int viewRankMineLabel = 0x7f0a1c5d;
    public static final int viewRankNum = 0x7f0a1c5e;
    public static final int viewRankTitlContainer = 0x7f0a1c5f;
    public static final int viewRankTitle = 0x7f0a1c60;
    public static final int viewRankTop = 0x7f0a1c61;
    public static final int viewRateLabel = 0x7f0a1c62;
    public static final int viewReCheck = 0x7f0a1c63;
    public static final int viewReadLabel = 0x7f0a1c64;
    public static final int viewReceive = 0x7f0a1c65;
    public static final int viewReceiveBg = 0x7f0a1c66;
    public static final int viewReceivedMock = 0x7f0a1c67;
    /**
     * viewRecommandInfo and viewRecommandLabel are spelled as shown. They sort before viewRecord
     * (0x7f0a1c6a) because 'm' (0x6d) is below 'r' (0x72).
     */
    public static final int viewRecommandInfo = 0x7f0a1c68;
    public static final int viewRecommandLabel = 0x7f0a1c69;
    public static final int viewRecord = 0x7f0a1c6a;
    public static final int viewRecordAni = 0x7f0a1c6b;
    public static final int viewRecordContainer = 0x7f0a1c6c;
    public static final int viewRecordInfoContainer = 0x7f0a1c6d;
    public static final int viewRecordLabel = 0x7f0a1c6e;
    public static final int viewRecordMark = 0x7f0a1c6f;
    public static final int viewRecordPic = 0x7f0a1c70;
    public static final int viewRecordWord = 0x7f0a1c71;
    public static final int viewReject = 0x7f0a1c72;
    public static final int viewRemainder = 0x7f0a1c73;
    public static final int viewRemindSwitch = 0x7f0a1c74;
    public static final int viewRepeatAllBook = 0x7f0a1c75;
    public static final int viewRepeatBg = 0x7f0a1c76;
    public static final int viewRepeatContainer = 0x7f0a1c77;
    /**
     * viewRepeatSignleCard and viewRepeatSingleBook use different spellings of the same stem. They
     * sort apart, 0x7f0a1c78 and 0x7f0a1c7a, with viewRepeatSignleCardDivider between them.
     */
    public static final int viewRepeatSignleCard = 0x7f0a1c78;
    public static final int viewRepeatSignleCardDivider = 0x7f0a1c79;
    public static final int viewRepeatSingleBook = 0x7f0a1c7a;
    public static final int viewRepeatSingleBookDivider = 0x7f0a1c7b;
    public static final int viewReport = 0x7f0a1c7c;
    public static final int viewReportInfo = 0x7f0a1c7d;
    public static final int viewRestStart = 0x7f0a1c7e;
    public static final int viewReward = 0x7f0a1c7f;
    public static final int viewRewardAccept = 0x7f0a1c80;
    public static final int viewRewardContent = 0x7f0a1c81;
    public static final int viewRewardCount = 0x7f0a1c82;
    public static final int viewRewardLabel = 0x7f0a1c83;
    public static final int viewRewordInfos = 0x7f0a1c84;
    /**
     * viewRighQuestiontLabel is spelled as shown. It sorts before viewRight (0x7f0a1c86) because
     * 'Q' (0x51) is below 't' (0x74).
     */
    public static final int viewRighQuestiontLabel = 0x7f0a1c85;
    public static final int viewRight = 0x7f0a1c86;
    public static final int viewRightAni = 0x7f0a1c87;
    public static final int viewRightAvatorBg = 0x7f0a1c88;
    public static final int viewRightCountInfoLabel = 0x7f0a1c89;
    public static final int viewRightCountMine = 0x7f0a1c8a;
    public static final int viewRightIcon = 0x7f0a1c8b;
    public static final int viewRightInfo = 0x7f0a1c8c;
    public static final int viewRightInfoLabel = 0x7f0a1c8d;
    public static final int viewRightLabel = 0x7f0a1c8e;
    public static final int viewRightQuesAni = 0x7f0a1c8f;
    public static final int viewRightQuestion = 0x7f0a1c90;
    public static final int viewRightRival = 0x7f0a1c91;
    public static final int viewRightSpace = 0x7f0a1c92;
    public static final int viewRightSpeed = 0x7f0a1c93;
    public static final int viewRightTreeAni = 0x7f0a1c94;
    public static final int viewRingLight = 0x7f0a1c95;
    public static final int viewRivalBg = 0x7f0a1c96;
    public static final int viewRock = 0x7f0a1c97;
    public static final int viewRockIcon = 0x7f0a1c98;
    public static final int viewRocket = 0x7f0a1c99;
    public static final int viewRoom = 0x7f0a1c9a;
    public static final int viewRoomInfo = 0x7f0a1c9b;
    public static final int viewRoomLabel = 0x7f0a1c9c;
    public static final int viewRoomName = 0x7f0a1c9d;
    public static final int viewRoomStudyNum = 0x7f0a1c9e;
    public static final int viewRoot = 0x7f0a1c9f;
    public static final int viewRootCardView = 0x7f0a1ca0;
    public static final int viewRooter = 0x7f0a1ca1;
    public static final int viewRoundCount = 0x7f0a1ca2;
    public static final int viewRoundLabel = 0x7f0a1ca3;
    public static final int viewRule = 0x7f0a1ca4;
    public static final int viewRuleContainer = 0x7f0a1ca5;
    public static final int viewRuleContent = 0x7f0a1ca6;
    public static final int viewRuleInfo = 0x7f0a1ca7;
    public static final int viewRuleTitle = 0x7f0a1ca8;
    /**
     * viewS is 0x7f0a1ca9. It sorts before viewSavePic because a shorter name that is a prefix of
     * a longer one comes first.
     */
    public static final int viewS = 0x7f0a1ca9;
    public static final int viewSavePic = 0x7f0a1caa;
    /**
     * viewSavePic_step2 (0x7f0a1cab) follows viewSavePic (0x7f0a1caa) directly, since the
     * underscore suffix extends the shorter name.
     */
    public static final int viewSavePic_step2 = 0x7f0a1cab;
    public static final int viewScaleGuide = 0x7f0a1cac;
    public static final int viewSchedule = 0x7f0a1cad;
    public static final int viewScheduleBottom = 0x7f0a1cae;
    public static final int viewScheduleContent = 0x7f0a1caf;
    public static final int viewScheduleFinishContainer = 0x7f0a1cb0;
    public static final int viewScheduleLabel = 0x7f0a1cb1;
    public static final int viewScheduleTime = 0x7f0a1cb2;
    public static final int viewScheduleTimeSuffix = 0x7f0a1cb3;
    public static final int viewScore = 0x7f0a1cb4;
    public static final int viewScoreBg = 0x7f0a1cb5;
    /**
     * viewScoreLabe1 ends in the digit 1, not the letter l. It sorts before viewScoreLabel because
     * '1' (0x31) is below 'l' (0x6c), which gives 0x7f0a1cb6 against 0x7f0a1cb7. viewScoreLabel2
     * is a third id, 0x7f0a1cb8.
     */
    public static final int viewScoreLabe1 = 0x7f0a1cb6;
    public static final int viewScoreLabel = 0x7f0a1cb7;
    public static final int viewScoreLabel2 = 0x7f0a1cb8;
    public static final int viewScoreMax = 0x7f0a1cb9;
    public static final int viewScoreMine = 0x7f0a1cba;
    public static final int viewScorePanelContainer = 0x7f0a1cbb;
    public static final int viewScorePre = 0x7f0a1cbc;
    public static final int viewScroll = 0x7f0a1cbd;
    public static final int viewSearch = 0x7f0a1cbe;
    public static final int viewSearchDes = 0x7f0a1cbf;
    public static final int viewSeatBottom = 0x7f0a1cc0;
    public static final int viewSeatContainer = 0x7f0a1cc1;
    public static final int viewSeatContent = 0x7f0a1cc2;
    public static final int viewSeatJoin = 0x7f0a1cc3;
    public static final int viewSeatJoinInfo = 0x7f0a1cc4;
    public static final int viewSeatStatusImg = 0x7f0a1cc5;
    public static final int viewSeatStatusLabel = 0x7f0a1cc6;
    public static final int viewSeatTop = 0x7f0a1cc7;
    public static final int viewSecond = 0x7f0a1cc8;
    public static final int viewSecondWait = 0x7f0a1cc9;
    public static final int viewSeechGroup = 0x7f0a1cca;
    public static final int viewSelectSection = 0x7f0a1ccb;
    public static final int viewSelectWhite = 0x7f0a1ccc;
    /**
     * viewSelecteDot (0x7f0a1ccd) and viewSelectedIcon (0x7f0a1cce) differ by more than a suffix.
     * 'D' sorts before 'd', so they sit next to each other in this order.
     */
    public static final int viewSelecteDot = 0x7f0a1ccd;
    public static final int viewSelectedIcon = 0x7f0a1cce;
    public static final int viewSelector = 0x7f0a1ccf;
    public static final int viewSendMock = 0x7f0a1cd0;
    public static final int viewServeConfirm = 0x7f0a1cd1;
    public static final int viewSetting = 0x7f0a1cd2;
    public static final int viewSettingBottom = 0x7f0a1cd3;
    public static final int viewSettingMore = 0x7f0a1cd4;
    public static final int viewSettingRepeat = 0x7f0a1cd5;
    public static final int viewSettingSave = 0x7f0a1cd6;
    public static final int viewSettingSpeed = 0x7f0a1cd7;
    public static final int viewSettingTitle = 0x7f0a1cd8;
    public static final int viewSexBoardClose = 0x7f0a1cd9;
    public static final int viewSexBoardConfirm = 0x7f0a1cda;
    public static final int viewSexBoardTip = 0x7f0a1cdb;
    public static final int viewSexBoardTitle = 0x7f0a1cdc;
    public static final int viewSexBoardUnConfirm = 0x7f0a1cdd;
    public static final int viewShader = 0x7f0a1cde;
    public static final int viewShadowBottom = 0x7f0a1cdf;
    public static final int viewShare = 0x7f0a1ce0;
    public static final int viewShareContainer = 0x7f0a1ce1;
    public static final int viewShareIcon = 0x7f0a1ce2;
    public static final int viewShareLabel = 0x7f0a1ce3;
    public static final int viewShareSign = 0x7f0a1ce4;
    public static final int viewShowAll = 0x7f0a1ce5;
    public static final int viewSignConfirm = 0x7f0a1ce6;
    public static final int viewSignContainer = 0x7f0a1ce7;
    public static final int viewSignDays = 0x7f0a1ce8;
    public static final int viewSignIcon = 0x7f0a1ce9;
    /**
     * viewSignIcon1 to viewSignIcon5 run without a gap from 0x7f0a1cea to 0x7f0a1cee.
     * viewSignIcon, with no digit, is 0x7f0a1ce9 and sorts just before them.
     */
    public static final int viewSignIcon1 = 0x7f0a1cea;
    public static final int viewSignIcon2 = 0x7f0a1ceb;
    public static final int viewSignIcon3 = 0x7f0a1cec;
    public static final int viewSignIcon4 = 0x7f0a1ced;
    public static final int viewSignIcon5 = 0x7f0a1cee;
    public static final int viewSignInfo = 0x7f0a1cef;
    public static final int viewSingleLabel = 0x7f0a1cf0;
    public static final int viewSingleStudyHour = 0x7f0a1cf1;
    public static final int viewSingleStudyHourLabel = 0x7f0a1cf2;
    public static final int viewSingleStudyMinute = 0x7f0a1cf3;
    public static final int viewSingleStudyMinuteLabel = 0x7f0a1cf4;
    public static final int viewSmallContainer = 0x7f0a1cf5;
    public static final int viewSmart = 0x7f0a1cf6;
    public static final int viewSmartReceived = 0x7f0a1cf7;
    public static final int viewSmartRefresh = 0x7f0a1cf8;
    public static final int viewSmartSend = 0x7f0a1cf9;
    public static final int viewSoup = 0x7f0a1cfa;
    public static final int viewSource = 0x7f0a1cfb;
    public static final int viewSpace = 0x7f0a1cfc;
    public static final int viewSpaceBottom = 0x7f0a1cfd;
    public static final int viewSpeechContainer = 0x7f0a1cfe;
    public static final int viewSpeechContent = 0x7f0a1cff;
    public static final int viewSpeechInput = 0x7f0a1d00;
    /**
     * The underscore (0x5f) sorts below 'x' (0x78), so viewSpeed1_5x (0x7f0a1d01) precedes
     * viewSpeed1x (0x7f0a1d02).
     */
    public static final int viewSpeed1_5x = 0x7f0a1d01;
    public static final int viewSpeed1x = 0x7f0a1d02;
    public static final int viewSpeed1xDivider = 0x7f0a1d03;
    public static final int viewSpeed2x = 0x7f0a1d04;
    public static final int viewSpeedBg = 0x7f0a1d05;
    public static final int viewSpeedContainer = 0x7f0a1d06;
    /**
     * viewSpped1_5xDivider is its own id, 0x7f0a1d07, separate from viewSpeed1xDivider
     * (0x7f0a1d03). A reference must use exactly this spelling to compile.
     */
    public static final int viewSpped1_5xDivider = 0x7f0a1d07;
    public static final int viewStar = 0x7f0a1d08;
    /**
     * viewStar1 to viewStar5 are 0x7f0a1d09, 0x7f0a1d0b, 0x7f0a1d0d, 0x7f0a1d0f and 0x7f0a1d10.
     * The step is 2 for the first three because viewStar1Bg to viewStar3Bg sit between them, then
     * 1 for the last. A loop over star ids has to list the fields rather than add an offset.
     */
    public static final int viewStar1 = 0x7f0a1d09;
    public static final int viewStar1Bg = 0x7f0a1d0a;
    public static final int viewStar2 = 0x7f0a1d0b;
    public static final int viewStar2Bg = 0x7f0a1d0c;
    public static final int viewStar3 = 0x7f0a1d0d;
    public static final int viewStar3Bg = 0x7f0a1d0e;
    public static final int viewStar4 = 0x7f0a1d0f;
    public static final int viewStar5 = 0x7f0a1d10;
    public static final int viewStarIcon = 0x7f0a1d11;
    public static final int viewStarInfoContainer = 0x7f0a1d12;
    public static final int viewStart = 0x7f0a1d13;
    public static final int viewStartAni = 0x7f0a1d14;
    public static final int viewStartBg = 0x7f0a1d15;
    public static final int viewStartLine = 0x7f0a1d16;
    public static final int viewStartLocation = 0x7f0a1d17;
    public static final int viewState = 0x7f0a1d18;
    public static final int viewStateGroup = 0x7f0a1d19;
    public static final int viewStateGroupLive = 0x7f0a1d1a;
    public static final int viewStateLive = 0x7f0a1d1b;
    public static final int viewStatusBar = 0x7f0a1d1c;
    public static final int viewStatusBarDst = 0x7f0a1d1d;
    public static final int viewStatusBarPos = 0x7f0a1d1e;
    public static final int viewStatusNever = 0x7f0a1d1f;
    public static final int viewStatusObtain = 0x7f0a1d20;
    public static final int viewStatusToday = 0x7f0a1d21;
    public static final int viewSticky = 0x7f0a1d22;
    public static final int viewStopStudy = 0x7f0a1d23;
    public static final int viewStore = 0x7f0a1d24;
    public static final int viewStrengthInfo = 0x7f0a1d25;
    public static final int viewStrollInfo = 0x7f0a1d26;
    public static final int viewStrollLabel = 0x7f0a1d27;
    public static final int viewStudy = 0x7f0a1d28;
    public static final int viewStudyBoard = 0x7f0a1d29;
    public static final int viewStudyBoardClose = 0x7f0a1d2a;
    public static final int viewStudyBoardContent = 0x7f0a1d2b;
    public static final int viewStudyContainer = 0x7f0a1d2c;
    public static final int viewStudyDays = 0x7f0a1d2d;
    public static final int viewStudyDaysArea = 0x7f0a1d2e;
    public static final int viewStudyDaysArrowRight = 0x7f0a1d2f;
    public static final int viewStudyDaysGroup = 0x7f0a1d30;
    public static final int viewStudyDaysLabel = 0x7f0a1d31;
    public static final int viewStudyDuration = 0x7f0a1d32;
    public static final int viewStudyDurationLabel = 0x7f0a1d33;
    public static final int viewStudyEndConfirm = 0x7f0a1d34;
    public static final int viewStudyHour = 0x7f0a1d35;
    public static final int viewStudyInfo = 0x7f0a1d36;
    public static final int viewStudyInfoLabel = 0x7f0a1d37;
    public static final int viewStudyLabel = 0x7f0a1d38;
    public static final int viewStudyMinute = 0x7f0a1d39;
    public static final int viewStudyMode = 0x7f0a1d3a;
    public static final int viewStudyNum = 0x7f0a1d3b;
    public static final int viewStudyNumBg = 0x7f0a1d3c;
    public static final int viewStudyNumBgMock = 0x7f0a1d3d;
    public static final int viewStudyNumSuffix = 0x7f0a1d3e;
    public static final int viewStudyPersons = 0x7f0a1d3f;
    public static final int viewStudyPersonsLabel = 0x7f0a1d40;
    public static final int viewStudyPre = 0x7f0a1d41;
    public static final int viewStudyPreLabel = 0x7f0a1d42;
    public static final int viewStudyProgress = 0x7f0a1d43;
    public static final int viewStudyProgressBg = 0x7f0a1d44;
    public static final int viewStudyRoomRootContainer = 0x7f0a1d45;
    public static final int viewStudyTime = 0x7f0a1d46;
    /**
     * viewStudyTimeF, viewStudyTimeS and viewStudyTimeT are 0x7f0a1d47, 0x7f0a1d4a and 0x7f0a1d4c.
     * Other names sorting between them take the gaps, so one of these ids cannot be reached from
     * another by adding a fixed step.
     */
    public static final int viewStudyTimeF = 0x7f0a1d47;
    public static final int viewStudyTimeGroup = 0x7f0a1d48;
    public static final int viewStudyTimeLabel = 0x7f0a1d49;
    public static final int viewStudyTimeS = 0x7f0a1d4a;
    public static final int viewStudyTimeSuffix = 0x7f0a1d4b;
    public static final int viewStudyTimeT = 0x7f0a1d4c;
    public static final int viewStudyToday = 0x7f0a1d4d;
    public static final int viewStudyTodayArrowRight = 0x7f0a1d4e;
    public static final int viewStudyTodayGroup = 0x7f0a1d4f;
    public static final int viewStudyTotal = 0x7f0a1d50;
    public static final int viewStudyedCourse = 0x7f0a1d51;
    public static final int viewStyleChange = 0x7f0a1d52;
    public static final int viewSubHitEndAni = 0x7f0a1d53;
    public static final int viewSubHitStartAni = 0x7f0a1d54;
    public static final int viewSubMine = 0x7f0a1d55;
    public static final int viewSubjectChooseArea = 0x7f0a1d56;
    public static final int viewSubjectName = 0x7f0a1d57;
    public static final int viewSubjective = 0x7f0a1d58;
    public static final int viewSubjectiveNum = 0x7f0a1d59;
    public static final int viewSubmitDate = 0x7f0a1d5a;
    public static final int viewSuccessAni = 0x7f0a1d5b;
    public static final int viewSuccessAniView = 0x7f0a1d5c;
    public static final int viewSuccessContainer = 0x7f0a1d5d;
    public static final int viewSuccessSun = 0x7f0a1d5e;
    public static final int viewSuccessTitle = 0x7f0a1d5f;
    public static final int viewSummaryInfoLabel = 0x7f0a1d60;
    public static final int viewSun = 0x7f0a1d61;
    public static final int viewSunAni = 0x7f0a1d62;
    public static final int viewSunMock = 0x7f0a1d63;
    public static final int viewSvg = 0x7f0a1d64;
    public static final int viewSvgAni = 0x7f0a1d65;
    /**
     * viewSward and viewSwordAni are spelled differently and hold separate ids, 0x7f0a1d66 and
     * 0x7f0a1d67. Neither name refers to the other.
     */
    public static final int viewSward = 0x7f0a1d66;
    public static final int viewSwordAni = 0x7f0a1d67;
    public static final int viewSyllableContainer = 0x7f0a1d68;
    public static final int viewSyllableContent = 0x7f0a1d69;
    public static final int viewSyllableIcon = 0x7f0a1d6a;
    public static final int viewTab = 0x7f0a1d6b;
    public static final int viewTab1 = 0x7f0a1d6c;
    public static final int viewTab1Dst = 0x7f0a1d6d;
    public static final int viewContent = com.vallenix.android.zhaojiao.R.id.viewContent;
    public static final int viewSkip = com.vallenix.android.zhaojiao.R.id.viewSkip;
    public static final int view1 = com.vallenix.android.zhaojiao.R.id.view1;
    public static final int view2 = com.vallenix.android.zhaojiao.R.id.view2;
    public static final int view3 = com.vallenix.android.zhaojiao.R.id.view3;
    public static final int view4 = com.vallenix.android.zhaojiao.R.id.view4;
    public static final int viewBegin = com.vallenix.android.zhaojiao.R.id.viewBegin;
    public static final int viewBottom = com.vallenix.android.zhaojiao.R.id.viewBottom;
    public static final int mic_view = com.vallenix.android.zhaojiao.R.id.mic_view;
    public static final int test_title_not_start = com.vallenix.android.zhaojiao.R.id.test_title_not_start;
    public static final int testing_tip_view = com.vallenix.android.zhaojiao.R.id.testing_tip_view;
    public static final int test_title_testing = com.vallenix.android.zhaojiao.R.id.test_title_testing;
    public static final int test_tip = com.vallenix.android.zhaojiao.R.id.test_tip;
    public static final int btn_test_start = com.vallenix.android.zhaojiao.R.id.btn_test_start;
    public static final int btn_group_test_result = com.vallenix.android.zhaojiao.R.id.btn_group_test_result;
    public static final int btn_test_success = com.vallenix.android.zhaojiao.R.id.btn_test_success;
    public static final int btn_test_fail = com.vallenix.android.zhaojiao.R.id.btn_test_fail;
    public static final int btn_group_test_fail = com.vallenix.android.zhaojiao.R.id.btn_group_test_fail;
    public static final int btn_confirm = com.vallenix.android.zhaojiao.R.id.btn_confirm;
    public static final int btn_retest = com.vallenix.android.zhaojiao.R.id.btn_retest;
    }

    public static final class layout {
    public static final int app_activity_daily_study = com.vallenix.android.zhaojiao.R.layout.app_activity_daily_study;
    public static final int app_alert_set_pop_item = com.vallenix.android.zhaojiao.R.layout.app_alert_set_pop_item;
    public static final int app_home_footer = com.vallenix.android.zhaojiao.R.layout.app_home_footer;
    public static final int app_tikuhome_change_pop_item = com.vallenix.android.zhaojiao.R.layout.app_tikuhome_change_pop_item;
    public static final int home_card_fragment = com.vallenix.android.zhaojiao.R.layout.home_card_fragment;
    public static final int home_card_view = com.vallenix.android.zhaojiao.R.layout.home_card_view;
    public static final int home_more_menu_dialog = com.vallenix.android.zhaojiao.R.layout.home_more_menu_dialog;
    public static final int ti_home_menu_item = com.vallenix.android.zhaojiao.R.layout.ti_home_menu_item;
    public static final int tiku_home_fragment = com.vallenix.android.zhaojiao.R.layout.tiku_home_fragment;
    public static final int zjbarrier_item_list = com.vallenix.android.zhaojiao.R.layout.zjbarrier_item_list;
    public static final int zjkpxx_study_card_recycler_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_study_card_recycler_item;
    public static final int view_header_tip = com.vallenix.android.zhaojiao.R.layout.view_header_tip;
    public static final int view_section_item_action_cell = com.vallenix.android.zhaojiao.R.layout.view_section_item_action_cell;
    public static final int view_section_item_text_cell = com.vallenix.android.zhaojiao.R.layout.view_section_item_text_cell;
    public static final int wechat_subscribe_msg_success_dialog = com.vallenix.android.zhaojiao.R.layout.wechat_subscribe_msg_success_dialog;
    public static final int app_splash_activity = com.vallenix.android.zhaojiao.R.layout.app_splash_activity;
    public static final int activity_audio_test = com.vallenix.android.zhaojiao.R.layout.activity_audio_test;
    }

    public static final class drawable {
    public static final int app_bg_mind = com.vallenix.android.zhaojiao.R.drawable.app_bg_mind;
    public static final int home_bg_top_part1 = com.vallenix.android.zhaojiao.R.drawable.home_bg_top_part1;
    public static final int home_menu_report_unknown_more = com.vallenix.android.zhaojiao.R.drawable.home_menu_report_unknown_more;
    public static final int zjkpxx_bg_card = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_card;
    public static final int zjkpxx_bg_card_fff1e0 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_card_fff1e0;
    public static final int zjkpxx_icon_card_listen = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_card_listen;
    public static final int selector_icon_page_indicator = com.vallenix.android.zhaojiao.R.drawable.selector_icon_page_indicator;
    public static final int app_circle_3c7cfc = com.vallenix.android.zhaojiao.R.drawable.app_circle_3c7cfc;
    public static final int app_circle_dee2ea = com.vallenix.android.zhaojiao.R.drawable.app_circle_dee2ea;
    public static final int mic_gray = com.vallenix.android.zhaojiao.R.drawable.mic_gray;
    public static final int audio_test_abnormal = com.vallenix.android.zhaojiao.R.drawable.audio_test_abnormal;
    public static final int mic_blue_volume_0 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_0;
    public static final int mic_blue_volume_1 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_1;
    public static final int mic_blue_volume_2 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_2;
    public static final int mic_blue_volume_3 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_3;
    public static final int mic_blue_volume_4 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_4;
    public static final int mic_blue_volume_5 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_5;
    public static final int mic_blue_volume_6 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_6;
    public static final int mic_blue_volume_7 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_7;
    public static final int mic_blue_volume_8 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_8;
    public static final int mic_blue_volume_9 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_9;
    public static final int mic_blue_volume_10 = com.vallenix.android.zhaojiao.R.drawable.mic_blue_volume_10;
    }

    public static final class string {
    public static final int in_class_audio_test_request = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_request;
    public static final int in_class_audio_test_start_tip = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_start_tip;
    public static final int in_class_audio_testing_tip = com.vallenix.android.zhaojiao.R.string.in_class_audio_testing_tip;
    public static final int in_class_audio_test_is_sound_available = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_is_sound_available;
    public static final int in_class_audio_test_if_no_sound_tip = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_if_no_sound_tip;
    public static final int in_class_audio_test_normal = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_normal;
    public static final int in_class_audio_test_ok = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_ok;
    public static final int in_class_audio_test_abnormal = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_abnormal;
    public static final int in_class_audio_test_abnormal_tip = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_abnormal_tip;
    public static final int in_class_audio_test_quit_tip = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_quit_tip;
    public static final int in_class_audio_test_record_not_permit_msg_with_name = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_record_not_permit_msg_with_name;
    public static final int in_class_audio_test_record_not_permit_msg = com.vallenix.android.zhaojiao.R.string.in_class_audio_test_record_not_permit_msg;
    public static final int btn_know = com.vallenix.android.zhaojiao.R.string.btn_know;
    }

    public static final class color {
    public static final int profile_name = com.vallenix.android.zhaojiao.R.color.profile_name;
    public static final int zjsty_333333 = com.vallenix.android.zhaojiao.R.color.zjsty_333333;
    public static final int zjsty_e5e5e5 = com.vallenix.android.zhaojiao.R.color.zjsty_e5e5e5;
    public static final int app_ccffffff = com.vallenix.android.zhaojiao.R.color.app_ccffffff;
    public static final int zjkpxx_FF8700 = com.vallenix.android.zhaojiao.R.color.zjkpxx_FF8700;
    public static final int zjmind_a1a8ad = com.vallenix.android.zhaojiao.R.color.zjmind_a1a8ad;
    public static final int transparent = com.vallenix.android.zhaojiao.R.color.transparent;
    }

    public static final class style {
    public static final int Theme_LightMode = com.vallenix.android.zhaojiao.R.style.Theme_LightMode;
    }
}
