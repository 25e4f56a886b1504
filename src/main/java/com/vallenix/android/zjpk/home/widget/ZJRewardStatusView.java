/*
 * Shows one day's reward cell: the coin count, the date, an icon and three status badges, of which
 * updateStatus leaves exactly one visible. setData fills the coin and date text and then calls
 * updateStatus, while updateStatus alone restyles the cell without changing the coin text.
 * ZJRewardInfoView calls setLayout before adding the cell and reads getIconCenter to position
 * things after layout.
 */
package com.vallenix.android.zjpk.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.databinding.ZjpkRewardViewItemBinding;
import com.vallenix.android.zjpk.home.data.RewardInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ZJRewardStatusView extends FrameLayout {

    public ZjpkRewardViewItemBinding binding;
    /**
     * Converts the server's yyyyMMdd date into the shorter MM.dd label.
     */
    public SimpleDateFormat sourceDateFormat;
    public SimpleDateFormat displayDateFormat;

    public ZJRewardStatusView(Context context) {
        this(context, null);
    }

    public ZJRewardStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZJRewardStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        binding = ZjpkRewardViewItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        sourceDateFormat = new SimpleDateFormat("yyyyMMdd");
        displayDateFormat = new SimpleDateFormat("MM.dd");
    }

    public void setData(RewardInfoBean data, int statusType, boolean todayStatus) {
        binding.coinCount.setText("+" + data.gift);
        // If parsing fails, the trace is printed, the date label keeps its earlier text, and the
        // status is still applied.
        try {
            String dateStr = displayDateFormat.format(sourceDateFormat.parse(data.date));
            binding.date.setText(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs after the date is set so that the today branch can replace the formatted date with
        // 今日.
        updateStatus(statusType, todayStatus);
    }

    /**
     * 根据相应的状态显示不同的样式
     */
    public final void updateStatus(int statusType, boolean todayStatus) {
        // Only 1 counts as claimed; every other value falls through to the unclaimed style.
        if (statusType == 1) {
            binding.statusObtain.setVisibility(VISIBLE);
            binding.statusToday.setVisibility(GONE);
            binding.statusNever.setVisibility(GONE);
            binding.coinCount.setTextColor(getResources().getColor(R.color.zjcommon_ff6600));
            binding.fbBg.setImageResource(R.drawable.zjpk_icon_fb);
        } else {
            binding.statusObtain.setVisibility(GONE);
            binding.statusToday.setVisibility(GONE);
            binding.statusNever.setVisibility(VISIBLE);
            binding.coinCount.setTextColor(getResources().getColor(R.color.zjcommon_cacfd4));
            binding.fbBg.setImageResource(R.drawable.zjpk_icon_fb_unobtain);
        }
        //是今日的日期，显示今日两个字
        if (todayStatus) {
            binding.statusObtain.setVisibility(GONE);
            binding.statusToday.setVisibility(VISIBLE);
            binding.statusNever.setVisibility(GONE);
            binding.date.setTypeface(Typeface.DEFAULT_BOLD);
            binding.date.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
            binding.date.setText("今日");
        } else {
            binding.date.setTypeface(Typeface.DEFAULT);
            binding.date.setTextColor(getResources().getColor(R.color.zjcommon_A4A8B4));
        }
    }

    public float getIconCenter() {
        // Returns the midpoint of the icon within this cell, which is 0 until the cell has been
        // laid out.
        return (binding.fbBg.getLeft() + binding.fbBg.getRight()) / 2f;
    }

    /**
     * Changes the margins in place on the icon's existing params. The caller does this before
     * adding the cell, so the first layout uses them, and the float margin is truncated (7.75
     * becomes 7).
     */
    public void setLayout(boolean isFirstPositon, boolean isLastPosition, float widthMargin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.fbBg.getLayoutParams();
        if (isFirstPositon) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) widthMargin;
        }
        if (isLastPosition) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = (int) widthMargin;
        }
    }
}
