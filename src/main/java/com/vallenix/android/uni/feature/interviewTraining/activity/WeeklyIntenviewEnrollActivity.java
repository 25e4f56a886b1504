/*
 * Lets the user pick one interview training slot in the coming Monday-to-Sunday week and enroll in
 * it. onCreate reads the weekly id from the intent, wires the time bar and the enroll button, then
 * loads the weekly summary. On load, markEnrolledSlot sets the enrolled and hasCourse flags, and
 * refreshEnrollButton turns them into a button state. Tapping the time bar toggles a grid: each
 * row is an in-week group, sorted by start time, and each of the seven columns is a day. Tapping a
 * cell posts an InterviewSelection through the handler; the enroll call then updates the attendee
 * count and either locks the page or marks the slot full.
 */
package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.feature.interviewTraining.api.InterviewTrainingAttendApi;
import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;
import com.vallenix.android.uni.feature.interviewTraining.data.InterviewWeeklySummary;
import com.vallenix.android.uni.feature.interviewTraining.ui.LiveInfoItemView;
import com.vallenix.android.uni.feature.interviewTraining.ui.VerticalPeriodView;
import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ApiException;
import unnamed.CalendarDay;
import unnamed.DailyInterviewGroup;
import unnamed.InterviewSelection;
import unnamed.LoadRequest;
import unnamed.ToastUtil;

public class WeeklyIntenviewEnrollActivity extends BaseActivity {

    /**
     * Weekly data from the load request. It is null until that succeeds, or when the server
     * returned no body, and the time bar refuses to open the calendar while it is null.
     */
    InterviewWeeklySummary summary;
    TextView[] dateViews;
    /**
     * The seven dates of the coming week, with index 0 as Monday. ensureWeekDays fills it once; it
     * labels the header and lets each cell check that an interview falls on that column's exact
     * date.
     */
    CalendarDay[] weekDays;
    /**
     * Grid cells indexed [row][column]: row is the position among in-week groups after sorting,
     * and column is the weekday 0..6. It is reallocated each time the calendar opens, so rows for
     * out-of-week groups stay null.
     */
    LiveInfoItemView[][] liveInfoItemViews;
    /**
     * Created in onCreate on the main thread, so selection changes posted from cell clicks are
     * applied there after the click returns.
     */
    Handler handler;
    /**
     * Stays -1 when the intent lacks the weekly id, which makes onCreate finish at once.
     */
    private int interviewId = -1;
    /**
     * Current cell choice. Null means nothing is picked, and in that case the enroll button only
     * shows a toast and makes no call.
     */
    InterviewSelection selection;
    boolean calendarShown = false;
    /**
     * Once true, the time bar is disabled and the button shows success. It is set on load from an
     * attended in-week interview, or by a successful enroll call.
     */
    boolean enrolled = false;
    boolean hasCourse = false;

    // 第一天是星期一，以此类推
    private static String[] WEEKDAY_NAMES = { "周一", "周二", "周三", "周四", "周五", "周六", "周日" };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weekly_interview_enroll;
    }

    @ViewId(R.id.chosen_time)
    private TextView chosenTimeView;
    @ViewId(R.id.weekly_live_period)
    TextView weeklyLivePeriodView;
    @ViewId(R.id.enrolled_number)
    TextView enrolledNumberView;
    @ViewId(R.id.calendar_container)
    ViewGroup calendarContainer;
    @ViewId(R.id.live_info_container)
    ViewGroup liveInfoContainer;
    @ViewId(R.id.period_container)
    ViewGroup livePeriodContainer;

    @ViewId(R.id.monday_date)
    TextView mondayDate;
    @ViewId(R.id.tuesday_date)
    TextView tuesDayDate;
    @ViewId(R.id.wednesday_date)
    TextView wednesdayDate;
    @ViewId(R.id.thursday_date)
    TextView thursdayDate;
    @ViewId(R.id.friday_date)
    TextView fridayDate;
    @ViewId(R.id.saturday_date)
    TextView saturdayDate;
    @ViewId(R.id.sunday_date)
    TextView sundayDate;
    @ViewId(R.id.choose_time_bar)
    ViewGroup chooseTimeBar;
    @ViewId(R.id.enroll_btn)
    TextView enrollBtn;
    /**
     * weekStart is the coming Monday at local midnight and weekEnd is exactly seven days later.
     * isInWeek includes both ends, so a start at the following Monday's midnight also counts.
     */
    private long weekStart;
    private long weekEnd;
    private boolean weekReady = false; // 获取开始和截止时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment inside the test stores the id and checks it in one step; any negative id,
        // not just the -1 default, ends the activity.
        if ((interviewId = getIntent().getIntExtra("interview.weekly.id", -1)) < 0) {
            ToastUtil.show(getString(R.string.illegal_call));
            finish();
        } else {
            // selection is replaced only here, never in the cell click listener. So the
            // chosen-time text and the enabled button always follow the posted message.
            handler = new Handler() {
                @Override
                public final void handleMessage(Message msg) {
                    selection = (InterviewSelection) msg.obj;
                    showChosenTime(selection.startTime, selection.endTime, selection.column);
                    enrollBtn.setEnabled(true);
                    setEnrollButton(getString(R.string.interview_training_enroll), R.color.white_default,
                            R.drawable.btn_round_light_yellow);
                }
            };

            // Starts collapsed so that calendarShown and the container's visibility agree before
            // the first tap.
            hideCalendar();

            chooseTimeBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MobclickAgent.onEvent(WeeklyIntenviewEnrollActivity.this, "fb_interview_guidance_apply_date");

                    // Checks run in this order: no summary, no groups, no in-week group, already
                    // enrolled. Only after all of them pass does the tap toggle the calendar.
                    if (summary == null) {
                        ToastUtil.show(getString(R.string.interview_training_get_calendar_fail));
                        return;
                    }
                    if (summary.getDailyGroup() == null || summary.getDailyGroup().isEmpty()) {
                        hasCourse = false;
                        ToastUtil.show("本期无报名课程");
                        return;
                    }
                    // hasCourse is set true here or on load, once any group starts inside the
                    // coming week; refreshEnrollButton reads it.
                    for (DailyInterviewGroup group : summary.getDailyGroup().values()) {
                        if (isInWeek(group.getStartTime())) {
                            hasCourse = true;
                            break;
                        }
                    }
                    if (!hasCourse) {
                        ToastUtil.show("本期无报名课程");
                        return;
                    }
                    if (enrolled) {
                        // 报名成功后不许修改时间
                        chooseTimeBar.setEnabled(false);
                        return;
                    }
                    // A second tap collapses the grid and returns without rebuilding; each opening
                    // rebuilds the grid from summary.
                    if (!calendarShown) {
                        // 显示日历
                        calendarContainer.setVisibility(View.VISIBLE);
                        calendarShown = true;
                    } else {
                        hideCalendar();
                        calendarShown = false;
                        return;
                    }

                    // The isInWeek calls above have already filled weekDays, so this call is then
                    // a no-op; it keeps the header loop from depending on that order.
                    ensureWeekDays();
                    int i = 0;
                    dateViews = new TextView[7];
                    // 显示日期
                    dateViews[i++] = mondayDate;
                    dateViews[i++] = tuesDayDate;
                    dateViews[i++] = wednesdayDate;
                    dateViews[i++] = thursdayDate;
                    dateViews[i++] = fridayDate;
                    dateViews[i++] = saturdayDate;
                    dateViews[i] = sundayDate;
                    for (int j = 0; j < 7; ++j) {
                        dateViews[j].setText(String.valueOf(weekDays[j].day));
                    }

                    // 填充直播信息
                    // 上课时间和周一到周日分别用不同的view显示
                    // 课程时间
                    livePeriodContainer.removeAllViews();
                    liveInfoContainer.removeAllViews();
                    int row = 0;
                    HashMap<String, DailyInterviewGroup> dailyGroup = summary.getDailyGroup();
                    List<String> keys = new ArrayList<String>(dailyGroup.keySet());
                    // Sorting keys by group start time makes the rows run top to bottom in time
                    // order. Since Collections.sort is stable, groups with equal start times keep
                    // their key-list order.
                    Collections.sort(keys, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            DailyInterviewGroup group1 = summary.getDailyGroup().get(lhs);
                            DailyInterviewGroup group2 = summary.getDailyGroup().get(rhs);

                            return (group1.getStartTime() < group2.getStartTime()) ? -1 :
                                    (group1.getStartTime() == group2.getStartTime() ? 0 : 1);
                        }
                    });
                    // Sized for every group even though out-of-week groups are skipped, so row,
                    // which counts only the groups kept, always stays in bounds.
                    liveInfoItemViews = new LiveInfoItemView[dailyGroup.size()][7];
                    for (String key : keys) {
                        if (!isInWeek(dailyGroup.get(key).getStartTime())) {
                            continue;
                        }

                        DailyInterviewGroup group = dailyGroup.get(key);
                        VerticalPeriodView periodView = new VerticalPeriodView(WeeklyIntenviewEnrollActivity.this);
                        long startTime = group.getStartTime();
                        long endTime = group.getEndTime();
                        // "H:mm" gives an unpadded hour, such as 9:05 or 14:30, in the device's
                        // default time zone.
                        periodView.startTimeView.setText(new SimpleDateFormat("H:mm").format(new Date(startTime)));
                        periodView.endTimeView.setText(new SimpleDateFormat("H:mm").format(new Date(endTime)));
                        livePeriodContainer.addView(periodView);

                        addDivider(livePeriodContainer);

                        // 下面显示具体的直播信息，每行为一个直播组，列代表不同的天
                        buildLiveInfoRow(row, dailyGroup.get(key).getInterviews());

                        addDivider(liveInfoContainer);

                        // row advances only for groups that are shown, matching the index used by
                        // buildLiveInfoRow and by InterviewSelection.row.
                        row++;
                    }
                }
            });

            enrollBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(WeeklyIntenviewEnrollActivity.this, "fb_interview_guidance_apply_enroll");

                    // selection is null before any cell is tapped, and again after a slot is found
                    // full.
                    if (selection == null) {
                        ToastUtil.show("请选择上课时间");
                        return;
                    }

                    dialogs.show(EnrollDialog.class, null);
                    // Sends the chosen interview id with 1 as the second argument. The progress
                    // dialog stays up until onFinish dismisses it, on success or failure.
                    new InterviewTrainingAttendApi(selection.id, 1) {
                        @Override
                        protected void onSuccess(Object rsp) {
                            InterviewTrainingAttendApi.Result data = (InterviewTrainingAttendApi.Result) rsp;
                            super.onSuccess(data);
                            // The attendee count is refreshed on every successful response,
                            // whether or not the enrollment was accepted.
                            summary.setTotalAttendNum(data.getTotalAttendNum());
                            refreshEnrolledNumber();

                            if (data.getDailyInterview().isHasAttend()) {
                                // 报名成功
                                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_apply_success");

                                // The grid is collapsed before the page is locked, because the
                                // time bar, now disabled, could no longer close it.
                                if (calendarShown) {
                                    hideCalendar();
                                }

                                enrolled = true;
                                chooseTimeBar.setEnabled(false);
                                setEnrollButton(getString(R.string.interview_training_enroll_success),
                                        R.color.btn_text_yellow, R.drawable.btn_round_light_gray);

                                enrollBtn.setEnabled(false);

                                // The enrolled interview travels to EnrollSuccessDialog in its
                                // arguments, under the same key that dialog reads and saves.
                                Bundle args = new Bundle();
                                args.putParcelable("interview.daily", data.getDailyInterview());
                                MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_apply_alert_ok");
                                dialogs.show(EnrollSuccessDialog.class, args);
                            } else {
                                ToastUtil.show(getString(R.string.interview_training_enroll_failed));
                                // A refusal with no seats left is treated as the slot being full.
                                // Any other refusal only logs a failure event and keeps the
                                // selection.
                                if (data.getDailyInterview().getLeftAttendantNum() == 0) {
                                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_apply_full");

                                    // 名额已满
                                    liveInfoItemViews[selection.row][selection.column].bindInterview(data.getDailyInterview());
                                    selection = null;
                                    // The cached summary is patched by matching start time, so a
                                    // later refreshEnrollButton sees the new seat count. break
                                    // leaves only the inner loop, so every group is still checked.
                                    for (DailyInterviewGroup group : summary.getDailyGroup().values()) {
                                        for (DailyInterview interview : group.getInterviews()) {
                                            if (interview.getStartTime() == data.getDailyInterview().getStartTime()) {
                                                interview.setLeftAttendantNum(data.getDailyInterview().getLeftAttendantNum());
                                                break;
                                            }
                                        }
                                    }
                                    setEnrollButton(getString(R.string.interview_training_fully_enrolled),
                                            R.color.text_gray, R.drawable.btn_round_gray);
                                    enrollBtn.setEnabled(false);
                                } else {
                                    MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_apply_fail");
                                }
                            }
                        }

                        @Override
                        protected void onFailure(ApiException exception) {
                            super.onFailure(exception);

                            MobclickAgent.onEvent(getActivity(), "fb_interview_guidance_apply_fail");
                            ToastUtil.show(getString(R.string.interview_training_enroll_failed));
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();

                            dialogs.dismiss(EnrollDialog.class);
                        }
                    }.call(WeeklyIntenviewEnrollActivity.this);
                }
            });

            // The loading dialog is dismissed in onFinish, after either success or failure.
            dialogs.show(LoadingDialog.class, null);
            new LoadRequest(interviewId) {
                @Override
                protected void onSuccess(InterviewWeeklySummary data) {
                    super.onSuccess(data);
                    summary = data;
                    // A successful call with a null body still leaves summary null, so the time
                    // bar keeps showing the calendar-load failure toast.
                    if (summary == null) {
                        ToastUtil.show(getString(R.string.tip_load_failed_server_error));
                        return;
                    }

                    weeklyLivePeriodView.setVisibility(View.VISIBLE);
                    SimpleDateFormat startFormat = new SimpleDateFormat("yyyy年M月d日");
                    SimpleDateFormat endFormat = new SimpleDateFormat("M月d日");
                    weeklyLivePeriodView.setText(startFormat.format(new Date(summary.getStartTime())) + "-"
                            + endFormat.format(new Date(summary.getEndTime())));
                    // 从总体信息中找到已报名的课程
                    markEnrolledSlot();

                    refreshEnrollButton();
                    refreshEnrolledNumber();
                }

                @Override
                protected void onFailure(ApiException exception) {
                    super.onFailure(exception);
                    // On failure summary stays null, so tapping the time bar shows the
                    // load-failure toast.
                    weeklyLivePeriodView.setVisibility(View.GONE);
                    enrolledNumberView.setVisibility(View.GONE);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    dialogs.dismiss(LoadingDialog.class);
                }
            }.call(this);
        }
    }

    /**
     * Picks one of three button states. Enrolled locks both controls, and no in-week course keeps
     * the time bar enabled so its tap can show the no-course toast. Otherwise the button is
     * enabled only if some interview has seats. That last branch reads summary.getDailyGroup(),
     * and it is reached only when hasCourse is true; hasCourse is set only after a non-null group
     * map has been found.
     */
    final void refreshEnrollButton() {
        enrollBtn.setVisibility(View.VISIBLE);
        if (enrolled) {
            chooseTimeBar.setEnabled(false);
            setEnrollButton(getString(R.string.interview_training_enroll_success), R.color.btn_text_yellow,
                    R.drawable.btn_round_light_gray);
            enrollBtn.setEnabled(false);
        } else if (!hasCourse) {
            chooseTimeBar.setEnabled(true);
            setEnrollButton(getString(R.string.interview_training_enroll), R.color.btn_text_yellow,
                    R.drawable.btn_round_light_gray);

            enrollBtn.setEnabled(false);
        } else {
            // Seats are counted over every group in the summary, not only those in the coming
            // week. allOccupied stays true only when no interview has a seat left, which includes
            // having no interviews at all.
            boolean allOccupied = true;
            for (DailyInterviewGroup group : summary.getDailyGroup().values()) {
                for (DailyInterview interview : group.getInterviews()) {
                    if (interview.getLeftAttendantNum() > 0) {
                        allOccupied = false;
                        break;
                    }
                }
            }
            if (allOccupied) {
                setEnrollButton(getString(R.string.interview_training_fully_enrolled),
                        R.color.text_gray, R.drawable.btn_round_light_gray);
                enrollBtn.setEnabled(false);
            } else {
                enrollBtn.setEnabled(true);
                setEnrollButton(getString(R.string.interview_training_enroll), R.color.white_default,
                        R.drawable.btn_round_light_yellow);
            }
        }
    }

    /**
     * textColorId is a color resource id resolved here, and bgResId is a drawable id.
     */
    private void setEnrollButton(String text, int textColorId, int bgResId) {
        enrollBtn.setText(text);
        enrollBtn.setTextColor(getResources().getColor(textColorId));
        enrollBtn.setBackgroundResource(bgResId);
    }

    /**
     * Requires summary to be non-null; both callers run only after the summary has loaded.
     */
    final void refreshEnrolledNumber() {
        enrolledNumberView.setVisibility(View.VISIBLE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_text_yellow));
        SpannableStringBuilder builder = new SpannableStringBuilder(
                getString(R.string.interview_training_enrolled_number, summary.getTotalAttendNum()));
        // The highlight starts at index 2 and ends, exclusively, at the digit count plus 3. With
        // 12 attendees it covers indices 2 to 4: three characters of the formatted resource
        // string.
        builder.setSpan(colorSpan, 2, String.valueOf(summary.getTotalAttendNum()).length() + 2 + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        enrolledNumberView.setText(builder);
    }

    /**
     * Keeps calendarShown in step with the container's visibility, for the load path, the toggle
     * and the post-enroll collapse.
     */
    final void hideCalendar() {
        calendarContainer.setVisibility(View.GONE);
        calendarShown = false;
    }

    /**
     * Builds one row of seven equal-width cells for a group and records them in
     * liveInfoItemViews[row]. Cells start disabled, and only those bound to an interview in the
     * coming week get a click listener.
     */
    private void buildLiveInfoRow(int row, List<DailyInterview> interviews) {
        final LinearLayout container = new LinearLayout(this);
        for (int i = 0; i < 7; ++i) {
            LiveInfoItemView itemView = new LiveInfoItemView(this);
            itemView.setEnabled(false);
            container.addView(itemView);
            // The cast relies on addView having attached LinearLayout parameters. Weight 1 on each
            // cell splits the row width evenly seven ways.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            params.weight = 1;

            itemView.setLayoutParams(params);

            liveInfoItemViews[row][i] = itemView;
        }
        for (int i = 0; i < interviews.size(); ++i) {
            // 找到其在哪一天
            long startTime = interviews.get(i).getStartTime();
            // Column 0 must be Monday to match weekDays and WEEKDAY_NAMES; the same minus-one
            // offset is applied in markEnrolledSlot.
            final int column = AppUtils.getDayOfWeek(startTime) - 1; // 在一周中的哪一天
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            CalendarDay day = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            CalendarDay day2 = weekDays[column];
            final int itemIndex = i;
            // The weekday alone would also match that weekday in any other week, so the full date
            // is compared with the column's day. For example, an interview on a Tuesday two weeks
            // out maps to column 1 but is skipped.
            if (!(day.year == day2.year && day.month == day2.month && day.day == day2.day)) {
                continue;
            }
            // A false return leaves the cell without a listener, so it cannot be selected.
            if (!liveInfoItemViews[row][column].bindInterview(interviews.get(itemIndex))) {
                continue;
            }
            // Restores the highlight when the grid is rebuilt after the calendar is reopened with
            // a choice already made.
            if (selection != null && selection.column == column && selection.row == row) {
                liveInfoItemViews[row][column].setHighlightStyle();
            }

            liveInfoItemViews[row][column].setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Only one cell is highlighted at a time: the previous choice is reset first,
                    // while selection itself is replaced later by the handler.
                    if (selection != null) {
                        liveInfoItemViews[selection.row][selection.column].setNormalStyle();
                    }
                    liveInfoItemViews[row][column].setHighlightStyle();
                    DailyInterview interview = interviews.get(itemIndex);
                    Message msg = handler.obtainMessage(0, new InterviewSelection(interview.getId(), interview.getStartTime(),
                            interview.getEndTime(), row, column));
                    handler.sendMessage(msg);
                }
            });
        }
        liveInfoContainer.addView(container);

        container.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // 50 * 3 + 10 = 160 dp row height, converted to pixels.
        params.height = ToastUtil.dipToPx(50 * 3 + 10);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        container.setLayoutParams(params);
        container.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Appends a full-width, 2 dp gray line. Its layout params are read after addView, which is
     * what supplies them.
     */
    private void addDivider(ViewGroup container) {
        View view = new View(this);
        container.addView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ToastUtil.dipToPx(2);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.divider_gray));
    }

    /**
     * Sets hasCourse if any group starts in the coming week. In each group, the first attended
     * in-week interview sets enrolled and shows its time. break leaves only the inner loop, so an
     * attended slot in a later group overwrites the shown time.
     */
    final void markEnrolledSlot() {
        if (summary.getDailyGroup() == null) {
            return;
        }
        for (DailyInterviewGroup group : summary.getDailyGroup().values()) {
            if (isInWeek(group.getStartTime())) {
                hasCourse = true;
            }
            for (DailyInterview interview : group.getInterviews()) {
                if (interview.isHasAttend() && isInWeek(interview.getStartTime())) {
                    enrolled = true;
                    showChosenTime(interview.getStartTime(), interview.getEndTime(),
                            AppUtils.getDayOfWeek(interview.getStartTime()) - 1);
                    break;
                }
            }
        }
    }

    /**
     * day indexes WEEKDAY_NAMES, so it must be 0..6. The text is the date, then the bracketed
     * weekday name, then the formatted time range.
     */
    private void showChosenTime(long startTime, long endTime, int day) {
        chosenTimeView.setText(new SimpleDateFormat("yyyy-M-d").format(new Date(startTime)) + "[" + WEEKDAY_NAMES[day]
                + "]" + AppUtils.formatTimeRange(startTime, endTime));
        chosenTimeView.setTextColor(getResources().getColor(R.color.text_black_light));
    }

    /**
     * Inclusive on both ends. It builds the week bounds on first use, so it can be called before
     * the calendar ever opens.
     */
    private boolean isInWeek(long startTime) {
        ensureWeekDays();
        return startTime >= weekStart && startTime <= weekEnd;
    }

    /**
     * Computes, once per activity, the Monday after today and the six days that follow. On a
     * Wednesday, DAY_OF_WEEK is 4, weekday 3 and days 5, landing on the next Monday; on a Sunday,
     * weekday becomes 7 and days 1. On a Monday days is 7, so the current week is never used.
     */
    final void ensureWeekDays() {
        if (!weekReady) {
            weekDays = new CalendarDay[7];
            Calendar calendar = Calendar.getInstance();
            int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (weekday == 0) {
                weekday += 7;
            }
            int days = 8 - weekday;
            calendar.add(Calendar.DATE, days);
            // The date is taken before the time fields are zeroed; zeroing changes only the time,
            // so the day is the same either way.
            weekDays[0] = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            weekStart = calendar.getTimeInMillis();
            // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int before it is added to
            // the long.
            weekEnd = weekStart + 7 * 24 * 3600 * 1000;
            for (int i = 1; i < weekDays.length; ++i) {
                calendar.add(Calendar.DATE, 1);
                weekDays[i] = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            weekReady = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        MobclickAgent.onEvent(this, "fb_interview_guidance_apply_back");
    }

    /**
     * Progress dialog for the enroll call, shown and dismissed by class from the enroll button
     * handler.
     */
    public static class EnrollDialog extends FbProgressDialogFragment
    {
        @Override
        protected final String getProgressMessage()
        {
            return getString(R.string.mkds_dialog_enroll);
        }
    }

    /**
     * Shows the enrolled interview's date, title and time range. The interview comes from the
     * arguments, or from saved state if the arguments lack it.
     */
    public static class EnrollSuccessDialog extends DefaultAlertDialogFragment
    {
        private DailyInterview interview;

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            interview = getArguments().getParcelable("interview.daily");
            if ((interview == null) && (savedInstanceState != null))
            {
                interview = savedInstanceState.getParcelable("interview.daily");
            }
        }

        @Override
        protected String getMessage()
        {
            // "M月d日" gives an unpadded month and day; the time range uses the same helper as the
            // chosen-time text.
            return String.format("已成功报名%s%s, 上课时间为: %s",
                    new Object[] { new SimpleDateFormat("M月d日").format(new Date(interview.getStartTime())),
                    interview.getTitle(), AppUtils.formatTimeRange(interview.getStartTime(), interview.getEndTime()) });
        }

        @Override
        protected String getNegativeText()
        {
            return null;
        }

        @Override
        protected String getPositiveText()
        {
            return getString(R.string.confirm);
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            super.onSaveInstanceState(outState);

            // Saved under the same key that onCreate reads, so the message can still be built
            // after the dialog is recreated.
            outState.putParcelable("interview.daily", interview);
        }
    }

    /**
     * Progress dialog shown while the weekly summary loads, dismissed in that request's onFinish.
     */
    public static class LoadingDialog extends ProgressDialogFragment
    {
        @Override
        protected final String getProgressMessage()
        {
            return getString(R.string.loading);
        }
    }
}
