/*
 * Holds typed references to the views of the zjsty_record_activity layout, so screen code can
 * reach them without doing its own lookups. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up 85 IDs in a fixed order and then takes the root itself as an 86th view. It
 * either builds the binding from the full set or throws, naming the first ID it could not find, so
 * a returned binding holds no null view. Many views are stored twice, once under a field that
 * matches the layout ID and once under an alias name, and both fields point at one object.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.CustomConstraintLayout;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.PieChartView;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

/**
 * Every field is final and set once in the constructor, so the binding reflects the view tree as
 * it was at bind time. A view the layout later replaces or adds is not picked up by an existing
 * binding.
 */
public final class ZjstyRecordActivityBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. bind also passes this same object
     * as rootContainer, so the two fields always hold one instance.
     */
    @NonNull
    public final CustomConstraintLayout rootView;

    /**
     * The avatar image outside the three ranked slots, also exposed as avatar. bind finds it under
     * viewAvator, and each other lookup there likewise uses the field name with a view prefix and
     * a capitalised first letter.
     */
    @NonNull
    public final ImageView avator;

    /**
     * The F, S and T suffixes recur on avator, nickName, studyTime, minute and totalTime. The
     * alias assignments map F to the top1 fields, S to top2 and T to top3, so this view is also
     * top1Avatar.
     */
    @NonNull
    public final ImageView avatorF;

    /**
     * Also exposed as top2Avatar, following the S-to-top2 mapping.
     */
    @NonNull
    public final ImageView avatorS;

    /**
     * Also exposed as top3Avatar, following the T-to-top3 mapping.
     */
    @NonNull
    public final ImageView avatorT;

    /**
     * Also exposed as viewBack. Both names refer to one ImageView, so a listener set through
     * either one replaces a listener set through the other.
     */
    @NonNull
    public final ImageView back;

    /**
     * Has no alias; only its paired value view beiTime gets a second name.
     */
    @NonNull
    public final TextView beiLabel;

    /**
     * Also exposed as reciteDuration.
     */
    @NonNull
    public final TextView beiTime;

    /**
     * Also exposed as myRankBar.
     */
    @NonNull
    public final ConstraintLayout bottom;

    /**
     * The RecyclerView, also exposed as rankList. Its parent FrameLayout, contentParent, is
     * exposed as rankContainer.
     */
    @NonNull
    public final RecyclerView content;

    /**
     * Also exposed as rankContainer.
     */
    @NonNull
    public final FrameLayout contentParent;

    /**
     * The dec F, S and T images have no aliases, so they are reachable only under these names.
     */
    @NonNull
    public final ImageView decF;

    @NonNull
    public final ImageView decS;

    @NonNull
    public final ImageView decT;

    /**
     * Has no alias; only exerciseTime is also exposed, as practiceDuration.
     */
    @NonNull
    public final TextView exerciseLabel;

    /**
     * Also exposed as practiceDuration.
     */
    @NonNull
    public final TextView exerciseTime;

    /**
     * The four group layouts have no aliases and are reachable only under these names.
     */
    @NonNull
    public final ConstraintLayout groupLeft;

    @NonNull
    public final ConstraintLayout groupMiddle;

    @NonNull
    public final ConstraintLayout groupRight;

    @NonNull
    public final ConstraintLayout groupTop;

    /**
     * These are paired by suffix with studyTimeF, S and T, which carry the top1Hour to top3Hour
     * aliases. The labels themselves have no alias.
     */
    @NonNull
    public final TextView hourLabelF;

    @NonNull
    public final TextView hourLabelS;

    @NonNull
    public final TextView hourLabelT;

    /**
     * Has no alias; its paired value view listenTime is also exposed as videoDuration.
     */
    @NonNull
    public final TextView listenLabel;

    /**
     * Also exposed as videoDuration.
     */
    @NonNull
    public final TextView listenTime;

    /**
     * Also exposed as myAvatar. The mineContainer layout that follows has no alias.
     */
    @NonNull
    public final ImageView mineAvator;

    @NonNull
    public final ConstraintLayout mineContainer;

    /**
     * Also exposed as top1Minute. minuteS and minuteT map to top2Minute and top3Minute in the same
     * way.
     */
    @NonNull
    public final TextView minuteF;

    /**
     * The minute label views for F, S and T have no aliases.
     */
    @NonNull
    public final TextView minuteLabelF;

    @NonNull
    public final TextView minuteLabelS;

    @NonNull
    public final TextView minuteLabelT;

    @NonNull
    public final TextView minuteS;

    @NonNull
    public final TextView minuteT;

    /**
     * Also exposed as nickname. The two field names differ only in the case of one letter but
     * refer to one TextView.
     */
    @NonNull
    public final TextView nickName;

    /**
     * Also exposed as top1Name. nickNameS and nickNameT become top2Name and top3Name.
     */
    @NonNull
    public final TextView nickNameF;

    @NonNull
    public final TextView nickNameS;

    @NonNull
    public final TextView nickNameT;

    /**
     * Also exposed as pieEmptyIcon, and nodataLabel below is exposed as pieEmptyText.
     */
    @NonNull
    public final ImageView noData;

    @NonNull
    public final TextView nodataLabel;

    @NonNull
    public final TextView otherLabel;

    @NonNull
    public final TextView otherTime;

    /**
     * A custom PieChartView, also exposed as pieChart. bind casts the lookup result to this class,
     * so the layout must declare that class or a subclass under this ID.
     */
    @NonNull
    public final PieChartView ovalChart;

    /**
     * Uses the ShadowConstraintLayout from the shared ui.shadow package, as do signContainer and
     * studyContainer.
     */
    @NonNull
    public final ShadowConstraintLayout ovalChartGroup;

    @NonNull
    public final ConstraintLayout ovalTop;

    @NonNull
    public final ConstraintLayout predictGroup;

    @NonNull
    public final TextView rankMinValue;

    /**
     * Also exposed as myRank.
     */
    @NonNull
    public final TextView rankMine;

    @NonNull
    public final TextView rankTitle;

    /**
     * Not found by ID: bind obtains it by casting the root. It is therefore the same object as
     * rootView and can never trigger the missing-ID branch.
     */
    @NonNull
    public final CustomConstraintLayout rootContainer;

    /**
     * Also exposed as scrollView.
     */
    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final ImageView shadowBottom;

    /**
     * Also exposed as viewShare.
     */
    @NonNull
    public final ImageView share;

    /**
     * Also exposed as challengeEntry.
     */
    @NonNull
    public final ShadowConstraintLayout signContainer;

    @NonNull
    public final ImageView signIcon;

    @NonNull
    public final TextView signInfo;

    @NonNull
    public final TextView singleLabel;

    @NonNull
    public final TextView singleStudyHour;

    @NonNull
    public final TextView singleStudyHourLabel;

    @NonNull
    public final TextView singleStudyMinute;

    @NonNull
    public final TextView singleStudyMinuteLabel;

    @NonNull
    public final TextView soup;

    @NonNull
    public final ShadowConstraintLayout studyContainer;

    /**
     * Also exposed as top1Hour. studyTimeS and studyTimeT become top2Hour and top3Hour.
     */
    @NonNull
    public final TextView studyTimeF;

    @NonNull
    public final TextView studyTimeS;

    @NonNull
    public final TextView studyTimeT;

    /**
     * Also exposed as myStudyTime, and timeTotal below is exposed as myStudyDays.
     */
    @NonNull
    public final TextView timeToday;

    @NonNull
    public final TextView timeTotal;

    /**
     * Declared and cast as a TextView, so the layout element with this ID must be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView tipContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final FrameLayout titleContainerMocker;

    @NonNull
    public final TextView todayStudyHour;

    @NonNull
    public final TextView todayStudyHourLabel;

    @NonNull
    public final TextView todayStudyLabel;

    @NonNull
    public final TextView todayStudyMinute;

    @NonNull
    public final TextView todayStudyMinuteLabel;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final ConstraintLayout topGroup;

    @NonNull
    public final TextView totalLabel;

    @NonNull
    public final TextView totalStudyDays;

    @NonNull
    public final TextView totalStudyHour;

    @NonNull
    public final TextView totalStudyHourLabel;

    @NonNull
    public final TextView totalStudyMinute;

    @NonNull
    public final TextView totalStudyMinuteLabel;

    /**
     * Also exposed as top1StudyDays. totalTimeS and totalTimeT become top2StudyDays and
     * top3StudyDays.
     */
    @NonNull
    public final TextView totalTimeF;

    @NonNull
    public final TextView totalTimeS;

    @NonNull
    public final TextView totalTimeT;

    /** The same view as {@link #avator}, under the name the screen reads. */
    public final ImageView avatar;
    /** The same view as {@link #nickName}, under the name the screen reads. */
    public final TextView nickname;
    /** The same view as {@link #ovalChart}, under the name the screen reads. */
    public final PieChartView pieChart;
    /** The same view as {@link #noData}, under the name the screen reads. */
    public final ImageView pieEmptyIcon;
    /** The same view as {@link #nodataLabel}, under the name the screen reads. */
    public final TextView pieEmptyText;
    /** The same view as {@link #listenTime}, under the name the screen reads. */
    public final TextView videoDuration;
    /** The same view as {@link #beiTime}, under the name the screen reads. */
    public final TextView reciteDuration;
    /** The same view as {@link #exerciseTime}, under the name the screen reads. */
    public final TextView practiceDuration;
    /** The same view as {@link #otherTime}, under the name the screen reads. */
    public final TextView otherDuration;
    /** The same view as {@link #nickNameF}, under the name the screen reads. */
    public final TextView top1Name;
    /** The same view as {@link #studyTimeF}, under the name the screen reads. */
    public final TextView top1Hour;
    /** The same view as {@link #minuteF}, under the name the screen reads. */
    public final TextView top1Minute;
    /** The same view as {@link #totalTimeF}, under the name the screen reads. */
    public final TextView top1StudyDays;
    /** The same view as {@link #avatorF}, under the name the screen reads. */
    public final ImageView top1Avatar;
    /** The same view as {@link #nickNameS}, under the name the screen reads. */
    public final TextView top2Name;
    /** The same view as {@link #studyTimeS}, under the name the screen reads. */
    public final TextView top2Hour;
    /** The same view as {@link #minuteS}, under the name the screen reads. */
    public final TextView top2Minute;
    /** The same view as {@link #totalTimeS}, under the name the screen reads. */
    public final TextView top2StudyDays;
    /** The same view as {@link #avatorS}, under the name the screen reads. */
    public final ImageView top2Avatar;
    /** The same view as {@link #nickNameT}, under the name the screen reads. */
    public final TextView top3Name;
    /** The same view as {@link #studyTimeT}, under the name the screen reads. */
    public final TextView top3Hour;
    /** The same view as {@link #minuteT}, under the name the screen reads. */
    public final TextView top3Minute;
    /** The same view as {@link #totalTimeT}, under the name the screen reads. */
    public final TextView top3StudyDays;
    /** The same view as {@link #avatorT}, under the name the screen reads. */
    public final ImageView top3Avatar;
    /** The same view as {@link #rankMine}, under the name the screen reads. */
    public final TextView myRank;
    /** The same view as {@link #timeToday}, under the name the screen reads. */
    public final TextView myStudyTime;
    /** The same view as {@link #timeTotal}, under the name the screen reads. */
    public final TextView myStudyDays;
    /** The same view as {@link #mineAvator}, under the name the screen reads. */
    public final ImageView myAvatar;
    /** The same view as {@link #contentParent}, under the name the screen reads. */
    public final FrameLayout rankContainer;
    /** The same view as {@link #content}, under the name the screen reads. */
    public final RecyclerView rankList;
    /** The same view as {@link #share}, under the name the screen reads. */
    public final ImageView viewShare;
    /** The same view as {@link #back}, under the name the screen reads. */
    public final ImageView viewBack;
    /** The same view as {@link #scroll}, under the name the screen reads. */
    public final NestedScrollView scrollView;
    /** The same view as {@link #bottom}, under the name the screen reads. */
    public final ConstraintLayout myRankBar;
    /** The same view as {@link #signContainer}, under the name the screen reads. */
    public final ShadowConstraintLayout challengeEntry;

    /**
     * Stores each view once under its layout-matching name and then again under the alias fields.
     * The constructor checks nothing itself, so the non-null guarantee comes from bind. The
     * parameter order must match the argument order in bind's call exactly: many parameters share
     * a type, so swapping two TextViews would still compile but would wire the wrong view to a
     * field.
     */
    public ZjstyRecordActivityBinding(@NonNull CustomConstraintLayout rootView, @NonNull ImageView avator,
            @NonNull ImageView avatorF, @NonNull ImageView avatorS, @NonNull ImageView avatorT,
            @NonNull ImageView back, @NonNull TextView beiLabel, @NonNull TextView beiTime,
            @NonNull ConstraintLayout bottom, @NonNull RecyclerView content,
            @NonNull FrameLayout contentParent, @NonNull ImageView decF, @NonNull ImageView decS,
            @NonNull ImageView decT, @NonNull TextView exerciseLabel, @NonNull TextView exerciseTime,
            @NonNull ConstraintLayout groupLeft, @NonNull ConstraintLayout groupMiddle,
            @NonNull ConstraintLayout groupRight, @NonNull ConstraintLayout groupTop,
            @NonNull TextView hourLabelF, @NonNull TextView hourLabelS, @NonNull TextView hourLabelT,
            @NonNull TextView listenLabel, @NonNull TextView listenTime,
            @NonNull ImageView mineAvator, @NonNull ConstraintLayout mineContainer,
            @NonNull TextView minuteF, @NonNull TextView minuteLabelF, @NonNull TextView minuteLabelS,
            @NonNull TextView minuteLabelT, @NonNull TextView minuteS, @NonNull TextView minuteT,
            @NonNull TextView nickName, @NonNull TextView nickNameF, @NonNull TextView nickNameS,
            @NonNull TextView nickNameT, @NonNull ImageView noData, @NonNull TextView nodataLabel,
            @NonNull TextView otherLabel, @NonNull TextView otherTime, @NonNull PieChartView ovalChart,
            @NonNull ShadowConstraintLayout ovalChartGroup, @NonNull ConstraintLayout ovalTop,
            @NonNull ConstraintLayout predictGroup, @NonNull TextView rankMinValue,
            @NonNull TextView rankMine, @NonNull TextView rankTitle,
            @NonNull CustomConstraintLayout rootContainer, @NonNull NestedScrollView scroll,
            @NonNull ImageView shadowBottom, @NonNull ImageView share,
            @NonNull ShadowConstraintLayout signContainer, @NonNull ImageView signIcon,
            @NonNull TextView signInfo, @NonNull TextView singleLabel,
            @NonNull TextView singleStudyHour, @NonNull TextView singleStudyHourLabel,
            @NonNull TextView singleStudyMinute, @NonNull TextView singleStudyMinuteLabel,
            @NonNull TextView soup, @NonNull ShadowConstraintLayout studyContainer,
            @NonNull TextView studyTimeF, @NonNull TextView studyTimeS, @NonNull TextView studyTimeT,
            @NonNull TextView timeToday, @NonNull TextView timeTotal, @NonNull TextView tipContainer,
            @NonNull TextView title, @NonNull ConstraintLayout titleContainer,
            @NonNull FrameLayout titleContainerMocker, @NonNull TextView todayStudyHour,
            @NonNull TextView todayStudyHourLabel, @NonNull TextView todayStudyLabel,
            @NonNull TextView todayStudyMinute, @NonNull TextView todayStudyMinuteLabel,
            @NonNull ImageView topBg, @NonNull ConstraintLayout topGroup,
            @NonNull TextView totalLabel, @NonNull TextView totalStudyDays,
            @NonNull TextView totalStudyHour, @NonNull TextView totalStudyHourLabel,
            @NonNull TextView totalStudyMinute, @NonNull TextView totalStudyMinuteLabel,
            @NonNull TextView totalTimeF, @NonNull TextView totalTimeS, @NonNull TextView totalTimeT) {
        // One assignment per parameter, in the same alphabetical order as the parameter list,
        // which makes a missing or doubled line easy to spot.
        this.rootView = rootView;
        this.avator = avator;
        this.avatorF = avatorF;
        this.avatorS = avatorS;
        this.avatorT = avatorT;
        this.back = back;
        this.beiLabel = beiLabel;
        this.beiTime = beiTime;
        this.bottom = bottom;
        this.content = content;
        this.contentParent = contentParent;
        this.decF = decF;
        this.decS = decS;
        this.decT = decT;
        this.exerciseLabel = exerciseLabel;
        this.exerciseTime = exerciseTime;
        this.groupLeft = groupLeft;
        this.groupMiddle = groupMiddle;
        this.groupRight = groupRight;
        this.groupTop = groupTop;
        this.hourLabelF = hourLabelF;
        this.hourLabelS = hourLabelS;
        this.hourLabelT = hourLabelT;
        this.listenLabel = listenLabel;
        this.listenTime = listenTime;
        this.mineAvator = mineAvator;
        this.mineContainer = mineContainer;
        this.minuteF = minuteF;
        this.minuteLabelF = minuteLabelF;
        this.minuteLabelS = minuteLabelS;
        this.minuteLabelT = minuteLabelT;
        this.minuteS = minuteS;
        this.minuteT = minuteT;
        this.nickName = nickName;
        this.nickNameF = nickNameF;
        this.nickNameS = nickNameS;
        this.nickNameT = nickNameT;
        this.noData = noData;
        this.nodataLabel = nodataLabel;
        this.otherLabel = otherLabel;
        this.otherTime = otherTime;
        this.ovalChart = ovalChart;
        this.ovalChartGroup = ovalChartGroup;
        this.ovalTop = ovalTop;
        this.predictGroup = predictGroup;
        this.rankMinValue = rankMinValue;
        this.rankMine = rankMine;
        this.rankTitle = rankTitle;
        this.rootContainer = rootContainer;
        this.scroll = scroll;
        this.shadowBottom = shadowBottom;
        this.share = share;
        this.signContainer = signContainer;
        this.signIcon = signIcon;
        this.signInfo = signInfo;
        this.singleLabel = singleLabel;
        this.singleStudyHour = singleStudyHour;
        this.singleStudyHourLabel = singleStudyHourLabel;
        this.singleStudyMinute = singleStudyMinute;
        this.singleStudyMinuteLabel = singleStudyMinuteLabel;
        this.soup = soup;
        this.studyContainer = studyContainer;
        this.studyTimeF = studyTimeF;
        this.studyTimeS = studyTimeS;
        this.studyTimeT = studyTimeT;
        this.timeToday = timeToday;
        this.timeTotal = timeTotal;
        this.tipContainer = tipContainer;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleContainerMocker = titleContainerMocker;
        this.todayStudyHour = todayStudyHour;
        this.todayStudyHourLabel = todayStudyHourLabel;
        this.todayStudyLabel = todayStudyLabel;
        this.todayStudyMinute = todayStudyMinute;
        this.todayStudyMinuteLabel = todayStudyMinuteLabel;
        this.topBg = topBg;
        this.topGroup = topGroup;
        this.totalLabel = totalLabel;
        this.totalStudyDays = totalStudyDays;
        this.totalStudyHour = totalStudyHour;
        this.totalStudyHourLabel = totalStudyHourLabel;
        this.totalStudyMinute = totalStudyMinute;
        this.totalStudyMinuteLabel = totalStudyMinuteLabel;
        this.totalTimeF = totalTimeF;
        this.totalTimeS = totalTimeS;
        this.totalTimeT = totalTimeT;
        // The alias block adds no views; it only gives second references to views already stored
        // above. Changing a layout ID therefore means updating both the field above and any alias
        // that reads from it here.
        this.avatar = avator;
        this.nickname = nickName;
        this.pieChart = ovalChart;
        this.pieEmptyIcon = noData;
        this.pieEmptyText = nodataLabel;
        this.videoDuration = listenTime;
        this.reciteDuration = beiTime;
        this.practiceDuration = exerciseTime;
        this.otherDuration = otherTime;
        // Top-one group: every alias here reads from an F-suffixed view.
        this.top1Name = nickNameF;
        this.top1Hour = studyTimeF;
        this.top1Minute = minuteF;
        this.top1StudyDays = totalTimeF;
        this.top1Avatar = avatorF;
        // Top-two group: every alias here reads from an S-suffixed view.
        this.top2Name = nickNameS;
        this.top2Hour = studyTimeS;
        this.top2Minute = minuteS;
        this.top2StudyDays = totalTimeS;
        this.top2Avatar = avatorS;
        // Top-three group: every alias here reads from a T-suffixed view.
        this.top3Name = nickNameT;
        this.top3Hour = studyTimeT;
        this.top3Minute = minuteT;
        this.top3StudyDays = totalTimeT;
        this.top3Avatar = avatorT;
        // The current user's row reads from rankMine, timeToday, timeTotal and mineAvator, none of
        // which carries a suffix.
        this.myRank = rankMine;
        this.myStudyTime = timeToday;
        this.myStudyDays = timeTotal;
        this.myAvatar = mineAvator;
        // The ranking list and its FrameLayout wrapper are exposed together as rankContainer and
        // rankList.
        this.rankContainer = contentParent;
        this.rankList = content;
        this.viewShare = share;
        this.viewBack = back;
        this.scrollView = scroll;
        this.myRankBar = bottom;
        this.challengeEntry = signContainer;
    }

    /**
     * Returns the same CustomConstraintLayout object that rootContainer holds. The narrowed return
     * type lets callers use it as that class without a cast.
     */
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout params declared on the XML root are
     * not resolved against any parent. The caller must place the returned root itself, for example
     * as an activity content view.
     */
    @NonNull
    public static ZjstyRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * directly and a null parent throws NullPointerException there.
     */
    @NonNull
    public static ZjstyRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so inflate returns the layout root rather than
        // the parent. A non-null parent still lets the inflater build layout params for the root
        // from it.
        View root = inflater.inflate(R.layout.zjsty_record_activity, parent, false);
        if (attachToParent) {
            // Attachment is done by hand after inflation. The root is appended as the last child
            // of parent, carrying the params the inflater built for it.
            parent.addView(root);
        }
        // bind runs only after any attachment, so if an ID is missing the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the IDs below, and the root itself must be a
     * CustomConstraintLayout. Each lookup result is cast to its field type, so an ID that exists
     * on a view of another class throws ClassCastException instead of reaching the missing-ID
     * message.
     */
    @NonNull
    public static ZjstyRecordActivityBinding bind(@NonNull View rootView) {
        // Written just before each lookup, so that when a lookup returns null and control breaks
        // out of the block, id still holds the ID that failed.
        int id;
        // Labeled block: a fully successful pass ends in the return at its bottom, so the code
        // after the block runs only after a break.
        missingId: {
            // Lookups run in the alphabetical order of the field names, and the first absent ID in
            // that order is the one reported. With both viewBack and viewShare absent, for
            // example, the check for viewBack runs first and breaks, so the message names
            // viewBack.
            id = R.id.viewAvator;
            ImageView avator = (ImageView) rootView.findViewById(id);
            if (avator == null) {
                break missingId;
            }

            id = R.id.viewAvatorF;
            ImageView avatorF = (ImageView) rootView.findViewById(id);
            if (avatorF == null) {
                break missingId;
            }

            id = R.id.viewAvatorS;
            ImageView avatorS = (ImageView) rootView.findViewById(id);
            if (avatorS == null) {
                break missingId;
            }

            id = R.id.viewAvatorT;
            ImageView avatorT = (ImageView) rootView.findViewById(id);
            if (avatorT == null) {
                break missingId;
            }

            id = R.id.viewBack;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.viewBeiLabel;
            TextView beiLabel = (TextView) rootView.findViewById(id);
            if (beiLabel == null) {
                break missingId;
            }

            id = R.id.viewBeiTime;
            TextView beiTime = (TextView) rootView.findViewById(id);
            if (beiTime == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            ConstraintLayout bottom = (ConstraintLayout) rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.viewContent;
            RecyclerView content = (RecyclerView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.viewContentParent;
            FrameLayout contentParent = (FrameLayout) rootView.findViewById(id);
            if (contentParent == null) {
                break missingId;
            }

            id = R.id.viewDecF;
            ImageView decF = (ImageView) rootView.findViewById(id);
            if (decF == null) {
                break missingId;
            }

            id = R.id.viewDecS;
            ImageView decS = (ImageView) rootView.findViewById(id);
            if (decS == null) {
                break missingId;
            }

            id = R.id.viewDecT;
            ImageView decT = (ImageView) rootView.findViewById(id);
            if (decT == null) {
                break missingId;
            }

            id = R.id.viewExerciseLabel;
            TextView exerciseLabel = (TextView) rootView.findViewById(id);
            if (exerciseLabel == null) {
                break missingId;
            }

            id = R.id.viewExerciseTime;
            TextView exerciseTime = (TextView) rootView.findViewById(id);
            if (exerciseTime == null) {
                break missingId;
            }

            id = R.id.viewGroupLeft;
            ConstraintLayout groupLeft = (ConstraintLayout) rootView.findViewById(id);
            if (groupLeft == null) {
                break missingId;
            }

            id = R.id.viewGroupMiddle;
            ConstraintLayout groupMiddle = (ConstraintLayout) rootView.findViewById(id);
            if (groupMiddle == null) {
                break missingId;
            }

            id = R.id.viewGroupRight;
            ConstraintLayout groupRight = (ConstraintLayout) rootView.findViewById(id);
            if (groupRight == null) {
                break missingId;
            }

            id = R.id.viewGroupTop;
            ConstraintLayout groupTop = (ConstraintLayout) rootView.findViewById(id);
            if (groupTop == null) {
                break missingId;
            }

            id = R.id.viewHourLabelF;
            TextView hourLabelF = (TextView) rootView.findViewById(id);
            if (hourLabelF == null) {
                break missingId;
            }

            id = R.id.viewHourLabelS;
            TextView hourLabelS = (TextView) rootView.findViewById(id);
            if (hourLabelS == null) {
                break missingId;
            }

            id = R.id.viewHourLabelT;
            TextView hourLabelT = (TextView) rootView.findViewById(id);
            if (hourLabelT == null) {
                break missingId;
            }

            id = R.id.viewListenLabel;
            TextView listenLabel = (TextView) rootView.findViewById(id);
            if (listenLabel == null) {
                break missingId;
            }

            id = R.id.viewListenTime;
            TextView listenTime = (TextView) rootView.findViewById(id);
            if (listenTime == null) {
                break missingId;
            }

            id = R.id.viewMineAvator;
            ImageView mineAvator = (ImageView) rootView.findViewById(id);
            if (mineAvator == null) {
                break missingId;
            }

            id = R.id.viewMineContainer;
            ConstraintLayout mineContainer = (ConstraintLayout) rootView.findViewById(id);
            if (mineContainer == null) {
                break missingId;
            }

            id = R.id.viewMinuteF;
            TextView minuteF = (TextView) rootView.findViewById(id);
            if (minuteF == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelF;
            TextView minuteLabelF = (TextView) rootView.findViewById(id);
            if (minuteLabelF == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelS;
            TextView minuteLabelS = (TextView) rootView.findViewById(id);
            if (minuteLabelS == null) {
                break missingId;
            }

            id = R.id.viewMinuteLabelT;
            TextView minuteLabelT = (TextView) rootView.findViewById(id);
            if (minuteLabelT == null) {
                break missingId;
            }

            id = R.id.viewMinuteS;
            TextView minuteS = (TextView) rootView.findViewById(id);
            if (minuteS == null) {
                break missingId;
            }

            id = R.id.viewMinuteT;
            TextView minuteT = (TextView) rootView.findViewById(id);
            if (minuteT == null) {
                break missingId;
            }

            id = R.id.viewNickName;
            TextView nickName = (TextView) rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.viewNickNameF;
            TextView nickNameF = (TextView) rootView.findViewById(id);
            if (nickNameF == null) {
                break missingId;
            }

            id = R.id.viewNickNameS;
            TextView nickNameS = (TextView) rootView.findViewById(id);
            if (nickNameS == null) {
                break missingId;
            }

            id = R.id.viewNickNameT;
            TextView nickNameT = (TextView) rootView.findViewById(id);
            if (nickNameT == null) {
                break missingId;
            }

            id = R.id.viewNoData;
            ImageView noData = (ImageView) rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.viewNodataLabel;
            TextView nodataLabel = (TextView) rootView.findViewById(id);
            if (nodataLabel == null) {
                break missingId;
            }

            id = R.id.viewOtherLabel;
            TextView otherLabel = (TextView) rootView.findViewById(id);
            if (otherLabel == null) {
                break missingId;
            }

            id = R.id.viewOtherTime;
            TextView otherTime = (TextView) rootView.findViewById(id);
            if (otherTime == null) {
                break missingId;
            }

            id = R.id.viewOvalChart;
            // The cast to the custom chart class happens before the null check. A null result
            // passes the cast and is caught by the check below, while a view of the wrong class
            // fails in the cast itself.
            PieChartView ovalChart = (PieChartView) rootView.findViewById(id);
            if (ovalChart == null) {
                break missingId;
            }

            id = R.id.viewOvalChartGroup;
            ShadowConstraintLayout ovalChartGroup = (ShadowConstraintLayout) rootView.findViewById(id);
            if (ovalChartGroup == null) {
                break missingId;
            }

            id = R.id.viewOvalTop;
            ConstraintLayout ovalTop = (ConstraintLayout) rootView.findViewById(id);
            if (ovalTop == null) {
                break missingId;
            }

            id = R.id.viewPredictGroup;
            ConstraintLayout predictGroup = (ConstraintLayout) rootView.findViewById(id);
            if (predictGroup == null) {
                break missingId;
            }

            id = R.id.viewRankMinValue;
            TextView rankMinValue = (TextView) rootView.findViewById(id);
            if (rankMinValue == null) {
                break missingId;
            }

            id = R.id.viewRankMine;
            TextView rankMine = (TextView) rootView.findViewById(id);
            if (rankMine == null) {
                break missingId;
            }

            id = R.id.viewRankTitle;
            TextView rankTitle = (TextView) rootView.findViewById(id);
            if (rankTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step cannot break out of the block.
            // A root of another class throws ClassCastException here, after the 47 lookups before
            // it have already succeeded.
            CustomConstraintLayout rootContainer = (CustomConstraintLayout) rootView;

            // The 38 remaining lookups follow the root cast and keep the same pattern: set id,
            // find, then break on null.
            id = R.id.viewScroll;
            NestedScrollView scroll = (NestedScrollView) rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.viewShadowBottom;
            ImageView shadowBottom = (ImageView) rootView.findViewById(id);
            if (shadowBottom == null) {
                break missingId;
            }

            id = R.id.viewShare;
            ImageView share = (ImageView) rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.viewSignContainer;
            ShadowConstraintLayout signContainer = (ShadowConstraintLayout) rootView.findViewById(id);
            if (signContainer == null) {
                break missingId;
            }

            id = R.id.viewSignIcon;
            ImageView signIcon = (ImageView) rootView.findViewById(id);
            if (signIcon == null) {
                break missingId;
            }

            id = R.id.viewSignInfo;
            TextView signInfo = (TextView) rootView.findViewById(id);
            if (signInfo == null) {
                break missingId;
            }

            id = R.id.viewSingleLabel;
            TextView singleLabel = (TextView) rootView.findViewById(id);
            if (singleLabel == null) {
                break missingId;
            }

            id = R.id.viewSingleStudyHour;
            TextView singleStudyHour = (TextView) rootView.findViewById(id);
            if (singleStudyHour == null) {
                break missingId;
            }

            id = R.id.viewSingleStudyHourLabel;
            TextView singleStudyHourLabel = (TextView) rootView.findViewById(id);
            if (singleStudyHourLabel == null) {
                break missingId;
            }

            id = R.id.viewSingleStudyMinute;
            TextView singleStudyMinute = (TextView) rootView.findViewById(id);
            if (singleStudyMinute == null) {
                break missingId;
            }

            id = R.id.viewSingleStudyMinuteLabel;
            TextView singleStudyMinuteLabel = (TextView) rootView.findViewById(id);
            if (singleStudyMinuteLabel == null) {
                break missingId;
            }

            id = R.id.viewSoup;
            TextView soup = (TextView) rootView.findViewById(id);
            if (soup == null) {
                break missingId;
            }

            id = R.id.viewStudyContainer;
            ShadowConstraintLayout studyContainer = (ShadowConstraintLayout) rootView.findViewById(id);
            if (studyContainer == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeF;
            TextView studyTimeF = (TextView) rootView.findViewById(id);
            if (studyTimeF == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeS;
            TextView studyTimeS = (TextView) rootView.findViewById(id);
            if (studyTimeS == null) {
                break missingId;
            }

            id = R.id.viewStudyTimeT;
            TextView studyTimeT = (TextView) rootView.findViewById(id);
            if (studyTimeT == null) {
                break missingId;
            }

            id = R.id.viewTimeToday;
            TextView timeToday = (TextView) rootView.findViewById(id);
            if (timeToday == null) {
                break missingId;
            }

            id = R.id.viewTimeTotal;
            TextView timeTotal = (TextView) rootView.findViewById(id);
            if (timeTotal == null) {
                break missingId;
            }

            // The cast here is to TextView, matching the declared field type, whatever the ID's
            // suffix suggests.
            id = R.id.viewTipContainer;
            TextView tipContainer = (TextView) rootView.findViewById(id);
            if (tipContainer == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewTitleContainer;
            ConstraintLayout titleContainer = (ConstraintLayout) rootView.findViewById(id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.viewTitleContainerMocker;
            FrameLayout titleContainerMocker = (FrameLayout) rootView.findViewById(id);
            if (titleContainerMocker == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyHour;
            TextView todayStudyHour = (TextView) rootView.findViewById(id);
            if (todayStudyHour == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyHourLabel;
            TextView todayStudyHourLabel = (TextView) rootView.findViewById(id);
            if (todayStudyHourLabel == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyLabel;
            TextView todayStudyLabel = (TextView) rootView.findViewById(id);
            if (todayStudyLabel == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyMinute;
            TextView todayStudyMinute = (TextView) rootView.findViewById(id);
            if (todayStudyMinute == null) {
                break missingId;
            }

            id = R.id.viewTodayStudyMinuteLabel;
            TextView todayStudyMinuteLabel = (TextView) rootView.findViewById(id);
            if (todayStudyMinuteLabel == null) {
                break missingId;
            }

            id = R.id.viewTopBg;
            ImageView topBg = (ImageView) rootView.findViewById(id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.viewTopGroup;
            ConstraintLayout topGroup = (ConstraintLayout) rootView.findViewById(id);
            if (topGroup == null) {
                break missingId;
            }

            id = R.id.viewTotalLabel;
            TextView totalLabel = (TextView) rootView.findViewById(id);
            if (totalLabel == null) {
                break missingId;
            }

            id = R.id.viewTotalStudyDays;
            TextView totalStudyDays = (TextView) rootView.findViewById(id);
            if (totalStudyDays == null) {
                break missingId;
            }

            id = R.id.viewTotalStudyHour;
            TextView totalStudyHour = (TextView) rootView.findViewById(id);
            if (totalStudyHour == null) {
                break missingId;
            }

            id = R.id.viewTotalStudyHourLabel;
            TextView totalStudyHourLabel = (TextView) rootView.findViewById(id);
            if (totalStudyHourLabel == null) {
                break missingId;
            }

            id = R.id.viewTotalStudyMinute;
            TextView totalStudyMinute = (TextView) rootView.findViewById(id);
            if (totalStudyMinute == null) {
                break missingId;
            }

            id = R.id.viewTotalStudyMinuteLabel;
            TextView totalStudyMinuteLabel = (TextView) rootView.findViewById(id);
            if (totalStudyMinuteLabel == null) {
                break missingId;
            }

            id = R.id.viewTotalTimeF;
            TextView totalTimeF = (TextView) rootView.findViewById(id);
            if (totalTimeF == null) {
                break missingId;
            }

            id = R.id.viewTotalTimeS;
            TextView totalTimeS = (TextView) rootView.findViewById(id);
            if (totalTimeS == null) {
                break missingId;
            }

            // Last of the 85 lookups. Once it passes, every local passed to the constructor below
            // is non-null.
            id = R.id.viewTotalTimeT;
            TextView totalTimeT = (TextView) rootView.findViewById(id);
            if (totalTimeT == null) {
                break missingId;
            }

            // Passes the root twice, once cast for rootView and once as the already cast
            // rootContainer, so both fields end up holding one object. The argument order here has
            // to track the constructor's parameter list one for one.
            return new ZjstyRecordActivityBinding((CustomConstraintLayout) rootView, avator,
                    avatorF, avatorS, avatorT, back, beiLabel, beiTime, bottom, content,
                    contentParent, decF, decS, decT, exerciseLabel, exerciseTime, groupLeft,
                    groupMiddle, groupRight, groupTop, hourLabelF, hourLabelS, hourLabelT,
                    listenLabel, listenTime, mineAvator, mineContainer, minuteF, minuteLabelF,
                    minuteLabelS, minuteLabelT, minuteS, minuteT, nickName, nickNameF, nickNameS,
                    nickNameT, noData, nodataLabel, otherLabel, otherTime, ovalChart,
                    ovalChartGroup, ovalTop, predictGroup, rankMinValue, rankMine, rankTitle,
                    rootContainer, scroll, shadowBottom, share, signContainer, signIcon, signInfo,
                    singleLabel, singleStudyHour, singleStudyHourLabel, singleStudyMinute,
                    singleStudyMinuteLabel, soup, studyContainer, studyTimeF, studyTimeS,
                    studyTimeT, timeToday, timeTotal, tipContainer, title, titleContainer,
                    titleContainerMocker, todayStudyHour, todayStudyHourLabel, todayStudyLabel,
                    todayStudyMinute, todayStudyMinuteLabel, topBg, topGroup, totalLabel,
                    totalStudyDays, totalStudyHour, totalStudyHourLabel, totalStudyMinute,
                    totalStudyMinuteLabel, totalTimeF, totalTimeS, totalTimeT);
        }
        // Reached only through a break. getResourceName turns the failing int ID into its full
        // name in package:type/entry form, so the message names the ID rather than a raw number.
        // The local variable can reuse the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle a layout that lacks one of these IDs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
