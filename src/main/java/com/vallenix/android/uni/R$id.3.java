package com.vallenix.android.uni;

/**
 * Each field is one view id. All values share the high half 0x7f0a, and the low half rises by
 * exactly one per field in name order. The fields are static final with constant initializers, so
 * javac copies each value into every class that reads it, and they can be used as switch case
 * labels.
 */
public final class R$id {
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
}
