/*
 * Shows the detail page for the latest mock exam and lets the user share it, enroll in it and set
 * a start reminder. onCreate runs a background load of the latest-exam info and the exam info; on
 * success it fills the header, description and award area, then starts a server-time ticker and
 * fetches the enroll count. Each tick stores the server time and rebuilds both the action area and
 * the time line from the shared latestInfo and mkdsInfo fields. Those rebuilds, the enroll-count
 * call and the share texts dereference both fields, so they must only run after the load has
 * succeeded.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.UniApplication;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.mkds.data.MkdsInfo;
import com.vallenix.android.uni.feature.mkds.data.MkdsLatestInfo;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ShareDialogFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;

import com.umeng.analytics.MobclickAgent;

import unnamed.AlarmNotifier;
import unnamed.AppUtils;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.BroadcastFilter;
import unnamed.CurrentCourseSetHolder;
import unnamed.HostConfig;
import unnamed.HttpApiException;
import unnamed.ListUtil;
import unnamed.LocalBroadcastHelper;
import unnamed.MkdsEnrollApi;
import unnamed.MkdsEnrollCountApi;
import unnamed.MkdsHomeStatus;
import unnamed.MkdsInfoManager;
import unnamed.MkdsLatestInfoManager;
import unnamed.MkdsRecordManager;
import unnamed.ServerTimeListener;
import unnamed.ServerTimeTicker;
import unnamed.ShareCallback;
import unnamed.ShareHelper;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserPreferences;

public class MkdsDetailActivity extends BaseActivity {
    private static final String TAG = MkdsDetailActivity.class.getSimpleName();
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    LayoutInflater inflater;
    @ViewId(R.id.mkds_detail_title)
    TextView titleView;
    @ViewId(R.id.mkds_detail_time)
    ViewGroup timeContainer;
    @ViewId(R.id.mkds_detail_time_bold)
    TextView boldTimeView;
    @ViewId(R.id.mkds_detail_time_normal)
    TextView normalTimeView;
    @ViewId(R.id.main_container)
    ViewGroup mainContainer;
    @ViewId(R.id.mkds_detail_status_conainter)
    ViewGroup actionContainer;
    @ViewId(R.id.mkds_detail_desc)
    TextView descView;
    @ViewId(R.id.checked_right_view)
    View titleBarRightView;
    @ViewId(R.id.mkds_detail_award_desc)
    TextView awardDescView;
    @ViewId(R.id.mkds_detail_award_area)
    ViewGroup awardArea;
    @ViewId(R.id.mkds_detail_notify)
    ViewGroup notifyArea;
    @ViewId(R.id.mkds_detail_notify_check)
    CheckBox notifyCheckBox;
    /**
     * Starts at device time and is overwritten by each ServerTimeTicker callback; every time
     * comparison on this page uses it, and the zero check in the update methods skips drawing
     * while it is 0.
     */
    long serverTime = System.currentTimeMillis();
    /**
     * -1 means the count is unknown: it is the value before the first successful count call and
     * after a failed one, and showEnrollNumber hides the count view for it.
     */
    int enrollNumber = -1;
    MkdsLatestInfo latestInfo;
    MkdsInfo mkdsInfo;
    ShareCallback shareListener;
    private AsyncTask loadTask;
    private ServerTimeTicker countdownTimer;
    /**
     * Holds whichever action layout was inflated last, so showEnrollNumber can find the count view
     * inside it; while it is null, showEnrollNumber does nothing.
     */
    private View actionView = null;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_mkds_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share callbacks read mkdsInfo only when a share option is picked, which the
        // right-bar button allows only after a successful load.
        final ShareHelper shareHelper = new ShareHelper();
        shareListener = new ShareCallback() {

            @Override
            public final void shareWithTitle() {
                shareHelper.shareWithTitle(String.format("大家一起来报名%s", mkdsInfo.getSubject()),
                        getInviteText(), getShareUrl());
            }

            @Override
            public final void shareText() {
                shareHelper.shareText(getInviteText(), getShareUrl());
            }

            @Override
            public final void shareLinkPrimary(String shareUrl, String imagePath) {
                shareHelper.shareLinkPrimary(getInviteText(), getShareUrl(), shareUrl, imagePath);
            }

            @Override
            public final void shareLinkSecondary(String shareUrl, String imagePath) {
                shareHelper.shareLinkSecondary(getInviteText(), getShareUrl(), shareUrl, imagePath);
            }

            private String getInviteText() {
                return String.format("最新%s正在报名中,快来参加,看看你能拿多少分!", mkdsInfo.getSubject());
            }

            // Joins the host, a slash, the app path prefix and "/mokao"; the same URL is passed to
            // all four share variants.
            private String getShareUrl() {
                return String.format("%s/mokao",
                        HostConfig.getHost() + "/" + AppUtils.getUrlPathPrefix());
            }
        };
        // The content stays hidden until onPostExecute has filled it, so the user never sees empty
        // or default views.
        mainContainer.setVisibility(View.GONE);
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        dialogManager.showDialog(BaseActivity.LoadingDataDialog.class, null);
        loadTask = new AsyncTask() {

            @Override
            protected final Object doInBackground(Object[] params) {
                return loadData();
            }

            // Returns false when there is no latest info or its jam id is 0, when no exam info
            // comes back for that id and version, or when any step throws; onPostExecute then
            // shows a toast and closes the page.
            private Boolean loadData() {
                try {
                    latestInfo = MkdsLatestInfoManager.getInstance().getLatestInfo();
                    if (latestInfo == null || latestInfo.getJamId() == 0) {
                        return false;
                    }
                    mkdsInfo = MkdsInfoManager.getInstance().getMkdsInfo(latestInfo.getJamId(), latestInfo.getJamVersion());
                    // The analytics event depends only on whether the user already has any exam
                    // records; this happens before the mkdsInfo null check, so it is logged even
                    // if that check then fails.
                    if (ListUtil.isEmpty(MkdsRecordManager.getInstance().getRecords())) {
                        AnalyticsHelper.getInstance().logEvent("mkds_enroll_entry_table", "open", "no_record");
                        MobclickAgent.onEvent(MkdsDetailActivity.this, "fb_mkds_sign_page_norecord_show");
                    } else {
                        AnalyticsHelper.getInstance().logEvent("mkds_enroll_entry_button", "open", "with_record");
                        MobclickAgent.onEvent(MkdsDetailActivity.this, "fb_mkds_sign_page_withrecord_show");
                    }
                    return mkdsInfo != null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            protected final void onPostExecute(Object o) {
                Boolean initOk = (Boolean) o;
                super.onPostExecute(initOk);
                // On failure the loading dialog is not dismissed here and the activity finishes
                // instead.
                if (!initOk) {
                    ToastUtil.show(MkdsDetailActivity.this, R.string.load_data_fail);
                    MkdsDetailActivity.this.finish();
                    return;
                }
                if (inflater == null) {
                    inflater = (LayoutInflater) MkdsDetailActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                }
                titleView.setText(mkdsInfo.getSubject());
                updateTimeView();
                // Falls back to the mobile description when the jam description is blank.
                if (StringUtil.isBlank(mkdsInfo.getJamDesc())) {
                    descView.setText(mkdsInfo.getMobileDesc());
                } else {
                    descView.setText(mkdsInfo.getJamDesc());
                }
                if (StringUtil.isBlank(mkdsInfo.getAwardDesc())) {
                    awardArea.setVisibility(View.GONE);
                } else {
                    awardArea.setVisibility(View.VISIBLE);
                    awardDescView.setText(mkdsInfo.getAwardDesc());
                }
                updateActionArea();
                titleBarRightView.setBackgroundResource(R.drawable.selector_bar_item_share);
                titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        MobclickAgent.onEvent(getBaseContext(), "fb_mkds_detail_share");
                        dialogManager.showDialogFragment(ShareDialogFragment.class, null).shareHandler = shareListener;
                    }
                });
                mainContainer.setVisibility(View.VISIBLE);
                // These two calls start the ticker and the count fetch for the first time;
                // onResume skips them while this task is still RUNNING, because mkdsInfo may still
                // be null then.
                restartTimer();
                loadEnrollNumber();
                dialogManager.dismissDialog(BaseActivity.LoadingDataDialog.class);
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the page restarts the ticker and refetches the count, so the action area
        // and number follow the current server time. The status check stops this from racing the
        // initial load.
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            restartTimer();
            loadEnrollNumber();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the load and stopping the ticker keeps callbacks from touching views after
        // the activity is destroyed.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        // Adds the submit action to the base filter so onBroadcast below receives it while this
        // page is registered.
        return super.getBroadcastFilter()
                .addAction("mkds.action.submit", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        if ("mkds.action.submit".equals(intent.getAction())) {
            int mkdsId = intent.getIntExtra("mkdsId", 0);
            // A submit for the exam shown here marks it both created and submitted. The next tick
            // then rebuilds the action area, which takes the isJamSubmitted branch and shows the
            // wait-for-report layout.
            if (mkdsInfo.getId() == mkdsId) {
                latestInfo.setJamCreated(true);
                latestInfo.setJamSubmitted(true);
            }
        } else {
            super.onBroadcast(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Stops any old ticker before making a new one, so only one listener writes serverTime and
     * redraws the views. After the first block countdownTimer is always null, so a new ticker is
     * always created and started.
     */
    final void restartTimer() {
        if (countdownTimer != null) {
            countdownTimer.stop();
            countdownTimer = null;
        }
        if (countdownTimer == null) {
            countdownTimer = new ServerTimeTicker(new ServerTimeListener() {

                @Override
                public final void onServerTime(long timeMillis) {
                    MkdsDetailActivity.this.serverTime = timeMillis;
                    updateActionArea();
                    updateTimeView();
                }
            });
            countdownTimer.start();
        }
    }

    final void loadEnrollNumber() {
        // Takes the current exam into a local before the async call, so the API object is built
        // for that exam.
        final MkdsInfo mkdsInfo = this.mkdsInfo;
        dialogManager.showDialog(LoadingDialog.class, null);
        new MkdsEnrollCountApi(mkdsInfo.getCoursePrefix(), mkdsInfo.getId()) {

            @Override
            protected final void onSuccess(Object o) {
                Integer total = (Integer) o;
                super.onSuccess(total);
                enrollNumber = total;
                showEnrollNumber();
            }

            @Override
            protected final void onFailed(ApiException httpException) {
                super.onFailed(httpException);
                // A failed call only resets the number; the stale count stays on screen until the
                // next action-area rebuild calls showEnrollNumber and hides it.
                enrollNumber = -1;
            }

            @Override
            protected final void onFinish() {
                super.onFinish();
                // The loading dialog is dismissed in onFinish, so it goes away whether the call
                // succeeded or failed.
                dialogManager.dismissDialog(LoadingDialog.class);
            }

        }.call(this);
    }

    final void showEnrollNumber() {
        if (actionView != null) {
            // actionView is replaced on every rebuild, so this must run after each inflate; the
            // update branches call it right after inflating.
            if (enrollNumber == -1) {
                actionView.findViewById(R.id.mkds_enroll_number).setVisibility(View.INVISIBLE);
            } else {
                TextView enrollNumberView = (TextView) actionView.findViewById(R.id.mkds_enroll_number);
                enrollNumberView.setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.mkds_enroll_number, enrollNumber));
                ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.text_yellow));
                // The colored span starts at fixed index 2 and ends at 3 plus the digit count. For
                // 1234 it covers indices 2 to 6, so it depends on where the number sits in the
                // formatted string resource.
                ssb.setSpan(fcs, 2, 1 + 2 + String.valueOf(enrollNumber).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                enrollNumberView.setText(ssb);
            }
        }
    }

    /**
     * The action layout is chosen from the enroll, create, submit and report flags plus
     * serverTime. Each branch clears actionContainer before inflating. inflate with a
     * parent attaches the layout and returns the parent, so actionView is actionContainer itself.
     */
    final void updateActionArea() {
        if (serverTime == 0) {
            return;
        }
        // Each call hides the reminder area first; only the two "before start" branches below show
        // it again through setupNotifyArea.
        notifyArea.setVisibility(View.GONE);
        long tick = serverTime;
        if (latestInfo.isJamEnrolled()) {
            // Among enrolled users, a created report wins over submitted, and submitted wins over
            // created. A created but unsubmitted exam counts as finished once the server time
            // passes its end time.
            if (latestInfo.isReportCreated()) {
                actionContainer.removeAllViews();
                actionView = inflater.inflate(R.layout.view_mkds_action_report, actionContainer);
                showEnrollNumber();
                actionView.findViewById(R.id.mkds_action_report).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View v) {
                        MobclickAgent.onEvent(getBaseContext(), "fb_mkds_detail_action_enter_report");
                        ActivityNavigator.toMkdsReport(MkdsDetailActivity.this, mkdsInfo.getCourseId(), mkdsInfo.getId());
                    }
                });
            } else if (latestInfo.isJamSubmitted()) {
                showWaitReport();
            } else if (latestInfo.isJamCreated()) {
                if (tick > mkdsInfo.getEndTime()) {
                    showWaitReport();
                } else {
                    showEnterExam();
                }
            } else {
                // For an enrolled user who has not started, the window splits in three by server
                // time. Before start minus the preview time they see the enrolled layout with the
                // reminder toggle. Until start plus the late time they get the enter-exam button.
                // After that they get the not-enrolled layout.
                if (tick < mkdsInfo.getStartTime() - MkdsInfo.PREVIEW_QUESTION_TIME) {
                    setupNotifyArea(true);
                    actionContainer.removeAllViews();
                    actionView = inflater.inflate(R.layout.view_mkds_action_enrolled, actionContainer);
                    showEnrollNumber();
                } else if (tick < mkdsInfo.getStartTime() + MkdsInfo.LATE_TIME) {
                    showEnterExam();
                } else {
                    showNotEnrolled();
                }
            }
        } else {
            // A user who is not enrolled can only enroll strictly before the start time; at or
            // after it they get the not-enrolled layout.
            if (tick < mkdsInfo.getStartTime()) {
                setupNotifyArea(true);
                actionContainer.removeAllViews();
                actionView = inflater.inflate(R.layout.view_mkds_action_enroll, actionContainer);
                showEnrollNumber();
                actionView.findViewById(R.id.mkds_action_enroll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        MobclickAgent.onEvent(getBaseContext(), "fb_mkds_detail_action_enroll");
                        AnalyticsHelper.getInstance().logEvent("mkds_enroll_attendence_button", "attend", "");
                        dialogManager.showDialog(EnrollDialog.class, null);
                        MkdsInfo mkdsInfo = MkdsDetailActivity.this.mkdsInfo;
                        new MkdsEnrollApi(mkdsInfo.getCoursePrefix(), mkdsInfo.getId()) {

                            @Override
                            protected final void onSuccess(Object o) {
                                super.onSuccess((Void) o);
                                // On success the count is refetched and the local enrolled flag is
                                // set. Other screens get the enroll broadcast with the exam id.
                                // The views are then redrawn at once, so the enrolled layout
                                // appears without waiting for the next tick.
                                loadEnrollNumber();
                                MkdsDetailActivity.this.latestInfo.setJamEnrolled(true);
                                int mkdsId = MkdsDetailActivity.this.mkdsInfo.getId();
                                Intent enrollSuccessAction = new Intent("mkds.action.enroll");
                                enrollSuccessAction.putExtra("mkdsId", mkdsId);
                                LocalBroadcastHelper.getInstance(UniApplication.getInstance()).sendBroadcast(enrollSuccessAction);
                                updateTimeView();
                                updateActionArea();
                                MkdsHomeStatus.getInstance().setNeedRefresh(true);
                                if (notifyCheckBox.isChecked()) {
                                    // 300000 ms puts the reminder five minutes before the exam
                                    // start; it is scheduled only if the reminder checkbox, whose
                                    // state is read from preferences, is checked.
                                    AlarmNotifier.getInstance().scheduleNotify(
                                            MkdsDetailActivity.this.mkdsInfo.getStartTime() - 300000L, true, 3,
                                            100, CurrentCourseSetHolder.getInstance().getCurrentCourseSet());
                                }
                            }

                            @Override
                            protected boolean onHttpStatusException(HttpApiException exception) {
                                boolean handled = false;
                                // 403 and 404 get their own toasts; any other status code goes to
                                // the superclass, and the method returns whether either side
                                // handled it.
                                switch (exception.statusCode) {
                                    case 403:
                                        Toast.makeText(getBaseContext(), R.string.mkds_enroll_fail_expired, Toast.LENGTH_SHORT).show();
                                        handled = true;
                                        break;

                                    case 404:
                                        Toast.makeText(getBaseContext(), R.string.mkds_enroll_fail_not_exists, Toast.LENGTH_SHORT).show();
                                        handled = true;
                                        break;
                                }
                                if (!handled) {
                                    handled = super.onHttpStatusException(exception);
                                }
                                return handled;
                            }

                            @Override
                            protected final void onFailed(ApiException httpException) {
                                super.onFailed(httpException);
                                Toast.makeText(getBaseContext(), R.string.mkds_enroll_fail, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            protected final void onFinish() {
                                super.onFinish();
                                // Dismissing in onFinish closes the enroll progress dialog on both
                                // success and failure.
                                dialogManager.dismissDialog(EnrollDialog.class);
                            }

                        }.call(MkdsDetailActivity.this);
                    }
                });
            } else {
                showNotEnrolled();
            }
        }
    }

    private void showNotEnrolled() {
        actionContainer.removeAllViews();
        actionView = inflater.inflate(R.layout.view_mkds_action_not_enroll, actionContainer);
        showEnrollNumber();
        // This local hides the descView field; it refers to the description inside the inflated
        // not-enroll layout.
        TextView descView = (TextView) actionView.findViewById(R.id.mkds_action_not_enroll_desc);
        descView.setText(getString(R.string.mkds_action_not_enroll_desc, getString(R.string.app_name)));
    }

    private void showEnterExam() {
        actionContainer.removeAllViews();
        actionView = inflater.inflate(R.layout.view_mkds_action_enter_exam, actionContainer);
        showEnrollNumber();
        // The enter-exam button passes the whole mkdsInfo to the exam screen, not just its ids.
        actionView.findViewById(R.id.mkds_action_enter_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                MobclickAgent.onEvent(getBaseContext(), "fb_mkds_detail_action_enter_exam");
                ActivityNavigator.toMkdsExam(MkdsDetailActivity.this, mkdsInfo);
            }
        });
    }


    private void showWaitReport() {
        actionContainer.removeAllViews();
        actionView = inflater.inflate(R.layout.view_mkds_action_wait_report, actionContainer);
        showEnrollNumber();
    }

    final void updateTimeView() {
        if (serverTime == 0) {
            return;
        }
        timeContainer.setVisibility(View.VISIBLE);
        int status = mkdsInfo.getExamStatus(serverTime);
        // The countdown view is used only for an enrolled, unsubmitted exam whose status is not 5;
        // every other case shows the fixed time range. Status 2 or 4 shows time elapsed since the
        // start, and any other status counts down to the start.
        if (!(latestInfo.isJamEnrolled() && !latestInfo.isJamSubmitted()) || 5 == status) {
            showDefaultTime();
        } else {
            normalTimeView.setVisibility(View.GONE);
            if (2 == status || 4 == status) {
                // Elapsed time is serverTime minus start; for a start 90 seconds ago the value
                // passed to formatDuration is 90000 ms.
                boldTimeView.setText(getString(R.string.mkds_start_time,
                        AppUtils.formatDuration(serverTime - mkdsInfo.getStartTime())));
            } else {
                boldTimeView.setText(getString(R.string.mkds_count_down,
                        AppUtils.formatDuration(mkdsInfo.getStartTime() - serverTime)));
            }
        }
    }

    private void showDefaultTime() {
        boldTimeView.setText(R.string.mkds_time_tip);
        // The default line shows a label plus the formatted start-to-end range, with the normal
        // text view made visible again.
        normalTimeView.setText(AppUtils.formatTimeRange(mkdsInfo.getStartTime(), mkdsInfo.getEndTime()));
        normalTimeView.setVisibility(View.VISIBLE);
    }

    private void setupNotifyArea(boolean enabled) {
        notifyArea.setVisibility(View.VISIBLE);

        boolean on;
        // The reminder preference is stored per user and defaults to on when it has never been
        // set.
        on = UserPreferences.getInstance().getBoolean(UserPreferences.userKey("mkds.notify.gate"), true);
        // The checkbox itself is disabled, so taps land on the whole notify area, whose listener
        // flips the box.
        notifyCheckBox.setEnabled(false);
        notifyCheckBox.setChecked(on);
        notifyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                boolean on = !notifyCheckBox.isChecked();
                notifyCheckBox.setChecked(on);
                // Turning the reminder off cancels notification 3 and stores false. Turning it on
                // stores true and schedules the same id 3 for five minutes before the start,
                // matching the enroll-success scheduling.
                if (!on) {
                    AlarmNotifier.getInstance();
                    AlarmNotifier.cancelNotify(3);
                    UserPreferences.getInstance().putBoolean(UserPreferences.userKey("mkds.notify.gate"), false);
                } else {
                    UserPreferences.getInstance().putBoolean(UserPreferences.userKey("mkds.notify.gate"), true);
                    AlarmNotifier.getInstance().scheduleNotify(mkdsInfo.getStartTime() - 300000L, true,
                            3, 100, CurrentCourseSetHolder.getInstance().getCurrentCourseSet());
                }
            }
        });
    }

    /**
     * Shown and dismissed by class through dialogManager around the enroll request, so only this
     * class name ties the two calls together.
     */
    public static class EnrollDialog extends FbProgressDialogFragment
    {
        @Override
        protected final String getMessage()
        {
            return this.getString(R.string.mkds_dialog_enroll);
        }
    }

    /**
     * Progress dialog used during the enroll-count request; it supplies no message, so only the
     * progress indicator appears.
     */
    public static class LoadingDialog extends ProgressDialogFragment
    {
        @Override
        protected final String getMessage()
        {
            return null;
        }
    }
}
