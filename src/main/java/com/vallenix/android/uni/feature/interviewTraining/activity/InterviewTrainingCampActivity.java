/*
 * Shows the interview training camp home screen from a MyInterview passed in the launching intent:
 * a banner for the next enroll episode, an enrollment bar, a current-live bar and a replay bar,
 * each with its own tap handler. Pull-to-refresh reloads MyInterview and redraws through
 * refreshViews. Tapping the live bar fetches the daily interview, then picks one of four live
 * dialog states from the time window, attendance and remaining seats. The dialog's action button
 * sends a local broadcast with no extras, and onBroadcast acts on it using pendingLiveType, which
 * was recorded when the dialog was shown. Attend requests can reopen the dialog in a different
 * state when seats run out.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.interviewTraining.api.InterviewTrainingAttendApi;
import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;
import com.vallenix.android.uni.feature.interviewTraining.data.MyInterview;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.DefaultCloseableDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.list.PullRefreshHeaderView;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppPrefs;
import unnamed.AppUtils;
import unnamed.BroadcastFilter;
import unnamed.DailyInterviewApi;
import unnamed.LocalBroadcastHelper;
import unnamed.MyInterviewApi;
import unnamed.PullRefreshUtils;
import unnamed.ToastUtil;

public class InterviewTrainingCampActivity extends BaseActivity
{
    /**
     * 1800000 ms is 30 minutes: DailyInterviewLoader treats the live window as open from this long
     * before the daily interview's start time. The field is static and not final, so one value is
     * shared by every instance.
     */
    static long earlyEntryMillis = 1800000L;

    /**
     * A new header is created on each refreshViews call and installed both as the pull container's
     * header and as its UI handler.
     */
    private PullRefreshHeaderView refreshHeaderView;
    @ViewId(R.id.pull_refresh_container)
    PtrFrameLayout pullRefreshContainer;

    /**
     * Data for the whole screen. It is set from the intent in onCreate and replaced by
     * MyInterviewLoader after each successful refresh.
     */
    MyInterview myInterview;
    /**
     * Set only by DailyInterviewLoader. onBroadcast, submitAttend, showLiveRemindDialog and
     * AttendRequest all read it, so they depend on a live bar tap having loaded it first.
     */
    DailyInterview dailyInterview;
    /**
     * These three flags are set in onCreate from whether the weekly interview, daily interview and
     * replay info parts of myInterview are non-null. refreshViews uses them to choose labels, and
     * the bar click listeners read them at tap time to pick a branch.
     */
    Boolean hasWeeklyInterview = false;
    Boolean hasDailyInterview = false;
    Boolean hasReplay = false;

    @ViewId(R.id.interview_training_enrolled_number)
    private TextView enrolledNumberView;
    @ViewId(R.id.enroll_subhead)
    private TextView enrollSubheadView;
    @ViewId(R.id.current_live_period)
    private TextView currentLivePeriodView;
    @ViewId(R.id.no_replay_label)
    private TextView noReplayLabelView;

    @ViewId(R.id.func_enroll)
    ViewGroup enrollBar;
    @ViewId(R.id.func_current_live)
    private ViewGroup currentLiveBar;
    @ViewId(R.id.func_replay)
    private ViewGroup replayBar;
    @ViewId(R.id.live_inform_bar)
    private TextView liveInformBar;
    @ViewId(R.id.space_view)
    private View spaceView;

    /**
     * The live dialog state now showing: -1 means none. 0 leads to the live room, 1 only closes
     * the dialog, 2 submits attend type 1 and 3 submits attend type 2, as handled in onBroadcast.
     */
    private int pendingLiveType = -1;
    /**
     * One bundle is shared by every dialog this activity shows, and keys stay in it between uses.
     * For example, a remind title put there earlier is still present when a live dialog is shown
     * later.
     */
    private Bundle liveDialogArgs;

    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_interview_training_camp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        boolean shouldRefreshViews = true;
        // Without this extra the screen has nothing to render.
        myInterview = getIntent().getParcelableExtra("interview.mine");

        // With no data, the code shows a toast, finishes, and skips refreshViews, because
        // refreshViews dereferences myInterview straight away.
        if (myInterview == null)
        {
            ToastUtil.show(getString(R.string.illegal_call));
            shouldRefreshViews = false;
            finish();
        }
        else
        {
            // Each flag is true exactly when the matching part of myInterview is non-null.
            if (myInterview.getWeeklyInterview() == null)
            {
                hasWeeklyInterview = false;
            }
            else
            {
                hasWeeklyInterview = true;
            }
            if (myInterview.getDailyInterview() == null)
            {
                hasDailyInterview = false;
            }
            else
            {
                hasDailyInterview = true;
            }
            if (myInterview.getReplayListInfo() == null)
            {
                hasReplay = false;
            }
            else
            {
                hasReplay = true;
            }
        }
        if (shouldRefreshViews)
        {
            refreshViews();
        }
    }

    final void refreshViews()
    {
        // The banner appears only when there is at least one enroll episode, and it shows the
        // first episode's start time. Otherwise the spacer view takes its place.
        if (myInterview.getEnrollEpisodes() != null && myInterview.getEnrollEpisodes().size() != 0)
        {
            liveInformBar.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.GONE);
            long startTime = myInterview.getEnrollEpisodes().get(0).getStartTime();
            // The label is picked by AppUtils.getDayOfWeek(startTime) - 1, so the index relies on
            // that call returning 1 to 7, with 1 matching the first entry.
            String[] weekdays = {"\u5468\u4e00", "\u5468\u4e8c", "\u5468\u4e09", "\u5468\u56db", "\u5468\u4e94",
                    "\u5468\u516d", "\u5468\u65e5"};
            Date startDate = new Date(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // The label comes from the 24-hour field: hours 0 to 11 get the first label and hours
            // 12 to 23 the second. "H:mm" then prints 24-hour time with no leading zero. For
            // example, a 14:05 start gives the second label followed by "14:05".
            String halfDay = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "\u4e0a\u5348" : "\u4e0b\u5348";
            // The weekday label, the half-day label and the time are joined into one argument for
            // the format string.
            liveInformBar.setText(String.format(getString(R.string.interview_training_live_inform),
                    weekdays[AppUtils.getDayOfWeek(startTime) - 1] + halfDay + new SimpleDateFormat("H:mm").format(startDate)));
        }
        else
        {
            liveInformBar.setVisibility(View.GONE);
            spaceView.setVisibility(View.VISIBLE);
        }
        // With a weekly interview, the bar shows the attendee count and the week's date range.
        // Without one, it switches to the enroll-ended background and text.
        if (hasWeeklyInterview)
        {
            enrolledNumberView.setBackgroundResource(R.drawable.interview_training_enrolled_number);
            enrolledNumberView.setText(getString(R.string.interview_training_enrolled_number, myInterview.getTotalAttendNum()));
            enrollSubheadView.setText(getString(R.string.interview_training_camp)
                    + "(" + AppUtils.formatDateRange(myInterview.getWeeklyInterview().getStartTime(), myInterview.getWeeklyInterview().getEndTime()) + ")");
        }
        else
        {
            enrolledNumberView.setBackgroundResource(R.drawable.interview_training_enroll_end);
            enrolledNumberView.setText(R.string.interview_training_enroll_end);
            enrollSubheadView.setText(getString(R.string.interview_training_camp));
        }
        if (hasDailyInterview)
        {
            // The start shows month.day and time, and the end shows time only. For example, a
            // start on 7 March at 19:00 and an end at 21:00 render as "3.7  19:00 - 21:00", with
            // two spaces before the time, in the device's default time zone.
            SimpleDateFormat startFormat = new SimpleDateFormat("M.d  HH:mm");
            SimpleDateFormat endFormat = new SimpleDateFormat("HH:mm");
            currentLivePeriodView.setText(startFormat.format(new Date(myInterview.getDailyInterview().getStartTime()))
                    + " - " + endFormat.format(new Date(myInterview.getDailyInterview().getEndTime())));
        }
        else
        {
            currentLivePeriodView.setText(getString(R.string.interview_training_no_lecture));
        }
        // The replay bar shows the replay date range, or the no-lecture text when there is no
        // replay info.
        if (hasReplay)
        {
            noReplayLabelView.setText(AppUtils.formatDateRange(myInterview.getReplayListInfo().getStartTime(), myInterview.getReplayListInfo().getEndTime()));
        }
        else
        {
            noReplayLabelView.setText(getString(R.string.interview_training_no_lecture));
        }
        // A fresh bundle on each redraw, so dialogs opened after a refresh start without earlier
        // keys.
        liveDialogArgs = new Bundle();
        // Each listener holds the activity and reads its flags and myInterview at click time, not
        // when the listener is created.
        enrollBar.setOnClickListener(new EnrollBarClickListener(this));
        currentLiveBar.setOnClickListener(new CurrentLiveBarClickListener(this));
        replayBar.setOnClickListener(new ReplayBarClickListener(this));

        refreshHeaderView = new PullRefreshHeaderView(this);
        // The header takes 800 ms to close, and loading lasts at least 300 ms so the header stays
        // visible even when the request returns sooner. Passing false keeps pulling active during
        // horizontal finger movement.
        pullRefreshContainer.setDurationToCloseHeader(800);
        pullRefreshContainer.setHeaderView(refreshHeaderView);
        pullRefreshContainer.addPtrUIHandler(refreshHeaderView);
        pullRefreshContainer.setLoadingMinTime(300);
        pullRefreshContainer.disableWhenHorizontalMove(false);
        // The handler starts loadInterview when the user pulls.
        pullRefreshContainer.setPtrHandler(new InterviewRefreshHandler(this));

        // Show the guide overlay only once
        if (!AppPrefs.getInstance().isInterviewGuideShown())
        {
            // The flag is stored before the guide is inflated, so the guide does not show again
            // even if the user leaves without tapping it.
            AppPrefs.getInstance().markInterviewGuideShown();
            // Inflated into the window's root view so it covers the whole screen.
            // GuideDismissListener removes it from that same root.
            getLayoutInflater().inflate(R.layout.activity_interview_training_camp_guid, (ViewGroup) enrollBar.getRootView());
            // The view is looked up through the activity after inflation, so the guide layout must
            // contain this id.
            final View addedGuideView = findViewById(R.id.interview_home_guide);
            addedGuideView.setOnClickListener(new GuideDismissListener(this, addedGuideView));
        }
    }

    protected final void loadInterview()
    {
        // On success, MyInterviewLoader replaces myInterview and calls refreshViews. Its onFinish
        // ends the pull-refresh animation.
        new MyInterviewLoader(this).call(this);
    }

    @Override
    public final BroadcastFilter getBroadcastFilter()
    {
        // Registers for the action that LiveRemindDialog's action button broadcasts.
        return super.getBroadcastFilter().add("interview.live.dialog.action", this);
    }

    @Override
    public final void onBroadcast(Intent msg)
    {
        if (msg.getAction().equals("interview.live.dialog.action"))
        {
            // Branches on the state recorded when the dialog was shown. State 0 opens the live
            // room in observer mode when attendType is 2, state 1 closes the dialog, state 2
            // submits attend type 1 and state 3 submits attend type 2.
            switch (pendingLiveType)
            {
                case 0:
                    MobclickAgent.onEvent(InterviewTrainingCampActivity.this, "fb_interview_guidance_live_enter");
                    ActivityNavigator.toLiveRoom(InterviewTrainingCampActivity.this, dailyInterview.getId(), dailyInterview.getAttendType() == 2);
                    break;
                case 1:
                    hideLiveRemindDialog();
                    break;
                case 2:
                    MobclickAgent.onEvent(InterviewTrainingCampActivity.this, "fb_interview_guidance_live_apply");
                    submitAttend(1);
                    break;
                case 3:
                    MobclickAgent.onEvent(InterviewTrainingCampActivity.this, "fb_interview_guidance_live_watch");
                    submitAttend(2);
                    break;
            }
            // Whatever the branch, the dialog is then closed and pendingLiveType goes back to -1.
            // A broadcast that arrives with -1 matches no case and only reaches this line.
            hideLiveRemindDialog();
        }
    }

    /**
     * Shows the progress dialog and sends the attend request for the loaded dailyInterview. This
     * needs dailyInterview to be set, which only a live bar tap does.
     */
    private void submitAttend(int attendType)
    {
        // attendType 1 enrolls as a participant and 2 observes. The flag selects the analytics
        // events and the room mode in AttendRequest.
        final boolean attendAsNormal;

        // This progress dialog is dismissed in AttendRequest's onFinish.
        dialogs.show(EnrollDialog.class, null);
        // For example, attendType 2 gives false, and AttendRequest then opens the room as an
        // observer and reports observe-related analytics events.
        attendAsNormal = attendType == 1;
        new AttendRequest(this, dailyInterview.getId(), attendType, attendAsNormal).call(this);
    }

    /**
     * The guard on pendingLiveType means a dismiss is issued only when this activity has a live
     * dialog open. Resetting it to -1 records that none is showing.
     */
    final void hideLiveRemindDialog()
    {
        if (pendingLiveType >= 0)
        {
            dialogs.dismiss(LiveRemindDialog.class);
            pendingLiveType = -1;
        }
    }

    /**
     * status is the dialog state from 0 to 3. When hasChannel is true, status 2 adds the remaining
     * attendant seats and status 3 adds the remaining observer seats. Any other status adds no
     * remaining count.
     */
    void showLiveRemindDialog(int status, boolean hasChannel)
    {
        liveDialogArgs.putInt("interview.current.live.type", status);
        // The in-room count is always put in, whatever the status.
        liveDialogArgs.putInt("interview.current.practisingNumber", dailyInterview.getInRoomNum());
        if (hasChannel)
        {
            switch (status)
            {
                case 2:
                    liveDialogArgs.putInt("interview.current.leftPractisingNumber", dailyInterview.getLeftAttendantNum());
                    break;
                case 3:
                    liveDialogArgs.putInt("interview.current.leftPractisingNumber", dailyInterview.getLeftObserverNum());
                    break;
            }
        }
        // Any open live dialog is closed first, so only one is shown. The new state is recorded
        // before showing, so a broadcast from the new dialog is matched to it.
        hideLiveRemindDialog();
        pendingLiveType = status;
        dialogs.show(LiveRemindDialog.class, liveDialogArgs);
    }

    /**
     * Shows a single-button alert whose title is the given string. It shares liveDialogArgs with
     * the live dialog.
     */
    final void showRemindDialog(int titleId)
    {
        liveDialogArgs.putString("interview.remind.title", getString(titleId));
        dialogs.show(RemindDialog.class, liveDialogArgs);
    }

    /**
     * A static nested listener that keeps an explicit reference to the activity rather than
     * capturing it implicitly.
     */
    static final class EnrollBarClickListener
            implements View.OnClickListener
    {
        private InterviewTrainingCampActivity activity;

        EnrollBarClickListener(InterviewTrainingCampActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_apply");
            // With no weekly interview, the user gets the enroll-ended reminder. Otherwise the
            // weekly id is passed to the enrollment screen under "interview.weekly.id".
            if (!activity.hasWeeklyInterview)
            {
                MobclickAgent.onEvent(activity, "fb_interview_guidance_apply_alert_end");
                activity.showRemindDialog(R.string.interview_training_enroll_end_tip);
            }
            else
            {
                int weeklyId = activity.myInterview.getWeeklyInterview().getId();
                Intent intent = new Intent(activity, WeeklyIntenviewEnrollActivity.class);
                intent.putExtra("interview.weekly.id", weeklyId);
                ActivityNavigator.startActivity(activity, intent, true);
            }
        }
    }

    /**
     * Starts the daily interview fetch that decides which live dialog, if any, appears.
     */
    static final class CurrentLiveBarClickListener implements View.OnClickListener
    {
        private InterviewTrainingCampActivity activity;

        CurrentLiveBarClickListener(InterviewTrainingCampActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_live");
            // With no daily interview, only the no-live reminder is shown and no request is sent.
            if (!activity.hasDailyInterview)
            {
                MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_no");
                activity.showRemindDialog(R.string.interview_training_no_current_live_tip);
            }
            else
            {
                // The loading dialog stays up until the daily interview request ends;
                // DailyInterviewLoader dismisses it in onFinish.
                activity.dialogs.show(LoadingDialog.class, null);
                // The id comes from myInterview's daily interview, and DailyInterviewLoader stores
                // the full response on the activity.
                int dailyId = activity.myInterview.getDailyInterview().getId();
                new DailyInterviewLoader(activity, dailyId).call(activity);
            }
        }
    }

    /**
     * Opens the replay list, or shows the no-replay reminder when there is no replay info.
     */
    static final class ReplayBarClickListener implements View.OnClickListener
    {
        private InterviewTrainingCampActivity activity;

        ReplayBarClickListener(InterviewTrainingCampActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v)
        {
            MobclickAgent.onEvent(activity, "fb_interview_guidance_replay");
            // The hasReplay flag was set in onCreate from whether replay info was present.
            if (!activity.hasReplay)
            {
                MobclickAgent.onEvent(activity, "fb_interview_guidance_replay_alert_no");
                activity.showRemindDialog(R.string.interview_training_no_replay_tip);
            }
            else
            {
                AppUtils.startActivity(activity, ReplayLectureListActivity.class);
            }
        }
    }

    /**
     * Connects the pull container to the activity's reload.
     */
    static final class InterviewRefreshHandler implements PtrHandler
    {
        private InterviewTrainingCampActivity activity;

        InterviewRefreshHandler(InterviewTrainingCampActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
        {
            // A pull may start a refresh only when PullRefreshUtils.canPullDown allows it for the
            // content view.
            return PullRefreshUtils.canPullDown(content);
        }

        @Override
        public final void onRefreshBegin(PtrFrameLayout frame)
        {
            // The load runs asynchronously, and MyInterviewLoader's onFinish closes the header.
            activity.loadInterview();
        }
    }

    /**
     * Removes the guide from the same root view it was inflated into, so the overlay leaves as a
     * whole.
     */
    static final class GuideDismissListener implements View.OnClickListener
    {
        private InterviewTrainingCampActivity activity;
        private View addedGuideView;

        GuideDismissListener(InterviewTrainingCampActivity activity, View view)
        {
            this.activity = activity;
            this.addedGuideView = view;
        }

        @Override
        public final void onClick(View v)
        {
            ((ViewGroup) activity.enrollBar.getRootView()).removeView(addedGuideView);
        }
    }

    /**
     * Reloads MyInterview for pull-to-refresh and redraws the screen with the result.
     */
    static final class MyInterviewLoader extends MyInterviewApi
    {
        private InterviewTrainingCampActivity activity;

        MyInterviewLoader(InterviewTrainingCampActivity activity)
        {
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object rsp)
        {
            MyInterview myInterview = (MyInterview) rsp;
            // The superclass hook runs before the activity's data is replaced.
            super.onSuccess(myInterview);
            activity.myInterview = myInterview;
            // The redraw uses the new myInterview together with the has flags set in onCreate.
            activity.refreshViews();
        }

        @Override
        protected final void onFinish()
        {
            super.onFinish();
            // Ends the pull animation that onRefreshBegin started.
            activity.pullRefreshContainer.refreshComplete();
        }
    }

    /**
     * Loads one daily interview by id and chooses between a live dialog and a reminder.
     */
    static final class DailyInterviewLoader extends DailyInterviewApi
    {
        private InterviewTrainingCampActivity activity;

        DailyInterviewLoader(InterviewTrainingCampActivity activity, int interviewId)
        {
            super(interviewId);
            this.activity = activity;
        }

        @Override
        protected final void onSuccess(Object rsp)
        {
            DailyInterview dailyInterview = (DailyInterview) rsp;
            super.onSuccess(dailyInterview);
            activity.dailyInterview = dailyInterview;
            // A null response gets a server-error toast and no dialog.
            if (activity.dailyInterview == null)
            {
                ToastUtil.show(activity.getString(R.string.tip_load_failed_server_error));
            }
            else
            {
                // Worked example with a start at 10:00 and an end at 11:00. A tap at 9:40 falls in
                // the window, since entry is allowed from 9:30. A tap at 9:20 gets the not-started
                // reminder, and a tap at 11:05 gets the no-live reminder.
                long nowTime = System.currentTimeMillis();
                if (nowTime >= activity.dailyInterview.getStartTime() - InterviewTrainingCampActivity.earlyEntryMillis && nowTime <= activity.dailyInterview.getEndTime())
                {
                    // When the user has already attended, type 1 gives state 0. Type 2 gives state
                    // 0 if observer seats remain and state 1 if none do. Any other type shows
                    // nothing.
                    if (activity.dailyInterview.isHasAttend())
                    {
                        if (activity.dailyInterview.getAttendType() == 1)
                        {
                            activity.showLiveRemindDialog(0, false);
                        }
                        else if (activity.dailyInterview.getAttendType() == 2)
                        {
                            if (activity.dailyInterview.getLeftObserverNum() > 0)
                            {
                                activity.showLiveRemindDialog(0, false);
                            }
                            else
                            {
                                activity.showLiveRemindDialog(1, false);
                            }
                        }
                    }
                    else
                    {
                        // When the user has not attended, the code prefers attendant seats (state
                        // 2), then observer seats (state 3), and otherwise shows full (state 1).
                        // Only states 2 and 3 pass hasChannel, so only they carry a remaining
                        // count.
                        if (activity.dailyInterview.getLeftAttendantNum() > 0)
                        {
                            activity.showLiveRemindDialog(2, true);
                        }
                        else if (activity.dailyInterview.getLeftObserverNum() > 0)
                        {
                            activity.showLiveRemindDialog(3, true);
                        }
                        else
                        {
                            activity.showLiveRemindDialog(1, false);
                        }
                    }
                }
                else if (nowTime < activity.dailyInterview.getStartTime() - InterviewTrainingCampActivity.earlyEntryMillis)
                {
                    MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_notstarted");
                    activity.showRemindDialog(R.string.interview_training_live_not_start);
                }
                else
                {
                    MobclickAgent.onEvent(activity, "fb_interview_guidance_live_alert_no");
                    activity.showRemindDialog(R.string.interview_training_no_current_live_tip);
                }
            }
        }

        @Override
        protected final void onFailure(ApiException e)
        {
            super.onFailure(e);
            // Shows a generic load-failed toast. The loading dialog is still dismissed in
            // onFinish.
            ToastUtil.show(activity.getString(R.string.load_data_fail));
        }

        @Override
        protected final void onFinish()
        {
            super.onFinish();
            // Dismisses the loading dialog that CurrentLiveBarClickListener showed before sending
            // this request.
            activity.dialogs.dismiss(LoadingDialog.class);
        }
    }

    /**
     * Submits attendance; isEnroll is true only for attend type 1.
     */
    static final class AttendRequest extends InterviewTrainingAttendApi
    {
        private InterviewTrainingCampActivity activity;
        private boolean isEnroll;

        AttendRequest(InterviewTrainingCampActivity activity, int interviewId, int type, boolean isEnroll)
        {
            super(interviewId, type);
            this.activity = activity;
            this.isEnroll = isEnroll;
        }

        @Override
        protected final void onSuccess(Object rsp)
        {
            InterviewTrainingAttendApi.Result result = (InterviewTrainingAttendApi.Result) rsp;
            super.onSuccess(result);
            // When the server confirms attendance, the matching success event is sent and the live
            // room opens, in observer mode when isEnroll is false.
            if (result.getDailyInterview().isHasAttend())
            {
                if (isEnroll)
                {
                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_success");
                }
                else
                {
                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_success");
                }
                // The room id comes from activity.dailyInterview, the same id submitAttend passed
                // in.
                ActivityNavigator.toLiveRoom(getActivity(), activity.dailyInterview.getId(), !isEnroll);
            }
            else
            {
                // A failed enroll with no participant seats left shows a fixed toast and reopens
                // the dialog in state 3. showLiveRemindDialog reads its counts from
                // activity.dailyInterview, which this response does not update.
                if (isEnroll && result.getDailyInterview().getLeftAttendantNum() == 0)
                {
                    activity.hideLiveRemindDialog();
                    ToastUtil.show("名额已满，您可进行旁观");
                    activity.showLiveRemindDialog(3, true);
                }
                else if (!isEnroll && result.getDailyInterview().getLeftObserverNum() == 0)
                {
                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_full");
                    activity.hideLiveRemindDialog();
                    activity.showLiveRemindDialog(1, false);
                }
                else
                {
                    // Any other refusal is reported as a failure event for the attempted type,
                    // plus a generic toast.
                    if (isEnroll)
                    {
                        MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_fail");
                    }
                    else
                    {
                        MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_fail");
                    }
                    ToastUtil.show(activity.getString(R.string.load_data_fail));
                }
            }
        }

        @Override
        protected final void onFailure(ApiException e)
        {
            super.onFailure(e);
            // A request failure sends the same failure event and toast as a refusal.
            if (isEnroll)
            {
                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_apply_fail");
            }
            else
            {
                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_live_watch_fail");
            }
            ToastUtil.show(activity.getString(R.string.load_data_fail));
        }

        @Override
        protected final void onFinish()
        {
            super.onFinish();
            // Dismisses the progress dialog that submitAttend showed.
            activity.dialogs.dismiss(EnrollDialog.class);
        }
    }

    /**
     * The progress dialog shown while AttendRequest runs.
     */
    public static class EnrollDialog
            extends FbProgressDialogFragment
    {
        @Override
        protected final String getMessage() {
            return getString(R.string.mkds_dialog_enroll);
        }
    }

    /**
     * Progress dialog shown while DailyInterviewLoader fetches the daily interview.
     */
    public static class LoadingDialog
            extends ProgressDialogFragment
    {
        @Override
        protected final String getMessage() {
            return getString(R.string.loading);
        }
    }

    /**
     * The alert is titled from "interview.remind.title" in its arguments and returns only a
     * positive, confirm label.
     */
    public static class RemindDialog
            extends DefaultAlertDialogFragment
    {
        /**
         * The title stays empty until onCreate reads the arguments.
         */
        private String title = "";

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            // Read before calling super.onCreate, so the field is already filled for any
            // base-class setup that runs there.
            title = getArguments().getString("interview.remind.title");
            super.onCreate(savedInstanceState);
        }

        @Override
        protected final String getTitle()
        {
            return title;
        }

        @Override
        protected final String getNegativeButtonLabel()
        {
            return null;
        }

        @Override
        protected final String getPositiveButtonLabel()
        {
            return getString(R.string.confirm);
        }
    }

    /**
     * The live dialog's content and button come entirely from its argument bundle. The button does
     * not act itself but broadcasts to the activity.
     */
    public static class LiveRemindDialog
            extends DefaultCloseableDialogFragment
    {
        private int liveType;
        private int practisingNumber;
        private int leftPractisingNumber;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            liveType = getArguments().getInt("interview.current.live.type");
            practisingNumber = getArguments().getInt("interview.current.practisingNumber");
            // The remaining count is read only for states 2 and 3, which are the only states where
            // showLiveRemindDialog may put it. Otherwise it stays 0.
            if (liveType == 2 || liveType == 3)
            {
                leftPractisingNumber = getArguments().getInt("interview.current.leftPractisingNumber");
            }
            super.onCreate(savedInstanceState);
        }

        @Override
        protected final String getTitle()
        {
            return getString(R.string.interview_training_live_remind);
        }

        @Override
        protected final void initDialog(Dialog dialog)
        {
            super.initDialog(dialog);
            ((TextView) dialog.findViewById(R.id.current_practising_number)).setText(getString(R.string.interview_training_current_practising_number, practisingNumber));
            TextView actionButton = (TextView) dialog.findViewById(R.id.action_button);
            // The label and background follow the state. State 1's button is also disabled below.
            switch (liveType)
            {
                case 0:
                    actionButton.setText(getString(R.string.interview_training_enter_live));
                    actionButton.setBackgroundResource(R.drawable.btn_round_blue);
                    break;
                case 1:
                    actionButton.setText(getString(R.string.interview_training_current_live_full));
                    actionButton.setBackgroundResource(R.drawable.btn_round_gray_white_dark);
                    break;
                case 2:
                    actionButton.setText(getString(R.string.interview_training_enroll));
                    actionButton.setBackgroundResource(R.drawable.btn_round_light_yellow);
                    break;
                case 3:
                    actionButton.setText(getString(R.string.interview_training_observe));
                    actionButton.setBackgroundResource(R.drawable.btn_round_green);
                    break;
            }
            if (liveType == 2 || liveType == 3)
            {
                // The colored span runs from index 2 to digits + 3, exclusive. For example, 12
                // remaining gives a length of 3 and colors indices 2 to 4. This lines up with the
                // number when the formatted text places it at index 2.
                int leftNumberLength = String.valueOf(leftPractisingNumber).length()+1;
                TextView leftNumberView = ((TextView) dialog.findViewById(R.id.current_practising_left_number));
                String leftNumberString = getString(R.string.interview_training_current_left_practising_number, leftPractisingNumber);
                ForegroundColorSpan greenStyleSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_text_yellow));
                SpannableStringBuilder spanetString = new SpannableStringBuilder(leftNumberString);
                spanetString.setSpan(greenStyleSpan, 2, leftNumberLength+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                leftNumberView.setText(spanetString);
            }
            else
            {
                // States other than 2 and 3 hide the remaining-count line.
                dialog.findViewById(R.id.current_practising_left_number).setVisibility(View.GONE);
            }
            // Only state 1 leaves the button disabled and without a listener. Every other state
            // enables it and connects the broadcast.
            if (liveType != 1)
            {
                dialog.findViewById(R.id.action_button).setEnabled(true);
                dialog.findViewById(R.id.action_button).setOnClickListener(new ActionButtonListener(this));
            }
            else
            {
                dialog.findViewById(R.id.action_button).setEnabled(false);
            }
        }

        /**
         * The listener sends only the bare action. The activity tells what to do from
         * pendingLiveType, not from anything in the intent.
         */
        static final class ActionButtonListener implements View.OnClickListener
        {
            private LiveRemindDialog dialog;

            ActionButtonListener(LiveRemindDialog dialog)
            {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View v)
            {
                Intent intent = new Intent();
                intent.setAction("interview.live.dialog.action");
                LocalBroadcastHelper.getInstance(dialog.getActivity()).sendBroadcast(intent);
            }
        }
    }
}
