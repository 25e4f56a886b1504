package com.vallenix.android.zjhome;

/**
 * Holds one int id per name, with no methods and no state besides these fields. No two fields
 * shown share a value, so a lookup by value such as findViewById or getTag(int) can tell any two
 * names apart. A new or edited entry has to keep that true. A repeated number would make two names
 * find the same view or overwrite each other's tag.
 */
public final class R$id {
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

  public static final int list_header = 2131364695;

  public static final int loading_progress = 2131364760;

  public static final int loading_text = 2131364761;

  public static final int mini_banner = 2131365014;

  public static final int no_question_label = 2131365300;

  public static final int pintuan_area = 2131365693;

  public static final int pintuan_close = 2131365694;

  public static final int pintuan_image = 2131365695;

  public static final int play_all = 2131365746;

  public static final int practice_sign_container = 2131365846;

  public static final int radar_chart_view = 2131366175;

  public static final int recycler_view = 2131366324;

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
