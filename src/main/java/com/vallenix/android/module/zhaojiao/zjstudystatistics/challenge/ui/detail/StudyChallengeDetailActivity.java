/*
 * Shows a study check-in challenge. It fetches the current challenge from the server, turns its
 * sign records into checked calendar days plus a cycle start and end, and binds the progress,
 * status, gift and calendar views from that data. onCreate prepares the window, starts the fetch
 * and attaches the listeners. All view updates wait for a successful fetch to call initCalendar,
 * which fills the shared date fields before setupMonthViewPager and bindView read them. The main
 * button signs in, restarts or abandons the challenge depending on the server status, and a
 * successful sign-in fetches again so every view is rebuilt from fresh data.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.detail;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.DoSignBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.ActivityInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.GiftBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.challenge.ui.start.bean.SignRecordBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding.ZjstyActivityChallengeDetailBinding;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJMonthViewPager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppContext;
import unnamed.BaseDialog;
import unnamed.ChallengeApi;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ImmersiveUtil;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.ScreenUtil;
import unnamed.StatsTracker;
import unnamed.TextStyleUtils;

/**
 * 学习打卡详情
 */
@Route("/zjstudy/challenge/detail")
public class StudyChallengeDetailActivity extends BaseActivity {
    
    /**
     * Filled through the annotation. Every method here reads views from it, so it must be set
     * before initWindow runs in onCreate.
     */
    @ViewBinding
    public ZjstyActivityChallengeDetailBinding binding;

    /**
     * Last challenge data from the server. It stays null until the first fetch succeeds, which is
     * why the check button listener tests it before use.
     */
    public ActivityInfoBean activityInfo;
    // 已打卡日
    public List<Calendar> checkedDates = new ArrayList<>();
    // 打卡开始日期
    public Calendar cycleStartDate = new Calendar();
    // 打卡结束日期
    public Calendar cycleEndDate = new Calendar();
    
    /**
     * Parses record date strings written as year, two-digit month and two-digit day with no
     * separators; parse failures are caught per record in initCalendar.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Asset names passed to playSvga: the award one plays when the gift is earned, the challenge
     * one when the status is success.
     */
    public String awardAnimFile = "zjsty_ani_award.svga";
    public String challengeAnimFile = "zjsty_ani_challenge.svga";

    @Override
    public String getPageId() {
        return "tc_home_clock_detail";
    }

    /**
     * Builds year.month.day with month and day padded to two digits, expecting a 1-based month as
     * stored by initCalendar; month 3 and day 5 give the year followed by ".03.05".
     */
    public final String formatDate(Calendar date){
        return date.getYear() + "."
                + (date.getMonth() < 10 ? "0" + date.getMonth() : date.getMonth() )+ "."
                + (date.getDay() < 10 ? "0" + date.getDay() : date.getDay());
    }
    
    /**
     * Builds a day-only Calendar for the device's current date, adding 1 because
     * java.util.Calendar months start at 0, then looks it up with contains, so the match depends
     * on how Calendar compares year, month and day.
     */
    public final boolean isTodayChecked() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(new Date());
        Calendar today = new Calendar();
        today.setYear(calendar.get(java.util.Calendar.YEAR));
        today.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        today.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

        return checkedDates.contains(today);
    }
    
    public final void loadActivityInfo() {
        // Paired with dismissProgress in onFinish below; each call site that shows progress here
        // relies on that callback to hide it.
        getDialogManager().showProgress(this, "");
        ChallengeApi.get().getActivityInfo()
                .C0(IoScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<ActivityInfoBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ActivityInfoBean> rsp) {
                        // An empty payload only shows a toast and keeps any earlier activityInfo,
                        // so the screen stays in its last state.
                        if(rsp.getData()==null) {
                            ToastUtils.showShort("数据异常");
                            return;
                        }
                        activityInfo = rsp.getData();
                        // initCalendar rebuilds checkedDates and the cycle dates, then rebinds
                        // every view; this is also the path taken after a sign-in reloads data.
                        initCalendar(activityInfo);
                    }
                });
    }

    /**
     * Decodes the named SVGA asset asynchronously and, once decoded, shows the given view and
     * plays the animation a single time; a decode error leaves the view as it was.
     */
    public final void playSvga(final SVGAImageView svgaView, String animFile) {
        SVGAParser parser = new SVGAParser(AppContext.get());
        parser.decodeFromAssets(animFile, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                svgaView.setVisibility(View.VISIBLE);
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                svgaView.setImageDrawable(drawable);
                svgaView.setLoops(1);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    public final void initCalendar(ActivityInfoBean info) {
        // Cleared first so a reload after sign-in neither keeps nor duplicates days from the
        // previous response.
        checkedDates.clear();
        List<SignRecordBean> records = info.clockOffRecords;
        // With no records or no gift nothing below runs, so the calendar and bindView are not
        // refreshed and the screen keeps its earlier content.
        if (records != null && records.size() > 0 && info.gift != null) {

            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // The first record is taken as the first day of the cycle, so the list order from the
            // server decides the start date.
            SignRecordBean startRecord = info.clockOffRecords.get(0);
            try {
                calendar.setTime(dateFormat.parse(startRecord.date));

                cycleStartDate.setYear(calendar.get(java.util.Calendar.YEAR));
                cycleStartDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1); //月份从0开始，需要+1
                cycleStartDate.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

                // The end day is the start plus inviteNum minus one, counting the start day
                // itself. A start on the 28th of a 30-day month with inviteNum 7 ends on the 4th
                // of the next month, because add rolls over month and year.
                calendar.add(java.util.Calendar.DAY_OF_MONTH, info.gift.inviteNum - 1);

                cycleEndDate.setYear(calendar.get(java.util.Calendar.YEAR));
                cycleEndDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1); //月份从0开始，需要+1
                cycleEndDate.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            for (SignRecordBean record : info.clockOffRecords) {
                // Only records with status 1 count as checked days; records with other statuses do
                // not enter checkedDates.
                if (record.status == 1) {
                    Calendar date;
                    try {
                        // The same java.util.Calendar instance is reused; setTime overwrites it
                        // for each record, so nothing carries over between iterations.
                        calendar.setTime(dateFormat.parse(record.date));

                        date = new Calendar();
                        date.setYear(calendar.get(java.util.Calendar.YEAR));
                        date.setMonth(calendar.get(java.util.Calendar.MONTH) + 1); //月份从0开始，需要+1
                        date.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
                        checkedDates.add(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Both calls read the freshly filled checkedDates and cycle dates, so they must come
            // after the loop.
            setupMonthViewPager();
            bindView();
        }
    }

    public final void bindView() {
        // 学一学进度
        if(activityInfo.studyMinutes == 0){
            binding.todayProgressWidget.setProgress(0f);
        }else {
            binding.todayProgressWidget.setProgress(activityInfo.todayStudyTime / 60f / activityInfo.studyMinutes);
        }
        binding.studyTotalView.setText("/" + activityInfo.studyMinutes +"min");
        
        // 打卡状态
        int checkButtonStatus = activityInfo.status;
        // Statuses 2 and 3 turn the button into a restart action with white text; any other value
        // is treated as a running challenge.
        switch (checkButtonStatus) {
            // 成功
            case 2:
                binding.challengeStatusView.setImageResource(R.drawable.zjsty_icon_challenge_success);
                binding.checkStatusView.setText("开启新挑战");
                binding.checkStatusView.setBackgroundResource(R.drawable.zjsty_icon_unchecked);
                binding.checkStatusView.setTextColor(getResources().getColor(R.color.white_default));

                playSvga(binding.challengeAnimView, challengeAnimFile);
                break;
            // 失败
            case 3:
                binding.challengeStatusView.setImageResource(R.drawable.zjsty_icon_challenge_failed);
                binding.checkStatusView.setText("重新开始");
                binding.checkStatusView.setBackgroundResource(R.drawable.zjsty_icon_unchecked);
                binding.checkStatusView.setTextColor(getResources().getColor(R.color.white_default));
                break;
            // 进行中
            default:
                binding.challengeStatusView.setImageResource(R.drawable.zjsty_icon_challenge_running);
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                calendar.setTime(new Date());
                Calendar today = new Calendar();
                today.setYear(calendar.get(java.util.Calendar.YEAR));
                today.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
                today.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

                // 已打卡
                if (checkedDates.contains(today)) {
                    binding.checkStatusView.setText("已打卡");
                    binding.checkStatusView.setBackgroundResource(R.drawable.zjsty_icon_checked);
                    binding.checkStatusView.setTextColor(getResources().getColor(R.color.zjcommon_B1B5B9));
                } else {
                    binding.checkStatusView.setText("打卡");
                    // Integer division truncates, so 590 seconds counts as 9 minutes and stays
                    // below a 10-minute goal. The button then keeps the grey look while its text
                    // reads sign in.
                    if ((activityInfo.todayStudyTime / 60) < activityInfo.studyMinutes) {
                        binding.checkStatusView.setBackgroundResource(R.drawable.zjsty_icon_checked);
                        binding.checkStatusView.setTextColor(getResources().getColor(R.color.zjcommon_B1B5B9));
                    } else {
                        binding.checkStatusView.setBackgroundResource(R.drawable.zjsty_icon_unchecked);
                        binding.checkStatusView.setTextColor(getResources().getColor(R.color.white_default));
                    }
                }
        }

        // 今日学习
        binding.studyTimeView.setText(String.valueOf(activityInfo.todayStudyTime / 60));

        // 挑战周期
        binding.challengeTimeView.setText("挑战周期: " + formatDate(cycleStartDate) + "-" + formatDate(cycleEndDate));
        binding.challengeTotalDayView.setText(activityInfo.gift.inviteNum + "天");
        // Fraction of the cycle already signed, guarded against a zero day count. Three signed
        // days of 7 give about 0.4286, which the next line turns into progress 42.
        float totalChecked = activityInfo.gift.inviteNum == 0 ? 0 : (float) checkedDates.size() / activityInfo.gift.inviteNum;
        binding.studyProgressBar.setProgress((int)(totalChecked * 100));
        
        int progressWidth = binding.studyProgressBar.getWidth();
        int[] location = new int[2];
        binding.studyProgressBar.getLocationInWindow(location);
        // 打卡信息控件位置
        int infoPositionX = (int)(location[0] + progressWidth * totalChecked);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)binding.checkInfoView.getLayoutParams();
        layoutParams.leftMargin = infoPositionX - binding.checkInfoView.getWidth() / 2;
        binding.checkInfoView.setLayoutParams(layoutParams);
        
        binding.checkDaysView.setText("已打卡" + checkedDates.size() + "天");

        // 奖品状态
        if(activityInfo.status == 2) {
            binding.giftView.setImageResource(R.drawable.zjsty_icon_gift);
            
            playSvga(binding.awardAnimView, awardAnimFile);
        }else {
            binding.giftView.setImageResource(R.drawable.zjsty_icon_gift_gray);
        }
        
        // gift is read without a null check because initCalendar calls bindView only when gift is
        // present.
        ImageLoader.with(binding.recordPicView).load(activityInfo.gift.pic).into(binding.recordPicView);
        binding.giftNameView.setText(activityInfo.gift.name);
    }

    /**
     * Called from onCreate right after the fetch starts, so handlers can fire before any data
     * arrives.
     */
    public final void bindListeners() {
        binding.backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.checkStatusView.setOnClickListener(v -> {
            // Before the first successful fetch there is nothing to act on, so the click is only
            // tracked.
            if(activityInfo==null){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // 重开挑战
            if(activityInfo.status == 2){
                // Status 2 ends the finished challenge on the server and opens the start page
                // directly, with no confirmation dialog as status 3 has.
                quitChallenge();

                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addParam("tc_clocktype", "开启新挑战");
                tracker.track("tc_home_clock_detail_button");

            }else if(activityInfo.status == 3){
                showRestartDialog();

                StatsTracker tracker = StatsTracker.getInstance();
                tracker.addParam("tc_clocktype", "重新开始");
                tracker.track("tc_home_clock_detail_button");

            }
            else {
                // Signing requires today to be unchecked and at least studyMinutes whole minutes
                // studied. If today is already signed, the click does nothing beyond tracking.
                if (!isTodayChecked() && (activityInfo.todayStudyTime / 60) >= activityInfo.studyMinutes) {
                    StatsTracker tracker = StatsTracker.getInstance();
                    tracker.addParam("tc_clocktype", "打卡");
                    tracker.track("tc_home_clock_detail_button");

                    getDialogManager().showProgress(this, "");
                    GiftBean gift = this.activityInfo.gift;
                    DoSignBean doSignBean = new DoSignBean();
                    doSignBean.actId = this.activityInfo.actId;
                    // The request carries the current challenge and gift ids taken from the last
                    // fetched data.
                    doSignBean.giftId = gift.id;
                    ChallengeApi.get().doSign(doSignBean)
                            .C0(IoScheduler.get())
                            .j0(MainScheduler.get())
                            .subscribe(new ApiObserverCommon<BaseRsp>(StudyChallengeDetailActivity.this) {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    getDialogManager().dismissProgress();
                                }

                                @Override
                                public void onSuccess(BaseRsp rsp) {
                                    ToastUtils.showShort("打卡成功");
                                    // Fetching again runs initCalendar, which adds today to
                                    // checkedDates and rebinds the button as already signed.
                                    loadActivityInfo();
                                }
                            });
                } else if (!isTodayChecked()) {
                    // toast提示未完成打卡条件
                    ToastUtils.showShort("学习未满" + activityInfo.studyMinutes + "分钟");
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Keeps the month title in step with calendar paging, including paging by the previous and
        // next buttons below.
        binding.calendarView.setOnMonthChangeListener((year, month) -> binding.titleCalendarView.setText(year + "年" + month + "月"));
        binding.rootScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll below the top gives the title bar a dark back icon, opaque white
                // background, dark text and dark status bar icons. Returning to scrollY 0 restores
                // the light look over a transparent bar.
                binding.backView.setImageResource(scrollY > 0 ? R.drawable.title_bar_back : R.drawable.title_bar_back_white);
                binding.titleContainer.setBackgroundColor(scrollY > 0 ? 0xffffffff : 0x00000000);
                binding.titleView.setTextColor(scrollY > 0 ? getResources().getColor(R.color.zjcommon_3c464f) : 0xffffffff);
                binding.ruleView.setTextColor(scrollY > 0 ? getResources().getColor(R.color.zjcommon_3c464f) : 0xffffffff);
                if (scrollY > 0) {
                    ImmersiveUtil.useDarkStatusBarIcons(getWindow());
                } else {
                    ImmersiveUtil.useLightStatusBarIcons(getWindow());
                }
            }
        });
        binding.ruleView.setOnClickListener(v -> {
            showRuleDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.preMonthView.setOnClickListener(v -> {
            binding.calendarView.scrollToPre();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.nextMonthView.setOnClickListener(v -> {
            binding.calendarView.scrollToNext();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        
    }

    /**
     * Offered when the challenge failed: cancel closes this page, while confirm calls
     * quitChallenge, which then opens the start page.
     */
    public final void showRestartDialog() {
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null, R.style.Dialog_Transparent) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View rootView = getLayoutInflater().inflate(R.layout.zjsty_layout_challenge_again, null);
                rootView.findViewById(R.id.viewCancel).setOnClickListener(v -> {
                    dismiss();
                    StudyChallengeDetailActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                rootView.findViewById(R.id.viewConfirm).setOnClickListener(v -> {
                    dismiss();
                    quitChallenge();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(rootView);
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        };
        dialog.show();
    }

    /**
     * Shows the fixed rule text in a dialog whose confirm view dismisses it through its click
     * handler.
     */
    public final void showRuleDialog() {
        BaseDialog dialog = new BaseDialog(this, getDialogManager(), null, R.style.Dialog_Transparent) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                View dialogRoot = getLayoutInflater().inflate(R.layout.zjsty_layout_rule, null);
                TextView contentView = dialogRoot.findViewById(R.id.viewContent);
                String content = "1.  选择奖品开启打卡挑战，每日学习10分钟可打卡，完成打卡天数可获得相应奖品\n" +
                        "2. 若中途忘记打卡则打卡挑战失败，可重新选择奖品开启新的挑战\n" +
                        "3. 若当日打卡挑战成功且奖品已发放，次日才可开启新的打卡挑战\n" +
                        "4. 对应奖品查看方式：\n" +
                        "① 优惠券：“我”—“优惠券”\n" +
                        "② 粉币：“我”—“我的钱包”—“我的粉币”\n" +
                        "③ 会员：“我”—“我的会员”—“教资/教招会员”\n" +
                        "5. 不得以任何不正当手段参与打卡挑战，一经发现，本平台有权不予发放所有奖励、限制参与活动，并保留追究责任的权利";
                TextStyleUtils.setText(StudyChallengeDetailActivity.this, contentView, content, 10, 2);
                dialogRoot.findViewById(R.id.viewConfirm).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                setContentView(dialogRoot);
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        };

        dialog.show();
    }

    /**
     * Makes the status bar transparent with light icons to match the unscrolled title, pads both
     * title containers for the status bar, then positions checkColorButton.
     */
    public final void initWindow() {
        ImmersiveUtil.enableImmersive(getWindow());
        ImmersiveUtil.setStatusBarColor(getWindow(), 0);
        ImmersiveUtil.useLightStatusBarIcons(getWindow());
        ImmersiveUtil.fitStatusBar(binding.titleContainer);
        ImmersiveUtil.fitStatusBar(binding.titleContainerMock);

        Paint numberPaint = new Paint();
        numberPaint.setTextSize(DensityUtils.sp2px(this, 14f));
        float numberWidth = numberPaint.measureText("30");

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)binding.checkColorButton.getLayoutParams();
        // The margin is half of one seventh of the screen width minus 60dp, plus 15dp, minus half
        // the measured width of "30" at 14sp. At 1080 pixels wide and 3 pixels per dp, that is 900
        // / 7 / 2 + 45, about 109 pixels before the text correction.
        layoutParams.leftMargin = (int)((ScreenUtil.getScreenWidth() - DensityUtils.dp2px(60)) / 7 / 2 + DensityUtils.dp2px(15) - numberWidth / 2f);
        binding.checkColorButton.setLayoutParams(layoutParams);
    }

    /**
     * Reads actId, so activityInfo must already be loaded; both callers reach this only after
     * checking status on that data. On success it opens the start page and closes this one;
     * otherwise the user stays here once progress is dismissed.
     */
    public final void quitChallenge() {
        getDialogManager().showProgress(StudyChallengeDetailActivity.this, "");
        ChallengeApi.get().quitChallenge(activityInfo.actId)
                .C0(IoScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp>(StudyChallengeDetailActivity.this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp rsp) {
                        Router.getInstance().open(StudyChallengeDetailActivity.this, "/zjstudy/challenge/start");
                        StudyChallengeDetailActivity.this.finish();
                    }
                });
    }

    /**
     * Passes the signed days and cycle bounds to the calendar's month pager, then sets the title
     * to the calendar's current month, since the month change listener only fires on later paging.
     */
    public final void setupMonthViewPager() {
        ZJMonthViewPager monthViewPager = (ZJMonthViewPager) binding.calendarView.getMonthViewPager();
        monthViewPager.setSignDays2(checkedDates);
        monthViewPager.setStartLine(cycleStartDate);
        monthViewPager.setDeadLine(cycleEndDate);
        binding.titleCalendarView.setText(binding.calendarView.getCurYear() + "年" + binding.calendarView.getCurMonth() + "月");
    }

    /**
     * Order matters: initWindow needs the binding, the fetch starts before listeners exist, and
     * the listeners must cope with a null activityInfo until it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        
        loadActivityInfo();
        
        bindListeners();
    }
}
