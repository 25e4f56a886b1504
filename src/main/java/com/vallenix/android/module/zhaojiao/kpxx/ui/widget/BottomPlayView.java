/*
 * Audio playback bar with a draggable thumb, listenProgressInfoBg, whose left margin encodes the
 * playback position; a cover view grows with the thumb and a label shows the elapsed and total
 * time. Playback pushes positions in through updateProgress, which maps milliseconds onto a margin
 * between 7dp and the bar width minus the thumb width plus 24dp. Dragging moves the same margin
 * directly, and on release it notifies seekAudioConsumer; that handler can call getSeekProgress to
 * read the 0 to 1 fraction. getIsDragSeekBar reports whether a drag is in progress. The duration
 * stored by updateProgress is reused to compute the label text during a drag.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutBottomPlayBinding;
import unnamed.ThemePlugin;

import java.util.Locale;

import unnamed.Consumer;
import unnamed.DensityUtils;

public class BottomPlayView extends FrameLayout {

    public ZjkpxxLayoutBottomPlayBinding binding;

    /**
     * Raw screen x of the last applied touch step, used as the origin for the next move delta.
     */
    public float dragLastX; //拖动时记录点击位置
    public boolean dragging = false;
    /**
     * Total length in milliseconds from the most recent updateProgress call; it stays zero until
     * that first call, and while it is zero updateTimeText writes nothing.
     */
    public long duration;

    /**
     * Invoked with true when a drag gesture ends with ACTION_UP.
     */
    public Consumer<Boolean> seekAudioConsumer;

    public BottomPlayView(@NonNull Context context) {
        this(context,null);
    }

    public BottomPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BottomPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        initView();
    }

    /**
     * Splits whole seconds into minutes and seconds without wrapping minutes into hours, so 3725
     * gives "62:05".
     */
    public static String formatTime(long seconds) {
        int minutes = (int) (seconds / 60);
        int remainingSeconds = (int) (seconds % 60);

        // 格式化为两位数
        return String.format(Locale.CHINESE, "%02d:%02d", minutes, remainingSeconds);
    }

    public final void setupDragListener() {
        // 手动實現onTouch監聽事件的邏輯
        binding.listenProgressInfoBg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float seekBarWidth = binding.listenProgressBg.getWidth();
                float listenWidth = binding.listenProgressInfoBg.getWidth();
                float listenHeight = binding.listenProgressInfoBg.getHeight();
                int location[] = new int[2];
                // The thumb's window position gives the vertical band that MOVE events must stay
                // within.
                binding.listenProgressInfoBg.getLocationInWindow(location);
                //触摸屏幕时刷新
                switch (action & MotionEvent.ACTION_MASK) {
                    //拖动中
                    case MotionEvent.ACTION_MOVE:
                        //获取触摸时的幕布位置
                        float rawX = event.getRawX();
                        float rawY = event.getRawY();
                        //如果超出y范围则不做处理
                        if (rawY > location[1] + listenHeight || rawY < location[1]) {
                            return false;
                        }
                        //如果进度点拖动或偏移量大于4，才做偏移量计算
                        if (Math.abs(rawX - dragLastX) > 4) {
                            ViewGroup.MarginLayoutParams temp = (ConstraintLayout.LayoutParams) binding.listenProgressInfoBg.getLayoutParams();
                            //加上触摸距离偏移量
                            temp.leftMargin = (int) (temp.leftMargin + (rawX - dragLastX));
                            if(temp.leftMargin < DensityUtils.dpToPx(7)){
                                temp.leftMargin = DensityUtils.dpToPx(7);
                            } else if(temp.leftMargin > seekBarWidth - listenWidth + DensityUtils.dpToPx(24)){
                                temp.leftMargin = (int) (seekBarWidth - listenWidth + DensityUtils.dpToPx(24));
                            }
                            binding.listenProgressInfoBg.setLayoutParams(temp);
                            dragLastX = rawX;

                            //设置遮罩区域大小
                            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.listenProgressCover.getLayoutParams();
                            // +2为偏移
                            layoutParams.width = temp.leftMargin - DensityUtils.dpToPx(7) + DensityUtils.dpToPx(2);
                            binding.listenProgressCover.setLayoutParams(layoutParams);

                            // This only refreshes the label from the thumb's new position; the
                            // actual seek is signalled on ACTION_UP.
                            updateTimeText();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        //记录按下位置
                        dragLastX = event.getRawX();
                        dragging = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        if(seekAudioConsumer != null){
                            seekAudioConsumer.accept(true);
                        }
                        dragging = false;
                        break;
                }
                // Returning true consumes the gesture so that the later MOVE and UP events are
                // delivered to this listener.
                return true;
            }
        });
    }

    public boolean getIsDragSeekBar(){
        return dragging;
    }

    /**
     * Inverts the margin mapping: fraction = (margin - min) / (max - min); with min 21 px and max
     * 621 px, a margin of 321 gives 0.5.
     */
    public float getSeekProgress(){

        float seekBarWidth = binding.listenProgressBg.getWidth();
        float listenWidth = binding.listenProgressInfoBg.getWidth();

        float min = DensityUtils.dpToPx(7);
        float max = seekBarWidth - listenWidth + DensityUtils.dpToPx(24);
        float curLeftMargin = ((ConstraintLayout.LayoutParams) binding.listenProgressInfoBg.getLayoutParams()).leftMargin;
        return (curLeftMargin - min)/(max - min);
    }

    public final void initView(){
        // The layout is inflated without attaching it and then added explicitly as the only child.
        binding = ZjkpxxLayoutBottomPlayBinding.inflate(LayoutInflater.from(getContext()),this,false);
        addView(binding.getRoot());

        // The listener reads binding, so it must be installed after inflation.
        setupDragListener();
    }

    /**
     * Only the two speed labels change colour with the theme.
     */
    public void applyTheme(){
        if(ZJKpxxUtil.getTheme() == ThemePlugin.THEME.DAY){
            binding.leftSpeed.setTextColor(getResources().getColor(R.color.zjkpxx_9aa2b3));
            binding.rightSpeed.setTextColor(getResources().getColor(R.color.zjkpxx_9aa2b3));
        } else {
            binding.leftSpeed.setTextColor(getResources().getColor(R.color.zjkpxx_666666));
            binding.rightSpeed.setTextColor(getResources().getColor(R.color.zjkpxx_666666));
        }
    }

    public void updateProgress(long currentPositionMs, long totalDurationMs) {
        duration = totalDurationMs;
        // Dividing by 1000 truncates to whole seconds, so 59999 ms shows as "00:59".
        binding.listenProgressInfo.setText(formatTime(currentPositionMs / 1000) + "/" + formatTime(totalDurationMs/1000));
        float seekBarWidth = binding.listenProgressBg.getWidth();
        float listenWidth = binding.listenProgressInfoBg.getWidth();

        float min = DensityUtils.dpToPx(7);
        float max = seekBarWidth - listenWidth + DensityUtils.dpToPx(24);
        
        MarginLayoutParams seekParams = (ConstraintLayout.LayoutParams) binding.listenProgressInfoBg.getLayoutParams();
        // A zero total duration puts the thumb at the minimum instead of dividing by zero. For
        // example, 30000 of 120000 ms gives 0.25, and with min 21 px and max 621 px the margin
        // becomes 171.
        float rawProgress = totalDurationMs != 0 ? (float) currentPositionMs / totalDurationMs : 0;
        seekParams.leftMargin = (int) (rawProgress * (max - min)  + min);
        binding.listenProgressInfoBg.setLayoutParams(seekParams);

        ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.listenProgressCover.getLayoutParams();
        // +2为偏移
        layoutParams2.width = seekParams.leftMargin - DensityUtils.dpToPx(7) + DensityUtils.dpToPx(2);
        binding.listenProgressCover.setLayoutParams(layoutParams2);
    }

    public final void updateTimeText(){
        if(duration != 0){
            float rawProgress = getSeekProgress();
            // During a drag, the time shown is the thumb fraction times the stored duration; a
            // fraction of 0.5 with 120000 ms shows "01:00/02:00".
            binding.listenProgressInfo.setText(formatTime((long) (rawProgress * duration / 1000)) + "/" + formatTime(duration/1000));
        }
    }

    /**
     * One listener is shared by all five controls, so it has to tell them apart by the clicked
     * view.
     */
    public void setListener(View.OnClickListener listener){
        binding.audioManager.setOnClickListener(listener);
        binding.leftSpeed.setOnClickListener(listener);
        binding.rightSpeed.setOnClickListener(listener);
        binding.audioPre.setOnClickListener(listener);
        binding.audioNext.setOnClickListener(listener);
    }

    public void setSeekAudioConsumer(Consumer<Boolean> seekAudioConsumer){
        this.seekAudioConsumer = seekAudioConsumer;
    }

    public void setShowPlayImg(boolean showPlay){
        // true shows the play icon and false shows the pause icon.
        binding.audioManager.setImageResource(showPlay ? R.drawable.zjkpxx_audio_play : R.drawable.zjkpxx_audio_pause);
    }
}
