/*
 * Shows a microphone icon centred between two rows of bars, barCount on each side, and lights bars
 * to follow a volume level. The ValueAnimator serves only as a repeating tick: on each frame the
 * update listener reads the VolumeSource, turns the volume into a number of lit bars and repaints
 * both rows symmetrically. startAnimation supplies the source and starts ticking;
 * onDetachedFromWindow removes the listener and cancels the animator, so the bars stop updating
 * once the view leaves the window.
 */
package com.vallenix.android.mandarin.ui.practise.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallenix.android.mandarin.R;

import unnamed.DensityUtils;

public class MicAniView extends RelativeLayout {

    public float barHeight;
    public float barWidth;
    public float barGap;
    /**
     * Read by initViews during construction to size both bar arrays; changing it afterwards does
     * not add or remove bars.
     */
    public int barCount = 6;

    public View[] leftBars;
    public View[] rightBars;


    public ValueAnimator animator;
    public ValueAnimator.AnimatorUpdateListener updateListener;
    public VolumeSource volumeSource;

    public float volume;
    public long startTime;
    public int activeCount = -1;

    public interface VolumeSource {
        float getVolume();
    }

    public MicAniView(Context context) {
        this(context, null);
    }

    public MicAniView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicAniView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MicAniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Called from the constructor, so all children and the animator exist before startAnimation
     * can run.
     */
    public final void initViews() {
        barGap = DensityUtils.dpToPx(10);
        barWidth = DensityUtils.dpToPx(4);
        barHeight = DensityUtils.dpToPx(16);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.mandarin_icon_mic_pause);
        imageView.setId(View.generateViewId());
        LayoutParams layoutParams = new LayoutParams(-2,-2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(imageView, layoutParams);

        leftBars = new View[barCount];
        rightBars = new View[barCount];
        for (int i = 0; i < barCount; i++) {
            View leftView = new View(getContext());
            leftView.setBackgroundResource(R.drawable.mandarin_rec_d8d8d8);
            LayoutParams leftParams = new LayoutParams((int) barWidth, (int) barHeight);
            leftParams.addRule(RelativeLayout.LEFT_OF, imageView.getId());
            leftParams.addRule(CENTER_VERTICAL);
            // Bar i sits i bar widths plus i+1 gaps from the icon's edge, e.g. with barWidth 4 and
            // barGap 10 bar 2 gets 2*4 + 3*10 = 38, leaving one gap between neighbours.
            leftParams.rightMargin = (int) (barWidth * i + barGap * (i+1));
            addView(leftView, leftParams);
            leftBars[i] = leftView;


            View rightView = new View(getContext());
            rightView.setBackgroundResource(R.drawable.mandarin_rec_d8d8d8);
            LayoutParams rightParams = new LayoutParams((int) barWidth, (int) barHeight);
            rightParams.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
            rightParams.addRule(CENTER_VERTICAL);
            rightParams.leftMargin = (int) (barWidth * i + barGap * (i+1));
            addView(rightView, rightParams);
            rightBars[i] = rightView;
        }

        animator = new ValueAnimator();
        // The animated values are never read; the long duration and infinite repeat only keep
        // update callbacks arriving each frame.
        animator.setIntValues(0 ,9);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        updateListener = animation -> {
            if(startTime == 0){
                startTime = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            if(volumeSource != null){
                volume = volumeSource.getVolume();
            }
            // Volume is scaled by the bar count and rounded, e.g. 0.5 * 6 = 3 bars lit on each
            // side; 0 lights none and anything at or above 1 lights all.
            activeCount = Math.round(leftBars.length * volume);
            for(int i = 0; i < leftBars.length; i++){
                if(i >= activeCount){
                    leftBars[i].setBackgroundResource(R.drawable.mandarin_rec_d8d8d8);
                    rightBars[i].setBackgroundResource(R.drawable.mandarin_rec_d8d8d8);

                } else {
                    leftBars[i].setBackgroundResource(R.drawable.mandarin_rec_3c7cfc);
                    rightBars[i].setBackgroundResource(R.drawable.mandarin_rec_3c7cfc);
                }
            }
        };
    }

    /**
     * Resets the lit count and swaps in the new source before ticking starts; when the source is
     * null the listener keeps the last volume.
     */
    public void startAnimation(VolumeSource volumeSource){
        activeCount = -1;
        this.volumeSource = volumeSource;
        animator.start();
        animator.addUpdateListener(updateListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }
}
