/*
 * Drives a bottom control bar whose layout is inflated once in the constructor and then changed
 * through setters. setMode chooses between a quick-mode strip and a master-word strip. Every mode
 * switch reapplies the stored masterCommit flag, so the commit button and the result container
 * keep the choice made earlier. The theme methods read the current day/night theme at call time
 * and recolor views, and refreshTheme finishes by calling refreshIcons. Click listeners are passed
 * straight through to the bound views.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutBottomScheduleBinding;
import unnamed.ThemePlugin;

public class ScheduleBottomView extends FrameLayout {

    /**
     * Generated view binding, created by inflateLayout during construction; every other method
     * dereferences it.
     */
    public ZjkpxxLayoutBottomScheduleBinding binding;

    /**
     * Whether the result container (again/next buttons) replaces the commit button;
     * setMasterCommitMode stores it and setMode reapplies it.
     */
    public boolean masterCommit;

    /**
     * Chooses the arrow drawable in refreshIcons; setContinueState stores it before refreshing the
     * icons.
     */
    public boolean continueState;

    public ScheduleBottomView(@NonNull Context context) {
        this(context, null);
    }

    public ScheduleBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }


    public final void inflateLayout() {
        // Inflated with attachToRoot false, so the explicit addView below is what places the
        // layout inside this FrameLayout.
        binding = ZjkpxxLayoutBottomScheduleBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // Mode 0 shows the master-word strip; masterCommit is still false here, so the commit
        // button is shown and the result container is hidden.
        setMode(0);
        refreshTheme();
    }


    public final void refreshIcons() {
        boolean isDay = ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY;
        // The arrow drawable depends on both continueState and the theme, which gives four
        // combinations.
        if (continueState) {
            binding.right.setImageResource(
                    isDay ? R.drawable.zjkpxx_audio_pre_type2 : R.drawable.zjkpxx_audio_pre_type2_night
            );
        } else {
            binding.right.setImageResource(
                    isDay ? R.drawable.zjkpxx_icon_right : R.drawable.zjkpxx_icon_right_night
            );
        }
        // The keyboard icon uses the pre_type2 drawable whatever continueState is; only the theme
        // changes it.
        binding.keyBoardIcon.setImageResource(
                isDay ? R.drawable.zjkpxx_audio_pre_type2 : R.drawable.zjkpxx_audio_pre_type2_night
        );
    }

    public void refreshTheme() {
        if (ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY) {
            binding.masterResultContainer.setBackgroundColor(getResources().getColor(R.color.white_default));
            binding.masterAgain.setFillColor(getResources().getColor(R.color.zjkpxx_194775fe));
            binding.masterAgain.setTextColor(getResources().getColor(R.color.zjcommon_4775fe));
            binding.masterNext.setFillColor(getResources().getColor(R.color.zjcommon_3c7cfc));
            binding.masterNext.setTextColor(getResources().getColor(R.color.white_default));
        } else {
            binding.masterResultContainer.setBackgroundColor(getResources().getColor(R.color.zjkpxx_17181a));
            binding.masterAgain.setFillColor(getResources().getColor(R.color.zjkpxx_144775fe));
            binding.masterAgain.setTextColor(getResources().getColor(R.color.zjkpxx_385DCA));
            binding.masterNext.setFillColor(getResources().getColor(R.color.zjkpxx_2B4D8B));
            binding.masterNext.setTextColor(getResources().getColor(R.color.zjcommon_8A9095));
        }
        refreshIcons();
    }

    public void setEyeIcon(boolean open) {
        binding.eye.setImageResource(
                open ? R.drawable.zjkpxx_icon_eye_open_type2 : R.drawable.zjkpxx_icon_eye_close_type2);
    }

    public void setMode(int mode) {
        // Only 1 selects quick mode; 0 and every other value fall through to the master-word
        // layout.
        if (mode == 1) {
            binding.quickModeBottomContainer.setVisibility(VISIBLE);
            binding.masterWordModeContainer.setVisibility(GONE);
        } else {
            binding.quickModeBottomContainer.setVisibility(GONE);
            binding.masterWordModeContainer.setVisibility(VISIBLE);
        }
        // Reapplying the saved flag keeps the commit/result choice when the mode changes.
        setMasterCommitMode(masterCommit);
    }

    public void setMasterCommitMode(boolean masterCommit) {
        if (masterCommit) {
            binding.masterResultContainer.setVisibility(VISIBLE);
            binding.commit.setVisibility(GONE);
        } else {
            binding.masterResultContainer.setVisibility(GONE);
            binding.commit.setVisibility(VISIBLE);
        }
        this.masterCommit = masterCommit;
    }

    public void setContinueState(boolean continueState, String nextText) {
        // Stored first because refreshIcons, called at the end, reads this field to choose the
        // arrow.
        this.continueState = continueState;
        if (continueState) {
            // Java string concatenation turns a null nextText into the literal text followed by
            // "null"; the 180-degree rotation flips the arrow's direction.
            binding.info.setText("继续" + nextText);
            binding.right.setRotation(180);
        } else {
            binding.info.setText("记住了");
            binding.right.setRotation(0);
        }
        refreshIcons();
    }

    public boolean getIsMasterCommit() {
        return masterCommit;
    }


    public void setDimmed(boolean visible) {
        if (visible) {
            // True lowers the keyboard icon to 40% opacity, and false restores full opacity.
            binding.keyBoardIcon.setAlpha(0.4f);
        } else {
            binding.keyBoardIcon.setAlpha(1f);
        }
    }

    public void setOnCommitClickListener(OnClickListener listener) {
        binding.commit.setOnClickListener(listener);
    }

    public void setOnEyeClickListener(OnClickListener listener) {
        binding.eye.setOnClickListener(listener);
    }

    public void setOnMasterAgainListener(OnClickListener listener) {
        binding.masterAgain.setOnClickListener(listener);
    }

    public void setOnNextClickListener(OnClickListener listener) {
        // One listener is attached to both nextArea and masterNext, so it fires from either view.
        binding.nextArea.setOnClickListener(listener);
        binding.masterNext.setOnClickListener(listener);
    }

    public void setOnNextText(String text) {
        // Sets only the masterNext label; nextArea is not changed.
        binding.masterNext.setText(text);
    }

    public void setOnPreClickListener(OnClickListener listener) {
        binding.preArea.setOnClickListener(listener);
    }
}
