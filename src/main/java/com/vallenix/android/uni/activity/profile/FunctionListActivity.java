/*
 * Shows the study-function entries for the current course and routes taps to the matching screens,
 * logging a Umeng event first. onCreate wires the fixed entries and hides the ones that feature
 * config switches off. It fills the count and sprint rows from a cached home menu or, on a cache
 * miss, from HomeMenuLoader, which stores the menu and reruns updateItems. Two background tasks
 * share the mkdsInfo and mkdsLatestInfo fields with the activity: MkdsInfoTask, started on create,
 * decides whether the mkds entry shows a red dot, and MkdsEntryTask, started on each mkds tap,
 * picks which mkds screen to open. onDestroy cancels both tasks, and cancelling the loading dialog
 * cancels the entry task.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.guide.TemplatePracticeGuideActivity;
import com.vallenix.android.uni.activity.list.ErrorPracticeActivity;
import com.vallenix.android.uni.activity.list.GiantsActivity;
import com.vallenix.android.uni.activity.paper.PapersActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.course.CourseConfig;
import com.vallenix.android.uni.data.protal.HomeMenu;
import com.vallenix.android.uni.data.protal.SprintMenuItem;
import com.vallenix.android.uni.feature.homework.activity.HomeworkListActivity;
import com.vallenix.android.uni.feature.mijuan.MijuanDetailActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsEmptyHistoryActivity;
import com.vallenix.android.uni.feature.mkds.activity.MkdsHomeActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.profile.ProfileItem;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.FeatureConfigLogic;
import unnamed.GuidePrefs;
import unnamed.HomeMenuApi;
import unnamed.HomeworkLogic;
import unnamed.MkdsInfoLogic;
import unnamed.MkdsLatestInfoLogic;
import unnamed.MkdsReportLogic;
import unnamed.PrefStore;
import unnamed.QuestionListType;
import unnamed.TemplateHelper;
import unnamed.UserPrefs;

/**
 * 提供所有功能模块入口
 *
 */
public class FunctionListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so the background task in MkdsInfoTask can show the red dot on
     * this entry.
     */
    ProfileItem mkdsItem;
    private ProfileItem errorPracticeItem;
    private ProfileItem giantItem;
    private ProfileItem practiceItem;
    /**
     * The six sprint items are shown, named or hidden only by updateItems, according to the
     * sprints in homeMenu.
     */
    private ProfileItem sprintMiItem;
    private ProfileItem sprintReItem;
    private ProfileItem sprintDaGangItem;
    private ProfileItem sprintMingItem;
    private ProfileItem sprintPinItem;
    private ProfileItem sprintZhuanItem;
    private ProfileItem templateItem;
    private ProfileItem mijuanItem;
    private ProfileItem homeworkItem;
    private ProfileItem historyItem;
    private ProfileItem errorListItem;
    private ProfileItem collectItem;
    private ProfileItem noteItem;
    /**
     * Container of the sprint items; updateItems hides it when the menu has no sprints or none of
     * them is open, e.g. a menu whose sprints are all closed.
     */
    private ViewGroup sprintBlock;
    /**
     * Links a sprint menu id from the server to its row: onCreate maps 10 to 15, in order, to the
     * Mi, Re, DaGang, Ming, Pin and Zhuan items. onClick passes the same ids to openSprint, so a
     * change to an id must be made in both places.
     */
    private Map<Integer, ProfileItem> sprintItemMap = new HashMap<Integer, ProfileItem>();
    /**
     * Read from the launching Intent and may be null; openSprint then falls back to
     * CourseManager's course id, and the giant entry stays hidden.
     */
    private CourseConfig courseConfig;
    /**
     * Null until a cached or fetched menu arrives. HomeMenuLoader assigns it on success.
     */
    HomeMenu homeMenu;
    /**
     * These two are written from background tasks (MkdsInfoTask and MkdsEntryTask) and read on the
     * main thread.
     */
    MkdsInfo mkdsInfo;
    MkdsLatestInfo mkdsLatestInfo;
    /**
     * Handles of the running tasks, kept so that onDestroy, onActionReceived and a repeated mkds
     * tap can cancel them.
     */
    private AsyncTask mkdsEntryTask;
    private AsyncTask mkdsInfoTask;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_function_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "fb_func_pageview");
        // A missing extra gives null, and every later use of courseConfig checks for that.
        courseConfig =
                getIntent().<CourseConfig>getParcelableExtra(
                        "course_config.curr");
        findViewById(R.id.titleBar);
        errorPracticeItem = (ProfileItem) findViewById(R.id.funcErrorPractice);
        giantItem = (ProfileItem) findViewById(R.id.funcGiant);
        practiceItem = (ProfileItem) findViewById(R.id.funcPractice);
        templateItem = (ProfileItem) findViewById(R.id.funcTemplate);
        mkdsItem = (ProfileItem) findViewById(R.id.funcMkds);
        mijuanItem = (ProfileItem) findViewById(R.id.funcMijuan);
        homeworkItem = (ProfileItem) findViewById(R.id.funcHomework);
        historyItem = (ProfileItem) findViewById(R.id.funcHistory);
        errorListItem = (ProfileItem) findViewById(R.id.funcErrorList);
        collectItem = (ProfileItem) findViewById(R.id.funcCollect);
        noteItem = (ProfileItem) findViewById(R.id.funcNote);
        sprintMiItem = (ProfileItem) findViewById(R.id.funcMi);
        sprintReItem = (ProfileItem) findViewById(R.id.funcRe);
        sprintDaGangItem = (ProfileItem) findViewById(R.id.funcDaGang);
        sprintMingItem = (ProfileItem) findViewById(R.id.funcMing);
        sprintPinItem = (ProfileItem) findViewById(R.id.funcPin);
        sprintZhuanItem = (ProfileItem) findViewById(R.id.funcZhuan);
        sprintBlock = (ViewGroup) findViewById(R.id.sprint_item_block);
        sprintItemMap.put(10, sprintMiItem);
        sprintItemMap.put(11, sprintReItem);
        sprintItemMap.put(12, sprintDaGangItem);
        sprintItemMap.put(13, sprintMingItem);
        sprintItemMap.put(14, sprintPinItem);
        sprintItemMap.put(15, sprintZhuanItem);
        // The sprint items are not wired here; updateItems sets their listeners once it knows
        // which sprints are open.
        errorPracticeItem.setOnClickListener(this);
        giantItem.setOnClickListener(this);
        practiceItem.setOnClickListener(this);
        templateItem.setOnClickListener(this);
        mkdsItem.setOnClickListener(this);
        mijuanItem.setOnClickListener(this);
        historyItem.setOnClickListener(this);
        errorListItem.setOnClickListener(this);
        collectItem.setOnClickListener(this);
        noteItem.setOnClickListener(this);
        homeworkItem.setOnClickListener(this);
        if (courseConfig != null && courseConfig.hasGiant()) {
            giantItem.setVisibility(View.VISIBLE);
        } else {
            giantItem.setVisibility(View.GONE);
        }
        // Before feature config has loaded, its config is null, so mkds and mijuan default to
        // hidden instead of reading params.
        FeatureConfigLogic mkdsFeature = FeatureConfigLogic.getInstance();
        boolean showMkds;
        if (mkdsFeature.config == null) {
            showMkds = false;
        } else {
            showMkds = FeatureConfigLogic.isOn(mkdsFeature.config.getParams().getMkds());
        }
        boolean showHomework = FeatureConfigLogic.getInstance().isHomeworkOn();
        FeatureConfigLogic mijuanFeature = FeatureConfigLogic.getInstance();
        boolean showMijuan;
        if (mijuanFeature.config == null) {
            showMijuan = false;
        } else {
            showMijuan = FeatureConfigLogic.isOn(mijuanFeature.config.getParams().getDujiaMijuan());
        }
        setItemVisible(mkdsItem, showMkds);
        setItemVisible(mijuanItem, showMijuan);
        setItemVisible(homeworkItem, showHomework);

        // Picks the first shown entry among homework, mijuan and mkds, in that order, and falls
        // back to templateItem; it then calls hideDivider(false) on that entry. For example,
        // homework off and mijuan on gives mijuanItem, even if mkds is also on.
        ProfileItem templateCandidateDivider = showHomework ? homeworkItem
                : showMijuan ? mijuanItem : showMkds ? mkdsItem : templateItem;
        templateCandidateDivider.hideDivider(false);

        updateHomeworkItem();
        // A cached menu is used at once and no request is sent; only a cache miss triggers the
        // call, whose success path in HomeMenuLoader stores the menu and calls updateItems.
        HomeMenuApi homeMenuLoader = new HomeMenuLoader(this,
                CourseManager.getInstance().getCourseId());
        homeMenu = homeMenuLoader.getCached();
        if (homeMenu == null) {
            homeMenuLoader.call(this);
        }

        // Fills mkdsLatestInfo and mkdsInfo in the background and may show the mkds red dot; the
        // handle lets onDestroy cancel it.
        mkdsInfoTask = new MkdsInfoTask(this).execute(new Void[0]);
        // Runs with the cached menu or with null. When null, the counts are cleared and
        // HomeMenuLoader calls this again once the menu loads.
        updateItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on each resume so the homework red dot follows HomeworkLogic after the user
        // comes back, e.g. from the homework list.
        updateHomeworkItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both background tasks, which hold a reference to this activity; mkdsEntryTask
        // stays null until the first mkds tap, hence the null checks.
        if (mkdsInfoTask != null) {
            mkdsInfoTask.cancel(true);
        }
        if (mkdsEntryTask != null) {
            mkdsEntryTask.cancel(true);
        }
    }

    /**
     * Refreshes the four count descriptions and the sprint rows from homeMenu. With no menu yet
     * the counts are blanked and the sprint rows keep their layout state. Called from onCreate and
     * again by HomeMenuLoader on success.
     */
    final void updateItems() {
        if (homeMenu == null) {
            historyItem.setDesc("");
            errorListItem.setDesc("");
            collectItem.setDesc("");
            noteItem.setDesc("");
        } else {
            // Counts are shown as plain numbers, e.g. an error count of 37 shows "37".
            historyItem.setDesc(String.valueOf(homeMenu.getExerciseCount()));
            errorListItem.setDesc(String.valueOf(homeMenu.getErrorCount()));
            collectItem.setDesc(String.valueOf(homeMenu.getCollectCount()));
            noteItem.setDesc(String.valueOf(homeMenu.getNoteCount()));
            if (homeMenu.getSprints() != null
                    && homeMenu.getSprints().length != 0) {
                UserPrefs.getInstance();
                ProfileItem lastVisibleItem = null;
                SprintMenuItem[] sprints = homeMenu.getSprints();
                boolean hasVisibleItem = false;
                // Each server sprint is matched to its row by menu id. Open sprints take the
                // server name and the activity listener and become visible. Closed ones are greyed
                // to half alpha, given the coming-soon listener and a placeholder name, and
                // hidden.
                for (int i = 0; i < sprints.length; i++) {
                    SprintMenuItem menuItem = sprints[i];
                    ProfileItem profileItem =
                            sprintItemMap.get(menuItem.getMenuId());
                    if (menuItem.isOpen()) {
                        // Overwritten for each open sprint, so it ends as the last open one in
                        // array order.
                        lastVisibleItem = profileItem;
                        hasVisibleItem = true;
                        menuItem.isFree();
                        profileItem.setOnClickListener(this);
                        profileItem.setName(menuItem.getName());
                        profileItem.setVisibility(View.VISIBLE);
                    } else {
                        profileItem.setOnClickListener(
                                new ComingSoonClickListener(this));
                        AppUtils.setViewAlpha(profileItem, 0.5F);
                        profileItem.setName("即将上线");
                        profileItem.setVisibility(View.GONE);
                    }
                }

                // Example: sprints 10 open, 11 closed and 12 open leave rows 10 and 12 visible;
                // row 12 gets hideDivider(false), and the block is shown.
                if (lastVisibleItem != null) {
                    lastVisibleItem.hideDivider(false);
                }
                sprintBlock
                        .setVisibility(hasVisibleItem ? View.VISIBLE
                                : View.GONE);
            } else {
                sprintBlock.setVisibility(View.GONE);
            }
        }
    }

    private void updateHomeworkItem() {
        if (HomeworkLogic.getInstance().hasNewHomework()) {
            homeworkItem.showRemind();
        } else {
            homeworkItem.hideRemind();
        }
    }

    private static void setItemVisible(View item, boolean isVisible) {
        if (isVisible) {
            item.setVisibility(View.VISIBLE);
        } else {
            item.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click and passed to the cases that open course screens; openSprint prefers
        // courseConfig's id instead.
        int courseId = CourseManager.getInstance().getCourseId();
        switch (v.getId()) {
            case R.id.funcErrorPractice:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_wrong_pratice");
                ActivityNavigator.startCourseActivity(this,
                        ErrorPracticeActivity.class, courseId);
                break;
            case R.id.funcGiant:
                MobclickAgent.onEvent(getBaseContext(), "func_list_giant");
                ActivityNavigator.startCourseActivity(this,
                        GiantsActivity.class, courseId);
                break;
            case R.id.funcPractice:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_paper_test");
                ActivityNavigator.startCourseActivity(this,
                        PapersActivity.class, courseId);
                break;
            case R.id.funcTemplate: {
                MobclickAgent.onEvent(getBaseContext(), "fb_func_group_test");
                // Until GuidePrefs reports the template guide as shown, taps open the guide
                // screen; after that they open template practice with the current template.
                if (!GuidePrefs.getInstance().isTemplateGuideShown()) {
                    ActivityNavigator.startCourseActivity(this,
                            TemplatePracticeGuideActivity.class,
                            courseId);
                } else {
                    ActivityNavigator.toTemplatePractice(this, courseId, TemplateHelper
                            .getTemplate(), 5);
                }
                break;
            }
            case R.id.funcMkds: {
                MobclickAgent.onEvent(getBaseContext(), "fb_func_mkds");
                // The red dot itself is the signal. Storing this mkds id lets
                // MkdsInfoTask skip the dot for the same id next time.
                boolean hasRedPoint = mkdsItem.remindView.getVisibility() == View.VISIBLE;
                // Needs mkdsInfo for the id to store; if MkdsInfoTask has not finished yet, the
                // dot stays and nothing is stored.
                if (hasRedPoint && mkdsInfo != null) {
                    mkdsItem.hideRemind();
                    PrefStore
                            .getInstance().putInt(
                                    PrefStore
                                            .buildKey("mkds.tip.funclist"),
                                    mkdsInfo.getId());
                }
                // MkdsEntryTask dismisses this dialog after every result. Cancelling the
                // dialog cancels the task through onActionReceived.
                dialogManager.show(BaseActivity.LoadingDataDialog.class, null);
                // Cancels any entry task still running from an earlier tap so that only the newest
                // one reports back.
                if (mkdsEntryTask != null) {
                    mkdsEntryTask.cancel(true);
                }
                mkdsEntryTask = new MkdsEntryTask(this).execute(new Void[0]);
                break;
            }
            case R.id.funcMijuan:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_mijuan");
                ActivityNavigator.startActivity(
                        this, new Intent(
                                this,
                                MijuanDetailActivity.class),
                        true);
                break;
            case R.id.funcHomework:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_list_homework");
                ActivityNavigator.startActivity(this,
                        new Intent(FunctionListActivity.this,
                                HomeworkListActivity.class),
                        true);
                break;
            // Each sprint case passes the same menu id that sprintItemMap uses for that row.
            case R.id.funcMi:
                MobclickAgent.onEvent(getBaseContext(), "func_list_mijuan");
                openSprint(10);
                break;
            case R.id.funcRe:
                MobclickAgent.onEvent(getBaseContext(), "func_list_redian");
                openSprint(11);
                break;
            case R.id.funcDaGang:
                MobclickAgent.onEvent(getBaseContext(), "func_list_dagang");
                openSprint(12);
                break;
            case R.id.funcMing:
                MobclickAgent.onEvent(getBaseContext(), "func_list_mingshi");
                openSprint(13);
                break;
            case R.id.funcPin:
                MobclickAgent.onEvent(getBaseContext(), "func_list_pin");
                openSprint(14);
                break;
            case R.id.funcZhuan:
                MobclickAgent.onEvent(getBaseContext(), "func_list_zhuan");
                openSprint(15);
                break;
            case R.id.funcHistory:
                MobclickAgent.onEvent(getBaseContext(),
                        "fb_func_pratice_history");
                openListByType(QuestionListType.History);
                break;
            case R.id.funcErrorList:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_wrong_topic");
                openListByType(QuestionListType.Error);
                break;
            case R.id.funcCollect:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_collect_topic");
                openListByType(QuestionListType.Collect);
                break;
            case R.id.funcNote:
                MobclickAgent.onEvent(getBaseContext(), "fb_func_topic_note");
                openListByType(QuestionListType.Note);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the question list of the given type for the current course; used for history, errors,
     * collections and notes.
     */
    private void openListByType(QuestionListType listType) {
        int courseId = CourseManager.getInstance().getCourseId();
        ActivityNavigator.toQuestionList(this, courseId,
                listType);
    }

    /**
     * Finds the sprints in homeMenu whose menu id matches and opens each one by its type. Does
     * nothing before the menu has loaded, and a sprint that is neither paper nor keypoint type
     * opens nothing.
     */
    private void openSprint(int menuId) {
        if (homeMenu == null)
            return;
        SprintMenuItem[] sprints = homeMenu.getSprints();
        for (int i = 0; i < sprints.length; i++) {
            SprintMenuItem item = sprints[i];
            if (menuId != item.getMenuId()) {
                continue;
            }
            // Paper sprints open the sprint paper screen; the course id is courseConfig's when
            // present, otherwise CourseManager's.
            if (item.isPaperType()) {
                ActivityNavigator.toSprintPaper(this,
                        (courseConfig != null ? courseConfig.getId()
                                : CourseManager.getInstance().getCourseId()), item);
            } else if (item.isKeypointType()) {
                // Only the sprint with this exact name shows its guide first, and only until
                // GuidePrefs marks that guide as shown. Every other keypoint sprint goes straight
                // to a new exercise built from its type and id.
                if ("热点常识".equals(item.getName())
                        && !GuidePrefs
                                .getInstance().isRedianGuideShown()) {
                    ActivityNavigator.toSprintGuide((Context) this,
                            (courseConfig != null ? courseConfig.getId()
                                    : CourseManager.getInstance().getCourseId()), item.getType(),
                            item.getId());
                } else {
                    ActivityNavigator.toCreateExercise(this,
                            (courseConfig != null ? courseConfig.getId()
                                    : CourseManager.getInstance().getCourseId()),
                            CreateExerciseApi.CreateExerciseForm.genSprintForm(
                                    item.getType(),
                                    item.getId()));
                }
            }
        }
    }

    @Override
    public final BroadcastFilter createActionFilter() {
        return super.createActionFilter()
                .addAction("DIALOG_CANCELED", this);
    }

    @Override
    public final void onActionReceived(Intent intent) {
        super.onActionReceived(intent);
        // A cancelled loading dialog, shown by the mkds tap, cancels the pending entry task.
        if ("DIALOG_CANCELED".equals(intent.getAction())
                && mkdsEntryTask != null) {
            mkdsEntryTask.cancel(true);
        }
    }

    /**
     * Fetches the home menu for the given course; on success it hands the menu to the activity and
     * reruns updateItems, which fills the counts and sprint rows.
     */
    static final class HomeMenuLoader extends HomeMenuApi {
        private FunctionListActivity activity;

        HomeMenuLoader(FunctionListActivity activity, int courseId) {
            super(courseId);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object rsp) {
            // The base class passes an Object; the cast assumes the response is a HomeMenu.
            HomeMenu rspData = (HomeMenu) rsp;
            super.onSuccess(rspData);
            activity.homeMenu = rspData;
            activity.updateItems();
        }
    }

    /**
     * Loads the latest mkds info and the mkds info for that jam id and version in the background,
     * then decides on the main thread whether the mkds entry shows its red dot.
     */
    static final class MkdsInfoTask extends AsyncTask {
        private FunctionListActivity activity;

        MkdsInfoTask(FunctionListActivity activity) {
            this.activity = activity;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return loadMkdsInfo();
        }

        /**
         * Returns true only when mkdsInfo ends up non-null; any exception, including one from a
         * null latest info, is printed and gives false. mkdsLatestInfo is written before mkdsInfo
         * is requested, so it can be set even when false is returned.
         */
        private Boolean loadMkdsInfo() {
            try {
                activity.mkdsLatestInfo =
                        MkdsLatestInfoLogic.getInstance().getLatestInfo();
                activity.mkdsInfo = MkdsInfoLogic.getInstance().getMkdsInfo(
                        activity.mkdsLatestInfo.getJamId(),
                        activity.mkdsLatestInfo.getJamVersion());

                if (activity.mkdsInfo != null) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected final void onPostExecute(
                Object result) {
            boolean succ = ((Boolean) result).booleanValue();
            super.onPostExecute(succ);
            // The dot shows only when loading succeeded, the user is not enrolled, the id stored
            // by a past tap differs from this info's id, and the start time is still ahead.
            // Example: stored id 41, info id 42 starting tomorrow, not enrolled, so the dot shows;
            // after a tap stores 42, it stays off.
            if (succ) {
                // 检查红点是否显示
                if (!activity.mkdsLatestInfo.isJamEnrolled()) {
                    int shownId =
                            PrefStore
                                    .getInstance()
                                    .getInt(PrefStore
                                            .buildKey("mkds.tip.funclist"), 0);
                    if (shownId != activity.mkdsInfo.getId()
                            && System.currentTimeMillis() < activity.mkdsInfo
                                    .getStartTime()) {
                        activity.mkdsItem.showRemind();
                    }
                }
            }
        }
    }

    /**
     * Installed on closed sprint rows in place of the activity listener, so a click on one of them
     * opens nothing.
     */
    static final class ComingSoonClickListener implements View.OnClickListener {

        ComingSoonClickListener(FunctionListActivity activity) {
        }

        @Override
        public final void onClick(View v) {
            // 未上线的模块不响应点击
        }
    }

    static final class MkdsEntryTask extends AsyncTask {
        /**
         * Starts null in each new task, so every mkds tap loads the info afresh instead of reusing
         * the activity's mkdsInfo.
         */
        private MkdsInfo mkdsInfo;
        private FunctionListActivity activity;

        MkdsEntryTask(FunctionListActivity activity) {
            this.activity = activity;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return queryMkdsStatus();
        }

        /**
         * Maps the state to a screen: 1 opens the empty history, 2 the mkds home and 3 the jam,
         * while -1 from a failure opens nothing. The loading dialog is dismissed in every case.
         */
        @Override
        protected final void onPostExecute(
                Object result) {
            Integer state = (Integer) result;
            super.onPostExecute(state);
            switch (state) {
                case 1: {
                    // 无赛季或已过开始时间，跳到历史记录
                    AppUtils.startActivity(activity,
                            MkdsEmptyHistoryActivity.class);
                    break;
                }
                case 2: {
                    // 已交卷
                    AppUtils.startActivity(
                            activity,
                            MkdsHomeActivity.class);
                    break;
                }
                case 3: {
                    // 未交卷
                    ActivityNavigator
                            .toMkdsJam(activity);
                    break;
                }
                default: {
                    break;
                }
            }
            activity.dialogManager.dismiss(BaseActivity.LoadingDataDialog.class);
        }

        /**
         * Any report brief gives 2. Otherwise the method needs the latest info and the season
         * info: no season info gives 1, submitted gives 2, and created gives 3. Enrolled gives 3
         * until the start time plus LATE_TIME and 1 after; not enrolled gives 3 only before the
         * start time. Any exception gives -1.
         */
        private Integer queryMkdsStatus() {
            try {
                List<MkdsReportBrief> reports = MkdsReportLogic
                        .getInstance().getReportBriefs();
                if (reports != null && reports.size() > 0) {
                    // 已有报告
                    return 2;
                } else {
                    if (activity.mkdsLatestInfo == null) {
                        // Fetched here only when MkdsInfoTask left the field null, e.g. because it
                        // failed or has not finished; the result is written back to the activity.
                        activity.mkdsLatestInfo =
                                MkdsLatestInfoLogic
                                        .getInstance().fetchLatestInfo();
                    }
                    if (mkdsInfo == null) {
                        mkdsInfo =
                                MkdsInfoLogic.getInstance().getMkdsInfo(
                                        activity.mkdsLatestInfo.getJamId(),
                                        activity.mkdsLatestInfo
                                                .getJamVersion());
                    }
                    if (mkdsInfo == null) {
                        // 无赛季
                        return 1;
                    } else {
                        // now is read once and compared with the start time. Example: enrolled
                        // with start S, a tap at S plus half of LATE_TIME returns 3 and opens the
                        // jam, while a tap after S plus LATE_TIME returns 1.
                        long now = System.currentTimeMillis();
                        if (activity.mkdsLatestInfo.isJamSubmitted()) {
                            // 已交卷
                            return 2;
                        } else if (activity.mkdsLatestInfo.isJamCreated()) {
                            return 3;
                        } else if (activity.mkdsLatestInfo.isJamEnrolled()) {
                            // 报名成功
                            if (now < mkdsInfo.getStartTime()
                                    + MkdsInfo.LATE_TIME) {
                                // 赛季初
                                return 3;
                            } else {
                                // 报名后
                                return 1;
                            }
                        } else {
                            if (now < mkdsInfo.getStartTime()) {
                                // 报名前
                                return 3;
                            } else {
                                return 1;
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
    }
}
