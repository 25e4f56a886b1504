package com.vallenix.android.zjhome;

/**
 * View resource IDs.
 */
public final class R$id
{

    public static final int radar_chart_view;
    public static final int recycler_view;
    /**
     * Every value here is a compile-time constant, so javac copies the number into each class that
     * reads it. If these IDs are regenerated, recompile every user, or it keeps the old number.
     * Being constants, they can also serve as case labels in a switch on a view's ID.
     */
    public static final int priceUnit = 2131365863;
    public static final int price_bg = 2131365864;
    public static final int price_group = 2131365865;
    public static final int price_info = 2131365866;
    /**
     * price_info is 2131365866 and price_view is 2131365868, so 2131365867 is not used by any
     * field in this class. The values are not contiguous, so never compute one ID by adding an
     * offset to another.
     */
    public static final int price_view = 2131365868;
    public static final int prime_service_container = 2131365871;
    public static final int prime_service_list = 2131365872;
    public static final int prime_service_sold_list = 2131365873;
    public static final int prime_service_title = 2131365874;
    public static final int privacy_checkbox = 2131365879;
    public static final int privacy_content = 2131365880;
    public static final int privacy_link = 2131365881;
    public static final int privacy_note = 2131365882;
    public static final int prize_group = 2131365883;
    public static final int prize_list = 2131365884;
    public static final int prize_pool = 2131365885;
    public static final int product_container = 2131365886;
    public static final int product_count = 2131365887;
    public static final int product_divider_view = 2131365888;
    public static final int product_items_root = 2131365889;
    public static final int product_items_type_root = 2131365890;
    public static final int product_price = 2131365891;
    public static final int product_services = 2131365893;
    public static final int product_set_bg = 2131365894;
    public static final int product_set_name = 2131365895;
    public static final int product_set_recommend = 2131365896;
    public static final int product_set_select = 2131365897;
    public static final int product_set_tip = 2131365898;
    public static final int product_stub = 2131365899;
    public static final int product_title = 2131365900;
    public static final int product_view = 2131365901;
    /**
     * Names rise in plain ASCII order, where uppercase letters sort before '_'. That is why
     * profileArrow comes before profile_content_icon, and priceUnit before price_bg. The values
     * rise in that same order, so a name's position and its value agree throughout this list.
     */
    public static final int profileArrow = 2131365902;
    public static final int profileDesc = 2131365903;
    public static final int profileDivider = 2131365904;
    public static final int profileIcon = 2131365905;
    public static final int profileName = 2131365906;
    public static final int profileRemind = 2131365907;
    public static final int profile_content_icon = 2131365908;
    public static final int profile_divider = 2131365909;
    public static final int profile_name = 2131365910;
    public static final int profile_switch = 2131365911;
    public static final int profit_manage = 2131365912;
    public static final int progress = 2131365913;
    /**
     * There is no progress_0, and progress_1 is 2131365915, not progress + 1 (2131365914). Look up
     * each progress view by its own field, not by index arithmetic.
     */
    public static final int progress_1 = 2131365915;
    public static final int progress_2 = 2131365916;
    public static final int progress_3 = 2131365917;
    public static final int progress_bar = 2131365918;
    public static final int progress_circular = 2131365919;
    public static final int progress_container = 2131365920;
    public static final int progress_horizontal = 2131365921;
    public static final int progress_left = 2131365923;
    public static final int progress_message = 2131365924;
    public static final int progress_right = 2131365926;
    public static final int progress_text = 2131365927;
    public static final int progress_time = 2131365928;
    public static final int progress_total_text = 2131365930;
    public static final int progress_value = 2131365932;
    public static final int promotion = 2131365939;
    public static final int promotion_hints = 2131365940;
    public static final int promotion_holder = 2131365941;
    public static final int promotion_slogan = 2131365942;
    public static final int prompt_panel = 2131365943;
    public static final int prompt_tags_container = 2131365944;
    public static final int prompt_title = 2131365945;
    public static final int proper_job = 2131365946;
    public static final int province = 2131365947;
    public static final int province_container = 2131365948;
    public static final int province_expand_icon = 2131365949;
    public static final int province_rank_change_view = 2131365951;
    public static final int province_rank_container = 2131365952;
    public static final int province_rank_icon_view = 2131365953;
    public static final int province_rank_text_view = 2131365954;
    public static final int province_rank_title_view = 2131365955;
    public static final int ptr_classic_header_rotate_view = 2131365956;
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131365957;
    public static final int ptr_classic_header_rotate_view_header_text = 2131365958;
    public static final int ptr_classic_header_rotate_view_header_title = 2131365959;
    public static final int ptr_classic_header_rotate_view_progressbar = 2131365960;
    public static final int publish_btn = 2131365961;
    public static final int pull_down_refresh_layout = 2131365963;
    public static final int pull_out = 2131365964;
    public static final int pull_refresh_container = 2131365965;
    public static final int pull_refresh_wrapper = 2131365966;
    public static final int punch_clock_go = 2131365967;
    public static final int punch_clock_num = 2131365968;
    public static final int punch_clock_time = 2131365969;
    public static final int punch_clock_title = 2131365970;
    /**
     * purchased (2131365975) comes five after punch_clock_title (2131365970). Gaps of several
     * numbers between neighbours are common in this list, so a value gives no count of the views.
     */
    public static final int purchased = 2131365975;
    public static final int pushBtn = 2131365976;
    public static final int pyramid_chart_view = 2131365977;
    public static final int qa = 2131365978;
    public static final int qm_switch_view = 2131365986;
    public static final int qq_group_number = 2131365987;
    public static final int qq_group_number_container = 2131365988;
    public static final int qq_group_number_container_bg = 2131365989;
    public static final int qq_group_number_copy_button = 2131365990;
    public static final int qq_group_number_copy_content = 2131365991;
    public static final int qq_group_number_copy_icon = 2131365992;
    public static final int qq_group_number_tips = 2131365993;
    public static final int qq_group_number_title = 2131365994;
    public static final int qrcode = 2131365995;
    public static final int qrcode_container = 2131365996;
    public static final int qrcode_title = 2131365997;
    public static final int quality = 2131365998;
    public static final int quality_item = 2131365999;
    public static final int quality_switch = 2131366000;
    public static final int quest = 2131366001;
    public static final int quest_group = 2131366002;
    public static final int quest_highlight = 2131366003;
    public static final int quest_title = 2131366004;
    public static final int question = 2131366005;
    public static final int question_analysis_advantage = 2131366011;
    public static final int question_analysis_advantage_tip = 2131366012;
    public static final int question_analysis_advantage_ubb = 2131366013;
    public static final int question_analysis_bottom = 2131366014;
    public static final int question_analysis_container = 2131366015;
    public static final int question_analysis_divider = 2131366016;
    public static final int question_analysis_group = 2131366017;
    public static final int question_analysis_issue = 2131366018;
    public static final int question_analysis_issue_divider = 2131366019;
    public static final int question_analysis_issue_tip = 2131366020;
    public static final int question_analysis_issue_ubb = 2131366021;
    public static final int question_analysis_play = 2131366022;
    public static final int question_answer_smartpen = 2131366024;
    public static final int question_area = 2131366025;
    public static final int question_auth_icon = 2131366026;
    public static final int question_auth_text = 2131366027;
    public static final int question_bar = 2131366028;
    public static final int question_bar_answercard = 2131366029;
    public static final int question_bar_delete = 2131366030;
    public static final int question_bar_download = 2131366031;
    public static final int question_bar_favorite = 2131366032;
    public static final int question_bar_mark = 2131366033;
    public static final int question_bar_more = 2131366034;
    public static final int question_bar_progress = 2131366035;
    public static final int question_bar_scratch = 2131366036;
    public static final int question_bar_submit = 2131366037;
    public static final int question_bar_time = 2131366038;
    public static final int question_bar_time_icon = 2131366039;
    public static final int question_bar_time_text = 2131366040;
    public static final int question_bottom_view = 2131366042;
    public static final int question_collapsable_view = 2131366045;
    public static final int question_collapse_view = 2131366046;
    public static final int question_container = 2131366051;
    public static final int question_content = 2131366057;
    public static final int question_content_container = 2131366058;
    public static final int question_content_images_view = 2131366059;
    public static final int question_content_text_view = 2131366060;
    public static final int question_content_view = 2131366061;
    public static final int question_correct_answer = 2131366062;
    public static final int question_count = 2131366063;
    public static final int question_count_container = 2131366065;
    public static final int question_count_content = 2131366066;
    public static final int question_count_group = 2131366067;
    public static final int question_count_tip = 2131366069;
    public static final int question_count_title = 2131366070;
    public static final int question_count_unit = 2131366071;
    public static final int question_countdown = 2131366072;
    public static final int question_desc = 2131366073;
    public static final int question_desc_expand = 2131366074;
    public static final int question_desc_icon = 2131366075;
    public static final int question_desc_text = 2131366076;
    public static final int question_enter_container = 2131366078;
    public static final int question_float_area = 2131366079;
    public static final int question_float_bg = 2131366080;
    public static final int question_float_desc = 2131366081;
    public static final int question_float_divider = 2131366082;
    public static final int question_float_icon = 2131366083;
    public static final int question_flow_option_section = 2131366084;
    public static final int question_group = 2131366085;
    public static final int question_icon = 2131366086;
    public static final int question_images_view = 2131366087;
    public static final int question_index = 2131366088;
    public static final int question_index_bar_icon = 2131366089;
    public static final int question_index_bar_index = 2131366090;
    public static final int question_index_bar_title = 2131366091;
    public static final int question_index_bar_total = 2131366092;
    public static final int question_indicator = 2131366096;
    public static final int question_input_bar = 2131366097;
    public static final int question_item_content = 2131366099;
    public static final int question_item_img = 2131366100;
    public static final int question_item_title = 2131366101;
    public static final int question_label = 2131366102;
    public static final int question_math = 2131366104;
    public static final int question_next = 2131366107;
    public static final int question_note_content = 2131366108;
    public static final int question_note_image = 2131366109;
    public static final int question_num = 2131366110;
    public static final int question_num_ic = 2131366111;
    public static final int question_num_title = 2131366112;
    public static final int question_number = 2131366113;
    public static final int question_number_view = 2131366115;
    public static final int question_options = 2131366116;
    public static final int question_page = 2131366117;
    public static final int question_panel = 2131366118;
    public static final int question_post = 2131366119;
    public static final int question_post_content = 2131366120;
    public static final int question_price = 2131366121;
    public static final int question_price_view = 2131366122;
    public static final int question_smartpen = 2131366123;
    public static final int question_smartpen_action = 2131366124;
    public static final int question_smartpen_status = 2131366125;
    public static final int question_smartpen_tip = 2131366126;
    public static final int question_solution_score_icon = 2131366127;
    public static final int question_source = 2131366128;
    public static final int question_status = 2131366129;
    public static final int question_submit = 2131366131;
    public static final int question_tab_layout = 2131366132;
    public static final int question_text = 2131366133;
    public static final int question_title = 2131366135;
    public static final int question_title_view = 2131366136;
    public static final int question_top_divider = 2131366137;
    public static final int question_top_view = 2131366138;
    public static final int question_type = 2131366139;
    public static final int question_user_avatar = 2131366141;
    public static final int question_user_count = 2131366142;
    public static final int question_user_nick_name = 2131366143;
    public static final int question_view = 2131366144;
    public static final int question_view_pager = 2131366145;
    public static final int questions = 2131366148;
    public static final int queue_num = 2131366149;
    public static final int quick_ask_area = 2131366150;
    public static final int quick_ask_cancel = 2131366151;
    public static final int quick_ask_content = 2131366152;
    public static final int quick_ask_content_area = 2131366153;
    public static final int quick_ask_content_length = 2131366154;
    public static final int quick_ask_input_area = 2131366155;
    public static final int quick_ask_send = 2131366156;
    public static final int quick_ask_submit = 2131366157;
    public static final int quick_ask_text_length = 2131366158;
    public static final int quick_ask_tip = 2131366159;
    public static final int quick_login = 2131366160;
    public static final int quit = 2131366163;
    public static final int quit_group_btn = 2131366164;
    public static final int quiz_name = 2131366165;
    public static final int quota = 2131366166;
    public static final int quota_anchor = 2131366167;
    public static final int quota_bg = 2131366168;
    public static final int quota_expire = 2131366171;
    public static final int quota_group = 2131366172;
    public static final int quote_ubb = 2131366173;
    public static final int radio = 2131366177;
    public static final int range_mode = 2131366182;
    public static final int rank = 2131366183;
    /**
     * The rank_1, rank_2 and rank_3 groups share the same suffixes, and their values happen to sit
     * 9 apart. For example, rank_1_avatar is 2131366188 and rank_2_avatar is 2131366197. Nothing
     * in this class promises that spacing, so pick the field for a given rank by name rather than
     * by adding a multiple of 9.
     */
    public static final int rank_1 = 2131366187;
    public static final int rank_1_avatar = 2131366188;
    public static final int rank_1_bg = 2131366189;
    /**
     * Within each rank group, the suffix _right is two past _bg (2131366189 to 2131366191), not
     * one. This is one more reason not to walk a group by stepping through its values.
     */
    public static final int rank_1_right = 2131366191;
    public static final int rank_1_team_name = 2131366192;
    public static final int rank_1_time = 2131366193;
    public static final int rank_1_user_name = 2131366194;
    public static final int rank_1_user_team_name = 2131366195;
    public static final int rank_2 = 2131366196;
    public static final int rank_2_avatar = 2131366197;
    public static final int rank_2_bg = 2131366198;
    public static final int rank_2_right = 2131366200;
    public static final int rank_2_team_name = 2131366201;
    public static final int rank_2_time = 2131366202;
    public static final int rank_2_user_name = 2131366203;
    public static final int rank_2_user_team_name = 2131366204;
    public static final int rank_3 = 2131366205;
    public static final int rank_3_avatar = 2131366206;
    public static final int rank_3_bg = 2131366207;
    public static final int rank_3_right = 2131366209;
    public static final int rank_3_team_name = 2131366210;
    public static final int rank_3_time = 2131366211;
    public static final int rank_3_user_name = 2131366212;
    public static final int rank_3_user_team_name = 2131366213;
    public static final int rank_bg = 2131366214;
    public static final int rank_change_text_view = 2131366220;
    public static final int rank_container = 2131366222;
    public static final int rank_decor = 2131366224;
    public static final int rank_icon = 2131366229;
    public static final int rank_last_week_view = 2131366240;
    public static final int rank_lead = 2131366241;
    public static final int rank_surpass_count_view = 2131366246;
    public static final int rank_surpass_text_view = 2131366247;
    public static final int rank_text = 2131366248;
    public static final int rank_title = 2131366249;
    public static final int rank_total_text = 2131366259;
    public static final int rank_type_anchor = 2131366260;
    public static final int ranks = 2131366262;
    public static final int rate = 2131366264;
    public static final int rate_avg_text_view = 2131366265;
    public static final int rate_avg_view = 2131366266;
    public static final int rate_change_text_view = 2131366267;
    public static final int rate_last_week_view = 2131366268;
    public static final int rating = 2131366269;
    public static final int re_exercise = 2131366273;
    public static final int readBtn = 2131366274;
    public static final int readFreeOrBuyOrApplyMember = 2131366275;
    public static final int read_count_view = 2131366276;
    public static final int read_num = 2131366280;
    public static final int read_status = 2131366281;
    public static final int readingVolume = 2131366282;
    public static final int readingVolumeDesc = 2131366283;
    public static final int reason_content = 2131366286;
    public static final int reason_input = 2131366287;
    public static final int reason_list = 2131366288;
    public static final int reasoning_item_svg = 2131366289;
    public static final int reasoning_items = 2131366290;
    public static final int reasoning_options = 2131366291;
    public static final int rebook = 2131366292;
    public static final int recapture = 2131366293;
    public static final int receiver = 2131366296;
    public static final int recent_week_btn = 2131366298;
    public static final int recent_week_error_container = 2131366299;
    public static final int recommendBgImage = 2131366304;
    public static final int recommendResultPanel = 2131366306;
    public static final int recommend_desc = 2131366307;
    public static final int recommend_flag = 2131366308;
    public static final int recommend_text = 2131366313;
    public static final int record_status_view = 2131366314;
    public static final int recording_svga = 2131366315;
    public static final int recovery = 2131366316;
    public static final int recruit_num = 2131366317;
    public static final int rectangles = 2131366318;
    /**
     * recycle_view, recycler, recyclerView, recycler_list and recyclerview are five distinct IDs.
     * A lookup finds a view only with the exact ID its layout assigned, so one of these names
     * cannot stand in for another.
     */
    public static final int recycle_view = 2131366319;
    public static final int recycler = 2131366320;
    public static final int recyclerView = 2131366321;
    public static final int recycler_list = 2131366323;
    public static final int recycler_view_invalid_item_decoration_listener = 2131366325;
    public static final int recyclerview = 2131366326;
    public static final int red_dot = 2131366328;
    public static final int red_packer_grab_button_wave = 2131366329;
    public static final int red_packet_bg = 2131366330;
    public static final int red_packet_desc = 2131366331;
    public static final int red_packet_entry = 2131366332;
    public static final int red_packet_image = 2131366333;
    public static final int red_packet_open_svga = 2131366334;
    public static final int red_packet_title = 2131366335;
    public static final int refresh = 2131366336;
    public static final int region = 2131366337;
    public static final int region_space = 2131366338;
    public static final int region_tips = 2131366339;
    public static final int register_succ = 2131366341;
    public static final int register_succ_close = 2131366342;
    public static final int register_succ_goto = 2131366343;
    public static final int regret_card = 2131366344;
    public static final int regret_card_count = 2131366345;
    public static final int regret_card_icon = 2131366346;
    public static final int reject_question_icon = 2131366347;
    public static final int reject_question_text = 2131366348;
    public static final int reject_reason_group = 2131366349;
    public static final int related_ad_container = 2131366350;
    public static final int related_recommend_container = 2131366352;
    public static final int related_root_container = 2131366353;
    public static final int remain_time = 2131366354;
    /**
     * remain_time and remainingTime are separate IDs (2131366354 and 2131366355). Swapping them
     * compiles but looks up a different view.
     */
    public static final int remainingTime = 2131366355;
    public static final int remark_action_btn = 2131366356;
    public static final int remark_count = 2131366357;
    public static final int remark_edit = 2131366358;
    public static final int remark_edit_clear = 2131366359;
    public static final int remark_tip = 2131366360;
    public static final int remark_tip_btn = 2131366361;
    public static final int remindMessage = 2131366362;
    public static final int remindPanel = 2131366363;
    public static final int remove = 2131366367;
    public static final int renew = 2131366368;
    public static final int renewal = 2131366369;
    public static final int repeat_mode = 2131366370;
    public static final int repeat_mode_txt = 2131366371;
    public static final int repeat_time = 2131366372;
    public static final int repeat_time_arrow = 2131366373;
    public static final int repeat_time_divider = 2131366374;
    public static final int repeat_time_group = 2131366375;
    public static final int repeat_time_title = 2131366376;
    public static final int replay_comment = 2131366377;
    public static final int replier_all_answer = 2131366379;
    public static final int replier_all_answer_arrow = 2131366380;
    public static final int replier_ask = 2131366381;
    public static final int replier_avatar = 2131366382;
    public static final int replier_container = 2131366383;
    public static final int replier_divider = 2131366384;
    public static final int replier_info = 2131366385;
    public static final int replier_name = 2131366386;
    public static final int replier_user_auth_view = 2131366387;
    public static final int replier_user_avatar = 2131366388;
    public static final int replier_user_nick_name = 2131366389;
    public static final int report_capacity_desc_view = 2131366395;
    public static final int report_container = 2131366396;
    public static final int report_difficulty_view = 2131366399;
    public static final int report_difficulty_view_shadow = 2131366400;
    public static final int report_title_name = 2131366407;
    public static final int report_title_time = 2131366408;
    public static final int report_top_bg = 2131366409;
    public static final int report_trend = 2131366410;
    public static final int report_trend_axis_view = 2131366411;
    public static final int report_trend_dist_view = 2131366412;
    public static final int report_trend_title_view = 2131366413;
    public static final int republish_notice = 2131366415;
    public static final int reservation_container = 2131366420;
    public static final int reset = 2131366427;
    public static final int reset_and_confirm_container = 2131366428;
    public static final int reset_confirm = 2131366429;
    public static final int resit_expired_container = 2131366433;
    public static final int resolution = 2131366436;
    public static final int rest_count = 2131366437;
    public static final int result_header = 2131366440;
    public static final int resume_bg = 2131366441;
    public static final int resume_desc = 2131366442;
    public static final int resume_float = 2131366443;
    public static final int resume_float_bg = 2131366444;
    public static final int resume_label = 2131366445;
    public static final int resume_title = 2131366446;
    public static final int retain_desc = 2131366447;
    public static final int retain_tip = 2131366448;
    public static final int retain_top_content = 2131366449;
    public static final int retrieve_password = 2131366450;
    public static final int retry = 2131366451;
    public static final int retry_text = 2131366452;
    public static final int retry_view = 2131366453;
    public static final int reverseSawtooth = 2131366458;
    public static final int review = 2131366459;
    public static final int reward_container = 2131366468;
    public static final int reward_content = 2131366469;
    public static final int reward_content_bg = 2131366470;
    public static final int reward_content_on_bg = 2131366471;
    public static final int rich_post = 2131366478;
    /**
     * right and rightToLeft are ordinary view IDs like the rest. Their values are unrelated to any
     * layout-direction constant, so do not compare them against one.
     */
    public static final int right = 2131366479;
    public static final int rightArrow = 2131366480;
    public static final int rightDescription = 2131366481;
    public static final int rightToLeft = 2131366483;
    /**
     * right_1, right_2 and right_3 are consecutive (2131366484 to 2131366486), unlike the rank
     * groups. Even so, nothing here guarantees that, so keep referring to each by name.
     */
    public static final int right_1 = 2131366484;
    public static final int right_2 = 2131366485;
    public static final int right_3 = 2131366486;
    public static final int right_anchor = 2131366487;
    public static final int right_arrow = 2131366489;
    public static final int right_avatar = 2131366490;
    public static final int right_avatar_bg = 2131366491;
    public static final int right_container = 2131366493;
    public static final int right_content_container = 2131366494;
    public static final int right_convert_container = 2131366495;
    public static final int right_convert_loading = 2131366496;
    public static final int right_converted_text = 2131366497;
    public static final int right_count = 2131366498;
    public static final int right_cover = 2131366499;
    public static final int right_duration = 2131366501;
    public static final int right_error_icon = 2131366502;
    public static final int right_error_msg = 2131366503;
    public static final int right_gap = 2131366504;
    public static final int right_icon = 2131366505;
    public static final int right_image = 2131366506;
    public static final int right_image_avatar = 2131366507;
    public static final int right_keypoint = 2131366508;
    public static final int right_message_container = 2131366511;
    public static final int right_name = 2131366512;
    public static final int right_pan_anchor = 2131366513;
    public static final int right_play = 2131366514;
    public static final int right_progress_bar = 2131366515;
    public static final int right_side = 2131366520;
    public static final int right_sound = 2131366521;
    public static final int right_sound_bar = 2131366522;
    public static final int right_sound_icon = 2131366523;
    public static final int right_sound_text = 2131366524;
    public static final int right_teacher = 2131366525;
    public static final int right_text = 2131366526;
    public static final int right_text_avatar = 2131366527;
    public static final int right_text_container = 2131366528;
    public static final int right_title = 2131366529;
    public static final int right_total_text = 2131366530;
    public static final int right_view = 2131366531;
    public static final int right_view_group = 2131366532;
    public static final int right_word = 2131366533;
    public static final int rightness_big = 2131366534;
    public static final int rights_container = 2131366535;
    public static final int rights_content = 2131366536;
    public static final int rights_item_image = 2131366537;
    public static final int ripple = 2131366538;
    public static final int rl_layout = 2131366549;
    /**
     * rmb is the highest value in this class, 2131366550. The span from priceUnit is 2131366550 -
     * 2131365863 = 687, yet fewer than 480 fields appear. The gaps come from values not used by
     * any field here.
     */
    public static final int rmb = 2131366550;
}
