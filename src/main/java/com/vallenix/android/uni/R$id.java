package com.vallenix.android.uni;

import androidx.annotation.IdRes;

public final class R$id {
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
}
