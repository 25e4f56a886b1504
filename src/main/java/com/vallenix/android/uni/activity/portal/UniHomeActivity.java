/*
 * Runs the course home screen: a tree list with banner, report-card and quick-practice headers
 * above the keypoint tree. loadData and onResume both call loadHomeData, which chains
 * keypoint-tree, user-report and course-info tasks that fill the views from cache or network.
 * onResume also runs an inner-test version check, a background query that picks the entry shown by
 * the report card's gate image, and several prompts. onBroadcast receives dialog and course-picker
 * events, switches course or refreshes banners and title, and passes unhandled intents to the
 * parent.
 */
package com.vallenix.android.uni.activity.portal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.magic.MagicIntView;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.profile.FunctionListActivity;
import com.vallenix.android.uni.data.InnerTestVersion;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.course.CourseConfig;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.data.protal.SimpleUserReport;
import com.vallenix.android.uni.feature.mkds.activity.MkdsHomeActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.fragment.dialog.CourseSelectFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressReportDialogFragment;
import com.vallenix.android.uni.fragment.dialog.RateGuideFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.home.BannerView;
import com.vallenix.android.uni.ui.home.ChoiceTitleBar;
import com.vallenix.android.uni.ui.home.HomeQuickView;
import com.vallenix.android.uni.ui.home.HomeReportView;
import com.vallenix.android.uni.ui.treeview.TreeViewList;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppRuntime;
import unnamed.AppUtils;
import unnamed.BannerListener;
import unnamed.BroadcastFilter;
import unnamed.CommonPrefs;
import unnamed.CourseInfoTask;
import unnamed.CurrentCourseSetHolder;
import unnamed.DataSource;
import unnamed.DialogManager;
import unnamed.EventLogger;
import unnamed.ExerciseRequest;
import unnamed.HomeDialogManager;
import unnamed.HomeworkNotifier;
import unnamed.InnerTestVersionTask;
import unnamed.KeypointActionListener;
import unnamed.KeypointCacheConst;
import unnamed.KeypointTreeAdapter;
import unnamed.KeypointTreeCache;
import unnamed.KeypointTreeTask;
import unnamed.KeypointTreeType;
import unnamed.LocalPrefs;
import unnamed.MkdsApi;
import unnamed.MkdsInfoLoader;
import unnamed.NetworkException;
import unnamed.PauseEvent;
import unnamed.PrefKeys;
import unnamed.StartupLogic;
import unnamed.StatusChecker;
import unnamed.SyncManager;
import unnamed.TaskCallback;
import unnamed.TaskChain;
import unnamed.TitleBarDelegate;
import unnamed.ToastUtil;
import unnamed.TreeExpandListener;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;
import unnamed.UserReportTask;
import unnamed.VersionCheckTask;
import unnamed.VersionUtils;

public class UniHomeActivity extends HomeActivity
{
    /**
     * Shows the course name, a choice arrow when several course configs exist, and the homework
     * notification marker set in refreshTitleBarState.
     */
    @ViewId(R.id.title_bar)
    protected ChoiceTitleBar titleBar;
    /**
     * Holds the three headers added in initViews and, after showKeypointTree, the keypoint
     * adapter. Its scroll position is saved in onPause and restored after each tree load.
     */
    @ViewId(R.id.tree_view)
    TreeViewList treeView;
    BannerView bannerView;
    HomeReportView reportView;
    HomeQuickView quickView;
    /**
     * Null until the first keypoint list arrives. The expand and collapse callbacks dereference
     * it, which is safe only because they are attached to the adapter itself.
     */
    KeypointTreeAdapter keypointAdapter = null;
    /**
     * Handles the buttons on each keypoint row. Every click is logged with the keypoint level
     * appended to the label before the toast or the navigation.
     */
    KeypointActionListener keypointListener = new KeypointActionListener()
    {
        @Override
        public final void onExerciseClick(Keypoint keypoint, boolean disabled)
        {
            UserPrefs.getInstance();
            EventLogger eventLogger = EventLogger.getInstance();
            int level = keypoint.getLevel();
            if (disabled)
            {
                eventLogger.logClick("课程首页", "练习(不可点,不在出题范围内)");
                eventLogger.logEvent("练习", "课程首页", "练习(不可点,不在出题范围内)" + level);
            }
            else
            {
                eventLogger.logClick("课程首页", "练习");
                eventLogger.logEvent("练习", "课程首页", "练习" + level);
            }
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEvent(UniHomeActivity.this, "fb_home_practise");
            // A disabled keypoint only gets the out-of-range toast, and the exercise screen is not
            // opened.
            if (disabled)
            {
                ToastUtil.show(UniHomeActivity.this, R.string.tip_cant_exercise_for_outof_range);
            }
            else
            {
                // The request carries the keypoint's id and requested question count for the
                // current course index.
                ActivityNavigator.toExerciseWithSource(UniHomeActivity.this, UniHomeActivity.this.getCourseIndex(), ExerciseRequest.forKeypoint(keypoint.getId(), keypoint.getRequestNum()), 2);
            }
        }

        @Override
        public final void onBrowseClick(Keypoint keypoint, boolean disabled)
        {
            UserPrefs.getInstance();
            EventLogger eventLogger = EventLogger.getInstance();
            int level = keypoint.getLevel();
            if (disabled)
            {
                eventLogger.logClick("课程首页", "浏览(不可点,在出题范围内)");
                eventLogger.logEvent("浏览", "课程首页", "浏览(不可点,在出题范围内)" + level);
            }
            else
            {
                eventLogger.logClick("课程首页", "浏览");
                eventLogger.logEvent("浏览", "课程首页", "浏览" + level);
            }
            // A disabled browse reuses the exercise out-of-range toast.
            if (disabled)
            {
                ToastUtil.show(UniHomeActivity.this, R.string.tip_cant_exercise_for_outof_range);
            }
            else
            {
                ActivityNavigator.toBrowse(UniHomeActivity.this, UniHomeActivity.this.getCourseIndex(), keypoint, -1);
            }
        }

        @Override
        public final void onProgressClick(Keypoint keypoint)
        {
            // Keypoints without progress data ignore the click entirely, so nothing is logged and
            // no dialog opens.
            if (keypoint.getProgresses() != null)
            {
                EventLogger.getInstance().logClick("课程首页", "专项彩虹条");
                UniHomeActivity.this.dialogNavigator.showDialog(ProgressReportDialogFragment.class, ProgressReportDialogFragment.newArguments(keypoint.getCount(), keypoint.getProgresses()));
            }
        }

    };
    /**
     * Both callbacks save the whole adapter's expand state under the class name and course index,
     * the same key showKeypointTree later passes to setData.
     */
    TreeExpandListener keypointClickListener = new TreeExpandListener()
    {
        @Override
        public final void onCollapse(int position)
        {
            Keypoint keypoint = UniHomeActivity.this.keypointAdapter.getKeypoint(position);
            EventLogger.getInstance().logClick("课程首页", "考点树收起");
            String key = KeypointTreeCache.buildKey(UniHomeActivity.this.getLocalClassName(), UniHomeActivity.this.getCourseIndex());
            KeypointTreeCache.getInstance().saveExpandState(key, UniHomeActivity.this.keypointAdapter);
            HashMap params = new HashMap();
            // The position is sent as text: position 3 becomes "3".
            params.put("id", (new StringBuilder()).append(position).toString());
            params.put("name", keypoint.getName());
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEventWithParams(UniHomeActivity.this.getBaseContext(), "fb_home_keypoint_collapse", params);
        }

        @Override
        public final void onExpand(int position)
        {
            Keypoint keypoint = UniHomeActivity.this.keypointAdapter.getKeypoint(position);
            EventLogger.getInstance().logClick("课程首页", "考点树展开");
            String key = KeypointTreeCache.buildKey(UniHomeActivity.this.getLocalClassName(), UniHomeActivity.this.getCourseIndex());
            KeypointTreeCache.getInstance().saveExpandState(key, UniHomeActivity.this.keypointAdapter);
            HashMap params = new HashMap();
            params.put("id", (new StringBuilder()).append(position).toString());
            params.put("name", keypoint.getName());
            AnalyticsHelper.getInstance();
            AnalyticsHelper.onEventWithParams(UniHomeActivity.this.getBaseContext(), "fb_home_keypoint_expand", params);
        }

    };

    /**
     * imageRes is read only when visible is true.
     */
    private void setMkdsGateVisible(boolean visible, int imageRes)
    {
        // The gate image lives inside reportView, so this must not run before initViews has
        // created it.
        ImageView mkdsGateView = reportView.getMkdsGateView();
        if (visible)
        {
            mkdsGateView.setImageResource(imageRes);
            mkdsGateView.setVisibility(View.VISIBLE);
            return;
        } else
        {
            mkdsGateView.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Used when answers are submitted but no report exists yet, or when a created exam has passed
     * its end. Tapping opens MkdsHomeActivity.
     */
    private void showWaitReportEntry()
    {
        setMkdsGateVisible(true, R.drawable.mkds_tip_wait_report);
        reportView.getMkdsGateView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                AppUtils.startActivity(UniHomeActivity.this, MkdsHomeActivity.class);
            }
        });
    }

    /**
     * jamId is captured when the gate is set, so a tap opens that exam's report. Each show call
     * replaces the previous click listener.
     */
    private void showReportEntry(final int jamId)
    {
        setMkdsGateVisible(true, R.drawable.mkds_tip_enter_report);
        reportView.getMkdsGateView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                AnalyticsHelper.getInstance().track("mkds_report_shortcut_entry", "enter", "");
                MobclickAgent.onEvent(UniHomeActivity.this, "fb_mkds_prac_report");
                int courseId = CourseManager.getInstance().getCourseId();
                ActivityNavigator.toMkdsReport(UniHomeActivity.this, courseId, jamId);
            }
        });
    }

    private void showExamEntry(final MkdsInfo mkdsInfo)
    {
        setMkdsGateVisible(true, R.drawable.mkds_tip_enter_exam);
        // The listener keeps this MkdsInfo, so the exam screen opens for the exam that was current
        // when onResume last queried.
        reportView.getMkdsGateView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                ActivityNavigator.toMkdsExam(UniHomeActivity.this, mkdsInfo);
                AnalyticsHelper.getInstance().track("mkds_examroom", "enter", "practice_page");
                MobclickAgent.onEvent(UniHomeActivity.this, "fb_mkds_exam_prac_enter");
            }
        });
    }

    // Shows the exam reminder once per user and exam.
    private void showExamReminder(MkdsInfo mkdsInfo)
    {
        // Example: user 7 and exam 12 give the key mkds.notify.home.next.date_7_12.
        String key = String.format("%s_%s_%s", "mkds.notify.home.next.date", Integer.valueOf(UserPrefs.getInstance().getUserId()),
                Integer.valueOf(mkdsInfo.getId()));
        if (!LocalPrefs.getInstance().getBoolean(key, false))
        {
            // The flag is written before the dialog is shown, so the pair never prompts again,
            // however the dialog ends.
            LocalPrefs.getInstance().putBoolean(key, true);
            Bundle bundle = new Bundle();
            bundle.putParcelable("mkds", mkdsInfo);
            dialogNavigator.showDialog(UniHomeActivity$MkdsExamDialog.class, bundle);
            AnalyticsHelper.getInstance().track("mkds_remind_popup", "show", "");
            MobclickAgent.onEvent(this, "fb_mkds_first_remind_show");
        }
    }

    // The enroll tip shows after two submitted exercises, and once more after four further ones if it was postponed.
    private void checkEnrollTip(MkdsInfo mkdsInfo)
    {
        LocalPrefs prefs = LocalPrefs.getInstance();
        // The enroll dialog's positive button sets this flag, which ends prompting for that exam.
        if (!prefs.getBoolean(PrefKeys.withId("mkds.enrollTip.disable", mkdsInfo.getId()), false))
        {
            int submitCount = prefs.getInt(LocalPrefs.userKey("exercise.submit.num"), 0);
            int delayCount = prefs.getInt(PrefKeys.withId("mkds.enrollTip.delay", mkdsInfo.getId()), 0);
            // delayCount counts postponements through the enroll dialog's negative button, and at
            // 2 or more nothing shows. Example: delay 1, 9 submits now and 5 at postponement:
            // 9-5=4, so the second prompt shows.
            if (delayCount <= 1)
            {
                if (delayCount == 1)
                {
                    if (submitCount - prefs.getInt(PrefKeys.withId("mkds.enrollTip.exercise.num", mkdsInfo.getId()), 0) >= 4)
                    {
                        // Nothing is written here, so until a dialog button updates prefs, the
                        // prompt reappears on every resume that meets the condition.
                        showEnrollDialog(mkdsInfo);
                        AnalyticsHelper.getInstance().track("mkds_enroll_entry_popup", "show", "second");
                        MobclickAgent.onEvent(this, "fb_mkds_sign_pop_second_show");
                    }
                } else if (submitCount >= 2)
                {
                    showEnrollDialog(mkdsInfo);
                    AnalyticsHelper.getInstance().track("mkds_enroll_entry_popup", "show", "first");
                    MobclickAgent.onEvent(this, "fb_mkds_sign_pop_first_show");
                }
            }
        }
    }

    private void showEnrollDialog(MkdsInfo mkdsInfo)
    {
        Bundle bundle = new Bundle();
        // The dialog reads this back in its own onCreate under the same "mkds" key.
        bundle.putParcelable("mkds", mkdsInfo);
        dialogNavigator.showDialog(UniHomeActivity$MkdsEnrollDialog.class, bundle);
    }

    /**
     * Holds the most recent gate query, so the next resume or onDestroy can cancel the one still
     * running.
     */
    private AsyncTask mkdsTask;

    @Override
    public final void onBroadcast(Intent intent)
    {
        // Only the force-update click and course selection set this to true. Every other intent
        // also reaches super.onBroadcast.
        boolean handled;
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED"))
        {
            PauseEvent pauseEvent = new PauseEvent(intent);
            if (pauseEvent.isFromDialog(this, InnerTestForceUpdate.class))
            {
                // The force-update dialog's button opens the inner-test download page, and the
                // event stops here.
                ActivityNavigator.openUri(this, Uri.parse("http://www.pgyer.com/YOUR_PGYER_APP_ID"));
                handled = true;
            } else
            {
                // Opens the enroll screen for an event from the enroll dialog. handled stays
                // false, so the parent also sees it.
                if (pauseEvent.isFromDialog(this, UniHomeActivity$MkdsEnrollDialog.class))
                    ActivityNavigator.toMkdsEnroll(this);
                handled = false;
            }
        } else
        if ("home.course.selected".equals(intent.getAction()))
        {
            // -1 stands in for a missing id, and only ids of 0 or more are applied. The picker is
            // dismissed and the arrow reset either way.
            int courseId = intent.getBundleExtra("args").getInt("selected.course.id", -1);
            if (courseId >= 0)
            {
                // The course is switched before the save and the reload below, so both use the new
                // id.
                CourseManager.getInstance().courseId = courseId;
                CourseManager.getCourseDataManager();
                CommonPrefs commonPrefs = DataSource.getPrefStore();
                int userId = UserPrefs.getInstance().getUserId();
                String prefix = CurrentCourseSetHolder.getInstance().getCourseSetPrefix();
                // The id is stored per user and course-set prefix. commit writes synchronously, so
                // it is saved before the reload starts.
                commonPrefs.getSharedPreferences().edit().putInt(CommonPrefs.courseKey(userId, prefix), courseId).commit();
                loadData();
                ((ActivityHolder) ActivityHolder.getInstance()).sendBroadcast("course.update.finish");
            }
            dialogNavigator.dismissDialog(CourseSelectFragment.class);
            titleBar.setChoiceIndicatorArrowDown();
            handled = true;
        } else
        if ("home.course.select.cancel".equals(intent.getAction()))
        {
            titleBar.setChoiceIndicatorArrowDown();
            handled = false;
        } else
        if ("banner.updated".equals(intent.getAction()))
        {
            refreshNotifications();
            handled = false;
        } else
        if ("course.set.selected".equals(intent.getAction()))
        {
            ((HomeDialogManager) dialogNavigator).coursePopup.dismiss();
            updateTitle();
            SyncManager.getInstance().sync();
            handled = false;
        } else
        {
            if ("notification.homework".equals(intent.getAction()))
                refreshTitleBarState();
            handled = false;
        }
        if (!handled)
            super.onBroadcast(intent);
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.portal_activity_home;
    }

    @Override
    protected final void loadData()
    {
        updateTitle();
        KeypointTreeCache.getInstance();
        // Clears the scroll position stored under the same key that onPause writes and
        // showKeypointTree restores, so a reload does not reuse an old offset.
        KeypointTreeCache.clearPosition("home_keypoint_tree_position");
        loadHomeData(getCourseIndex(), true);
    }

    @Override
    protected final void refreshNotifications()
    {
        // Posted to the UI thread, so this can be called from any thread, including broadcast
        // handling, before bannerView is touched.
        runOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                bannerView.loadBanners();
            }
        });
    }

    @Override
    public final BroadcastFilter createBroadcastFilter()
    {
        // DIALOG_CANCELED is registered but has no branch in onBroadcast, so it always falls
        // through to the parent.
        return super.createBroadcastFilter().addAction("DIALOG_BUTTON_CLICKED", this).addAction("DIALOG_CANCELED", this).addAction("home.course.selected", this).addAction("home.course.select.cancel", this).addAction("banner.updated", this).addAction("course.set.selected", this).addAction("notification.homework", this);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // initViews uses titleBar and treeView, so it must follow super.onCreate.
        initViews();
        AppUtils.initialize((Context) this);
        StartupLogic startupLogic = StartupLogic.getInstance();
        (new StartupLogic.RefreshTask(startupLogic)).call((FbActivity) null);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mkdsTask != null)
            mkdsTask.cancel(true);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        KeypointTreeCache.getInstance();
        // Saved under the key that loadData clears and showKeypointTree restores.
        KeypointTreeCache.savePosition("home_keypoint_tree_position", treeView);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        int courseIndex = getCourseIndex();
        // A course index of 0 skips this reload. Any other index reloads on every resume.
        if (courseIndex != 0)
            loadHomeData(courseIndex, true);
        AppRuntime.getInstance();
        // Only inner-test builds run this. The inner-test lookup starts only after VersionInfo has
        // been fetched and stored.
        if (AppRuntime.isInnerTest())
            (new VersionCheckTask() {
                @Override
                protected final void onSuccess(Object obj)
                {
                    VersionInfo versionInfo = (VersionInfo) obj;
                    DataSource.getInstance();
                    DataSource.getPrefStore().setVersionInfo(versionInfo);
                    (new InnerTestVersionTask("YOUR_PGYER_APP_ID") {
                        @Override
                        protected final void onSuccess(Object obj)
                        {
                            InnerTestVersion innerTestVersion = (InnerTestVersion) obj;
                            // updateState is 1 only when the published inner-test version is above
                            // the baseline and the installed version is below that published one.
                            // Without a newer build, an installed version below the baseline gives
                            // 2, which triggers nothing here.
                            boolean hasNewInnerTest = VersionUtils.compare(innerTestVersion.getData().getAppVersion(), "1.0.3") > 0;
                            DataSource.getInstance();
                            VersionInfo currentInfo = DataSource.getPrefStore().getVersionInfo();
                            // 1: an inner test version newer than the installed one exists
                            int updateState;
                            if (hasNewInnerTest)
                                updateState = VersionUtils.compare(currentInfo.getCurrentVersion(), innerTestVersion.getData().getAppVersion()) >= 0 ? 0 : 1;
                            else
                                updateState = VersionUtils.compare(currentInfo.getCurrentVersion(), "1.0.3") >= 0 ? 0 : 2;
                            if (updateState == 1)
                            {
                                UniHomeActivity.this.updateChecked = true;
                                // updateChecked is set either way, but the dialog is skipped while
                                // an update dialog is already open.
                                if (!UniHomeActivity.this.updateDialogShowing)
                                    UniHomeActivity.this.dialogNavigator.showDialog(InnerTestForceUpdate.class, null);
                            }
                        }
                    }).call(getActivity());
                }

                @Override
                protected final void onFailed(ApiException apiException)
                {
                    AppUtils.handleApiError(this, apiException);
                }
            }).call(this);
        SyncManager.getInstance().sync();
        ((ActivityHolder) ActivityHolder.getInstance()).onHomeResumed();
        if (AppRuntime.getInstance().config.isMkdsEnable())
        {
            // Only one gate query runs at a time: any earlier one is cancelled before mkdsTask is
            // replaced.
            if (mkdsTask != null)
                mkdsTask.cancel(true);
            mkdsTask = (new AsyncTask() {
                private MkdsLatestInfo latestInfo;
                private MkdsInfo mkdsInfo;

                @Override
                protected final Object doInBackground(Object[] params)
                {
                    // Runs off the UI thread and leaves its results in this task's fields for
                    // onPostExecute.
                    return queryMkdsInfo();
                }

                @Override
                protected final void onPostExecute(Object obj)
                {
                    Boolean success = (Boolean) obj;
                    super.onPostExecute(success);
                    // The gate is hidden first, so a failed query, or an exam more than a day past
                    // its end, leaves it hidden.
                    setMkdsGateVisible(false, 0);
                    if (success)
                    {
                        long now = System.currentTimeMillis();
                        // the gate stays up to one day after the exam ends
                        if (now <= mkdsInfo.getEndTime() + 86400000L)
                        {
                            // The checks run in a fixed order: report created, then submitted,
                            // then created. Only an enrolled user with none of these reaches the
                            // time-window checks.
                            if (latestInfo.isJamEnrolled())
                            {
                                if (latestInfo.isReportCreated())
                                {
                                    showReportEntry(mkdsInfo.getId());
                                } else if (latestInfo.isJamSubmitted())
                                {
                                    showWaitReportEntry();
                                } else if (latestInfo.isJamCreated())
                                {
                                    // A created but unsubmitted exam shows the wait entry once its
                                    // end time has passed, not the exam entry.
                                    if (now > mkdsInfo.getEndTime())
                                        showWaitReportEntry();
                                    else
                                        showExamEntry(mkdsInfo);
                                } else if (now > mkdsInfo.getStartTime() - MkdsInfo.PREVIEW_QUESTION_TIME
                                        && now < mkdsInfo.getStartTime() + MkdsInfo.LATE_TIME)
                                {
                                    showExamEntry(mkdsInfo);
                                } else
                                {
                                    // remind between 20:00 and midnight of the day before the exam
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(mkdsInfo.getStartTime());
                                    // Field 6 is DAY_OF_YEAR, so this steps back one calendar day.
                                    // The next three lines set 20:00:00. With a start at 09:00 on
                                    // some day, the window opens at 20:00 the evening before.
                                    calendar.add(6, -1);
                                    calendar.set(11, 20);
                                    calendar.set(12, 0);
                                    calendar.set(13, 0);
                                    long reminderStart = calendar.getTimeInMillis();
                                    // Setting HOUR_OF_DAY to 24 on the default lenient Calendar
                                    // rolls over to 00:00 of the exam day, which is the window's
                                    // exclusive end.
                                    calendar.set(11, 24);
                                    long reminderEnd = calendar.getTimeInMillis();
                                    if (now > reminderStart && now < reminderEnd)
                                        showExamReminder(mkdsInfo);
                                }
                            } else if (now < mkdsInfo.getStartTime())
                            {
                                checkEnrollTip(mkdsInfo);
                            }
                        }
                    }
                }

                private Boolean queryMkdsInfo()
                {
                    try
                    {
                        MkdsLatestInfo mkdsLatestInfo = MkdsApi.getInstance().getLatestInfo();
                        // A null result or a zero jam id means there is no current exam, so the
                        // task returns false and the gate stays hidden.
                        if (mkdsLatestInfo != null && mkdsLatestInfo.getJamId() != 0)
                        {
                            MkdsInfo info = MkdsInfoLoader.getInstance().load(mkdsLatestInfo.getJamId(), mkdsLatestInfo.getJamVersion());
                            // The fields are assigned only on this path, and onPostExecute reads
                            // them only when success is true.
                            latestInfo = mkdsLatestInfo;
                            mkdsInfo = info;
                            return info != null;
                        }
                        return false;
                    }
                    catch (NetworkException networkException)
                    {
                        // Network and API failures are only logged, and the task returns false.
                        networkException.printStackTrace();
                    }
                    catch (ApiException apiException)
                    {
                        apiException.printStackTrace();
                    }
                    return false;
                }
            }).execute(new Void[0]);
        }
        if (RateGuideFragment.shouldShow())
            dialogNavigator.showDialog(RateGuideFragment.class, null);
        // The homework state is refreshed only when HomeworkNotifier asks for it. The title bar
        // then reflects its unread flag.
        if (HomeworkNotifier.getInstance().needsRefresh())
            HomeworkNotifier.getInstance().refresh();
        refreshTitleBarState();
        StatusChecker.getInstance().check(false);
    }

    protected void updateTitle()
    {
        // With several course configs the title becomes a picker. A tap turns the arrow up and
        // opens CourseSelectFragment, and the selected or cancel broadcast turns it back down.
        if (hasMultipleCourseConfigs())
        {
            titleBar.showChoiceIndicator();
            String name = getCourseConfig().getName();
            titleBar.setTitle(name);
            titleBar.getChoiceArea().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view)
                {
                    titleBar.choiceIndicator.setImageResource(R.drawable.arrow_up_white);
                    DialogManager dialogManager = UniHomeActivity.this.dialogNavigator;
                    CourseManager courseManager = UniHomeActivity.this.getCourseManager();
                    List<CourseConfig> configs = new ArrayList<>();
                    // A null course array gives the picker null configs, not an empty list.
                    if (courseManager.courses == null)
                    {
                        configs = null;
                    } else
                    {
                        CourseWithConfig[] courses = courseManager.courses;
                        // Builds one CourseConfig per course, in array order.
                        for (CourseWithConfig course : courses)
                        {
                            configs.add(CourseConfig.buildConfig(course));
                        }
                    }
                    dialogManager.showDialog(CourseSelectFragment.class, CourseSelectFragment.newArguments(configs, UniHomeActivity.this.getCourseManager().getCourseId()));
                }
            });
        } else
        {
            titleBar.hideChoiceIndicator();
            // The title falls back from the course config name, to the course set name, to the
            // exam_name string.
            if (getCourseConfig() != null)
                titleBar.setTitle(getCourseConfig().getName());
            else
            if (CurrentCourseSetHolder.getInstance().getCourseSet() != null)
                titleBar.setTitle(CurrentCourseSetHolder.getInstance().getCourseSet().getName());
            else
                titleBar.setTitle(R.string.exam_name);
        }
    }

    protected void initViews()
    {
        // With one config the title is set now. With several, only the indicator is shown here,
        // and the title waits for a later updateTitle call.
        if (!hasMultipleCourseConfigs())
        {
            updateTitle();
            titleBar.hideChoiceIndicator();
        } else
        {
            titleBar.showChoiceIndicator();
        }
        bannerView = new BannerView(this, new BannerListener() {
            @Override
            public final void onJamsClick()
            {
                ActivityNavigator.toMkdsEnroll(UniHomeActivity.this);
            }

            @Override
            public final void onLectureClick(int id)
            {
                ActivityNavigator.toBannerItem(UniHomeActivity.this, id, "banner");
            }

            @Override
            public final void onUrlClick(String url)
            {
                ActivityNavigator.toWebView(UniHomeActivity.this, "", url);
            }
        });
        // Headers appear in the order they are added: banner, report card, then quick practice,
        // all above the keypoint rows.
        treeView.addHeaderView(bannerView);
        reportView = new HomeReportView(this);
        treeView.addHeaderView(reportView);
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view)
            {
                EventLogger.getInstance().logClick("\u8BFE\u7A0B\u9996\u9875", "\u6570\u636E\u62A5\u544A");
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(UniHomeActivity.this.getBaseContext(), "fb_home_data_report");
                ActivityNavigator.toCourseActivity(UniHomeActivity.this, UserReportActivity.class, UniHomeActivity.this.getCourseIndex());
            }
        });
        quickView = new HomeQuickView(this);
        treeView.addHeaderView(quickView);
        quickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view)
            {
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(UniHomeActivity.this.getBaseContext(), "fb_home_quick_start");
                UserPrefs.getInstance();
                EventLogger.getInstance().logClick("\u8bfe\u7a0b\u9996\u9875", "\u5feb\u901f\u7ec3\u4e60");
                ActivityNavigator.toExercise(UniHomeActivity.this, UniHomeActivity.this.getCourseIndex(), ExerciseRequest.quick());
            }
        });
        ToastUtil.applySpacing(treeView, ToastUtil.dpToPx(8));
        titleBar.setDelegate(new TitleBarDelegate() {
            @Override
            public final void onMenuClick()
            {
                EventLogger.getInstance().logClick("\u8bfe\u7a0b\u9996\u9875", "\u5f39\u51fa\u83dc\u5355");
                BaseActivity activity = UniHomeActivity.this;
                CourseConfig config = UniHomeActivity.getCourseConfig();
                Intent intent = new Intent(activity, FunctionListActivity.class);
                intent.putExtra("course_config.curr", config);
                ActivityNavigator.startIntent(activity, intent, true);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(UniHomeActivity.this, "fb_home_function_list");
                AnalyticsHelper.getInstance().track("more_function_page", "open", "");
            }
        });
        // Starts the first banner load and sets the notification marker once the header views
        // exist.
        refreshNotifications();
        refreshTitleBarState();
    }

    private void loadHomeData(final int courseIndex, boolean force)
    {
        // Loading is skipped when login is required and the login user id is 0. A failing
        // requireUserId goes to the user error handler and also stops the load.
        boolean canLoad = !(AppRuntime.getInstance().isLoginRequired() && UserPrefs.getInstance().getLoginUserId() == 0);
        if (canLoad)
        {
            CourseConfig courseConfig = getCourseConfig();
            // With no course config nothing loads, and the views keep their previous content.
            if (courseConfig != null)
            {
                boolean hasSmart = courseConfig.hasSmart();
                int userId;
                try
                {
                    userId = UserPrefs.getInstance().requireUserId();
                }
                catch (UserNotLoggedInException userNotLoggedInException)
                {
                    AppUtils.handleUserError(this, userNotLoggedInException);
                    return;
                }
                // The chain names LoadingDataDialog as its loading dialog and dismisses it in
                // onComplete when the chain finishes.
                TaskChain loadTask = new TaskChain(new TaskCallback() {
                    @Override
                    public final void onComplete()
                    {
                        UniHomeActivity.this.dialogNavigator.dismissDialog(HomeActivity.LoadingDataDialog.class);
                    }
                }) {
                    @Override
                    protected final Class<? extends FbProgressDialogFragment> getLoadingDialogClass()
                    {
                        return HomeActivity.LoadingDataDialog.class;
                    }
                };
                loadTask.append(new KeypointTreeTask(courseIndex, hasSmart ? KeypointTreeType.SMART : null) {
                    private final int treeCourseIndex = courseIndex;
                    // forceShow is always true, so onSuccess shows the list whether it came from
                    // cache or not. cacheMissing only records whether the cache lookup found
                    // anything.
                    private final boolean forceShow = true;
                    private boolean cacheMissing = false;

                    @Override
                    protected final void afterRequest(Object obj)
                    {
                        List list = (List) obj;
                        super.afterRequest(list);
                        // Fresh results go back into the cache under the same prefix, course index
                        // and HOME_TREE slot that loadCachedData reads.
                        KeypointTreeCache.getInstance().putKeypoints(getKeyPrefix(), treeCourseIndex, KeypointCacheConst.HOME_TREE, list);
                    }

                    @Override
                    protected final void onSuccess(Object obj)
                    {
                        List list = (List) obj;
                        if (cacheMissing || forceShow)
                            UniHomeActivity.this.showKeypointTree(list);
                    }

                    @Override
                    public final Object loadCachedData()
                    {
                        List<Keypoint> list = KeypointTreeCache.getInstance().getKeypoints(getKeyPrefix(), treeCourseIndex, KeypointCacheConst.HOME_TREE);
                        cacheMissing = list == null;
                        return list;
                    }
                }).append(new UserReportTask(courseIndex, userId) {
                    private final boolean forceShow = true;
                    private boolean cacheMissing = false;

                    @Override
                    protected final void onSuccess(Object obj)
                    {
                        SimpleUserReport report = (SimpleUserReport) obj;
                        if (cacheMissing || forceShow)
                        {
                            HomeReportView view = UniHomeActivity.this.reportView;
                            // A negative countdown switches to the layout without a countdown. A
                            // report with no forecast score shows NO_VALUE, and a score of 72.5
                            // rounds to 73.
                            int countDown = AppUtils.getExamCountDown();
                            int exerciseDay = report.getExerciseDay();
                            view.forcastView.setValue(report.hasForcastScore() ? (int) Math.round(report.getForecastScore()) : MagicIntView.NO_VALUE);
                            if (countDown < 0)
                            {
                                view.containerWithCountDown.setVisibility(View.GONE);
                                view.containerNoCountDown.setVisibility(View.VISIBLE);
                                view.answerCountNoCountDownView.setValue(report.getAnswerCount());
                                view.checkinCountNoCountDownView.setValue(exerciseDay);
                            } else
                            {
                                view.containerWithCountDown.setVisibility(View.VISIBLE);
                                view.containerNoCountDown.setVisibility(View.GONE);
                                view.answerCountView.setValue(report.getAnswerCount());
                                view.checkinCountView.setValue(exerciseDay);
                                view.countDownView.setValue(countDown);
                            }
                        }
                    }

                    @Override
                    public final Object loadCachedData()
                    {
                        return getCachedReport();
                    }

                    @Override
                    public final SimpleUserReport getCachedReport()
                    {
                        // Overrides the base lookup only to record whether the cache was empty.
                        SimpleUserReport report = super.getCachedReport();
                        cacheMissing = report == null;
                        return report;
                    }
                }).append(new CourseInfoTask(courseIndex) {
                });
                loadTask.call(this);
            }
        }
    }

    private void showKeypointTree(List list)
    {
        if (list != null)
        {
            treeView.setAdapter(null);
            // Without quick practice, the header is kept but shrunk to a 1-pixel height. With it,
            // the header fills the width and wraps its content.
            if (getCourseConfig().hasQuick())
                quickView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            else
                quickView.setLayoutParams(new AbsListView.LayoutParams(-1, 1));
            keypointAdapter = new KeypointTreeAdapter(this, keypointListener);
            // Both listeners are attached to each new adapter. setData gets the same key the
            // expand and collapse handlers save state under.
            keypointAdapter.expandListener = keypointClickListener;
            String key = KeypointTreeCache.buildKey(getLocalClassName(), getCourseIndex());
            keypointAdapter.setData(list, key);
            treeView.setAdapter(keypointAdapter);
            KeypointTreeCache.getInstance();
            // Restores the offset saved in onPause, unless loadData has just cleared it.
            KeypointTreeCache.restorePosition("home_keypoint_tree_position", treeView);
        }
    }

    protected final void refreshTitleBarState()
    {
        boolean hasUnread = HomeworkNotifier.getInstance().hasUnread();
        titleBar.setNotificationVisible(hasUnread);
    }

    /**
     * Shown by onResume when a newer inner-test build exists. onBroadcast consumes its button
     * click and opens the download page.
     */
    public static class InnerTestForceUpdate extends FbAlertDialogFragment
    {

        @Override
        protected final String getMessage()
        {
            return getString(R.string.need_update_inner_test_dialog_message);
        }

        @Override
        protected final String getPositiveButtonLabel()
        {
            return getString(R.string.goon);
        }
    }
}
