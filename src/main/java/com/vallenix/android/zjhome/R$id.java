package com.vallenix.android.zjhome;

import androidx.annotation.IdRes;

/**
 * Holds view ID constants as static final ints and declares nothing else. The class is final, so
 * it cannot be subclassed. Each name appears once, and the values are unique and rise strictly in
 * declaration order. The names follow plain character-code order: digits, then capitals, then
 * underscore, then lower case. So listMode comes before list_bg, and largeImageLabel comes before
 * large_size_view. To find an entry by name or by number, keep that order when adding one.
 */
public final class R$id {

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
    public static final int list_header;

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
    public static final int loading_progress;

    @IdRes
    public static final int loading_text;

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
    public static final int mini_banner;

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
}
