/*
 * Common base for the app's screens on top of FbActivity. It hides the action bar when
 * getActionBarMode returns 0, reports page start and end to the analytics libraries in onResume
 * and onPause, and picks an exit animation on finish from intent extras. It supplies the default
 * delegate through createDelegate, and isQuestionActivity checks the running class against a
 * static set of question screens that is built on the first call.
 */
package com.vallenix.android.uni.activity.base;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.uni.activity.mokao.MkdsReportActivity;
import com.vallenix.android.uni.activity.mokao.MkdsSolutionActivity;
import com.vallenix.android.uni.activity.portal.UserReportActivity;
import com.vallenix.android.uni.activity.question.CollectSolutionActivity;
import com.vallenix.android.uni.activity.question.GiantSolutionActivity;
import com.vallenix.android.uni.activity.question.NoteEditActivity;
import com.vallenix.android.uni.activity.question.NoteSolutionActivity;
import com.vallenix.android.uni.activity.question.QuestionActivity;
import com.vallenix.android.uni.activity.question.ReportActivity;
import com.vallenix.android.uni.activity.question.SolutionActivity;
import com.vallenix.android.uni.activity.question.WrongSolutionActivity;
import com.vallenix.android.uni.feature.homework.activity.HomeworkQuestionActivity;
import com.vallenix.android.uni.feature.homework.activity.HomeworkReportActivity;
import com.vallenix.android.uni.feature.mijuan.MijuanSolutionActivity;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;

import unnamed.ActivityClassRegistry;
import unnamed.ActivityDelegate;
import unnamed.AnalyticsHelper;
import unnamed.AppUtils;
import unnamed.BaseDelegate;
import unnamed.DefaultActivityDelegate;
import unnamed.StatsLifecycle;
import unnamed.SupportDelegate;
import unnamed.UserConfig;
import unnamed.UserPrefs;

public abstract class BaseActivity extends FbActivity {
    private static final String TAG = BaseActivity.class.getName();
    protected final unnamed.EventLogger logger = unnamed.EventLogger.getInstance();

    /**
     * Set-up a screen runs when it is made, before onCreate; these screens need none.
     */
    protected final void init() {
    }

    @Override
    public BaseDelegate newActivityDelegate() {
        // Subclasses override createDelegate rather than this hook; AlarmLiveActivity does so to
        // install its own delegate.
        return createDelegate();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default mode 1 keeps the action bar; it is hidden only for mode 0 and only when the
        // window has one.
        if (getActionBarMode() == 0 && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * 0 hides the window's action bar.
     */
    protected int getActionBarMode() {
        return 1;
    }

	@Override
    protected void onResume() {
        super.onResume();
        String tag = TAG;
        String message = getClass().getName() + " resume";
        // Page tracking runs in this order: StatsLifecycle, a Bugly breadcrumb with the simple
        // class name, then pageStart with the full class name, which matches the pageEnd call in
        // onPause.
        StatsLifecycle.trackPage();

        BuglyLog.d("page", getClass().getSimpleName());

        AnalyticsHelper.getInstance().pageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        String tag = TAG;
        String message = getClass().getName() + " pause";
        StatsLifecycle.trackPage();

        AnalyticsHelper.getInstance();
        // pageEnd is called statically with the same full class name pageStart received, so the
        // start and end of a page pair up.
        AnalyticsHelper.pageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        super.finish();
        // The two extras are checked separately; if both are true, the later
        // overridePendingTransition call replaces the earlier one and the up-down exit is used.
        if (getIntent().getBooleanExtra("anim_left_right", false)) {
            overridePendingTransition(
                    android.R.anim.fade_in, AppUtils.ANIM_LEFT_RIGHT_EXIT
            );
        }
        if (getIntent().getBooleanExtra("anim_up_down", false)) {
            overridePendingTransition(
                    android.R.anim.fade_in, AppUtils.ANIM_UP_DOWN_EXIT
            );
        }
    }

    public ActivityDelegate createDelegate() {
        return new DefaultActivityDelegate(this);
    }

    public final SupportDelegate getSupportDelegate() {
        // The cast requires the delegate built through createDelegate to be a SupportDelegate; any
        // other type throws ClassCastException here.
        return (SupportDelegate) super.getActivityDelegate();
    }

    public static UserPrefs getAppConfig() {
        return UserPrefs.getInstance();
    }

    @Override
    public void onBroadcast(Intent receivedIntent) {
        super.onBroadcast(receivedIntent);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance();
    }

    @Override
    public final boolean isQuestionActivity() {
        // 首次调用时登记做题相关页面
        if (ActivityClassRegistry.instance == null) {
            ActivityClassRegistry registry = new ActivityClassRegistry();
            ActivityClassRegistry.instance = registry;
            registry.activityClasses = new HashSet<>();
            registry.activityClasses.add(QuestionActivity.class);
            registry.activityClasses.add(MkdsQuestionActivity.class);
            registry.activityClasses.add(SolutionActivity.class);
            registry.activityClasses.add(MkdsSolutionActivity.class);
            registry.activityClasses.add(MijuanSolutionActivity.class);
            registry.activityClasses.add(NoteEditActivity.class);
            registry.activityClasses.add(UserReportActivity.class);
            registry.activityClasses.add(ReportActivity.class);
            registry.activityClasses.add(MkdsReportActivity.class);
            registry.activityClasses.add(WrongSolutionActivity.class);
            registry.activityClasses.add(NoteSolutionActivity.class);
            registry.activityClasses.add(CollectSolutionActivity.class);
            registry.activityClasses.add(GiantSolutionActivity.class);
            registry.activityClasses.add(HomeworkQuestionActivity.class);
            registry.activityClasses.add(HomeworkReportActivity.class);
        }
        // The match is on the exact runtime class, so a subclass of a listed screen is not counted
        // as a question screen.
        return ActivityClassRegistry.instance.activityClasses.contains(getClass());
    }

    /**
     * Progress dialog that shows the app's loading string as its message.
     */
    public static class LoadingDataDialog extends ProgressDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.loading);
        }
    }
}
