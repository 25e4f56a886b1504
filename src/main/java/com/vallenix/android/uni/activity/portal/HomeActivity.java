/*
 * Base for home screens. It owns the HomeActivityDelegate that holds the CourseManager, syncs
 * global and user data at most every five minutes on resume, and reacts to local broadcasts about
 * update dialogs, forced updates, the rating prompt and course reloads. Course loading reports
 * back through the CourseLoadListener callbacks, which show a non-cancelable loading dialog, hand
 * over to loadData and then dismiss the dialog. Subclasses supply loadData and
 * refreshNotifications. The updateDialogShowing and updateChecked flags carry update-dialog state
 * between broadcasts.
 */
package com.vallenix.android.uni.activity.portal;

import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.course.CourseConfig;
import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ForceUpdateDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.fragment.dialog.RateDialogFragment;
import com.vallenix.android.uni.fragment.dialog.UpdateDialogFragment;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;

import java.util.LinkedList;

import unnamed.ActivityHolder;
import unnamed.ActivityIntent;
import unnamed.AppPrefs;
import unnamed.AppRuntime;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.CourseConfigLogic;
import unnamed.CourseLoadListener;
import unnamed.DialogIntentHelper;
import unnamed.EventLogger;
import unnamed.FbActivityDelegate;
import unnamed.GuidePrefs;
import unnamed.HomeActivityDelegate;
import unnamed.HostConfig;
import unnamed.LocalBroadcastHelper;
import unnamed.PauseEvent;
import unnamed.StatsLifecycle;
import unnamed.SyncGlobalApi;
import unnamed.SyncUserApi;
import unnamed.ToastUtil;
import unnamed.UniActivityDelegate;
import unnamed.UniConfig;
import unnamed.UserLogic;
import unnamed.UserNotLoggedInException;
import unnamed.UserPrefs;

public abstract class HomeActivity extends BaseActivity implements CourseLoadListener {

    /**
     * Set when an update or force-update dialog is shown, and cleared when either dialog is
     * clicked or cancelled.
     */
    boolean updateDialogShowing = false;

    /**
     * While true, an update.version.info broadcast no longer opens the update dialog.
     */
    protected boolean updateChecked = false;

    public HomeActivity() {
        new LinkedList<>();
    }

    @Override
    protected final FbActivityDelegate createBaseDelegate() {
        // Both delegate factories return a HomeActivityDelegate, which the casts of delegate
        // elsewhere in this class depend on.
        return createDelegate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent whose reload_flag extra is true reloads the user and the courses. A user
        // who is not logged in is passed to AppUtils.handleNotLoggedIn instead.
        if (intent != null && intent.hasExtra("reload_flag") && intent.getBooleanExtra("reload_flag", false)) {
            StatsLifecycle.onReload();
            try {
                UserLogic.getInstance().reload(UserPrefs.getInstance().getUserId());
                ((HomeActivityDelegate) delegate).courseManager.reloadCourses();
            } catch (UserNotLoggedInException e) {
                AppUtils.handleNotLoggedIn(this, e);
            }
        }
    }

    @Override
    public final UniActivityDelegate createDelegate() {
        return new HomeActivityDelegate(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }


    @Override
    protected void onResume() {
        super.onResume();
        long now = System.currentTimeMillis();
        initPrefs();
        long lastChangeSyncTime = AppPrefs.getInstance().getPreferences().getLong("last.time.home.sync", 0);
        // Syncs at most once per 300 * 1000 ms, that is five minutes. With no stored time the
        // value is 0, so the first resume always syncs global data, while the user sync below is
        // skipped because lastChangeSyncTime is still 0.
        if (now - lastChangeSyncTime > 300 * 1000) {
            new SyncGlobalApi().call((FbActivity) null);
            if (lastChangeSyncTime != 0) {
                try {
                    int userId = UserPrefs.getInstance().getUserId();
                    // A missing login only prints the stack trace, and the sync time is still
                    // saved below.
                    new SyncUserApi(userId).call((FbActivity) null);
                } catch (UserNotLoggedInException e) {
                    e.printStackTrace();
                }
            }
            initPrefs();
            // Stamping now restarts the five-minute window whether or not the user sync ran.
            AppPrefs.getInstance().setLastHomeSyncTime(now);
        }
        UniConfig.getInstance();
    }

    @Override
    public BroadcastFilter createBroadcastFilter() {
        // Registers the actions onBroadcast handles on top of those in the base filter.
        return super.createBroadcastFilter().add("DIALOG_CANCELED", this).add("DIALOG_BUTTON_CLICKED", this)
                .add("update.version.info", this).add("force.update", this).add("update.unread.message.count", this)
                .add("update.switch", this).add("reload.course", this).add("update.quiz", this);
    }

    @Override
    public void onBroadcast(final Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            PauseEvent e = new PauseEvent(intent);
            if (e.matches(this, ForceUpdateDialogFragment.class)) {
                AppRuntime runtime = ActivityHolder.getRuntime();
                // The download page URL is built from the host base URL and the product prefix.
                // After it opens, the cached version info is cleared and a local broadcast is
                // sent.
                String url = HostConfig.getBaseUrl() + "/m/" + UniConfig.getInstance().getProductInfo().getPrefix() + "?download";
                AppUtils.openUrl(runtime.context, url);
                AppRuntime.getInstance().getVersionHolder().setVersionInfo((VersionInfo) null);
                LocalBroadcastHelper.getInstance(AppRuntime.getContext()).send(new ActivityIntent().build());
            } else if (e.matches(this, PromotionDialog.class)) {
                EventLogger.getInstance().logEvent("首页对话框", "评分");
                HomeActivityDelegate delegate = (HomeActivityDelegate) this.delegate;
                // Opening a market app is tried first, and RateDialogFragment is shown only if
                // that fails. The user is marked as rated either way.
                if (!RateDialogFragment.openPreferredMarket(delegate.getActivity())) {
                    ((HomeActivity) delegate.getActivity()).getActivityDelegate().showDialog(RateDialogFragment.class, null);
                }
                GuidePrefs.getInstance().markRated();
            } else if (e.matches(this, UpdateDialogFragment.class)
                    || e.matches(this, ForceUpdateDialogFragment.class)) {
                updateDialogShowing = false;
            }
        } else if (intent.getAction().equals("DIALOG_CANCELED")) {
            DialogIntentHelper dih = new DialogIntentHelper(intent);
            if (dih.matches(this, PromotionDialog.class)) {
                // Logs the same label the dialog uses for its negative button.
                EventLogger.getInstance().logEvent("首页对话框", "下次吧");
            } else if (dih.matches(this, UpdateDialogFragment.class)
                    || dih.matches(this, ForceUpdateDialogFragment.class)) {
                updateDialogShowing = false;
            }
        } else if (intent.getAction().equals("force.update")) {
            ((HomeActivityDelegate) delegate).showForceUpdateDialog();
            // The flag stays true until a click or cancel broadcast from an update dialog clears
            // it.
            updateDialogShowing = true;
        } else if (intent.getAction().equals("update.version.info")) {
            if (!updateChecked) {
                // The flag is set even when updateChecked suppresses the dialog. The version info
                // is then copied from AppPrefs into GuidePrefs.
                UpdateDialogFragment.showUpdateDialog(delegate, false);
            }
            updateDialogShowing = true;
            GuidePrefs guidePrefs = GuidePrefs.getInstance();
            initPrefs();
            guidePrefs.setVersionInfo(AppPrefs.getInstance().getVersionInfo());
        } else if (intent.getAction().equals("update.notifications")) {
            refreshNotifications();
        } else if (intent.getAction().equals("update.unread.message.count")
                || intent.getAction().equals("update.switch")) {
            // nothing to do for these actions here
        } else if (intent.getAction().equals("reload.course")) {
            ((HomeActivityDelegate) delegate).courseManager.reloadCourses();
        } else if (intent.getAction().equals("update.quiz")) {
            ((HomeActivityDelegate) delegate).courseManager.reloadCourses();
        } else {
            // Actions not handled above go to the base class.
            super.onBroadcast(intent);
        }
    }

    @Override
    public final void onCourseLoadStart() {
        // Shows the loading dialog, which the user cannot cancel. onCourseLoadEnd dismisses it.
        delegate.showDialog(LoadingCourseDialog.class, null);
    }

    @Override
    public final void onCourseLoaded() {
        // A finished course load hands over to the subclass's loadData.
        loadData();
    }

    @Override
    public final void onCourseLoadEnd() {
        delegate.dismissDialog(LoadingCourseDialog.class);
    }

    protected static boolean hasMultipleCourseConfigs() {
        int courseId = UserPrefs.getInstance().getCourseId();
        CourseWithConfig[] configs = CourseConfigLogic.getInstance().getCourseConfigs(courseId);
        // Returns false when no configs exist for the user's course id or only one does. For
        // example, two configs give true.
        return configs != null && configs.length > 1;
    }

    protected final CourseManager getCourseManager() {
        return ((HomeActivityDelegate) delegate).courseManager;
    }

    protected final int getCourseIndex() {
        // Returns the course id held by the delegate's CourseManager.
        return getCourseManager().getCourseId();
    }

    protected static CourseConfig getCourseConfig() {
        // Built from the CourseManager singleton's course rather than from the delegate's manager.
        return CourseConfig.buildConfig(CourseManager.getInstance().getCourse());
    }

    protected final void showCantExerciseTip() {
        ToastUtil.toast(this, R.string.tip_cant_exercise_for_expired);
    }

    protected abstract void loadData();

    protected abstract void refreshNotifications();

    public static class ExerciseExpiredWarningDialog extends AlertDialogFragment {

        @Override
        protected final String getMessage() {
            // Same string as the toast in showCantExerciseTip.
            return getString(R.string.tip_cant_exercise_for_expired);
        }

        @Override
        protected final String getPositiveButtonLabel() {
            return getString(R.string.cant_exercise_recharge);
        }

        @Override
        protected final String getNegativeButtonLabel() {
            return " 取消 ";
        }
    }

    public static class LoadingCourseDialog extends ProgressDialogFragment {

        @Override
        protected final boolean cancelable() {
            // Not cancelable, so the user cannot dismiss it. onCourseLoadEnd removes it.
            return false;
        }
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {}

    public static class PromotionDialog extends AlertDialogFragment {

        @Override
        protected final boolean cancelable() {
            // Not cancelable. Its button clicks are handled in onBroadcast, which logs the choice
            // and opens the rating flow.
            return false;
        }

        @Override
        protected final String getMessage() {
            return getString(R.string.promotion_dialog_msg);
        }

        @Override
        protected final String getPositiveButtonLabel() {
            return "给小猿好评 (๑> ₃ <)";
        }

        @Override
        protected final String getNegativeButtonLabel() {
            return "下次吧";
        }
    }
}
