package com.vallenix.android.zjhome;

import androidx.annotation.IdRes;

public final class R {
    public static final class id {

    @IdRes
    public static final int keynote_group = 2131364491;

    @IdRes
    public static final int keynote_next_page = 2131364492;

    @IdRes
    public static final int keynote_page_current_index = 2131364493;

    @IdRes
    public static final int keynote_page_total_number = 2131364494;

    @IdRes
    public static final int keynote_prev_page = 2131364495;

    @IdRes
    public static final int keypoint = 2131364496;

    @IdRes
    public static final int keypoint_bg = 2131364497;

    /**
     * The value jumps from 2131364497 to 2131364503. The numbers in between belong to no name in
     * this class. A gap here does not show that a number is free to reuse, so never hand-pick one
     * to fill it.
     */
    @IdRes
    public static final int keypoint_tip_container = 2131364503;

    @IdRes
    public static final int keypoint_tip_img = 2131364504;

    @IdRes
    public static final int keypoint_tip_triangle = 2131364505;

    @IdRes
    public static final int keypoint_title = 2131364506;

    @IdRes
    public static final int keypoint_tree = 2131364507;

    @IdRes
    public static final int keypoint_view = 2131364508;

    @IdRes
    public static final int keypoints = 2131364509;

    /**
     * knowMember and knowMemberArrow sort before know_btn because capital letters sort before
     * underscore. Camel-case and snake-case names are mixed and kept as they stand. Code refers to
     * the field by this exact spelling, so renaming one changes every reference to it.
     */
    @IdRes
    public static final int knowMember = 2131364510;

    @IdRes
    public static final int knowMemberArrow = 2131364511;

    @IdRes
    public static final int know_btn = 2131364512;

    @IdRes
    public static final int label = 2131364518;

    @IdRes
    public static final int label_bar = 2131364519;

    @IdRes
    public static final int label_desc = 2131364520;

    @IdRes
    public static final int label_frequency = 2131364521;

    @IdRes
    public static final int label_group_items = 2131364522;

    @IdRes
    public static final int label_group_name = 2131364523;

    @IdRes
    public static final int label_group_title = 2131364524;

    @IdRes
    public static final int label_second = 2131364526;

    @IdRes
    public static final int label_view = 2131364527;

    @IdRes
    public static final int labeled = 2131364528;

    @IdRes
    public static final int labels = 2131364529;

    @IdRes
    public static final int labels_container = 2131364530;

    @IdRes
    public static final int ladder = 2131364531;

    @IdRes
    public static final int ladder_anim = 2131364532;

    @IdRes
    public static final int ladder_anim_bg = 2131364533;

    @IdRes
    public static final int ladder_bg = 2131364534;

    @IdRes
    public static final int ladder_content = 2131364535;

    @IdRes
    public static final int ladder_hint = 2131364536;

    @IdRes
    public static final int ladder_img = 2131364537;

    @IdRes
    public static final int ladder_loop_anim = 2131364538;

    @IdRes
    public static final int ladder_loop_anim_bg = 2131364539;

    @IdRes
    public static final int land_bottom_bar_container = 2131364540;

    @IdRes
    public static final int land_center_bar_container = 2131364541;

    @IdRes
    public static final int land_online_user_count = 2131364542;

    @IdRes
    public static final int land_right_area = 2131364543;

    @IdRes
    public static final int land_top_message = 2131364544;

    @IdRes
    public static final int land_top_message_area = 2131364545;

    /**
     * largeImageLabel comes before large_size_view because 'I' sorts before '_'. The value still
     * rises by one, from 2131364546 to 2131364547.
     */
    @IdRes
    public static final int largeImageLabel = 2131364546;

    @IdRes
    public static final int large_size_view = 2131364547;

    @IdRes
    public static final int last_message = 2131364548;

    @IdRes
    public static final int last_select_day = 2131364549;

    @IdRes
    public static final int last_select_day_ignore_current = 2131364550;

    @IdRes
    public static final int lay_down = 2131364553;

    @IdRes
    public static final int layout = 2131364554;

    @IdRes
    public static final int leading = 2131364556;

    @IdRes
    public static final int learn_more = 2131364558;

    @IdRes
    public static final int learningMethod = 2131364560;

    @IdRes
    public static final int leave_period = 2131364564;

    @IdRes
    public static final int leave_reason = 2131364565;

    /**
     * The camel-case lecture names, up to lectureTitle at 2131364577, all sort ahead of the
     * lecture_ names. These start at lecture_actions_view with 2131364578. The two groups look
     * alike, but the number alone tells which group a value belongs to.
     */
    @IdRes
    public static final int lectureCountDownTime = 2131364566;

    @IdRes
    public static final int lectureEpisodeCount = 2131364567;

    @IdRes
    public static final int lecturePrice = 2131364568;

    @IdRes
    public static final int lecturePriceArea = 2131364569;

    @IdRes
    public static final int lecturePriceOrigin = 2131364570;

    @IdRes
    public static final int lecturePriceRmb = 2131364571;

    @IdRes
    public static final int lecturePriceTip = 2131364572;

    @IdRes
    public static final int lectureSaleArea = 2131364573;

    @IdRes
    public static final int lectureSaleCount = 2131364574;

    @IdRes
    public static final int lectureSaleStatusEnd = 2131364575;

    @IdRes
    public static final int lectureSaleStatusNormal = 2131364576;

    @IdRes
    public static final int lectureTitle = 2131364577;

    @IdRes
    public static final int lecture_actions_view = 2131364578;

    @IdRes
    public static final int lecture_content_view = 2131364579;

    @IdRes
    public static final int lecture_detail_time = 2131364580;

    @IdRes
    public static final int lecture_header_view = 2131364581;

    @IdRes
    public static final int lecture_item_time_icon = 2131364582;

    @IdRes
    public static final int lecture_list_content = 2131364583;

    @IdRes
    public static final int lecture_my_calendar = 2131364584;

    @IdRes
    public static final int lecture_my_calender_content = 2131364585;

    @IdRes
    public static final int lecture_my_hide_divider = 2131364586;

    @IdRes
    public static final int lecture_my_msfd = 2131364587;

    @IdRes
    public static final int lecture_name = 2131364588;

    @IdRes
    public static final int lecture_name_bar = 2131364589;

    @IdRes
    public static final int lecture_num = 2131364590;

    @IdRes
    public static final int lecture_pay_coupon = 2131364591;

    @IdRes
    public static final int lecture_pay_invite = 2131364592;

    @IdRes
    public static final int lecture_set_label = 2131364593;

    @IdRes
    public static final int lecture_time = 2131364595;

    @IdRes
    public static final int lecture_time_icon = 2131364596;

    @IdRes
    public static final int lecture_title = 2131364597;

    @IdRes
    public static final int lecture_view = 2131364598;

    /**
     * left is 2131364599 and leftCouponAmountAndLabelPanel is 2131364601, skipping 2131364600. The
     * camel-case left names again come before the left_ names.
     */
    @IdRes
    public static final int left = 2131364599;

    @IdRes
    public static final int leftCouponAmountAndLabelPanel = 2131364601;

    @IdRes
    public static final int leftDescription = 2131364602;

    @IdRes
    public static final int leftToRight = 2131364605;

    @IdRes
    public static final int left_anchor = 2131364606;

    @IdRes
    public static final int left_avatar = 2131364607;

    @IdRes
    public static final int left_avatar_bg = 2131364608;

    @IdRes
    public static final int left_content_container = 2131364609;

    @IdRes
    public static final int left_convert_container = 2131364610;

    @IdRes
    public static final int left_convert_loading = 2131364611;

    @IdRes
    public static final int left_converted_text = 2131364612;

    @IdRes
    public static final int left_cover = 2131364614;

    @IdRes
    public static final int left_duration = 2131364616;

    @IdRes
    public static final int left_gap = 2131364617;

    @IdRes
    public static final int left_image = 2131364618;

    @IdRes
    public static final int left_image_avatar = 2131364619;

    @IdRes
    public static final int left_keypoint = 2131364620;

    @IdRes
    public static final int left_message_container = 2131364623;

    @IdRes
    public static final int left_name = 2131364624;

    @IdRes
    public static final int left_nick_name = 2131364625;

    @IdRes
    public static final int left_pan_anchor = 2131364626;

    @IdRes
    public static final int left_play = 2131364627;

    @IdRes
    public static final int left_sound = 2131364629;

    @IdRes
    public static final int left_sound_bar = 2131364630;

    @IdRes
    public static final int left_sound_icon = 2131364631;

    @IdRes
    public static final int left_sound_text = 2131364632;

    @IdRes
    public static final int left_sound_unread_dot = 2131364633;

    @IdRes
    public static final int left_teacher = 2131364634;

    @IdRes
    public static final int left_text = 2131364635;

    @IdRes
    public static final int left_text_avatar = 2131364636;

    @IdRes
    public static final int left_text_container = 2131364637;

    @IdRes
    public static final int left_time = 2131364638;

    @IdRes
    public static final int left_view = 2131364639;

    @IdRes
    public static final int left_view_group = 2131364640;

    @IdRes
    public static final int left_word = 2131364641;

    @IdRes
    public static final int legend = 2131364644;

    @IdRes
    public static final int legend_flow = 2131364645;

    @IdRes
    public static final int letter = 2131364658;

    @IdRes
    public static final int level_path = 2131364661;

    @IdRes
    public static final int level_tree = 2131364662;

    @IdRes
    public static final int like_anchor = 2131364664;

    @IdRes
    public static final int like_anim = 2131364665;

    @IdRes
    public static final int like_anim_view = 2131364666;

    @IdRes
    public static final int like_area = 2131364667;

    @IdRes
    public static final int like_btn = 2131364668;

    @IdRes
    public static final int like_container = 2131364669;

    @IdRes
    public static final int like_count = 2131364670;

    @IdRes
    public static final int like_count_view = 2131364671;

    @IdRes
    public static final int like_status = 2131364672;

    @IdRes
    public static final int liked_count = 2131364673;

    @IdRes
    public static final int liked_users_view = 2131364674;

    @IdRes
    public static final int limit = 2131364677;

    @IdRes
    public static final int limit_ic = 2131364679;

    @IdRes
    public static final int limit_num = 2131364680;

    @IdRes
    public static final int limit_title = 2131364681;

    @IdRes
    public static final int line = 2131364682;

    /**
     * line1 comes before line3, and both come before linear, because digits sort ahead of letters.
     * The values run 2131364683, 2131364684, then 2131364689, so there is a gap before linear.
     */
    @IdRes
    public static final int line1 = 2131364683;

    @IdRes
    public static final int line3 = 2131364684;

    @IdRes
    public static final int linear = 2131364689;

    @IdRes
    public static final int list = 2131364690;

    /**
     * listMode sits between list and list_bg, at 2131364691 between 2131364690 and 2131364692.
     * Adding a camel-case list name would put it in this same slot.
     */
    @IdRes
    public static final int listMode = 2131364691;

    @IdRes
    public static final int list_bg = 2131364692;

    @IdRes
    public static final int list_container = 2131364693;

    @IdRes
    public static final int list_content = 2131364694;

    @IdRes
    public static final int list_header = 2131364695;

    @IdRes
    public static final int list_item = 2131364696;

    @IdRes
    public static final int list_view = 2131364699;

    @IdRes
    public static final int list_wrapper = 2131364700;

    /**
     * live_list jumps to 2131364733 from 2131364700 for list_wrapper. That gap is much wider than
     * elsewhere in the class, but order and uniqueness still hold across it.
     */
    @IdRes
    public static final int live_list = 2131364733;

    @IdRes
    public static final int live_statue = 2131364739;

    @IdRes
    public static final int live_status_icon = 2131364740;

    @IdRes
    public static final int live_status_text = 2131364745;

    @IdRes
    public static final int ll_crop = 2131364747;

    @IdRes
    public static final int ll_question_other = 2131364748;

    @IdRes
    public static final int ll_question_source = 2131364749;

    @IdRes
    public static final int ll_question_trunk = 2131364750;

    @IdRes
    public static final int ll_week = 2131364751;

    @IdRes
    public static final int load_fail_container = 2131364752;

    @IdRes
    public static final int load_list_container = 2131364753;

    @IdRes
    public static final int loading = 2131364756;

    @IdRes
    public static final int loading_dialog_anim = 2131364758;

    @IdRes
    public static final int loading_dialog_content = 2131364759;

    @IdRes
    public static final int loading_progress = 2131364760;

    @IdRes
    public static final int loading_text = 2131364761;

    @IdRes
    public static final int loadmore_message = 2131364762;

    @IdRes
    public static final int loadmore_progress = 2131364763;

    @IdRes
    public static final int location = 2131364764;

    @IdRes
    public static final int lock_screen = 2131364766;

    @IdRes
    public static final int lock_screen_cover = 2131364767;

    @IdRes
    public static final int locker = 2131364772;

    @IdRes
    public static final int locker_cover = 2131364773;

    @IdRes
    public static final int locker_top = 2131364774;

    @IdRes
    public static final int log_content = 2131364775;

    @IdRes
    public static final int login_container = 2131364776;

    @IdRes
    public static final int login_register = 2131364777;

    @IdRes
    public static final int logistics = 2131364778;

    @IdRes
    public static final int logistics_status = 2131364780;

    @IdRes
    public static final int logistics_step_info = 2131364781;

    @IdRes
    public static final int logistics_time = 2131364782;

    @IdRes
    public static final int logo = 2131364783;

    @IdRes
    public static final int long_text_content = 2131364785;

    @IdRes
    public static final int lottery_result = 2131364787;

    @IdRes
    public static final int lottery_result_icon = 2131364788;

    @IdRes
    public static final int lottery_time = 2131364789;

    @IdRes
    public static final int lucky_users = 2131364791;

    @IdRes
    public static final int main = 2131364792;

    @IdRes
    public static final int main_container = 2131364793;

    @IdRes
    public static final int main_level_desc = 2131364794;

    @IdRes
    public static final int mark = 2131364795;

    @IdRes
    public static final int mark_list = 2131364796;

    @IdRes
    public static final int mark_list_entry = 2131364797;

    @IdRes
    public static final int mark_user = 2131364800;

    @IdRes
    public static final int mask = 2131364802;

    @IdRes
    public static final int mask_area = 2131364803;

    @IdRes
    public static final int mask_bg = 2131364804;

    @IdRes
    public static final int mask_view = 2131364805;

    @IdRes
    public static final int masked = 2131364806;

    @IdRes
    public static final int master_teacher_img = 2131364808;

    @IdRes
    public static final int match = 2131364809;

    @IdRes
    public static final int match_bg = 2131364810;

    @IdRes
    public static final int match_constraint = 2131364811;

    @IdRes
    public static final int match_container = 2131364812;

    @IdRes
    public static final int match_content = 2131364813;

    @IdRes
    public static final int match_detail = 2131364814;

    /**
     * match_parent (2131364816) sorts before match_percent (2131364817) because "par" comes before
     * "per". 2131364815 is skipped after match_detail.
     */
    @IdRes
    public static final int match_parent = 2131364816;

    @IdRes
    public static final int match_percent = 2131364817;

    @IdRes
    public static final int material_answer = 2131364823;

    @IdRes
    public static final int material_clock_display = 2131364824;

    @IdRes
    public static final int material_clock_face = 2131364825;

    @IdRes
    public static final int material_clock_hand = 2131364826;

    @IdRes
    public static final int material_clock_period_am_button = 2131364827;

    @IdRes
    public static final int material_clock_period_pm_button = 2131364828;

    @IdRes
    public static final int material_clock_period_toggle = 2131364829;

    @IdRes
    public static final int material_container = 2131364830;

    @IdRes
    public static final int material_content = 2131364831;

    @IdRes
    public static final int material_download_status = 2131364834;

    @IdRes
    public static final int material_episode_name = 2131364836;

    @IdRes
    public static final int material_hour_text_input = 2131364837;

    @IdRes
    public static final int material_hour_tv = 2131364838;

    @IdRes
    public static final int material_icon = 2131364839;

    @IdRes
    public static final int material_label = 2131364840;

    @IdRes
    public static final int material_minute_text_input = 2131364842;

    @IdRes
    public static final int material_minute_tv = 2131364843;

    @IdRes
    public static final int material_scroll = 2131364847;

    @IdRes
    public static final int material_size = 2131364848;

    @IdRes
    public static final int material_status = 2131364849;

    @IdRes
    public static final int material_tab_layout = 2131364852;

    @IdRes
    public static final int material_textinput_timepicker = 2131364853;

    @IdRes
    public static final int material_timepicker_cancel_button = 2131364854;

    @IdRes
    public static final int material_timepicker_container = 2131364855;

    @IdRes
    public static final int material_timepicker_edit_text = 2131364856;

    @IdRes
    public static final int material_timepicker_mode_button = 2131364857;

    @IdRes
    public static final int material_timepicker_ok_button = 2131364858;

    @IdRes
    public static final int material_timepicker_view = 2131364859;

    @IdRes
    public static final int material_title_view = 2131364862;

    @IdRes
    public static final int material_value_index = 2131364864;

    @IdRes
    public static final int material_view = 2131364865;

    @IdRes
    public static final int material_view_pager = 2131364866;

    @IdRes
    public static final int materials = 2131364867;

    @IdRes
    public static final int math_bracket_edit = 2131364868;

    @IdRes
    public static final int math_bracket_left = 2131364869;

    @IdRes
    public static final int math_bracket_right = 2131364870;

    @IdRes
    public static final int math_edit = 2131364871;

    @IdRes
    public static final int math_edit_empty_image = 2131364872;

    @IdRes
    public static final int math_edit_mock = 2131364873;

    @IdRes
    public static final int math_edit_text = 2131364874;

    @IdRes
    public static final int math_edit_underline = 2131364875;

    @IdRes
    public static final int math_power_num = 2131364876;

    @IdRes
    public static final int math_power_number = 2131364877;

    @IdRes
    public static final int math_power_power = 2131364878;

    @IdRes
    public static final int max_done_last_year = 2131364880;

    @IdRes
    public static final int max_score_last_year = 2131364882;

    @IdRes
    public static final int media_actions = 2131364883;

    @IdRes
    public static final int media_controller_compat_view_tag = 2131364884;

    @IdRes
    public static final int media_title = 2131364885;

    @IdRes
    public static final int member = 2131364886;

    @IdRes
    public static final int memberCenterBtn = 2131364887;

    @IdRes
    public static final int memberCount = 2131364888;

    @IdRes
    public static final int memberExpires = 2131364889;

    @IdRes
    public static final int memberReadFree = 2131364893;

    @IdRes
    public static final int memberRightsFoldUnfoldBtn = 2131364894;

    @IdRes
    public static final int memberRightsFoldUnfoldLabel = 2131364895;

    @IdRes
    public static final int memberRightsPanel = 2131364896;

    @IdRes
    public static final int memberType = 2131364897;

    @IdRes
    public static final int member_benefits_container = 2131364898;

    @IdRes
    public static final int member_card_subtitle_view = 2131364899;

    @IdRes
    public static final int member_card_title_view = 2131364900;

    @IdRes
    public static final int member_card_view = 2131364901;

    @IdRes
    public static final int member_correction_container = 2131364903;

    @IdRes
    public static final int member_expandable_card_view = 2131364904;

    @IdRes
    public static final int member_hint_view = 2131364905;

    @IdRes
    public static final int member_icon = 2131364906;

    @IdRes
    public static final int member_icon_view = 2131364907;

    @IdRes
    public static final int member_learn_member = 2131364908;

    @IdRes
    public static final int member_lecture_btn = 2131364909;

    @IdRes
    public static final int member_list = 2131364910;

    @IdRes
    public static final int member_price = 2131364911;

    @IdRes
    public static final int member_price_info = 2131364912;

    @IdRes
    public static final int member_select_tip = 2131364913;

    @IdRes
    public static final int member_status_date_view = 2131364914;

    @IdRes
    public static final int member_status_icon_view = 2131364915;

    @IdRes
    public static final int member_tag = 2131364916;

    @IdRes
    public static final int member_tip = 2131364917;

    @IdRes
    public static final int member_tip_icon = 2131364918;

    @IdRes
    public static final int member_type_icon = 2131364919;

    @IdRes
    public static final int member_type_image_view = 2131364920;

    @IdRes
    public static final int member_video_wrapper = 2131364921;

    @IdRes
    public static final int member_views_group = 2131364922;

    @IdRes
    public static final int menu_action = 2131364926;

    @IdRes
    public static final int menu_area = 2131364927;

    @IdRes
    public static final int menu_bg = 2131364928;

    @IdRes
    public static final int menu_brightness_area = 2131364929;

    @IdRes
    public static final int menu_brightness_icon = 2131364930;

    @IdRes
    public static final int menu_brightness_seek_bar = 2131364931;

    @IdRes
    public static final int menu_complain_area = 2131364932;

    @IdRes
    public static final int menu_complain_icon = 2131364933;

    @IdRes
    public static final int menu_complain_text = 2131364934;

    @IdRes
    public static final int menu_filter_container = 2131364936;

    @IdRes
    public static final int menu_filter_content_area = 2131364937;

    @IdRes
    public static final int menu_filter_line_1 = 2131364938;

    @IdRes
    public static final int menu_filter_line_2 = 2131364939;

    @IdRes
    public static final int menu_filter_line_3 = 2131364940;

    @IdRes
    public static final int menu_item_container = 2131364942;

    @IdRes
    public static final int menu_scroll_message_switch = 2131364943;

    @IdRes
    public static final int menu_scroll_message_switch_area = 2131364944;

    @IdRes
    public static final int menu_scroll_message_switch_icon = 2131364945;

    @IdRes
    public static final int menu_volume_area = 2131364946;

    @IdRes
    public static final int menu_volume_icon = 2131364947;

    @IdRes
    public static final int menu_volume_seek_bar = 2131364948;

    @IdRes
    public static final int message = 2131364949;

    @IdRes
    public static final int messageContent = 2131364950;

    @IdRes
    public static final int messageNotify = 2131364951;

    @IdRes
    public static final int messageTitle = 2131364952;

    @IdRes
    public static final int message_container = 2131364957;

    @IdRes
    public static final int message_search_bar = 2131364965;

    @IdRes
    public static final int message_time = 2131364967;

    @IdRes
    public static final int message_top = 2131364969;

    @IdRes
    public static final int message_view = 2131364970;

    @IdRes
    public static final int messages = 2131364971;

    @IdRes
    public static final int mic_curr_speaker_container = 2131364980;

    @IdRes
    public static final int mic_fullscreen_countdown_container = 2131364981;

    @IdRes
    public static final int mic_fullscreen_mine_camera_status = 2131364982;

    @IdRes
    public static final int mic_fullscreen_mine_mic_status = 2131364983;

    @IdRes
    public static final int mic_ppt_video_switch = 2131364984;

    @IdRes
    public static final int mic_queue_name = 2131364985;

    @IdRes
    public static final int mic_user_audio_anim_status = 2131364987;

    @IdRes
    public static final int mic_user_audio_area = 2131364988;

    @IdRes
    public static final int mic_user_bg = 2131364989;

    @IdRes
    public static final int mic_user_countdown = 2131364991;

    @IdRes
    public static final int mic_user_item_audio_anim_status = 2131364992;

    @IdRes
    public static final int mic_user_name = 2131364994;

    @IdRes
    public static final int mic_user_video_state = 2131364995;

    /**
     * microphone_card_bg comes after every mic_ name because '_' sorts before 'r'. middle then
     * follows microphone_img as the next value, 2131364999.
     */
    @IdRes
    public static final int microphone_card_bg = 2131364997;

    @IdRes
    public static final int microphone_img = 2131364998;

    @IdRes
    public static final int middle = 2131364999;

    /**
     * mindContent at 2131365004 is the first value in this class above 2131365000. The numbers
     * stay well below the int limit of 2147483647, so comparing or sorting them needs no overflow
     * care.
     */
    @IdRes
    public static final int mindContent = 2131365004;

    @IdRes
    public static final int mine_avatar = 2131365005;

    @IdRes
    public static final int mine_correct_count = 2131365006;

    @IdRes
    public static final int mine_elapse_time = 2131365007;

    @IdRes
    public static final int mine_group_info_container = 2131365008;

    @IdRes
    public static final int mine_name = 2131365010;

    /**
     * mini sorts after mine_name because 'i' comes after 'e'. minus and minute_ones follow it
     * because "minu" comes after "mini".
     */
    @IdRes
    public static final int mini = 2131365012;

    @IdRes
    public static final int mini_app = 2131365013;

    @IdRes
    public static final int mini_banner = 2131365014;

    @IdRes
    public static final int mini_jam_desc_content_view = 2131365015;

    @IdRes
    public static final int mini_jam_desc_title_view = 2131365016;

    @IdRes
    public static final int minus = 2131365019;

    @IdRes
    public static final int minute_ones = 2131365020;

    @IdRes
    public static final int minute_picker = 2131365021;

    @IdRes
    public static final int minute_tens = 2131365022;

    @IdRes
    public static final int miracast = 2131365025;

    @IdRes
    public static final int miss_color = 2131365027;

    @IdRes
    public static final int mkds_advert = 2131365028;

    @IdRes
    public static final int mkds_alarm_group = 2131365029;

    @IdRes
    public static final int mkds_alarm_icon = 2131365030;

    @IdRes
    public static final int mkds_alarm_text = 2131365031;

    @IdRes
    public static final int mkds_beat_percent = 2131365032;

    @IdRes
    public static final int mkds_beat_tip = 2131365033;

    @IdRes
    public static final int mkds_count = 2131365034;

    @IdRes
    public static final int mkds_desc = 2131365035;

    @IdRes
    public static final int mkds_info_container = 2131365036;

    @IdRes
    public static final int mkds_mine_score = 2131365037;

    @IdRes
    public static final int mkds_position = 2131365039;

    @IdRes
    public static final int mkds_position_arrow = 2131365040;

    @IdRes
    public static final int mkds_position_barrier = 2131365041;

    @IdRes
    public static final int mkds_position_group = 2131365042;

    @IdRes
    public static final int mkds_score_bottom = 2131365043;

    @IdRes
    public static final int mkds_score_divider = 2131365044;

    @IdRes
    public static final int mkds_submit = 2131365045;

    @IdRes
    public static final int mkds_time = 2131365046;

    @IdRes
    public static final int mkds_time_dot = 2131365047;

    @IdRes
    public static final int mkds_title = 2131365048;

    @IdRes
    public static final int mkds_title_divider = 2131365049;

    @IdRes
    public static final int mkds_user_count = 2131365050;

    @IdRes
    public static final int mode_all = 2131365052;

    @IdRes
    public static final int mode_fix = 2131365053;

    @IdRes
    public static final int mode_normal = 2131365054;

    @IdRes
    public static final int mode_only_current = 2131365055;

    @IdRes
    public static final int mode_recite = 2131365056;

    @IdRes
    public static final int mode_tip = 2131365057;

    @IdRes
    public static final int moment_feedback = 2131365073;

    @IdRes
    public static final int moment_forward_origin_post_panel = 2131365074;

    @IdRes
    public static final int moment_home_action_area = 2131365075;

    @IdRes
    public static final int moment_home_action_mask = 2131365076;

    /**
     * mon comes before month because a shorter prefix sorts first. The values are consecutive:
     * 2131365077, then 2131365078.
     */
    @IdRes
    public static final int mon = 2131365077;

    @IdRes
    public static final int month = 2131365078;

    @IdRes
    public static final int month_grid = 2131365081;

    @IdRes
    public static final int month_navigation_bar = 2131365082;

    @IdRes
    public static final int month_navigation_fragment_toggle = 2131365083;

    @IdRes
    public static final int month_navigation_next = 2131365084;

    @IdRes
    public static final int month_navigation_previous = 2131365085;

    @IdRes
    public static final int month_picker = 2131365086;

    @IdRes
    public static final int month_title = 2131365095;

    @IdRes
    public static final int more = 2131365097;

    @IdRes
    public static final int more_icon = 2131365099;

    @IdRes
    public static final int more_menu_container = 2131365100;

    @IdRes
    public static final int more_panel = 2131365103;

    @IdRes
    public static final int more_settings = 2131365104;

    @IdRes
    public static final int more_view_container = 2131365105;

    @IdRes
    public static final int more_view_text = 2131365106;

    @IdRes
    public static final int motion_base = 2131365109;

    @IdRes
    public static final int msg_and_mic_container = 2131365110;

    @IdRes
    public static final int msg_bg = 2131365111;

    @IdRes
    public static final int msg_content_image = 2131365112;

    @IdRes
    public static final int msg_content_menu_recycler = 2131365113;

    @IdRes
    public static final int msg_content_menu_title = 2131365114;

    @IdRes
    public static final int msg_content_text = 2131365115;

    @IdRes
    public static final int msg_content_to_staff = 2131365116;

    @IdRes
    public static final int msg_filter_status = 2131365117;

    @IdRes
    public static final int msg_filter_view = 2131365118;

    @IdRes
    public static final int msg_inform = 2131365119;

    @IdRes
    public static final int msg_input_bar = 2131365120;

    @IdRes
    public static final int msg_input_btn = 2131365121;

    @IdRes
    public static final int msg_input_divider = 2131365122;

    @IdRes
    public static final int msg_input_tips = 2131365123;

    @IdRes
    public static final int msg_item_time = 2131365124;

    @IdRes
    public static final int msg_menu_item_dot = 2131365125;

    @IdRes
    public static final int msg_menu_item_text = 2131365126;

    @IdRes
    public static final int msg_recycler_view = 2131365127;

    @IdRes
    public static final int msg_summary = 2131365128;

    @IdRes
    public static final int msg_switch_status = 2131365129;

    @IdRes
    public static final int msg_time = 2131365130;

    @IdRes
    public static final int msg_tips = 2131365131;

    @IdRes
    public static final int msg_tips_container = 2131365132;

    @IdRes
    public static final int msg_tips_icon = 2131365133;

    @IdRes
    public static final int msg_tips_text = 2131365134;

    /**
     * Each mtrl_ name sorts after the msg_ group because 't' comes after 's'. From here to the end
     * of the class, the values rise by exactly one per field, from 2131365135 to 2131365159.
     */
    @IdRes
    public static final int mtrl_anchor_parent = 2131365135;

    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131365136;

    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131365137;

    @IdRes
    public static final int mtrl_calendar_frame = 2131365138;

    @IdRes
    public static final int mtrl_calendar_main_pane = 2131365139;

    @IdRes
    public static final int mtrl_calendar_months = 2131365140;

    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131365141;

    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131365142;

    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131365143;

    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131365144;

    @IdRes
    public static final int mtrl_child_content_container = 2131365145;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131365146;

    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131365147;

    @IdRes
    public static final int mtrl_picker_fullscreen = 2131365148;

    @IdRes
    public static final int mtrl_picker_header = 2131365149;

    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131365150;

    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131365151;

    @IdRes
    public static final int mtrl_picker_header_toggle = 2131365152;

    @IdRes
    public static final int mtrl_picker_text_input_date = 2131365153;

    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131365154;

    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131365155;

    @IdRes
    public static final int mtrl_picker_title_text = 2131365156;

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131365157;

    @IdRes
    public static final int multi_choose_cancel_btn = 2131365158;

    /**
     * This is the last field and holds the largest value in the class, 2131365159. A name that
     * sorts after multi_forward_area belongs below it with a larger number.
     */
    @IdRes
    public static final int multi_forward_area = 2131365159;


    public static final int radar_chart_view = 2131366175;
    public static final int recycler_view = 2131366324;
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

  /**
   * Each field with a literal initializer is a compile-time constant, so javac copies its number
   * straight into every class that reads it. If a value here changes, callers built against the
   * old one keep the old number until they are rebuilt too. They would then miss the view or tag
   * they meant.
   */
  public static final int viewIndicatorContainer = 2131368696;

  public static final int viewInfoContent = 2131368700;

  public static final int viewJoin = 2131368730;

  public static final int viewLeft = 2131368755;

  public static final int viewLessonOrder = 2131368762;

  public static final int viewLineVertical = 2131368786;

  public static final int viewListHead = 2131368792;

  public static final int viewMaterialHeaderContainer = 2131368830;

  public static final int viewMaterialSmart = 2131368831;

  public static final int viewMiddleGroup = 2131368858;

  public static final int viewMindContent = 2131368859;

  public static final int viewMore = 2131368884;

  /**
   * viewMoreAnim, viewMoreContainer, viewMoreDes, viewMoreDesAnim, viewMoreDesContainer and
   * viewMoreMenu come right after viewMore, at 2131368885 to 2131368890. Each is looked up by its
   * own value.
   */
  public static final int viewMoreAnim = 2131368885;

  public static final int viewMoreContainer = 2131368886;

  public static final int viewMoreDes = 2131368887;

  public static final int viewMoreDesAnim = 2131368888;

  public static final int viewMoreDesContainer = 2131368889;

  public static final int viewMoreMenu = 2131368890;

  public static final int viewMorningContent = 2131368893;

  public static final int viewMorningHeader = 2131368894;

  public static final int viewPersons = 2131368971;

  public static final int viewPintuanContent = 2131368975;

  public static final int viewPreArea = 2131368993;

  public static final int viewPredictGroup = 2131368995;

  public static final int viewQuesAvarageIcon = 2131369021;

  public static final int viewQuesAvarageLabel = 2131369022;

  public static final int viewQuesDataMineLabel = 2131369025;

  public static final int viewQuesSevenLabel = 2131369031;

  public static final int viewQuestionContainer = 2131369032;

  public static final int viewQuestionCountChart = 2131369033;

  public static final int viewQuestionIcon = 2131369035;

  public static final int viewRank = 2131369043;

  public static final int viewRight = 2131369094;

  public static final int viewRoot = 2131369119;

  public static final int viewTitle = 2131369420;

  /**
   * viewTitle1 to viewTitle5 follow viewTitle at 2131369420, one apart up to 2131369425.
   * viewTitleAlart takes 2131369426 right after them. Any sixth numbered title added by offset
   * would collide with it.
   */
  public static final int viewTitle1 = 2131369421;

  public static final int viewTitle2 = 2131369422;

  public static final int viewTitle3 = 2131369423;

  public static final int viewTitle4 = 2131369424;

  public static final int viewTitle5 = 2131369425;

  public static final int viewTitleAlart = 2131369426;

  public static final int viewTitleCalendar = 2131369427;

  public static final int viewTitleContainer = 2131369428;

  public static final int viewTitleContainerMock = 2131369429;

  public static final int viewTitleContainerMocker = 2131369430;

  public static final int viewTitleDst = 2131369431;

  public static final int viewTitleMind = 2131369434;

  public static final int viewTitleMindMap = 2131369435;

  public static final int viewTitleRight = 2131369436;

  public static final int viewTitleServe = 2131369437;

  public static final int viewTitleStep2 = 2131369438;

  public static final int viewTitleTopBar = 2131369439;

  public static final int viewToday = 2131369442;

  public static final int viewTodayArea = 2131369444;

  public static final int viewTodayGroup = 2131369445;

  public static final int viewTodayProgress = 2131369446;

  public static final int viewTodayStudyHour = 2131369448;

  public static final int viewTodayStudyHourLabel = 2131369449;

  public static final int viewTodayStudyLabel = 2131369450;

  public static final int viewTodayStudyMinute = 2131369451;

  public static final int viewTodayStudyMinuteLabel = 2131369452;

  public static final int viewTodayStudyTime = 2131369453;

  public static final int viewTodayTask = 2131369454;

  public static final int viewTommorow = 2131369455;

  public static final int viewTommorowGroup = 2131369456;

  public static final int viewTop = 2131369457;

  public static final int viewTopBg = 2131369459;

  public static final int viewTopContainer = 2131369460;

  public static final int viewTopDst = 2131369463;

  public static final int viewTopGroup = 2131369464;

  public static final int viewTopLine = 2131369467;

  public static final int viewTopShadow = 2131369469;

  public static final int viewTopSpace = 2131369470;

  public static final int viewTopbar = 2131369473;

  /**
   * viewTotal through viewTotalTimeT run one apart from 2131369476 to 2131369490. Inserting a new
   * id between any two of them would require renumbering every later one.
   */
  public static final int viewTotal = 2131369476;

  public static final int viewTotalCard = 2131369477;

  public static final int viewTotalCardLabel = 2131369478;

  public static final int viewTotalCards = 2131369479;

  public static final int viewTotalCount = 2131369480;

  public static final int viewTotalLabel = 2131369481;

  public static final int viewTotalStar = 2131369482;

  public static final int viewTotalStudyDays = 2131369483;

  public static final int viewTotalStudyHour = 2131369484;

  public static final int viewTotalStudyHourLabel = 2131369485;

  public static final int viewTotalStudyMinute = 2131369486;

  public static final int viewTotalStudyMinuteLabel = 2131369487;

  public static final int viewTotalTimeF = 2131369488;

  public static final int viewTotalTimeS = 2131369489;

  public static final int viewTotalTimeT = 2131369490;

  /**
   * viewUncheckColor and viewUnchecked sit one apart, at 2131369499 and 2131369500. They are still
   * separate constants, and neither is derived from the other.
   */
  public static final int viewUncheckColor = 2131369499;

  public static final int viewUnchecked = 2131369500;

  public static final int viewUpdate = 2131369502;

  public static final int viewVerticalDevider = 2131369505;

  public static final int viewVerticalLine = 2131369506;

  public static final int viewVerticalLine1 = 2131369507;

  public static final int viewVerticalLine2 = 2131369508;

  public static final int viewVideos = 2131369514;

  public static final int viewVipLimit = 2131369517;

  public static final int viewWXPopStep1 = 2131369519;

  public static final int viewWatchIcon = 2131369521;

  public static final int viewWatchPercent = 2131369522;

  public static final int viewWatchedPersonNum = 2131369523;

  /**
   * The wheel ids are not evenly spaced: day 2131369533, month 2131369536, year 2131369537. Code
   * that walks from one wheel to the next must name each field rather than add a step.
   */
  public static final int viewWheelDay = 2131369533;

  public static final int viewWheelMonth = 2131369536;

  public static final int viewWheelYear = 2131369537;

  public static final int viewWordsNum = 2131369552;

  public static final int viewWx = 2131369553;

  public static final int viewWxPopStep2 = 2131369554;

  public static final int viewYear = 2131369555;

  public static final int viewYearList = 2131369556;

  public static final int viewYestoday = 2131369557;

  public static final int viewYestodayGroup = 2131369558;

  public static final int viewZJBarrier = 2131369559;

  public static final int viewZJBarrierAni = 2131369560;

  public static final int viewZJVideoContainer = 2131369561;

  /**
   * Names that mix case or spell words unusually, such as view_Info_outer, viewTommorow,
   * viewYestoday and viweAnswerStatus, are matched exactly as written. Renaming one here breaks
   * every reference that uses the current spelling.
   */
  public static final int view_Info_outer = 2131369566;

  public static final int view_SubjectChoose = 2131369567;

  public static final int view_all_reply = 2131369568;

  public static final int view_areas = 2131369569;

  public static final int view_back_left = 2131369571;

  public static final int view_bg = 2131369572;

  public static final int view_card_name = 2131369573;

  public static final int view_cards = 2131369574;

  public static final int view_chooseSchoolLabel = 2131369575;

  public static final int view_chooseSubjectLabel = 2131369576;

  public static final int view_chooseTargetLabel = 2131369577;

  public static final int view_city_group = 2131369578;

  public static final int view_confirm = 2131369579;

  public static final int view_count = 2131369580;

  public static final int view_cover = 2131369581;

  public static final int view_currentPage = 2131369582;

  public static final int view_drag_label = 2131369584;

  public static final int view_label_item = 2131369586;

  public static final int view_mind_tree_item = 2131369588;

  public static final int view_more = 2131369589;

  public static final int view_offset_helper = 2131369591;

  public static final int view_pager = 2131369593;

  public static final int view_pager_indicator = 2131369595;

  public static final int view_progress = 2131369598;

  public static final int view_province_group = 2131369599;

  public static final int view_report = 2131369604;

  public static final int view_scan_answer_item = 2131369605;

  public static final int view_school = 2131369606;

  public static final int view_school_group = 2131369607;

  public static final int view_share = 2131369608;

  public static final int view_subject = 2131369609;

  public static final int view_subject_group = 2131369610;

  public static final int view_target = 2131369611;

  public static final int view_tip = 2131369612;

  public static final int view_tips = 2131369613;

  public static final int view_totalPage = 2131369614;

  public static final int view_touch_scroll = 2131369615;

  public static final int view_transition = 2131369616;

  /**
   * The three view_tree_* ids serve as keys for View.setTag(int, Object) in the AndroidX
   * lifecycle, saved-state and view-model libraries. That method accepts only keys that belong to
   * an application resource package and throws IllegalArgumentException for others. So these keys
   * must stay real resource ids, not arbitrary ints.
   */
  public static final int view_tree_lifecycle_owner = 2131369617;

  public static final int view_tree_saved_state_registry_owner = 2131369618;

  public static final int view_tree_view_model_store_owner = 2131369619;

  public static final int view_union_report = 2131369620;

  public static final int viewkeyInfoContent = 2131369622;

  public static final int vipInfoBtn = 2131369623;

  public static final int vip_bg = 2131369625;

  public static final int vip_icon = 2131369626;

  public static final int vip_icon_anchor = 2131369627;

  public static final int vip_icon_land = 2131369629;

  public static final int vip_info_btn = 2131369631;

  public static final int vip_tip = 2131369634;

  /**
   * visible, width, wrap, wrap_content and similar short names are ordinary int ids like the rest,
   * not enum values or layout parameters. Comparing them with anything other than view or tag ids
   * has no meaning.
   */
  public static final int visible = 2131369635;

  /**
   * This id is used as a View tag key by the AndroidX fragment library, so the same resource-id
   * rule as for the view_tree_* keys applies.
   */
  public static final int visible_removing_fragment_view_tag = 2131369636;

  public static final int viweAnswerStatus = 2131369638;

  public static final int vocabulary_entry = 2131369639;

  public static final int vod_player = 2131369640;

  public static final int voice = 2131369641;

  public static final int voice_input_text = 2131369646;

  public static final int voice_panel = 2131369649;

  public static final int voice_view = 2131369650;

  public static final int volume = 2131369651;

  /**
   * volume_0 through volume_7 are consecutive, 2131369652 to 2131369659. Each is still its own
   * constant. Reaching volume_n as volume_0 + n gives the right id only while all eight stay
   * exactly one apart and in this order.
   */
  public static final int volume_0 = 2131369652;

  public static final int volume_1 = 2131369653;

  public static final int volume_2 = 2131369654;

  public static final int volume_3 = 2131369655;

  public static final int volume_4 = 2131369656;

  public static final int volume_5 = 2131369657;

  public static final int volume_6 = 2131369658;

  public static final int volume_7 = 2131369659;

  public static final int volume_container = 2131369660;

  public static final int volume_down = 2131369661;

  public static final int volume_icon = 2131369662;

  public static final int volume_seek_bar = 2131369663;

  public static final int volume_up = 2131369664;

  public static final int volume_view = 2131369665;

  public static final int vp_month = 2131369666;

  public static final int vp_week = 2131369667;

  public static final int warm_up_hint = 2131369669;

  public static final int watch_progress = 2131369672;

  public static final int web_view = 2131369675;

  public static final int web_view_container = 2131369676;

  public static final int webview = 2131369677;

  public static final int wechat_assistname = 2131369678;

  public static final int wechat_img = 2131369679;

  public static final int wechat_login = 2131369680;

  public static final int wechat_logo = 2131369681;

  public static final int welcome_tip = 2131369695;

  public static final int west = 2131369696;

  public static final int when_playing = 2131369697;

  public static final int white_divider = 2131369699;

  public static final int width = 2131369702;

  public static final int withText = 2131369704;

  public static final int withinBounds = 2131369710;

  public static final int words = 2131369718;

  public static final int wrap = 2131369725;

  public static final int wrap_content = 2131369726;

  public static final int wrap_content_constrained = 2131369727;

  public static final int wrapper = 2131369728;

  public static final int wrapper_content = 2131369729;

  public static final int writing_avatar = 2131369730;

  public static final int writing_avatar_group = 2131369731;

  public static final int writing_avatar_title = 2131369732;

  public static final int writing_fragment_content = 2131369733;

  public static final int writing_fragment_root = 2131369734;

  public static final int x_left = 2131369741;

  public static final int x_right = 2131369742;

  /**
   * year_picker 2131369752 and viewWheelYear 2131369537 are distinct ids. A view found through one
   * is never found through the other.
   */
  public static final int year_picker = 2131369752;

  public static final int yellow_banana = 2131369753;

  public static final int yesId = 2131369755;

  public static final int yuv_close = 2131369756;

  public static final int yuv_loading = 2131369757;

  public static final int yuv_player = 2131369758;

  public static final int zero_corner_chip = 2131369760;

  public static final int zhaokao_num_view = 2131369762;

  public static final int zhaokao_position_view = 2131369763;

  public static final int zhaokao_view = 2131369764;

  public static final int zjMorningSmart = 2131369773;

  public static final int zjmind_portrait = 2131369774;

  public static final int zoom = 2131369775;

  public static final int zoom_image = 2131369776;

  /**
   * Values in this second run restart lower, at 2131361912, and climb again to 2131368688, below
   * the first run. Where a field is declared has no bearing on its number. Only the value itself
   * matters for lookups, and each name may appear only once in the class.
   */
  public static final int adapter_subject_item = 2131361912;

  public static final int appbar_layout = 2131362078;

  public static final int article_time_line_container = 2131362114;

  public static final int capacity_progress = 2131362522;

  public static final int container_capacity = 2131362859;

  public static final int content_container = 2131362888;

  public static final int continue_practise = 2131362913;

  public static final int course_tabs = 2131363040;

  public static final int divider = 2131363289;

  public static final int empty_view = 2131363451;

  public static final int floating_audio_view = 2131363841;

  public static final int hash_divider = 2131364063;

  public static final int homeBannerContainer = 2131364133;

  public static final int homeCardContainer = 2131364134;

  public static final int home_banner = 2131364135;

  /**
   * home_card_menu_0 to home_card_menu_3 run 2131364141 to 2131364144. Deriving one from another
   * by offset holds only while that spacing is kept. The indicator and view pager ids follow at
   * 2131364145 and 2131364146, so the next number after _3 is already taken.
   */
  public static final int home_card_menu_0 = 2131364141;

  public static final int home_card_menu_1 = 2131364142;

  public static final int home_card_menu_2 = 2131364143;

  public static final int home_card_menu_3 = 2131364144;

  public static final int home_card_menu_indicator = 2131364145;

  public static final int home_card_menu_view_pager = 2131364146;

  public static final int home_menu_icon = 2131364166;

  public static final int home_menu_name = 2131364167;

  /**
   * home_menu_vip_flag_0 to home_menu_vip_flag_3 run 2131364170 to 2131364173. They start 29 past
   * home_card_menu_0, so a flag id cannot be computed from its menu id by a fixed offset unless
   * both runs keep those exact numbers.
   */
  public static final int home_menu_vip_flag_0 = 2131364170;

  public static final int home_menu_vip_flag_1 = 2131364171;

  public static final int home_menu_vip_flag_2 = 2131364172;

  public static final int home_menu_vip_flag_3 = 2131364173;

  public static final int home_stick_container = 2131364177;

  public static final int home_tab_layout = 2131364180;

  public static final int home_tab_layout_container = 2131364181;

  public static final int home_view_pager = 2131364186;





  public static final int no_question_label = 2131365300;

  public static final int pintuan_area = 2131365693;

  public static final int pintuan_close = 2131365694;

  public static final int pintuan_image = 2131365695;

  public static final int play_all = 2131365746;

  public static final int practice_sign_container = 2131365846;



  public static final int score = 2131366651;

  public static final int score_chart_view = 2131366669;

  public static final int text_answer_count = 2131367585;

  public static final int text_choice_only = 2131367591;

  public static final int text_giant_question_count = 2131367608;

  public static final int text_giants_only = 2131367609;

  public static final int text_title = 2131367639;

  public static final int ti_home_menu_item_icon = 2131367679;

  public static final int ti_home_menu_item_text = 2131367680;

  public static final int ti_home_tree_view = 2131367682;

  public static final int topContainer = 2131367866;

  public static final int total_article_count = 2131367917;

  public static final int total_score = 2131367942;

  public static final int tree_level_indicator = 2131367968;

  public static final int viewAnalysisContainer = 2131368246;

  public static final int viewAnalysisIcon = 2131368248;

  public static final int viewAnswerLabel = 2131368256;

  public static final int viewAnswerNum = 2131368257;

  public static final int viewArrowRight = 2131368269;

  public static final int viewAssist = 2131368272;

  public static final int viewAssistPic = 2131368273;

  public static final int viewAvarageIcon = 2131368283;

  public static final int viewAvarageLabel = 2131368284;

  public static final int viewBack = 2131368313;

  public static final int viewBackOri = 2131368316;

  public static final int viewBg = 2131368327;

  public static final int viewBgBottom = 2131368328;

  public static final int viewBottomLine = 2131368358;

  public static final int viewBottomSpace = 2131368364;

  public static final int viewCardBottomer = 2131368373;

  public static final int viewCardLabel = 2131368376;

  public static final int viewCardTab = 2131368378;

  public static final int viewClose = 2131368414;

  public static final int viewColumnTop = 2131368427;

  public static final int viewContainer = 2131368435;

  public static final int viewContent = 2131368439;

  public static final int viewCorrectAvarageIcon = 2131368459;

  public static final int viewCorrectAvarageLabel = 2131368460;

  public static final int viewCorrectContainer = 2131368461;

  public static final int viewCorrectCountChart = 2131368462;

  public static final int viewCorrectDataMineLabel = 2131368463;

  public static final int viewCorrectSevenLabel = 2131368465;

  public static final int viewCourse1 = 2131368469;

  public static final int viewCourse2 = 2131368470;

  public static final int viewCourse3 = 2131368471;

  public static final int viewCourseTitle = 2131368474;

  public static final int viewCover = 2131368475;

  public static final int viewDataMineLabel = 2131368492;

  public static final int viewDayLabel2 = 2131368519;

  public static final int viewDivider = 2131368554;

  public static final int viewDot = 2131368567;

  public static final int viewEbookContent = 2131368578;

  public static final int viewEbookSmart = 2131368579;

  public static final int viewExercise = 2131368586;

  public static final int viewExerciseBottomer = 2131368587;

  public static final int viewExerciseContainer = 2131368588;

  public static final int viewExercisePos = 2131368591;

  public static final int viewExerciseTab = 2131368593;

  public static final int viewFloat = 2131368618;

  public static final int viewHomeContent = 2131368668;

  public static final int viewHomeDivider = 2131368669;

  public static final int viewHorizonLine = 2131368674;

  public static final int viewImage = 2131368688;

  // Ids whose fields are declared with the rest of the class.
  public static final int viewScoreLabe1, viewScoreLabel2, viewScoreMax, viewScorePanelContainer, viewScorePre, viewSearch, viewSearchDes, viewSmartRefresh, viewStatusBar, viewStatusBarPos, viewSticky, viewStudyDays, viewStudyDaysArea, viewStudyDaysArrowRight, viewStudyDaysGroup, viewStudyDaysLabel, viewStudyPreLabel, viewStudyTime, viewStudyToday, viewStudyTodayArrowRight, viewStudyTodayGroup, viewSubjectChooseArea, viewSubjectName, viewTabContainer, viewTiKuExercise;

  static {
    // This block runs once, when the class is first initialized. These fields take their values
    // here, not in their declarations, so they are not compile-time constants. Readers fetch them
    // at run time and see whatever this block stored. If the fields are declared final, each one
    // must be assigned exactly once here, or the class will not compile. The order of the
    // assignments has no effect, because none of them reads another.
    viewScoreLabe1 = 2131369142;
    viewScoreLabel2 = 2131369144;
    viewScoreMax = 2131369145;
    viewScorePanelContainer = 2131369147;
    viewScorePre = 2131369148;
    viewSearch = 2131369150;
    viewSearchDes = 2131369151;
    viewSmartRefresh = 2131369208;
    viewStatusBar = 2131369244;
    viewStatusBarPos = 2131369246;
    viewSticky = 2131369250;
    viewStudyDays = 2131369261;
    viewStudyDaysArea = 2131369262;
    viewStudyDaysArrowRight = 2131369263;
    viewStudyDaysGroup = 2131369264;
    viewStudyDaysLabel = 2131369265;
    viewStudyPreLabel = 2131369282;
    viewStudyTime = 2131369286;
    viewStudyToday = 2131369293;
    viewStudyTodayArrowRight = 2131369294;
    viewStudyTodayGroup = 2131369295;
    viewSubjectChooseArea = 2131369302;
    viewSubjectName = 2131369303;
    viewTabContainer = 2131369334;
    viewTiKuExercise = 2131369386;
  }
    }
    // Other resources of this package: the app's generated R.
    public static final class color {
        public static final int fbui_color_percent = com.vallenix.android.zhaojiao.R.color.fbui_color_percent;
        public static final int fbui_bg_tab = com.vallenix.android.zhaojiao.R.color.fbui_bg_tab;
        public static final int fbui_color_tab_normal_typ2 = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_normal_typ2;
        public static final int fbui_color_tab_select_typ2 = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_select_typ2;
        public static final int fbui_color_tab_indicator_typ2 = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_indicator_typ2;
        public static final int fbui_color_tab_normal = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_normal;
        public static final int fbui_color_tab_select = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_select;
        public static final int fbui_color_tab_indicator = com.vallenix.android.zhaojiao.R.color.fbui_color_tab_indicator;
        public static final int blue_default = com.vallenix.android.zhaojiao.R.color.blue_default;
        public static final int white_default = com.vallenix.android.zhaojiao.R.color.white_default;
        public static final int zjcommon_B1B5B9 = com.vallenix.android.zhaojiao.R.color.zjcommon_B1B5B9;
        public static final int zjkpxx_3C7CFC = com.vallenix.android.zhaojiao.R.color.zjkpxx_3C7CFC;
        public static final int zjcommon_3c464f = com.vallenix.android.zhaojiao.R.color.zjcommon_3c464f;
        public static final int zjsty_00ffffff = com.vallenix.android.zhaojiao.R.color.zjsty_00ffffff;
        public static final int zjsty_3c464f = com.vallenix.android.zhaojiao.R.color.zjsty_3c464f;
    }
    public static final class drawable {
        public static final int app_icon_switch_black = com.vallenix.android.zhaojiao.R.drawable.app_icon_switch_black;
        public static final int zjhome_icon_arrow_orange = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_arrow_orange;
        public static final int zjmind_map_tree_none = com.vallenix.android.zhaojiao.R.drawable.zjmind_map_tree_none;
        public static final int zjmind_map_tree_expand = com.vallenix.android.zhaojiao.R.drawable.zjmind_map_tree_expand;
        public static final int zjmind_map_tree_fold = com.vallenix.android.zhaojiao.R.drawable.zjmind_map_tree_fold;
        public static final int zjbarrier_icon_star_3 = com.vallenix.android.zhaojiao.R.drawable.zjbarrier_icon_star_3;
        public static final int zjbarrier_icon_star_3_empty = com.vallenix.android.zhaojiao.R.drawable.zjbarrier_icon_star_3_empty;
        public static final int home_bg_top_part1 = com.vallenix.android.zhaojiao.R.drawable.home_bg_top_part1;
        public static final int home_icon_shuatiban = com.vallenix.android.zhaojiao.R.drawable.home_icon_shuatiban;
        public static final int home_menu_danti = com.vallenix.android.zhaojiao.R.drawable.home_menu_danti;
        public static final int home_menu_dtck = com.vallenix.android.zhaojiao.R.drawable.home_menu_dtck;
        public static final int home_menu_erule = com.vallenix.android.zhaojiao.R.drawable.home_menu_erule;
        public static final int home_menu_exercise_collect = com.vallenix.android.zhaojiao.R.drawable.home_menu_exercise_collect;
        public static final int home_menu_exercise_error = com.vallenix.android.zhaojiao.R.drawable.home_menu_exercise_error;
        public static final int home_menu_exercise_history = com.vallenix.android.zhaojiao.R.drawable.home_menu_exercise_history;
        public static final int home_menu_exercise_note = com.vallenix.android.zhaojiao.R.drawable.home_menu_exercise_note;
        public static final int home_menu_exercise_pdf = com.vallenix.android.zhaojiao.R.drawable.home_menu_exercise_pdf;
        public static final int home_menu_free_infomation = com.vallenix.android.zhaojiao.R.drawable.home_menu_free_infomation;
        public static final int home_menu_interview_jam = com.vallenix.android.zhaojiao.R.drawable.home_menu_interview_jam;
        public static final int home_menu_jam_analysis = com.vallenix.android.zhaojiao.R.drawable.home_menu_jam_analysis;
        public static final int home_menu_left_count = com.vallenix.android.zhaojiao.R.drawable.home_menu_left_count;
        public static final int home_menu_mianshi_history = com.vallenix.android.zhaojiao.R.drawable.home_menu_mianshi_history;
        public static final int home_menu_mianshi_history_top = com.vallenix.android.zhaojiao.R.drawable.home_menu_mianshi_history_top;
        public static final int home_menu_mianshi_homework = com.vallenix.android.zhaojiao.R.drawable.home_menu_mianshi_homework;
        public static final int home_menu_mianshi_homework_top = com.vallenix.android.zhaojiao.R.drawable.home_menu_mianshi_homework_top;
        public static final int home_menu_mianshi_teacher_reviews = com.vallenix.android.zhaojiao.R.drawable.home_menu_mianshi_teacher_reviews;
        public static final int home_menu_mkds = com.vallenix.android.zhaojiao.R.drawable.home_menu_mkds;
        public static final int home_menu_msfd = com.vallenix.android.zhaojiao.R.drawable.home_menu_msfd;
        public static final int home_menu_offline_study_room = com.vallenix.android.zhaojiao.R.drawable.home_menu_offline_study_room;
        public static final int home_menu_one_to_one_system = com.vallenix.android.zhaojiao.R.drawable.home_menu_one_to_one_system;
        public static final int home_menu_pdpg = com.vallenix.android.zhaojiao.R.drawable.home_menu_pdpg;
        public static final int home_menu_prime_manual = com.vallenix.android.zhaojiao.R.drawable.home_menu_prime_manual;
        public static final int home_menu_recite = com.vallenix.android.zhaojiao.R.drawable.home_menu_recite;
        public static final int home_menu_report = com.vallenix.android.zhaojiao.R.drawable.home_menu_report;
        public static final int home_menu_report_unknown_more = com.vallenix.android.zhaojiao.R.drawable.home_menu_report_unknown_more;
        public static final int home_menu_study_room = com.vallenix.android.zhaojiao.R.drawable.home_menu_study_room;
        public static final int home_menu_u_one_to_one = com.vallenix.android.zhaojiao.R.drawable.home_menu_u_one_to_one;
        public static final int home_menu_u_one_to_one_system = com.vallenix.android.zhaojiao.R.drawable.home_menu_u_one_to_one_system;
        public static final int home_menu_vip_cram = com.vallenix.android.zhaojiao.R.drawable.home_menu_vip_cram;
        public static final int home_menu_vip_lecture = com.vallenix.android.zhaojiao.R.drawable.home_menu_vip_lecture;
        public static final int home_menu_weekly_report = com.vallenix.android.zhaojiao.R.drawable.home_menu_weekly_report;
        public static final int home_meun_mini_jam = com.vallenix.android.zhaojiao.R.drawable.home_meun_mini_jam;
        public static final int zjhome_icon_challenge = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_challenge;
        public static final int zjhome_icon_class_group = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_class_group;
        public static final int zjhome_icon_fight = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_fight;
        public static final int zjhome_icon_fresher = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_fresher;
        public static final int zjhome_icon_gufen = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_gufen;
        public static final int zjhome_icon_jpb = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_jpb;
        public static final int zjhome_icon_jpfw = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_jpfw;
        public static final int zjhome_icon_lnzt = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_lnzt;
        public static final int zjhome_icon_mandarin = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_mandarin;
        public static final int zjhome_icon_material = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_material;
        public static final int zjhome_icon_mianshi_skill = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_mianshi_skill;
        public static final int zjhome_icon_mianshi_teacher = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_mianshi_teacher;
        public static final int zjhome_icon_mkds = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_mkds;
        public static final int zjhome_icon_nbzl = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_nbzl;
        public static final int zjhome_icon_one_to_one = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_one_to_one;
        public static final int zjhome_icon_pk = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_pk;
        public static final int zjhome_icon_predict = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_predict;
        public static final int zjhome_icon_special = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_special;
        public static final int zjhome_icon_vip = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_vip;
        public static final int zjhome_icon_xstx = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_xstx;
        public static final int zjhome_icon_zixi = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_zixi;
        public static final int zjhome_icon_zjstudyroom = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_zjstudyroom;
        public static final int zjhome_icon_znzj = com.vallenix.android.zhaojiao.R.drawable.zjhome_icon_znzj;
        public static final int zjsty_icon_back = com.vallenix.android.zhaojiao.R.drawable.zjsty_icon_back;
        public static final int zjsty_icon_back_white = com.vallenix.android.zhaojiao.R.drawable.zjsty_icon_back_white;
    }
    public static final class layout {
        public static final int zjhome_item_subject = com.vallenix.android.zhaojiao.R.layout.zjhome_item_subject;
        public static final int zjhome_item_morning_header = com.vallenix.android.zhaojiao.R.layout.zjhome_item_morning_header;
        public static final int zjhome_item_ebook_header = com.vallenix.android.zhaojiao.R.layout.zjhome_item_ebook_header;
        public static final int zjhome_card_view = com.vallenix.android.zhaojiao.R.layout.zjhome_card_view;
        public static final int zjhome_fragment_morning = com.vallenix.android.zhaojiao.R.layout.zjhome_fragment_morning;
        public static final int zjhome_fragment_material = com.vallenix.android.zhaojiao.R.layout.zjhome_fragment_material;
        public static final int zjkpxx_study_card_recycler_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_study_card_recycler_item;
        public static final int zjhome_card_fragment = com.vallenix.android.zhaojiao.R.layout.zjhome_card_fragment;
        public static final int zjhome_video_fragment = com.vallenix.android.zhaojiao.R.layout.zjhome_video_fragment;
        public static final int zjhome_video_content_fragment = com.vallenix.android.zhaojiao.R.layout.zjhome_video_content_fragment;
        public static final int zjhome_main_fragment = com.vallenix.android.zhaojiao.R.layout.zjhome_main_fragment;
        public static final int zjhome_item_mini_banner = com.vallenix.android.zhaojiao.R.layout.zjhome_item_mini_banner;
        public static final int zjhome_item_exercise = com.vallenix.android.zhaojiao.R.layout.zjhome_item_exercise;
        public static final int zjhome_item_change_pop = com.vallenix.android.zhaojiao.R.layout.zjhome_item_change_pop;
        public static final int zjhome_footer = com.vallenix.android.zhaojiao.R.layout.zjhome_footer;
        public static final int ti_home_menu_item = com.vallenix.android.zhaojiao.R.layout.ti_home_menu_item;
        public static final int zjhome_more_menu_dialog = com.vallenix.android.zhaojiao.R.layout.zjhome_more_menu_dialog;
        public static final int zjhome_activity_user_report = com.vallenix.android.zhaojiao.R.layout.zjhome_activity_user_report;
        public static final int zjhome_activity_collect = com.vallenix.android.zhaojiao.R.layout.zjhome_activity_collect;
        public static final int zjhome_fragment_ebook = com.vallenix.android.zhaojiao.R.layout.zjhome_fragment_ebook;
    }
    public static final class style {
        public static final int ZJHome_Theme_LightMode = com.vallenix.android.zhaojiao.R.style.ZJHome_Theme_LightMode;
    }
    public static final class string {
        public static final int has_update_article_count = com.vallenix.android.zhaojiao.R.string.has_update_article_count;
        public static final int loading = com.vallenix.android.zhaojiao.R.string.loading;
        public static final int question_count = com.vallenix.android.zhaojiao.R.string.question_count;
        public static final int tip_keypoint_giants_only = com.vallenix.android.zhaojiao.R.string.tip_keypoint_giants_only;
        public static final int tip_keypoint_choice_questions_only = com.vallenix.android.zhaojiao.R.string.tip_keypoint_choice_questions_only;
        public static final int tip_load_failed_network_error = com.vallenix.android.zhaojiao.R.string.tip_load_failed_network_error;
        public static final int click_retry_network_request = com.vallenix.android.zhaojiao.R.string.click_retry_network_request;
        public static final int tip_cant_exercise_for_outof_range = com.vallenix.android.zhaojiao.R.string.tip_cant_exercise_for_outof_range;
    }
}
