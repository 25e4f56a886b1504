/*
 * Shows a week of daily rewards as a row of slots joined by a progress line. initViews creates
 * dayCount ZJRewardStatusView children with evenly computed margins. updateRewards maps the reward
 * list onto the slots by index: it styles each slot as claimed or unclaimed, marks today, and
 * stretches progressLine up to the slot before the first unclaimed day. getRewardMargin reports
 * where the last slot's icon sits. Both of these read child positions, which are only non-zero
 * after layout.
 */
package com.vallenix.android.zjpk.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.databinding.ZjpkLayoutRewardinfoBinding;
import com.vallenix.android.zjpk.home.data.RewardInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DeviceUtils;
import unnamed.CollectionHelper;
import unnamed.DensityUtils;

/**
 * 一周奖励展示
 */
public class ZJRewardInfoView extends FrameLayout {

    /**
     * Holds one slot per day in display order, so slot i shows rewardInfoBeans entry i.
     */
    public List<ZJRewardStatusView> statusViews;
    public ZjpkLayoutRewardinfoBinding binding;
    /**
     * Uses the yyyyMMdd pattern in the default time zone, so it matches the date strings in
     * RewardInfoBean.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Sets both the number of slots built in initViews and the last index read by getRewardMargin,
     * so changing it after construction leaves them out of step.
     */
    public int dayCount = 7;

    public ZJRewardInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZJRewardInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        binding = ZjpkLayoutRewardinfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        statusViews = new ArrayList<ZJRewardStatusView>();
        dateFormat = new SimpleDateFormat("yyyyMMdd");
        int maxWidth = DeviceUtils.getScreenWidth(getContext());
        int childWidth = DensityUtils.dp2px(37);
        int childCenter = DensityUtils.dp2px(35);
        // The width left after all slots and the two childCenter reserves is spread over
        // dayCount-1 gaps and halved, because each gap is filled from both neighbouring slots. For
        // example, with a 1080 px screen, 111 px slots and 105 px reserves: 1080-777-210=93,
        // 93/6=15.5, half is 7.75.
        float childMaginWidth = (maxWidth - childWidth * dayCount - childCenter * 2) / (dayCount - 1.0f) / 2;

        //动态添加
        for (int i = 0; i < dayCount; i++) {
            ZJRewardStatusView itemView = new ZJRewardStatusView(getContext());
            itemView.setId(View.generateViewId());
            // The first slot drops its left margin and the last its right, so the row's outer
            // edges stay flush.
            itemView.setLayout(i == 0, i == dayCount - 1, childMaginWidth);
            binding.wardContainer.addView(itemView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            statusViews.add(itemView);
        }
    }

    /**
     * Compares whole calendar-day strings, so any time within that day matches. A date in any
     * other format, or null, gives false.
     */
    public final boolean isSameDay(long time, String dateStr) {
        String timeStr = dateFormat.format(new Date(time));
        if (timeStr.equals(dateStr)) {
            return true;
        }
        return false;
    }

    /**
     * 更新奖励
     *
     * @param currentTime 当前的时间戳
     * @param rewardInfoBeans 每日奖励数据
     */
    public void updateRewards(long currentTime, List<RewardInfoBean> rewardInfoBeans) {
        // With no reward data the method returns before touching anything, so the slots and
        // progress line keep their previous state.
        if (CollectionHelper.isEmpty(rewardInfoBeans)) {
            return;
        }
        int maxIndex = -1;
        // Latches to false at the first unclaimed day, so that day and every later one get status
        // 2 even if the server marks them claimed. For example, statuses true, false, true give
        // slots 1, 2, 2.
        boolean nextItem = true;
        for (int i = 0; i < statusViews.size(); i++) {
            RewardInfoBean itemBean = i < rewardInfoBeans.size() ? rewardInfoBeans.get(i) : null;
            // A value of 1 selects the claimed style in ZJRewardStatusView.updateStatus; any other
            // value gives the unclaimed style.
            int status = 2;
            if (i < rewardInfoBeans.size()) {
                nextItem = nextItem ? itemBean.status : nextItem;
                status = nextItem ? 1 : 2;
            }
            if (itemBean == null) {
                // A slot past the server's days has no coins or date, only the unclaimed look.
                statusViews.get(i).updateStatus(status, false);
            } else {
                statusViews.get(i).setData(itemBean, status, isSameDay(currentTime, itemBean.date));
            }
        }
        for (int i = 0; i < statusViews.size(); i++) {
            RewardInfoBean itemBean = i < rewardInfoBeans.size() ? rewardInfoBeans.get(i) : null;
            //未领取
            if (i < rewardInfoBeans.size() && !itemBean.status) {
                maxIndex = i;
                break;
            }
        }
        // When no listed day is unclaimed, including when the list is shorter than the slots, the
        // line runs to the last slot.
        if (maxIndex == -1) {
            maxIndex = statusViews.size();
        }
        // If the first unclaimed day is at index 3, the line ends at the right edge of slot 2. If
        // day 0 is unclaimed, the line is hidden.
        if (maxIndex > 0) {
            ViewGroup.MarginLayoutParams parserLayoutParams = (ConstraintLayout.LayoutParams) binding.progressLine.getLayoutParams();
            // getRight is relative to the container and is 0 before layout, so this width is only
            // correct after the slots have been laid out.
            parserLayoutParams.width = statusViews.get(maxIndex - 1).getRight();
            binding.progressLine.setLayoutParams(parserLayoutParams);
            binding.progressLine.setVisibility(VISIBLE);
        } else {
            binding.progressLine.setVisibility(GONE);
        }
    }

    public float getRewardMargin() {
        if (statusViews != null) {
            // Adds the last slot's left edge to its icon's centre inside the slot, giving the icon
            // centre's x position within the container.
            return statusViews.get(dayCount - 1).getLeft() + statusViews.get(dayCount - 1).getIconCenter();
        }
        return 0;
    }
}
