package com.vallenix.android.module.zhaojiao.kpxx;

import androidx.annotation.IdRes;

public final class R {
    public static final class id {
    @IdRes
    public static final int ALT = 2131361792;
    /**
     * Because these are constants, they can serve as case labels in a switch. Every value in the
     * class is distinct. Two fields sharing a number would make findViewById unable to tell their
     * views apart, and a switch naming both as cases would fail to compile.
     */
    @IdRes
    public static final int BOTTOM_END = 2131361793;
    /**
     * Fields are listed in the character-code order of their names. That puts every name starting
     * with an upper-case letter, ALT through Translate, ahead of the lower-case ones, and the
     * values rise along that order almost everywhere.
     */
    @IdRes
    public static final int BOTTOM_START = 2131361794;
    @IdRes
    public static final int Backward = 2131361795;
    @IdRes
    public static final int CTRL = 2131361796;
    @IdRes
    public static final int Clear = 2131361797;
    @IdRes
    public static final int FUNCTION = 2131361798;
    @IdRes
    public static final int FixedBehind = 2131361799;
    @IdRes
    public static final int FixedFront = 2131361800;
    @IdRes
    public static final int Forward = 2131361801;
    /**
     * Values are not consecutive. Forward is 2131361801 and META is 2131361803, so 2131361802 is
     * not an id of this class. No code may derive one id from another by adding an offset.
     */
    @IdRes
    public static final int META = 2131361803;
    @IdRes
    public static final int MatchLayout = 2131361804;
    @IdRes
    public static final int NO_DEBUG = 2131361805;
    @IdRes
    public static final int SHIFT = 2131361806;
    @IdRes
    public static final int SHOW_ALL = 2131361807;
    @IdRes
    public static final int SHOW_PATH = 2131361808;
    @IdRes
    public static final int SHOW_PROGRESS = 2131361809;
    @IdRes
    public static final int SYM = 2131361810;
    /**
     * Java names are case-sensitive, so Scale (2131361811) and scale (2131366635) are two separate
     * ids. A lookup with the wrong one finds a different view or returns null.
     */
    @IdRes
    public static final int Scale = 2131361811;
    @IdRes
    public static final int TOP_END = 2131361812;
    @IdRes
    public static final int TOP_START = 2131361813;
    @IdRes
    public static final int Translate = 2131361814;
    /**
     * This is the first lower-case name. The value jumps from 2131361814 (Translate) to
     * 2131361823, leaving eight numbers in between that belong to no field here.
     */
    @IdRes
    public static final int accelerate = 2131361823;
    @IdRes
    public static final int accessibility_action_clickable_span = 2131361824;
    /**
     * The numbered actions 0 to 31 are sorted as text, not as numbers: _1 is followed by _10
     * through _19, and only then comes _2. The values follow that text order, so _1 is 2131361826
     * but _2 is 2131361837, eleven higher. Mapping an action index to its id has to name each
     * field rather than compute base plus index. The 32 fields occupy 2131361825 through
     * 2131361856 with no gap.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131361825;
    @IdRes
    public static final int accessibility_custom_action_1 = 2131361826;
    @IdRes
    public static final int accessibility_custom_action_10 = 2131361827;
    @IdRes
    public static final int accessibility_custom_action_11 = 2131361828;
    @IdRes
    public static final int accessibility_custom_action_12 = 2131361829;
    @IdRes
    public static final int accessibility_custom_action_13 = 2131361830;
    @IdRes
    public static final int accessibility_custom_action_14 = 2131361831;
    @IdRes
    public static final int accessibility_custom_action_15 = 2131361832;
    @IdRes
    public static final int accessibility_custom_action_16 = 2131361833;
    @IdRes
    public static final int accessibility_custom_action_17 = 2131361834;
    @IdRes
    public static final int accessibility_custom_action_18 = 2131361835;
    @IdRes
    public static final int accessibility_custom_action_19 = 2131361836;
    @IdRes
    public static final int accessibility_custom_action_2 = 2131361837;
    @IdRes
    public static final int accessibility_custom_action_20 = 2131361838;
    @IdRes
    public static final int accessibility_custom_action_21 = 2131361839;
    @IdRes
    public static final int accessibility_custom_action_22 = 2131361840;
    @IdRes
    public static final int accessibility_custom_action_23 = 2131361841;
    @IdRes
    public static final int accessibility_custom_action_24 = 2131361842;
    @IdRes
    public static final int accessibility_custom_action_25 = 2131361843;
    @IdRes
    public static final int accessibility_custom_action_26 = 2131361844;
    @IdRes
    public static final int accessibility_custom_action_27 = 2131361845;
    @IdRes
    public static final int accessibility_custom_action_28 = 2131361846;
    @IdRes
    public static final int accessibility_custom_action_29 = 2131361847;
    @IdRes
    public static final int accessibility_custom_action_3 = 2131361848;
    @IdRes
    public static final int accessibility_custom_action_30 = 2131361849;
    @IdRes
    public static final int accessibility_custom_action_31 = 2131361850;
    @IdRes
    public static final int accessibility_custom_action_4 = 2131361851;
    @IdRes
    public static final int accessibility_custom_action_5 = 2131361852;
    @IdRes
    public static final int accessibility_custom_action_6 = 2131361853;
    @IdRes
    public static final int accessibility_custom_action_7 = 2131361854;
    @IdRes
    public static final int accessibility_custom_action_8 = 2131361855;
    @IdRes
    public static final int accessibility_custom_action_9 = 2131361856;
    @IdRes
    public static final int action0 = 2131361867;
    @IdRes
    public static final int actionDown = 2131361869;
    @IdRes
    public static final int actionDownUp = 2131361870;
    @IdRes
    public static final int actionUp = 2131361872;
    @IdRes
    public static final int action_bar = 2131361874;
    @IdRes
    public static final int action_bar_activity_content = 2131361875;
    @IdRes
    public static final int action_bar_container = 2131361876;
    @IdRes
    public static final int action_bar_root = 2131361877;
    @IdRes
    public static final int action_bar_spinner = 2131361878;
    @IdRes
    public static final int action_bar_subtitle = 2131361879;
    @IdRes
    public static final int action_bar_title = 2131361880;
    @IdRes
    public static final int action_container = 2131361885;
    @IdRes
    public static final int action_context_bar = 2131361886;
    @IdRes
    public static final int action_divider = 2131361887;
    @IdRes
    public static final int action_image = 2131361892;
    @IdRes
    public static final int action_menu_divider = 2131361893;
    @IdRes
    public static final int action_menu_presenter = 2131361894;
    @IdRes
    public static final int action_mode_bar = 2131361895;
    @IdRes
    public static final int action_mode_bar_stub = 2131361896;
    @IdRes
    public static final int action_mode_close_button = 2131361897;
    @IdRes
    public static final int action_text = 2131361898;
    @IdRes
    public static final int actions = 2131361900;
    @IdRes
    public static final int activity_chooser_view_content = 2131361904;
    @IdRes
    public static final int add = 2131361913;
    @IdRes
    public static final int alertTitle = 2131361969;
    @IdRes
    public static final int aligned = 2131361976;
    @IdRes
    public static final int all = 2131361977;
    @IdRes
    public static final int allStates = 2131361978;
    @IdRes
    public static final int always = 2131361995;
    @IdRes
    public static final int anim_view = 2131362002;
    @IdRes
    public static final int animateToEnd = 2131362003;
    @IdRes
    public static final int animateToStart = 2131362004;
    /**
     * This id and anticlockwise differ only in the case of one letter. They are two ids,
     * 2131362071 and 2131362073, with anticipate between them. A view declared with one is not
     * found by a lookup with the other.
     */
    @IdRes
    public static final int antiClockwise = 2131362071;
    @IdRes
    public static final int anticipate = 2131362072;
    @IdRes
    public static final int anticlockwise = 2131362073;
    @IdRes
    public static final int arc = 2131362085;
    @IdRes
    public static final int arrow = 2131362088;
    @IdRes
    public static final int arrow_view = 2131362090;
    @IdRes
    public static final int asConfigured = 2131362120;
    @IdRes
    public static final int async = 2131362129;
    @IdRes
    public static final int auto = 2131362178;
    @IdRes
    public static final int autoComplete = 2131362179;
    @IdRes
    public static final int autoCompleteToEnd = 2131362180;
    @IdRes
    public static final int autoCompleteToStart = 2131362181;
    @IdRes
    public static final int background_view = 2131362243;
    /**
     * This declaration sits outside the name order. Its value, 2131362359, is one above bottom
     * (2131362358) further down, while its neighbours here hold 2131362243 and 2131362273.
     * Position in this list carries no meaning. Only the value identifies the view, so moving the
     * line changes nothing, but changing the number does.
     */
    @IdRes
    public static final int bottomBlankView = 2131362359;
    @IdRes
    public static final int barrier = 2131362273;
    @IdRes
    public static final int baseline = 2131362277;
    @IdRes
    public static final int beginning = 2131362290;
    @IdRes
    public static final int bestChoice = 2131362301;
    @IdRes
    public static final int blocking = 2131362333;
    @IdRes
    public static final int both_month_week_view = 2131362357;
    @IdRes
    public static final int bottom = 2131362358;
    @IdRes
    public static final int bottom_line = 2131362401;
    @IdRes
    public static final int bounce = 2131362409;
    @IdRes
    public static final int btn_color_blue = 2131362428;
    @IdRes
    public static final int btn_color_delete = 2131362429;
    @IdRes
    public static final int btn_color_green = 2131362430;
    @IdRes
    public static final int btn_color_pink = 2131362431;
    @IdRes
    public static final int btn_copy_to_clipboard = 2131362433;
    @IdRes
    public static final int btn_left = 2131362436;
    @IdRes
    public static final int btn_right = 2131362443;
    @IdRes
    public static final int buttonPanel = 2131362450;
    @IdRes
    public static final int callMeasure = 2131362474;
    @IdRes
    public static final int cancel = 2131362491;
    @IdRes
    public static final int cancel_action = 2131362493;
    @IdRes
    public static final int cancel_button = 2131362495;
    @IdRes
    public static final int carryVelocity = 2131362546;
    @IdRes
    public static final int center = 2131362576;
    @IdRes
    public static final int centerCrop = 2131362577;
    @IdRes
    public static final int centerInside = 2131362579;
    @IdRes
    public static final int center_horizontal = 2131362581;
    @IdRes
    public static final int center_vertical = 2131362586;
    @IdRes
    public static final int chain = 2131362590;
    @IdRes
    public static final int chain2 = 2131362591;
    @IdRes
    public static final int checkbox = 2131362690;
    @IdRes
    public static final int checked = 2131362691;
    @IdRes
    public static final int chip = 2131362696;
    @IdRes
    public static final int chip1 = 2131362697;
    @IdRes
    public static final int chip2 = 2131362698;
    @IdRes
    public static final int chip3 = 2131362699;
    @IdRes
    public static final int chip_group = 2131362700;
    @IdRes
    public static final int chronometer = 2131362710;
    @IdRes
    public static final int circle_center = 2131362718;
    @IdRes
    public static final int clear_text = 2131362729;
    @IdRes
    public static final int clip_horizontal = 2131362730;
    @IdRes
    public static final int clip_vertical = 2131362731;
    @IdRes
    public static final int clockwise = 2131362732;
    @IdRes
    public static final int closest = 2131362744;
    @IdRes
    public static final int collapseActionView = 2131362761;
    @IdRes
    public static final int collapse_view = 2131362764;
    @IdRes
    public static final int color_container = 2131362771;
    @IdRes
    public static final int comment = 2131362778;
    @IdRes
    public static final int comment_divider = 2131362789;
    @IdRes
    public static final int complain_tag = 2131362832;
    @IdRes
    public static final int complain_tip = 2131362834;
    @IdRes
    public static final int complain_top_group = 2131362835;
    @IdRes
    public static final int confirm_button = 2131362845;
    @IdRes
    public static final int constraint = 2131362850;
    @IdRes
    public static final int container = 2131362853;
    @IdRes
    public static final int container_empty = 2131362862;
    @IdRes
    public static final int container_root = 2131362872;
    @IdRes
    public static final int content = 2131362874;
    @IdRes
    public static final int contentPanel = 2131362882;
    @IdRes
    public static final int content_container = 2131362888;
    @IdRes
    public static final int contiguous = 2131362911;
    @IdRes
    public static final int continuousVelocity = 2131362919;
    @IdRes
    public static final int coordinator = 2131362927;
    @IdRes
    public static final int copy_container = 2131362930;
    @IdRes
    public static final int cos = 2131362982;
    @IdRes
    public static final int count = 2131362983;
    @IdRes
    public static final int counterclockwise = 2131362992;
    @IdRes
    public static final int currentState = 2131363080;
    @IdRes
    public static final int custom = 2131363084;
    @IdRes
    public static final int customPanel = 2131363085;
    @IdRes
    public static final int cut = 2131363089;
    @IdRes
    public static final int date_picker_actions = 2131363142;
    @IdRes
    public static final int day_picker = 2131363152;
    @IdRes
    public static final int decelerate = 2131363157;
    @IdRes
    public static final int decelerateAndComplete = 2131363158;
    @IdRes
    public static final int decor_content_parent = 2131363159;
    @IdRes
    public static final int default_activity_button = 2131363160;
    @IdRes
    public static final int default_mode = 2131363164;
    @IdRes
    public static final int deltaRelative = 2131363178;
    @IdRes
    public static final int design_bottom_sheet = 2131363211;
    @IdRes
    public static final int design_menu_item_action_area = 2131363212;
    @IdRes
    public static final int design_menu_item_action_area_stub = 2131363213;
    @IdRes
    public static final int design_menu_item_text = 2131363214;
    @IdRes
    public static final int design_navigation_view = 2131363215;
    @IdRes
    public static final int dialog_button = 2131363240;
    @IdRes
    public static final int dialog_content = 2131363245;
    @IdRes
    public static final int dialog_mask = 2131363249;
    @IdRes
    public static final int dialog_message = 2131363250;
    @IdRes
    public static final int dialog_negative_btn = 2131363251;
    @IdRes
    public static final int dialog_positive_btn = 2131363253;
    @IdRes
    public static final int dialog_title = 2131363260;
    @IdRes
    public static final int disableHome = 2131363268;
    @IdRes
    public static final int disabled = 2131363273;
    @IdRes
    public static final int disjoint = 2131363283;
    @IdRes
    public static final int divider_label = 2131363296;
    @IdRes
    public static final int divider_section = 2131363299;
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
    public static final int dropdown_menu = 2131363358;
    @IdRes
    public static final int easeIn = 2131363384;
    @IdRes
    public static final int easeInOut = 2131363385;
    @IdRes
    public static final int easeOut = 2131363386;
    @IdRes
    public static final int east = 2131363387;
    @IdRes
    public static final int edit_delete_bar = 2131363400;
    @IdRes
    public static final int edit_delete_btn = 2131363401;
    @IdRes
    public static final int edit_delete_select = 2131363402;
    @IdRes
    public static final int edit_query = 2131363416;
    @IdRes
    public static final int elastic = 2131363432;
    @IdRes
    public static final int empty_view = 2131363451;
    @IdRes
    public static final int end = 2131363453;
    @IdRes
    public static final int endToStart = 2131363455;
    @IdRes
    public static final int end_padder = 2131363460;
    @IdRes
    public static final int enterAlways = 2131363467;
    @IdRes
    public static final int enterAlwaysCollapsed = 2131363468;
    @IdRes
    public static final int exitUntilCollapsed = 2131363612;
    /**
     * The exo_ fields run from 2131363614 to 2131363662, 49 values with no gap, in name order.
     * Code still has to name each field rather than walk that numeric range, since the adjacency
     * only reflects sorting.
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
    public static final int expandable_cardview_title_custom = 2131363674;
    @IdRes
    public static final int expanded_menu = 2131363675;
    @IdRes
    public static final int fade = 2131363706;
    @IdRes
    public static final int fail_view = 2131363708;
    @IdRes
    public static final int fb_audio_progress = 2131363737;
    @IdRes
    public static final int fb_audio_time_curr = 2131363738;
    @IdRes
    public static final int fb_audio_time_total = 2131363739;
    @IdRes
    public static final int fill = 2131363751;
    @IdRes
    public static final int fill_horizontal = 2131363756;
    @IdRes
    public static final int fill_vertical = 2131363759;
    @IdRes
    public static final int filled = 2131363760;
    @IdRes
    public static final int finish = 2131363789;
    @IdRes
    public static final int first_day_of_month = 2131363817;
    @IdRes
    public static final int fit = 2131363820;
    @IdRes
    public static final int fitCenter = 2131363821;
    @IdRes
    public static final int fitEnd = 2131363822;
    @IdRes
    public static final int fitStart = 2131363823;
    @IdRes
    public static final int fitXY = 2131363825;
    @IdRes
    public static final int fixed = 2131363827;
    @IdRes
    public static final int fixed_height = 2131363828;
    @IdRes
    public static final int fixed_width = 2131363829;
    @IdRes
    public static final int flip = 2131363836;
    @IdRes
    public static final int floating = 2131363837;
    @IdRes
    public static final int forever = 2131363899;
    /**
     * Names ending in _tag, and those starting with tag_, are ordinary ids like the rest.
     * View#setTag(int, Object) rejects keys that are not application resource ids. A key taken
     * from this class passes that check, where an arbitrary literal may not.
     */
    @IdRes
    public static final int fragment_container_view_tag = 2131363910;
    @IdRes
    public static final int frameContent = 2131363912;
    @IdRes
    public static final int frost = 2131363923;
    @IdRes
    public static final int ghost_view = 2131363937;
    @IdRes
    public static final int ghost_view_holder = 2131363938;
    @IdRes
    public static final int glide_custom_view_target_tag = 2131363941;
    @IdRes
    public static final int gone = 2131363961;
    @IdRes
    public static final int group_divider = 2131364006;
    @IdRes
    public static final int guideline = 2131364050;
    @IdRes
    public static final int header_title = 2131364083;
    @IdRes
    public static final int height = 2131364091;
    @IdRes
    public static final int hint = 2131364110;
    @IdRes
    public static final int home = 2131364131;
    @IdRes
    public static final int homeAsUp = 2131364132;
    @IdRes
    public static final int honorRequest = 2131364191;
    @IdRes
    public static final int horizontal = 2131364192;
    @IdRes
    public static final int horizontal_only = 2131364196;
    @IdRes
    public static final int hour_picker = 2131364204;
    @IdRes
    public static final int icon = 2131364210;
    @IdRes
    public static final int icon_group = 2131364219;
    @IdRes
    public static final int ifRoom = 2131364224;
    @IdRes
    public static final int ignore = 2131364225;
    @IdRes
    public static final int ignoreRequest = 2131364226;
    @IdRes
    public static final int image = 2131364242;
    @IdRes
    public static final int image_empty = 2131364256;
    @IdRes
    public static final int image_ubbselector_arrow_down = 2131364268;
    @IdRes
    public static final int img_ubbselector_popup_arrow_above = 2131364278;
    @IdRes
    public static final int immediateStop = 2131364279;
    @IdRes
    public static final int included = 2131364281;
    @IdRes
    public static final int index = 2131364286;
    @IdRes
    public static final int indicator = 2131364289;
    @IdRes
    public static final int info = 2131364291;
    @IdRes
    public static final int invisible = 2131364361;
    @IdRes
    public static final int inward = 2131364363;
    @IdRes
    public static final int italic = 2131364368;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131364394;
    @IdRes
    public static final int ivPause = 2131364401;
    @IdRes
    public static final int jumpToEnd = 2131364462;
    @IdRes
    public static final int jumpToStart = 2131364463;
    @IdRes
    public static final int labeled = 2131364528;
    @IdRes
    public static final int last_select_day = 2131364549;
    @IdRes
    public static final int last_select_day_ignore_current = 2131364550;
    @IdRes
    public static final int layout = 2131364554;
    @IdRes
    public static final int left = 2131364599;
    @IdRes
    public static final int leftToRight = 2131364605;
    @IdRes
    public static final int line = 2131364682;
    @IdRes
    public static final int line1 = 2131364683;
    @IdRes
    public static final int line3 = 2131364684;
    @IdRes
    public static final int linear = 2131364689;
    @IdRes
    public static final int listMode = 2131364691;
    @IdRes
    public static final int list_item = 2131364696;
    @IdRes
    public static final int list_view = 2131364699;
    @IdRes
    public static final int ll_week = 2131364751;
    @IdRes
    public static final int loading = 2131364756;
    @IdRes
    public static final int loadmore_message = 2131364762;
    @IdRes
    public static final int loadmore_progress = 2131364763;
    @IdRes
    public static final int main = 2131364792;
    @IdRes
    public static final int mask = 2131364802;
    @IdRes
    public static final int masked = 2131364806;
    @IdRes
    public static final int match_constraint = 2131364811;
    @IdRes
    public static final int match_parent = 2131364816;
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
    public static final int material_hour_text_input = 2131364837;
    @IdRes
    public static final int material_hour_tv = 2131364838;
    @IdRes
    public static final int material_label = 2131364840;
    @IdRes
    public static final int material_minute_text_input = 2131364842;
    @IdRes
    public static final int material_minute_tv = 2131364843;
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
    public static final int material_value_index = 2131364864;
    @IdRes
    public static final int media_actions = 2131364883;
    @IdRes
    public static final int media_controller_compat_view_tag = 2131364884;
    @IdRes
    public static final int message = 2131364949;
    @IdRes
    public static final int message_view = 2131364970;
    @IdRes
    public static final int middle = 2131364999;
    @IdRes
    public static final int mini = 2131365012;
    @IdRes
    public static final int minute_picker = 2131365021;
    @IdRes
    public static final int mode_all = 2131365052;
    @IdRes
    public static final int mode_fix = 2131365053;
    @IdRes
    public static final int mode_only_current = 2131365055;
    @IdRes
    public static final int mon = 2131365077;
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
    public static final int motion_base = 2131365109;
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
    public static final int multi_mode = 2131365177;
    @IdRes
    public static final int multiply = 2131365181;
    @IdRes
    public static final int name = 2131365222;
    @IdRes
    public static final int navigation_bar_item_icon_view = 2131365237;
    @IdRes
    public static final int navigation_bar_item_labels_group = 2131365238;
    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131365239;
    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131365240;
    @IdRes
    public static final int navigation_header_container = 2131365241;
    @IdRes
    public static final int never = 2131365247;
    @IdRes
    public static final int neverCompleteToEnd = 2131365248;
    @IdRes
    public static final int neverCompleteToStart = 2131365249;
    @IdRes
    public static final int noState = 2131365282;
    @IdRes
    public static final int none = 2131365316;
    @IdRes
    public static final int normal = 2131365318;
    @IdRes
    public static final int north = 2131365321;
    @IdRes
    public static final int notification_background = 2131365396;
    @IdRes
    public static final int notification_main_column = 2131365402;
    @IdRes
    public static final int notification_main_column_container = 2131365403;
    @IdRes
    public static final int off = 2131365434;
    @IdRes
    public static final int on = 2131365443;
    @IdRes
    public static final int only_month_view = 2131365473;
    @IdRes
    public static final int only_week_view = 2131365474;
    @IdRes
    public static final int outline = 2131365526;
    @IdRes
    public static final int outward = 2131365527;
    @IdRes
    public static final int overshoot = 2131365530;
    @IdRes
    public static final int packed = 2131365531;
    @IdRes
    public static final int paging_no_more_hint = 2131365545;
    @IdRes
    public static final int paging_progress_bar = 2131365546;
    @IdRes
    public static final int parallax = 2131365567;
    @IdRes
    public static final int parent = 2131365568;
    @IdRes
    public static final int parentPanel = 2131365569;
    @IdRes
    public static final int parentRelative = 2131365570;
    @IdRes
    public static final int parent_matrix = 2131365571;
    @IdRes
    public static final int password_toggle = 2131365580;
    @IdRes
    public static final int path = 2131365581;
    @IdRes
    public static final int pathRelative = 2131365583;
    @IdRes
    public static final int percent = 2131365659;
    @IdRes
    public static final int permission_reason = 2131365666;
    @IdRes
    public static final int permission_reason_root = 2131365667;
    @IdRes
    public static final int permission_title = 2131365668;
    @IdRes
    public static final int pin = 2131365691;
    @IdRes
    public static final int position = 2131365808;
    @IdRes
    public static final int postLayout = 2131365832;
    @IdRes
    public static final int pressed = 2131365856;
    @IdRes
    public static final int preview = 2131365858;
    @IdRes
    public static final int profileArrow = 2131365902;
    @IdRes
    public static final int profileDesc = 2131365903;
    @IdRes
    public static final int profileDivider = 2131365904;
    @IdRes
    public static final int profileIcon = 2131365905;
    @IdRes
    public static final int profileName = 2131365906;
    @IdRes
    public static final int profileRemind = 2131365907;
    @IdRes
    public static final int profile_content_icon = 2131365908;
    @IdRes
    public static final int profile_divider = 2131365909;
    @IdRes
    public static final int profile_name = 2131365910;
    @IdRes
    public static final int profile_switch = 2131365911;
    @IdRes
    public static final int progress_bar = 2131365918;
    @IdRes
    public static final int progress_circular = 2131365919;
    @IdRes
    public static final int progress_horizontal = 2131365921;
    @IdRes
    public static final int ptr_classic_header_rotate_view = 2131365956;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131365957;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 2131365958;
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 2131365959;
    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 2131365960;
    @IdRes
    public static final int pull_refresh_container = 2131365965;
    @IdRes
    public static final int radio = 2131366177;
    @IdRes
    public static final int range_mode = 2131366182;
    @IdRes
    public static final int rectangles = 2131366318;
    @IdRes
    public static final int recycler_view_invalid_item_decoration_listener = 2131366325;
    @IdRes
    public static final int reverseSawtooth = 2131366458;
    @IdRes
    public static final int right = 2131366479;
    @IdRes
    public static final int rightToLeft = 2131366483;
    @IdRes
    public static final int right_icon = 2131366505;
    @IdRes
    public static final int right_side = 2131366520;
    @IdRes
    public static final int ripple = 2131366538;
    @IdRes
    public static final int rl_layout = 2131366549;
    /**
     * root_container (2131366601) and container_root (2131362872) are different ids despite
     * sharing their words. The same holds for root_view and viewRoot. Each lookup must use the
     * exact field its view was declared with.
     */
    @IdRes
    public static final int root_container = 2131366601;
    @IdRes
    public static final int root_view = 2131366603;
    @IdRes
    public static final int rounded = 2131366607;
    @IdRes
    public static final int row_index_key = 2131366608;
    @IdRes
    public static final int sat = 2131366624;
    @IdRes
    public static final int save = 2131366626;
    @IdRes
    public static final int save_non_transition_alpha = 2131366632;
    @IdRes
    public static final int save_overlay_view = 2131366633;
    @IdRes
    public static final int sawtooth = 2131366634;
    @IdRes
    public static final int scale = 2131366635;
    @IdRes
    public static final int screen = 2131366701;
    @IdRes
    public static final int scroll = 2131366703;
    @IdRes
    public static final int scrollIndicatorDown = 2131366704;
    @IdRes
    public static final int scrollIndicatorUp = 2131366705;
    @IdRes
    public static final int scrollView = 2131366706;
    @IdRes
    public static final int scrollable = 2131366715;
    @IdRes
    public static final int search_badge = 2131366719;
    @IdRes
    public static final int search_bar = 2131366720;
    @IdRes
    public static final int search_bar_cancel = 2131366722;
    @IdRes
    public static final int search_bar_edit = 2131366726;
    @IdRes
    public static final int search_bar_edit_bg = 2131366727;
    @IdRes
    public static final int search_bar_edit_delete = 2131366728;
    @IdRes
    public static final int search_bar_edit_search = 2131366729;
    @IdRes
    public static final int search_button = 2131366735;
    @IdRes
    public static final int search_close_btn = 2131366736;
    @IdRes
    public static final int search_edit_frame = 2131366738;
    @IdRes
    public static final int search_go_btn = 2131366740;
    @IdRes
    public static final int search_mag_icon = 2131366745;
    @IdRes
    public static final int search_plate = 2131366746;
    @IdRes
    public static final int search_src_text = 2131366748;
    @IdRes
    public static final int search_voice_btn = 2131366749;
    @IdRes
    public static final int selectLayout = 2131366786;
    @IdRes
    public static final int select_dialog_listview = 2131366796;
    @IdRes
    public static final int selected = 2131366813;
    @IdRes
    public static final int selection_type = 2131366830;
    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131366848;
    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131366849;
    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131366850;
    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131366851;
    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131366852;
    @IdRes
    public static final int sensors_analytics_loading = 2131366853;
    @IdRes
    public static final int sensors_analytics_pairing_code = 2131366854;
    @IdRes
    public static final int sensors_analytics_rotate_layout = 2131366855;
    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131366856;
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131366857;
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131366858;
    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131366859;
    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131366860;
    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131366861;
    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131366862;
    @IdRes
    public static final int sensors_analytics_tag_view_rn_key = 2131366863;
    @IdRes
    public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131366864;
    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131366865;
    @IdRes
    public static final int sensors_analytics_tag_view_webview = 2131366866;
    @IdRes
    public static final int sensors_analytics_tag_view_webview_visual = 2131366867;
    @IdRes
    public static final int sensors_analytics_verification_code_title = 2131366868;
    @IdRes
    public static final int sensorsdata_analytics_loading_image1 = 2131366869;
    @IdRes
    public static final int sensorsdata_analytics_loading_image2 = 2131366870;
    @IdRes
    public static final int sensorsdata_analytics_loading_image3 = 2131366871;
    @IdRes
    public static final int sensorsdata_analytics_loading_image4 = 2131366872;
    @IdRes
    public static final int share_app_container = 2131366916;
    @IdRes
    public static final int share_app_icon = 2131366917;
    @IdRes
    public static final int share_app_name = 2131366918;
    @IdRes
    public static final int share_cancel = 2131366921;
    @IdRes
    public static final int share_progress_view = 2131366924;
    @IdRes
    public static final int sharedValueSet = 2131366929;
    @IdRes
    public static final int sharedValueUnset = 2131366930;
    @IdRes
    public static final int shortcut = 2131366937;
    @IdRes
    public static final int showCustom = 2131366938;
    @IdRes
    public static final int showHome = 2131366939;
    @IdRes
    public static final int showTitle = 2131366940;
    @IdRes
    public static final int shrink = 2131366951;
    @IdRes
    public static final int simple_player_cover = 2131366957;
    @IdRes
    public static final int simple_player_play_btn = 2131366958;
    @IdRes
    public static final int simple_player_view = 2131366959;
    @IdRes
    public static final int sin = 2131366962;
    @IdRes
    public static final int single_mode = 2131366970;
    @IdRes
    public static final int skipped = 2131366979;
    @IdRes
    public static final int slide = 2131366980;
    @IdRes
    public static final int snackbar_action = 2131367016;
    @IdRes
    public static final int snackbar_text = 2131367017;
    @IdRes
    public static final int snap = 2131367018;
    @IdRes
    public static final int soundWave = 2131367062;
    @IdRes
    public static final int south = 2131367067;
    @IdRes
    public static final int spacer = 2131367071;
    @IdRes
    public static final int special_effects_controller_view_tag = 2131367083;
    @IdRes
    public static final int spherical_gl_surface_view = 2131367100;
    @IdRes
    public static final int spline = 2131367101;
    @IdRes
    public static final int split_action_bar = 2131367102;
    @IdRes
    public static final int spread = 2131367103;
    @IdRes
    public static final int spread_inside = 2131367104;
    @IdRes
    public static final int spring = 2131367105;
    @IdRes
    public static final int square = 2131367107;
    @IdRes
    public static final int src_atop = 2131367108;
    @IdRes
    public static final int src_in = 2131367109;
    @IdRes
    public static final int src_over = 2131367110;
    @IdRes
    public static final int standard = 2131367115;
    @IdRes
    public static final int start = 2131367121;
    @IdRes
    public static final int startHorizontal = 2131367123;
    @IdRes
    public static final int startToEnd = 2131367124;
    @IdRes
    public static final int startVertical = 2131367125;
    @IdRes
    public static final int staticLayout = 2131367153;
    @IdRes
    public static final int staticPostLayout = 2131367154;
    @IdRes
    public static final int status_bar_latest_event_content = 2131367161;
    @IdRes
    public static final int statusbarutil_fake_status_bar_view = 2131367177;
    @IdRes
    public static final int statusbarutil_translucent_view = 2131367178;
    @IdRes
    public static final int stop = 2131367210;
    @IdRes
    public static final int stretch = 2131367211;
    @IdRes
    public static final int submenuarrow = 2131367299;
    @IdRes
    public static final int submit_area = 2131367303;
    @IdRes
    public static final int sun = 2131367336;
    @IdRes
    public static final int surface_view = 2131367338;
    @IdRes
    public static final int tabMode = 2131367373;
    /**
     * Each tag_ field is a distinct value. Two tags stored on one view under different keys from
     * this group never overwrite each other, while reusing one key replaces the earlier object.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131367406;
    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131367407;
    @IdRes
    public static final int tag_accessibility_heading = 2131367408;
    @IdRes
    public static final int tag_accessibility_pane_title = 2131367409;
    @IdRes
    public static final int tag_item = 2131367414;
    @IdRes
    public static final int tag_on_apply_window_listener = 2131367419;
    @IdRes
    public static final int tag_on_receive_content_listener = 2131367420;
    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131367421;
    @IdRes
    public static final int tag_screen_reader_focusable = 2131367423;
    @IdRes
    public static final int tag_state_description = 2131367425;
    @IdRes
    public static final int tag_transition_group = 2131367427;
    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131367428;
    @IdRes
    public static final int tag_unhandled_key_listeners = 2131367429;
    @IdRes
    public static final int tag_window_insets_animation_callback = 2131367430;
    @IdRes
    public static final int test_checkbox_android_button_tint = 2131367564;
    @IdRes
    public static final int test_checkbox_app_button_tint = 2131367565;
    @IdRes
    public static final int test_radiobutton_android_button_tint = 2131367570;
    @IdRes
    public static final int test_radiobutton_app_button_tint = 2131367571;
    @IdRes
    public static final int text = 2131367575;
    @IdRes
    public static final int text2 = 2131367576;
    @IdRes
    public static final int textSpacerNoButtons = 2131367578;
    @IdRes
    public static final int textSpacerNoTitle = 2131367579;
    @IdRes
    public static final int text_desc = 2131367599;
    @IdRes
    public static final int text_empty_tip = 2131367601;
    @IdRes
    public static final int text_empty_tip_only = 2131367602;
    @IdRes
    public static final int text_input = 2131367612;
    @IdRes
    public static final int text_input_end_icon = 2131367613;
    @IdRes
    public static final int text_input_error_icon = 2131367614;
    @IdRes
    public static final int text_input_start_icon = 2131367615;
    @IdRes
    public static final int text_label = 2131367618;
    @IdRes
    public static final int textinput_counter = 2131367645;
    @IdRes
    public static final int textinput_error = 2131367646;
    @IdRes
    public static final int textinput_helper_text = 2131367647;
    @IdRes
    public static final int textinput_placeholder = 2131367648;
    @IdRes
    public static final int textinput_prefix_text = 2131367649;
    @IdRes
    public static final int textinput_suffix_text = 2131367650;
    @IdRes
    public static final int texture_view = 2131367651;
    @IdRes
    public static final int time = 2131367689;
    @IdRes
    public static final int title = 2131367754;
    @IdRes
    public static final int titleDividerNoCustom = 2131367762;
    @IdRes
    public static final int title_bar = 2131367774;
    @IdRes
    public static final int title_bar_back_btn = 2131367776;
    @IdRes
    public static final int title_bar_back_img = 2131367777;
    @IdRes
    public static final int title_bar_divider = 2131367781;
    @IdRes
    public static final int title_bar_left_text = 2131367783;
    @IdRes
    public static final int title_bar_right_img = 2131367786;
    @IdRes
    public static final int title_bar_right_text = 2131367787;
    @IdRes
    public static final int title_bar_sub_title = 2131367792;
    @IdRes
    public static final int title_bar_tab_layout = 2131367793;
    @IdRes
    public static final int title_bar_title = 2131367795;
    @IdRes
    public static final int title_container = 2131367799;
    @IdRes
    public static final int title_template = 2131367828;
    @IdRes
    public static final int title_view = 2131367832;
    @IdRes
    public static final int top = 2131367865;
    @IdRes
    public static final int topPanel = 2131367868;
    @IdRes
    public static final int touch_outside = 2131367953;
    @IdRes
    public static final int transition_current_scene = 2131367960;
    @IdRes
    public static final int transition_layout_save = 2131367961;
    @IdRes
    public static final int transition_position = 2131367962;
    @IdRes
    public static final int transition_scene_layoutid_cache = 2131367963;
    @IdRes
    public static final int transition_transform = 2131367964;
    @IdRes
    public static final int triangle = 2131367981;
    /**
     * tv_dialog_msg and dialog_message (2131363250) are separate ids. A lookup with one never
     * finds a view declared with the other.
     */
    @IdRes
    public static final int tv_dialog_msg = 2131367993;
    @IdRes
    public static final int unchecked = 2131368045;
    @IdRes
    public static final int uniform = 2131368054;
    @IdRes
    public static final int unlabeled = 2131368056;
    @IdRes
    public static final int up = 2131368064;
    @IdRes
    public static final int useLogo = 2131368082;
    @IdRes
    public static final int utvBottomIconView = 2131368142;
    @IdRes
    public static final int utvLeftIconView = 2131368143;
    @IdRes
    public static final int utvRightIconView = 2131368144;
    @IdRes
    public static final int utvTopIconView = 2131368145;
    @IdRes
    public static final int v_divider = 2131368146;
    @IdRes
    public static final int vertical = 2131368161;
    @IdRes
    public static final int vertical_only = 2131368162;
    @IdRes
    public static final int video = 2131368164;
    @IdRes
    public static final int video_back = 2131368167;
    @IdRes
    public static final int video_bar_bottom = 2131368168;
    @IdRes
    public static final int video_bar_fullscreen = 2131368169;
    @IdRes
    public static final int video_bar_play = 2131368170;
    @IdRes
    public static final int video_bar_progress = 2131368171;
    @IdRes
    public static final int video_bar_time_curr = 2131368172;
    @IdRes
    public static final int video_bar_time_total = 2131368173;
    @IdRes
    public static final int video_bar_top = 2131368174;
    @IdRes
    public static final int video_container = 2131368181;
    @IdRes
    public static final int video_controller = 2131368182;
    @IdRes
    public static final int video_cover = 2131368183;
    @IdRes
    public static final int video_decoder_gl_surface_view = 2131368185;
    @IdRes
    public static final int video_full_screen = 2131368189;
    @IdRes
    public static final int video_land_bar_back = 2131368193;
    @IdRes
    public static final int video_land_bar_dis_full_screen = 2131368194;
    @IdRes
    public static final int video_land_bar_play = 2131368195;
    @IdRes
    public static final int video_land_bar_progress = 2131368196;
    @IdRes
    public static final int video_land_bar_time_curr = 2131368197;
    @IdRes
    public static final int video_land_bar_time_total = 2131368198;
    @IdRes
    public static final int video_land_bar_title = 2131368199;
    @IdRes
    public static final int video_land_bar_top_bg = 2131368200;
    @IdRes
    public static final int video_land_speed = 2131368203;
    @IdRes
    public static final int video_loading = 2131368205;
    @IdRes
    public static final int video_play_big = 2131368208;
    @IdRes
    public static final int video_port_play = 2131368212;
    @IdRes
    public static final int video_port_progress_bar = 2131368213;
    @IdRes
    public static final int video_port_speed = 2131368214;
    @IdRes
    public static final int video_port_time_curr = 2131368215;
    @IdRes
    public static final int video_port_time_total = 2131368216;
    @IdRes
    public static final int video_speed = 2131368219;
    @IdRes
    public static final int video_title = 2131368222;
    @IdRes
    public static final int video_view = 2131368224;
    @IdRes
    public static final int vieInutPopTitle = 2131368229;
    @IdRes
    public static final int viewAdd = 2131368237;
    @IdRes
    public static final int viewAddIcon = 2131368239;
    @IdRes
    public static final int viewAgain = 2131368241;
    @IdRes
    public static final int viewAnchor = 2131368250;
    @IdRes
    public static final int viewAnswerContainer = 2131368253;
    @IdRes
    public static final int viewAnswerImage = 2131368255;
    @IdRes
    public static final int viewAnswerLabel = 2131368256;
    @IdRes
    public static final int viewAnswerStatusBg = 2131368260;
    @IdRes
    public static final int viewAnswerText = 2131368261;
    @IdRes
    public static final int viewAnswerTime = 2131368262;
    @IdRes
    public static final int viewAnswerTimeLabel = 2131368263;
    @IdRes
    public static final int viewAnswerView = 2131368264;
    @IdRes
    public static final int viewAudio = 2131368274;
    @IdRes
    public static final int viewAudioLabel = 2131368275;
    @IdRes
    public static final int viewAudioManager = 2131368276;
    @IdRes
    public static final int viewAudioNext = 2131368277;
    @IdRes
    public static final int viewAudioPre = 2131368278;
    @IdRes
    public static final int viewAudioSettingContainer = 2131368279;
    @IdRes
    public static final int viewBack = 2131368313;
    @IdRes
    public static final int viewBanner = 2131368318;
    @IdRes
    public static final int viewBg = 2131368327;
    @IdRes
    public static final int viewBookInfo = 2131368351;
    @IdRes
    public static final int viewBottom = 2131368352;
    @IdRes
    public static final int viewBottomShadow = 2131368363;
    @IdRes
    public static final int viewBottomSpace = 2131368364;
    @IdRes
    public static final int viewBottomSpeech = 2131368365;
    @IdRes
    public static final int viewCancel = 2131368371;
    @IdRes
    public static final int viewCard = 2131368372;
    @IdRes
    public static final int viewCardLabel = 2131368376;
    @IdRes
    public static final int viewCardNum = 2131368377;
    @IdRes
    public static final int viewCards = 2131368379;
    @IdRes
    public static final int viewClose = 2131368414;
    @IdRes
    public static final int viewCollect = 2131368419;
    @IdRes
    public static final int viewCollectContainer = 2131368420;
    @IdRes
    public static final int viewCollectContent = 2131368421;
    @IdRes
    public static final int viewCollectLabel = 2131368422;
    @IdRes
    public static final int viewCommit = 2131368429;
    @IdRes
    public static final int viewCongratulations = 2131368434;
    @IdRes
    public static final int viewContainer = 2131368435;
    @IdRes
    public static final int viewContainerBg = 2131368436;
    @IdRes
    public static final int viewContainerGroup = 2131368437;
    @IdRes
    public static final int viewContainerParent = 2131368438;
    @IdRes
    public static final int viewContent = 2131368439;
    @IdRes
    public static final int viewContinue = 2131368454;
    @IdRes
    public static final int viewContinueStudy = 2131368455;
    @IdRes
    public static final int viewCover = 2131368475;
    @IdRes
    public static final int viewCurrentPro = 2131368487;
    @IdRes
    public static final int viewDay = 2131368511;
    @IdRes
    public static final int viewDayLabel = 2131368517;
    @IdRes
    public static final int viewDayNight = 2131368523;
    @IdRes
    public static final int viewDayNightRight = 2131368524;
    @IdRes
    public static final int viewDayNum = 2131368525;
    @IdRes
    public static final int viewDays = 2131368526;
    @IdRes
    public static final int viewDaysGroup = 2131368527;
    @IdRes
    public static final int viewDaysLabel = 2131368528;
    @IdRes
    public static final int viewDelete = 2131368536;
    @IdRes
    public static final int viewDividerHor = 2131368557;
    @IdRes
    public static final int viewDuration = 2131368575;
    @IdRes
    public static final int viewDurationGroup = 2131368576;
    @IdRes
    public static final int viewDurationLabel = 2131368577;
    @IdRes
    public static final int viewError = 2131368583;
    @IdRes
    public static final int viewExercise = 2131368586;
    @IdRes
    public static final int viewEye = 2131368596;
    @IdRes
    public static final int viewEyeClose = 2131368597;
    @IdRes
    public static final int viewFinishIcon = 2131368614;
    @IdRes
    public static final int viewFinishImg = 2131368615;
    @IdRes
    public static final int viewFinishProgress = 2131368616;
    @IdRes
    public static final int viewHorizon = 2131368673;
    @IdRes
    public static final int viewIconClose = 2131368682;
    @IdRes
    public static final int viewImg = 2131368689;
    @IdRes
    public static final int viewInfo = 2131368697;
    @IdRes
    public static final int viewInput = 2131368711;
    @IdRes
    public static final int viewInputBg = 2131368712;
    @IdRes
    public static final int viewInputBottom = 2131368713;
    @IdRes
    public static final int viewInputContainer = 2131368714;
    @IdRes
    public static final int viewInputPopContainer = 2131368717;
    @IdRes
    public static final int viewInputSend = 2131368718;
    @IdRes
    public static final int viewInputTop = 2131368719;
    @IdRes
    public static final int viewIntro = 2131368720;
    @IdRes
    public static final int viewIntroAll = 2131368721;
    @IdRes
    public static final int viewJaw = 2131368729;
    @IdRes
    public static final int viewKeyBoard = 2131368734;
    @IdRes
    public static final int viewKeyBoardArea = 2131368735;
    @IdRes
    public static final int viewKeyBoardIcon = 2131368736;
    @IdRes
    public static final int viewKeyImg = 2131368737;
    @IdRes
    public static final int viewKeyInfo = 2131368738;
    @IdRes
    public static final int viewLabel = 2131368742;
    @IdRes
    public static final int viewLastStudy = 2131368754;
    @IdRes
    public static final int viewLeftSpeed = 2131368760;
    @IdRes
    public static final int viewLineBottom = 2131368780;
    @IdRes
    public static final int viewLineTop = 2131368784;
    @IdRes
    public static final int viewListenContainer = 2131368795;
    @IdRes
    public static final int viewListenProgressBg = 2131368797;
    @IdRes
    public static final int viewListenProgressCover = 2131368798;
    @IdRes
    public static final int viewListenProgressInfo = 2131368799;
    @IdRes
    public static final int viewListenProgressInfoBg = 2131368800;
    @IdRes
    public static final int viewMasterAgain = 2131368824;
    @IdRes
    public static final int viewMasterNext = 2131368825;
    @IdRes
    public static final int viewMasterResultContainer = 2131368826;
    @IdRes
    public static final int viewMasterWordModeContainer = 2131368827;
    @IdRes
    public static final int viewMemoryInputContainer = 2131368835;
    @IdRes
    public static final int viewMicro = 2131368853;
    @IdRes
    public static final int viewMiddle1 = 2131368854;
    @IdRes
    public static final int viewMiddle2 = 2131368855;
    @IdRes
    public static final int viewMoreSettingContainer = 2131368891;
    @IdRes
    public static final int viewNext = 2131368906;
    @IdRes
    public static final int viewNextArea = 2131368907;
    @IdRes
    public static final int viewOrder = 2131368943;
    @IdRes
    public static final int viewOval = 2131368950;
    @IdRes
    public static final int viewPauseContainer = 2131368966;
    @IdRes
    public static final int viewPauseGroup = 2131368967;
    @IdRes
    public static final int viewPersons = 2131368971;
    @IdRes
    public static final int viewPoints = 2131368984;
    @IdRes
    public static final int viewPointsGroup = 2131368985;
    @IdRes
    public static final int viewPointsLabel = 2131368986;
    @IdRes
    public static final int viewPreArea = 2131368993;
    @IdRes
    public static final int viewProgress = 2131369002;
    @IdRes
    public static final int viewProgressCover = 2131369004;
    @IdRes
    public static final int viewProgressLabel = 2131369006;
    @IdRes
    public static final int viewProgressStudy = 2131369009;
    @IdRes
    public static final int viewQrCode = 2131369018;
    @IdRes
    public static final int viewQuickModeBottomContainer = 2131369042;
    @IdRes
    public static final int viewReadLabel = 2131369060;
    @IdRes
    public static final int viewRepeatAllBook = 2131369077;
    @IdRes
    public static final int viewRepeatBg = 2131369078;
    @IdRes
    public static final int viewRepeatContainer = 2131369079;
    @IdRes
    public static final int viewRepeatSignleCard = 2131369080;
    @IdRes
    public static final int viewRepeatSignleCardDivider = 2131369081;
    @IdRes
    public static final int viewRepeatSingleBook = 2131369082;
    @IdRes
    public static final int viewRepeatSingleBookDivider = 2131369083;
    @IdRes
    public static final int viewRight = 2131369094;
    @IdRes
    public static final int viewRightSpeed = 2131369107;
    @IdRes
    public static final int viewRoot = 2131369119;
    @IdRes
    public static final int viewRootCardView = 2131369120;
    @IdRes
    public static final int viewSchedule = 2131369133;
    @IdRes
    public static final int viewScheduleBottom = 2131369134;
    @IdRes
    public static final int viewScheduleContent = 2131369135;
    @IdRes
    public static final int viewScheduleFinishContainer = 2131369136;
    @IdRes
    public static final int viewScheduleLabel = 2131369137;
    @IdRes
    public static final int viewSeechGroup = 2131369162;
    @IdRes
    public static final int viewSetting = 2131369170;
    @IdRes
    public static final int viewSettingBottom = 2131369171;
    @IdRes
    public static final int viewSettingMore = 2131369172;
    @IdRes
    public static final int viewSettingRepeat = 2131369173;
    @IdRes
    public static final int viewSettingSave = 2131369174;
    @IdRes
    public static final int viewSettingSpeed = 2131369175;
    @IdRes
    public static final int viewSettingTitle = 2131369176;
    @IdRes
    public static final int viewShare = 2131369184;
    @IdRes
    public static final int viewShareContainer = 2131369185;
    @IdRes
    public static final int viewShareLabel = 2131369187;
    @IdRes
    public static final int viewShowAll = 2131369189;
    @IdRes
    public static final int viewSpeechContainer = 2131369214;
    @IdRes
    public static final int viewSpeechContent = 2131369215;
    @IdRes
    public static final int viewSpeechInput = 2131369216;
    @IdRes
    public static final int viewSpeed1_5x = 2131369217;
    @IdRes
    public static final int viewSpeed1x = 2131369218;
    @IdRes
    public static final int viewSpeed1xDivider = 2131369219;
    @IdRes
    public static final int viewSpeed2x = 2131369220;
    @IdRes
    public static final int viewSpeedBg = 2131369221;
    @IdRes
    public static final int viewSpeedContainer = 2131369222;
    @IdRes
    public static final int viewSpped1_5xDivider = 2131369223;
    @IdRes
    public static final int viewStopStudy = 2131369251;
    @IdRes
    public static final int viewStore = 2131369252;
    @IdRes
    public static final int viewStudy = 2131369256;
    @IdRes
    public static final int viewStudyInfo = 2131369270;
    @IdRes
    public static final int viewStudyMode = 2131369274;
    @IdRes
    public static final int viewStudyPersons = 2131369279;
    @IdRes
    public static final int viewStudyPersonsLabel = 2131369280;
    @IdRes
    public static final int viewStudyProgress = 2131369283;
    @IdRes
    public static final int viewStudyedCourse = 2131369297;
    @IdRes
    public static final int viewSvg = 2131369316;
    @IdRes
    public static final int viewTag = 2131369337;
    @IdRes
    public static final int viewTagContainer = 2131369338;
    /**
     * The number in these names is part of the identifier only. viewTime10, viewTime15, viewTime30
     * and viewTime60 are 2131369388, 2131369390, 2131369392 and 2131369394. They are two apart
     * because each divider id sits in between, and viewTime60 has no divider after it. Turning a
     * chosen number of minutes into an id needs an explicit mapping to these fields, not
     * arithmetic on the values.
     */
    @IdRes
    public static final int viewTime10 = 2131369388;
    @IdRes
    public static final int viewTime10Divider = 2131369389;
    @IdRes
    public static final int viewTime15 = 2131369390;
    @IdRes
    public static final int viewTime15Divider = 2131369391;
    @IdRes
    public static final int viewTime30 = 2131369392;
    @IdRes
    public static final int viewTime30Divider = 2131369393;
    @IdRes
    public static final int viewTime60 = 2131369394;
    @IdRes
    public static final int viewTimeBg = 2131369395;
    @IdRes
    public static final int viewTimeContainer = 2131369398;
    @IdRes
    public static final int viewTimeNone = 2131369403;
    @IdRes
    public static final int viewTimeNoneDivider = 2131369404;
    @IdRes
    public static final int viewTimeSetting = 2131369413;
    @IdRes
    public static final int viewTipsLabel = 2131369418;
    @IdRes
    public static final int viewTitle = 2131369420;
    @IdRes
    public static final int viewTodayTask = 2131369454;
    @IdRes
    public static final int viewTop = 2131369457;
    @IdRes
    public static final int viewTopContainer = 2131369460;
    @IdRes
    public static final int viewTopShadow = 2131369469;
    @IdRes
    public static final int viewTopSpace = 2131369470;
    @IdRes
    public static final int viewTotal = 2131369476;
    @IdRes
    public static final int viewTotalCard = 2131369477;
    @IdRes
    public static final int viewTotalCardLabel = 2131369478;
    @IdRes
    public static final int viewTotalCards = 2131369479;
    @IdRes
    public static final int viewTotalLabel = 2131369481;
    @IdRes
    public static final int viewVerticalDevider = 2131369505;
    @IdRes
    public static final int viewWordsNum = 2131369552;
    @IdRes
    public static final int view_back_left = 2131369571;
    @IdRes
    public static final int view_card_name = 2131369573;
    /**
     * view_cards (2131369574) and viewCards (2131368379) are two ids that differ only in
     * underscore and case. The same holds for view_cover and viewCover, view_progress and
     * viewProgress, and view_share and viewShare. Picking the wrong spelling compiles fine but
     * finds no view or a different one.
     */
    @IdRes
    public static final int view_cards = 2131369574;
    @IdRes
    public static final int view_cover = 2131369581;
    @IdRes
    public static final int view_drag_label = 2131369584;
    @IdRes
    public static final int view_offset_helper = 2131369591;
    @IdRes
    public static final int view_pager = 2131369593;
    @IdRes
    public static final int view_progress = 2131369598;
    @IdRes
    public static final int view_share = 2131369608;
    @IdRes
    public static final int view_tip = 2131369612;
    @IdRes
    public static final int view_transition = 2131369616;
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131369617;
    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131369618;
    @IdRes
    public static final int view_tree_view_model_store_owner = 2131369619;
    @IdRes
    public static final int viewkeyInfoContent = 2131369622;
    @IdRes
    public static final int viweAnswerStatus = 2131369638;
    @IdRes
    public static final int vp_month = 2131369666;
    @IdRes
    public static final int vp_week = 2131369667;
    @IdRes
    public static final int west = 2131369696;
    @IdRes
    public static final int when_playing = 2131369697;
    @IdRes
    public static final int width = 2131369702;
    @IdRes
    public static final int withText = 2131369704;
    @IdRes
    public static final int withinBounds = 2131369710;
    @IdRes
    public static final int wrap = 2131369725;
    @IdRes
    public static final int wrap_content = 2131369726;
    @IdRes
    public static final int wrap_content_constrained = 2131369727;
    @IdRes
    public static final int wrapper = 2131369728;
    @IdRes
    public static final int x_left = 2131369741;
    @IdRes
    public static final int x_right = 2131369742;
    @IdRes
    public static final int year_picker = 2131369752;
    @IdRes
    public static final int zero_corner_chip = 2131369760;
    /**
     * This is the highest value in the class. The 947 fields span 2131361792 to 2131369775, a
     * range of 7984 numbers, so most numbers inside it are not ids of this class. A range check on
     * an int therefore does not prove it is one of these fields.
     */
    @IdRes
    public static final int zoom = 2131369775;
    }

    public static final class color {
        public static final int zjkpxx_FF8700 = com.vallenix.android.zhaojiao.R.color.zjkpxx_FF8700;
    public static final int zjkpxx_2a3239 = com.vallenix.android.zhaojiao.R.color.zjkpxx_2a3239;
    public static final int zjkpxx_3C7CFC = com.vallenix.android.zhaojiao.R.color.zjkpxx_3C7CFC;
    public static final int zjkpxx_4c89fc = com.vallenix.android.zhaojiao.R.color.zjkpxx_4c89fc;
    public static final int zjkpxx_9FA6B4 = com.vallenix.android.zhaojiao.R.color.zjkpxx_9FA6B4;
    public static final int zjkpxx_e2e4e8 = com.vallenix.android.zhaojiao.R.color.zjkpxx_e2e4e8;
    public static final int zjcommon_4ec573 = com.vallenix.android.zhaojiao.R.color.zjcommon_4ec573;
    public static final int zjcommon_F8563D = com.vallenix.android.zhaojiao.R.color.zjcommon_F8563D;
    public static final int zjkpxx_00000000 = com.vallenix.android.zhaojiao.R.color.zjkpxx_00000000;
    public static final int zjkpxx_66000000 = com.vallenix.android.zhaojiao.R.color.zjkpxx_66000000;
    public static final int zjkpxx_878D99 = com.vallenix.android.zhaojiao.R.color.zjkpxx_878D99;
    public static final int zjkpxx_9aa2b3 = com.vallenix.android.zhaojiao.R.color.zjkpxx_9aa2b3;
    public static final int white_default = com.vallenix.android.zhaojiao.R.color.white_default;
    public static final int zjcommon_1b2126 = com.vallenix.android.zhaojiao.R.color.zjcommon_1b2126;
    public static final int zjcommon_3c464f = com.vallenix.android.zhaojiao.R.color.zjcommon_3c464f;
    public static final int zjcommon_3c7cfc = com.vallenix.android.zhaojiao.R.color.zjcommon_3c7cfc;
    public static final int zjcommon_8A9095 = com.vallenix.android.zhaojiao.R.color.zjcommon_8A9095;
    public static final int zjcommon_B1B5B9 = com.vallenix.android.zhaojiao.R.color.zjcommon_B1B5B9;
    public static final int zjcommon_4775fe = com.vallenix.android.zhaojiao.R.color.zjcommon_4775fe;
    public static final int zjkpxx_0d1114 = com.vallenix.android.zhaojiao.R.color.zjkpxx_0d1114;
    public static final int zjkpxx_144775fe = com.vallenix.android.zhaojiao.R.color.zjkpxx_144775fe;
    public static final int zjkpxx_17181a = com.vallenix.android.zhaojiao.R.color.zjkpxx_17181a;
    public static final int zjkpxx_194775fe = com.vallenix.android.zhaojiao.R.color.zjkpxx_194775fe;
    public static final int zjkpxx_1B2126 = com.vallenix.android.zhaojiao.R.color.zjkpxx_1B2126;
    public static final int zjkpxx_2B4D8B = com.vallenix.android.zhaojiao.R.color.zjkpxx_2B4D8B;
    public static final int zjkpxx_385DCA = com.vallenix.android.zhaojiao.R.color.zjkpxx_385DCA;
    public static final int zjkpxx_3C464F = com.vallenix.android.zhaojiao.R.color.zjkpxx_3C464F;
    public static final int zjkpxx_666666 = com.vallenix.android.zhaojiao.R.color.zjkpxx_666666;
    public static final int zjkpxx_80ffffff = com.vallenix.android.zhaojiao.R.color.zjkpxx_80ffffff;
    public static final int zjkpxx_8f8f8f = com.vallenix.android.zhaojiao.R.color.zjkpxx_8f8f8f;
    public static final int zjkpxx_9BA2B0 = com.vallenix.android.zhaojiao.R.color.zjkpxx_9BA2B0;
    public static final int zjkpxx_F0F0F5 = com.vallenix.android.zhaojiao.R.color.zjkpxx_F0F0F5;
    public static final int zjkpxx_F5F7FA = com.vallenix.android.zhaojiao.R.color.zjkpxx_F5F7FA;
    public static final int zjkpxx_FF6600 = com.vallenix.android.zhaojiao.R.color.zjkpxx_FF6600;
    public static final int zjkpxx_a8a8a8 = com.vallenix.android.zhaojiao.R.color.zjkpxx_a8a8a8;
    public static final int zjkpxx_f4f7ff = com.vallenix.android.zhaojiao.R.color.zjkpxx_f4f7ff;
    public static final int zjkpxx_ff6b08 = com.vallenix.android.zhaojiao.R.color.zjkpxx_ff6b08;
    }

    public static final class layout {
    public static final int zjkpxx_card_detail_activity = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_detail_activity;
    public static final int zjkpxx_card_detail_recycler_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_detail_recycler_item;
    public static final int zjkpxx_item_detail = com.vallenix.android.zhaojiao.R.layout.zjkpxx_item_detail;
    public static final int zjkpxx_schedule_set_pager_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_schedule_set_pager_item;
    public static final int zjkpxx_collect_fragment = com.vallenix.android.zhaojiao.R.layout.zjkpxx_collect_fragment;
    public static final int zjkpxx_all_study_cards_activity = com.vallenix.android.zhaojiao.R.layout.zjkpxx_all_study_cards_activity;
    public static final int zjkpxx_card_content_pager_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_content_pager_item;
    public static final int zjkpxx_card_content_share_view = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_content_share_view;
    public static final int zjkpxx_card_practise_activity = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_practise_activity;
    public static final int zjkpxx_layout_answer = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_answer;
    public static final int zjkpxx_layout_bottom_play = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_bottom_play;
    public static final int zjkpxx_layout_speech = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_speech;
    public static final int zjkpxx_share_view = com.vallenix.android.zhaojiao.R.layout.zjkpxx_share_view;
    public static final int zjkpxx_study_card_recycler_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_study_card_recycler_item;
    public static final int zjkpxx_card_dst_popup_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_dst_popup_item;
    public static final int zjkpxx_card_input_pop = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_input_pop;
    public static final int zjkpxx_card_more_setting = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_more_setting;
    public static final int zjkpxx_item_train_finish = com.vallenix.android.zhaojiao.R.layout.zjkpxx_item_train_finish;
    public static final int zjkpxx_listen_setting_pop = com.vallenix.android.zhaojiao.R.layout.zjkpxx_listen_setting_pop;
    public static final int zjkpxx_layout_schedule = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_schedule;
    public static final int zjkpxx_layout_schedule_finish = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_schedule_finish;
    public static final int zjkpxx_card_content_recycler_item = com.vallenix.android.zhaojiao.R.layout.zjkpxx_card_content_recycler_item;
    public static final int zjkpxx_layout_bottom_schedule = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_bottom_schedule;
    public static final int zjkpxx_layout_momery_write = com.vallenix.android.zhaojiao.R.layout.zjkpxx_layout_momery_write;
    public static final int zjkpxx_memory_write_activity = com.vallenix.android.zhaojiao.R.layout.zjkpxx_memory_write_activity;
    }

    public static final class drawable {
        public static final int zjkpxx_bg_card = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_card;
        public static final int zjkpxx_bg_card_fff1e0 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_card_fff1e0;
        public static final int zjkpxx_icon_card_listen = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_card_listen;
        public static final int blank_image = com.vallenix.android.zhaojiao.R.drawable.blank_image;
    public static final int zjkpxx_bg_more = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_more;
    public static final int zjkpxx_bg_more_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_more_night;
    public static final int zjkpxx_bg_shadow_white = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_shadow_white;
    public static final int zjkpxx_bg_shadow_white_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_shadow_white_night;
    public static final int zjkpxx_icon_book_finish = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_book_finish;
    public static final int zjkpxx_icon_close_gray = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_close_gray;
    public static final int zjkpxx_icon_close_gray_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_close_gray_night;
    public static final int zjkpxx_icon_collect = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_collect;
    public static final int zjkpxx_icon_continue_study = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_continue_study;
    public static final int zjkpxx_icon_continue_study_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_continue_study_night;
    public static final int zjkpxx_icon_error = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_error;
    public static final int zjkpxx_icon_jaw = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_jaw;
    public static final int zjkpxx_icon_jaw_uncontrol = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_jaw_uncontrol;
    public static final int zjkpxx_icon_listen = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_listen;
    public static final int zjkpxx_icon_listener_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_listener_night;
    public static final int zjkpxx_icon_pause = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_pause;
    public static final int zjkpxx_icon_pause_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_pause_night;
    public static final int zjkpxx_icon_recite = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_recite;
    public static final int zjkpxx_icon_recite_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_recite_night;
    public static final int zjkpxx_icon_save = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_save;
    public static final int zjkpxx_icon_save_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_save_night;
    public static final int zjkpxx_icon_setting_more = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_setting_more;
    public static final int zjkpxx_icon_setting_more_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_setting_more_night;
    public static final int zjkpxx_icon_setting_type2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_setting_type2;
    public static final int zjkpxx_icon_setting_type2_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_setting_type2_night;
    public static final int zjkpxx_icon_share2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_share2;
    public static final int zjkpxx_icon_share2_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_share2_night;
    public static final int zjkpxx_icon_target_finish = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_target_finish;
    public static final int zjkpxx_icon_target_finish_more = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_target_finish_more;
    public static final int zjkpxx_icon_top_study = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_top_study;
    public static final int zjkpxx_icon_top_study_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_top_study_night;
    public static final int zjkpxx_icon_uncollect = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_uncollect;
    public static final int zjkpxx_icon_uncollect_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_uncollect_night;
    public static final int zjkpxx_rec_1f272f_20_typ4 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_1f272f_20_typ4;
    public static final int zjkpxx_rec_353f4a_12 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_353f4a_12;
    public static final int zjkpxx_rec_353f4a_20_typ2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_353f4a_20_typ2;
    public static final int zjkpxx_rec_353f4a_25 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_353f4a_25;
    public static final int zjkpxx_rec_353f4a_8_solid = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_353f4a_8_solid;
    public static final int zjkpxx_rec_3c7cfc_25 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_3c7cfc_25;
    public static final int zjkpxx_rec_f5f7fa_8_solid = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_f5f7fa_8_solid;
    public static final int zjkpxx_rec_ffffff_12 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_ffffff_12;
    public static final int zjkpxx_rec_ffffff_20_typ2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_ffffff_20_typ2;
    public static final int zjkpxx_rec_ffffff_20_typ4 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_ffffff_20_typ4;
    public static final int zjkpxx_audio_pause = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_audio_pause;
    public static final int zjkpxx_audio_play = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_audio_play;
    public static final int zjkpxx_bg_bottom = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_bottom;
    public static final int zjkpxx_bg_bottom_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_bg_bottom_night;
    public static final int zjkpxx_icon_answer_correct = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_answer_correct;
    public static final int zjkpxx_icon_answer_error = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_answer_error;
    public static final int zjkpxx_icon_eye_close = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_close;
    public static final int zjkpxx_icon_eye_close_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_close_night;
    public static final int zjkpxx_icon_eye_open = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_open;
    public static final int zjkpxx_icon_eye_open_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_open_night;
    public static final int zjkpxx_icon_keyboard = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_keyboard;
    public static final int zjkpxx_icon_keyboard_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_keyboard_night;
    public static final int zjkpxx_icon_micro = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_micro;
    public static final int zjkpxx_icon_micro_big = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_micro_big;
    public static final int zjkpxx_icon_micro_block = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_micro_block;
    public static final int zjkpxx_icon_oval = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_oval;
    public static final int zjkpxx_icon_oval_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_oval_night;
    public static final int zjkpxx_audio_pre_type2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_audio_pre_type2;
    public static final int zjkpxx_audio_pre_type2_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_audio_pre_type2_night;
    public static final int zjkpxx_icon_back_type2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_back_type2;
    public static final int zjkpxx_icon_back_type2_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_back_type2_night;
    public static final int zjkpxx_icon_eye_close_type2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_close_type2;
    public static final int zjkpxx_icon_eye_open_type2 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_eye_open_type2;
    public static final int zjkpxx_icon_moon = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_moon;
    public static final int zjkpxx_icon_orange_point = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_orange_point;
    public static final int zjkpxx_icon_orange_point_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_orange_point_night;
    public static final int zjkpxx_icon_right = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_right;
    public static final int zjkpxx_icon_right_night = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_right_night;
    public static final int zjkpxx_icon_sun = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_icon_sun;
    public static final int zjkpxx_rec_1f272f_15 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_1f272f_15;
    public static final int zjkpxx_rec_2a3239_10 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_2a3239_10;
    public static final int zjkpxx_rec_2a3239_8 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_2a3239_8;
    public static final int zjkpxx_rec_f8f9fa_10 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_f8f9fa_10;
    public static final int zjkpxx_rec_fff9f2_8 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_fff9f2_8;
    public static final int zjkpxx_rec_ffffff_15 = com.vallenix.android.zhaojiao.R.drawable.zjkpxx_rec_ffffff_15;
    }

    public static final class raw {
    public static final int zjkpxx_sound_error = com.vallenix.android.zhaojiao.R.raw.zjkpxx_sound_error;
    public static final int zjkpxx_sound_right = com.vallenix.android.zhaojiao.R.raw.zjkpxx_sound_right;
    }
}
