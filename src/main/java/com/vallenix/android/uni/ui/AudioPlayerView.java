/*
 * A seek control that slides the play/pause button along a progress bar so the button also acts as
 * the thumb. Touches map an x position to a fraction of the bar and report each step to the
 * delegate through onSeek. onLayout then places the button at the bar's current progress. The
 * dragging flag is shared between the touch handler and setProgress, so external progress updates
 * are ignored while a finger is down. Each constructor calls init before applyTheme, because
 * applyTheme reads the progress bar that init injects.
 */
package com.vallenix.android.uni.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;
import unnamed.AudioPlayerListener;
import unnamed.EventLogger;
import unnamed.ThemePlugin;
import unnamed.Themeable;

public class AudioPlayerView extends ViewGroup implements Themeable {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. While it is true, setProgress
     * without bForce does nothing, so outside progress updates cannot pull the bar away from the
     * finger.
     */
    private boolean dragging;
    private int touchSlop;
    private float downX;
    /**
     * Cached in onMeasure and read in onLayout to size and place the button.
     */
    private int buttonWidth;
    private int buttonHeight;

    /**
     * Defaults to false. While false, onTouchEvent returns false and drags do nothing.
     */
    public boolean touchEnabled;

    @ViewId(R.id.btn_play)
    CheckedTextView playBtn;

    @ViewId(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Must be set before the first click or touch, because both handlers call it without a null
     * check.
     */
    AudioPlayerListener delegate;

    public AudioPlayerView(Context context) {
        super(context);
        init(context, LayoutInflater.from(context));
        applyTheme();
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context));
        applyTheme();
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, LayoutInflater.from(context));
        applyTheme();
    }

    public void setDelegate(AudioPlayerListener delegate) {
        this.delegate = delegate;
    }

    private void init(final Context context, LayoutInflater inflater) {
        // Inflating with attach set to true adds the children to this view. Injector then fills
        // the @ViewId fields, so playBtn and progressBar can only be used after these two lines.
        inflater.inflate(R.layout.view_audio_player, this, true);
        Injector.inject(this, this);
        progressBar.setSaveEnabled(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A checked button means audio is playing, so a click on an unchecked button asks
                // the delegate to play. The click does not flip the checked state; setPlaying
                // drives it.
                if (!playBtn.isChecked()) {
                    delegate.onPlay();

                    EventLogger.getInstance().logEvent("解析页", "音频播放");
                } else {
                    delegate.onPause();
                    EventLogger.getInstance().logEvent("解析页", "音频暂停");
                }
            }
        });
    }

    public final void setPlaying(boolean playing) {
        playBtn.setChecked(playing);
    }

    @Override
    public void setEnabled(boolean enabled) {
        playBtn.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    /**
     * bForce skips the drag guard; the touch handler uses it for its own updates. requestLayout is
     * needed because onLayout places the button from the bar's progress.
     */
    public final void setProgress(int progress, boolean bForce) {
        if (bForce || !dragging) {
            progressBar.setProgress(progress);
            requestLayout();
        }
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = true;
            EventLogger.getInstance().logTypedEvent("拖拽", "解析页", "音频拖动");
        }

        // Worked example: width 300, no padding, button 40 wide gives 260 usable pixels. A touch
        // at x=150 gives (150-20)/260 = 0.5, which is 50 on a max of 100. The fraction is clamped
        // to 0..1 before use.
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() -
                playBtn.getMeasuredWidth();
        float progress = (event.getX() - playBtn.getMeasuredWidth() / 2) / availableWidth;
        progress = progress < 0 ? 0 : progress;
        progress = progress > 1 ? 1 : progress;
        setProgress((int) (progress * progressBar.getMax()), true);
        // Called on every event so a scrolling parent cannot take over the gesture partway through
        // a drag.
        disallowParentIntercept();

        // ACTION_UP and ACTION_CANCEL report a final seek and end the drag. Every other action,
        // moves included, reports an intermediate seek.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            delegate.onSeek(progress, true);
            dragging = false;
        } else {
            delegate.onSeek(progress, false);
        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Records where the gesture started so that later moves can be measured against the touch
        // slop.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            // 当ACTION_DOWN时，就要设置disallowParentIntercept
            disallowParentIntercept();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Once a move passes the slop, the gesture is taken from the child button, so the rest
            // of it reaches onTouchEvent as a drag rather than a click.
            if (Math.abs(event.getX() - downX) > touchSlop) {
                disallowParentIntercept();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content box is measured in this view's own coordinates, so left and top are
        // subtracted out.
        final int contentLeft = getPaddingLeft();
        int contentRight = right - left - getPaddingRight();
        final int contentTop = getPaddingTop();
        int contentBottom = bottom - top - getPaddingBottom();

        int progressHeight = progressBar.getMeasuredHeight();
        // The bar spans the full content width and is centred vertically.
        int progressTop = contentTop + (contentBottom - contentTop - progressHeight) / 2;
        progressBar.layout(contentLeft, progressTop,
                contentRight, progressTop + progressHeight);

        int buttonTop = contentTop + (contentBottom - contentTop - buttonHeight) / 2;
        float progress = (float) progressBar.getProgress() / progressBar.getMax();
        // The button moves over content width minus its own width. With content 300, button 40 and
        // progress 50 of 100, buttonLeft is 0.5*260 = 130, the same mapping the touch handler
        // inverts.
        int buttonLeft = (int) (contentLeft + (contentRight - contentLeft - buttonWidth) *
                progress);
        playBtn.layout(buttonLeft, buttonTop,
                buttonLeft + buttonWidth, buttonTop + buttonHeight);
    }

    @Override
    protected void onMeasure(int maxWidth, int maxHeight) {
        int widthMode = MeasureSpec.getMode(maxWidth);
        int widthSize = MeasureSpec.getSize(maxWidth);
        int heightMode = MeasureSpec.getMode(maxHeight);
        int heightSize = MeasureSpec.getSize(maxHeight);

        measureChildren(maxWidth, maxHeight);
        buttonWidth = playBtn.getMeasuredWidth();
        buttonHeight = playBtn.getMeasuredHeight();

        int width;
        // For AT_MOST and UNSPECIFIED, the size wraps the larger child plus padding. Only AT_MOST
        // then caps that size at the given limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = Math.max(progressBar.getMeasuredWidth(), buttonWidth) +
                    getPaddingLeft() + getPaddingRight();
            if (widthMode != MeasureSpec.UNSPECIFIED) {
                width = Math.min(widthSize, width);
            }
        } else {
            width = widthSize;
        }

        int height;
        if (heightMode != MeasureSpec.EXACTLY) {
            height = Math.max(progressBar.getMeasuredHeight(), buttonHeight) +
                    getPaddingTop() + getPaddingBottom();
            if (heightMode != MeasureSpec.UNSPECIFIED) {
                height = Math.min(heightSize, height);
            }
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void applyTheme() {
        ThemePlugin themePlugin = getThemePlugin();
        // the progress drawable is resolved for the current theme and swapped in by hand

        ProgressBar view = progressBar;
        Context context = view.getContext();
        // The cast requires the current progress drawable to be a LayerDrawable.
        LayerDrawable progressDrawable = (LayerDrawable) view.getProgressDrawable();
        int progressId = AppUtils.getThemedResId(context, themePlugin.currentTheme, R.drawable.progress_play);
        Drawable progress = context.getResources().getDrawable(progressId);
        // Copying the old bounds lets the themed drawable draw at the right size before the next
        // layout.
        progress.setBounds(progressDrawable.getBounds());
        view.setProgressDrawable(progress);

        getThemePlugin().applyBackground(playBtn, R.drawable.selector_btn_play);
    }

    @Override
    public final boolean isThemeEnabled() {
        return AppUtils.isThemeEnabledFor(getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

}
