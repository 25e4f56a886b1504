package com.vallenix.android.uni;

// View identifier constants, each holding a fixed resource id.
public final class R$id {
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
}
