/*
 * Drives the daily check-in page. onCreate wires the buttons and calendar and loads the check-in
 * info. sign() posts today's check-in, and bindSignInfo fills the streak, the five reward slots
 * and the calendar from either response. signInfo is shared state: it stays null until the first
 * load succeeds, and sign() reads it to decide whether to act.
 */
package com.vallenix.android.module.zhaojiao.zjstudystatistics.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.R;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.SignInfoBean;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.databinding.ZjstyCheckActivityBinding;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.widget.ZJMonthViewPager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.ui.haibin.calendarview.Calendar;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.StudyApi;

/**
 * The daily study check-in: today's check-in, the run of days checked in a row with its five-day
 * round of rewards, and a calendar of the days checked in.
 */
public class StudyCheckActivity extends BaseActivity {

    /** The days of a round of rewards. */
    static final int ROUND = 5;

    /**
     * onCreate reads this right after super.onCreate, so it must be filled by then.
     */
    @ViewBinding
    public ZjstyCheckActivityBinding binding;

    public SignInfoBean signInfo;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StudyCheckActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.back.setOnClickListener(v -> finish());
        binding.preMonth.setOnClickListener(v -> binding.calendar.scrollToPre());
        binding.nextMonth.setOnClickListener(v -> binding.calendar.scrollToNext());
        binding.calendar.setOnMonthChangeListener((year, month) -> binding.titleCalendar.setText(year + "年" + month + "月"));
        // Sets the title once for the month shown at start; the listener updates it on later
        // changes.
        binding.titleCalendar.setText(binding.calendar.getCurYear() + "年" + binding.calendar.getCurMonth() + "月");
        binding.signConfirm.setOnClickListener(v -> sign());
        loadSignInfo();
    }

    public final void loadSignInfo() {
        // Only onSuccess binds. If the load fails, signInfo stays null and the check-in button
        // does nothing.
        StudyApi.getApi().getSignInfo().C0(Schedulers.io()).j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<SignInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<SignInfoBean> rsp) {
                        bindSignInfo(rsp.getData());
                    }
                });
    }

    /** Checks in today, once. */
    public final void sign() {
        // Does nothing before the first load has bound info, or once today is already checked in.
        if (signInfo == null || signInfo.signToday) {
            return;
        }
        getDialogManager().showProgress(this, "");
        StudyApi.getApi().doSign().C0(Schedulers.io()).j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<SignInfoBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The progress dialog is closed in onFinish, not in onSuccess, so a failed
                        // check-in also closes it.
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<SignInfoBean> rsp) {
                        ToastUtils.showShort("签到成功");
                        bindSignInfo(rsp.getData());
                    }
                });
    }

    public final void bindSignInfo(SignInfoBean info) {
        signInfo = info;
        // info must be non-null; a response with no data throws here.
        binding.signDays.setText(String.valueOf(info.consecutiveSign));
        binding.signConfirm.setText(info.signToday ? "今日已签到" : "签到");
        binding.signConfirm.setEnabled(!info.signToday);

        // The count of days in the current round; 0 when there is no round data.
        int inRound = info.signActivityDTO == null ? 0 : info.signActivityDTO.activityConsecutiveSign;
        TextView[] days = {binding.day1, binding.day2, binding.day3, binding.day4, binding.day5};
        TextView[] labels = {binding.dayLabel1, binding.dayLabel2, binding.dayLabel3, binding.dayLabel4, binding.dayLabel5};
        ImageView[] icons = {binding.signIcon1, binding.signIcon2, binding.signIcon3, binding.signIcon4, binding.signIcon5};
        for (int i = 0; i < ROUND; i++) {
            days[i].setText("第" + (i + 1) + "天");
            // With inRound 3, icons 1 to 3 show done and icons 4 and 5 show to do.
            icons[i].setImageResource(i < inRound ? R.drawable.zjsty_icon_sign_done : R.drawable.zjsty_icon_sign_todo);
            // Only the fifth slot carries the reward label.
            labels[i].setText(i == ROUND - 1 && info.signActivityDTO != null ? "+" + info.signActivityDTO.reward : "");
        }
        // inRound 3 shows "再签到2天得奖励"; 5 or more shows the round as reached.
        binding.countDown.setText(inRound >= ROUND ? "本轮奖励已达成" : "再签到" + (ROUND - inRound) + "天得奖励");

        List<Calendar> signed = new ArrayList<>();
        // One java.util.Calendar is reused for every timestamp. Each is read as milliseconds in
        // the device's default time zone.
        java.util.Calendar date = java.util.Calendar.getInstance();
        if (info.signFlows != null) {
            for (Long flow : info.signFlows) {
                date.setTimeInMillis(flow);
                Calendar day = new Calendar();
                day.setYear(date.get(java.util.Calendar.YEAR));
                // java.util.Calendar counts months from 0, so a March date gives 2, stored as 3.
                day.setMonth(date.get(java.util.Calendar.MONTH) + 1);
                day.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
                signed.add(day);
            }
        }
        // The cast requires the calendar's month pager to be a ZJMonthViewPager.
        ZJMonthViewPager pager = (ZJMonthViewPager) binding.calendar.getMonthViewPager();
        pager.setSignDays2(signed);
        if (info.signToday) {
            pager.markSignedToday();
        }
    }
}
