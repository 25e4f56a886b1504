/*
 * Runs a speech-input panel made of a microphone icon, a background sheet with a dimming cover, an
 * eye toggle with a one-shot SVGA animation, a keyboard shortcut and a sound-wave level view. The
 * constructor inflates the layout, collapses it with setExpanded(false), and only then registers
 * the SVGA callback, because registering it reads the binding. Callers switch the panel between
 * idle, active and blocked looks with the show methods, expand or collapse it, slide it
 * vertically, and start looping pulse animations. The pulse sets are kept in fields so the stop
 * methods can end them. Click hooks pass true to a Consumer and then report the click to the
 * Sensors Data tracker.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.zhaojiao.kpxx.R;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutSpeechBinding;
import unnamed.ThemePlugin;
import unnamed.ThemePlugin.THEME;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.opensource.svgaplayer.SVGACallback;
import unnamed.AppContext;
import unnamed.Consumer;
import com.opensource.svgaplayer.SVGADrawable;

public class SpeechView extends FrameLayout {

    /**
     * Generated view binding, created by initView during construction; every other method
     * dereferences it.
     */
    public ZjkpxxLayoutSpeechBinding binding;

    /**
     * Hold the pulse sets last started so stopMicPulse and stopIconPulse can end them; each stays
     * null until its start method runs, which is why the stop methods check for null.
     */
    public AnimatorSet microPulseAnimator;
    public AnimatorSet iconPulseAnimator;

    public SpeechView(@NonNull Context context) {
        this(context, null);
    }

    public SpeechView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Must follow initView: setupSvgaCallback dereferences binding.eyeView, which would throw
        // a NullPointerException while binding is still null.
        setupSvgaCallback();
    }

    /**
     * Toggles the clickability of nextText, the view that showMicActive reveals, not of microIcon.
     */
    public void setMicClickable(boolean clickable) {
        binding.nextText.setClickable(clickable);
    }

    public void stopMicPulse() {
        if (microPulseAnimator != null) {
            // end() jumps the infinite animators to their final values and fires onAnimationEnd,
            // where the listener added in startMicPulse resets the mic scale to 1.
            microPulseAnimator.end();
        }
    }

    public void stopIconPulse() {
        if (iconPulseAnimator != null) {
            // No end listener is attached to this set, so ending it leaves ovalIcon at the last
            // keyframe values, scale 1.2 and alpha 0.5.
            iconPulseAnimator.end();
        }
    }

    public final void initView() {
        binding = ZjkpxxLayoutSpeechBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
        // Starts collapsed: sheet and cover transparent, oval and sound wave hidden, small mic
        // icon.
        setExpanded(false);
    }

    public void refreshTheme() {
        if (ZJKpxxUtil.getTheme() == THEME.DAY) {
            binding.speechInputText.setTextColor(getResources().getColor(R.color.zjkpxx_3C464F));
            binding.keyBoardIcon.setImageResource(R.drawable.zjkpxx_icon_keyboard);
            binding.keyBoardText.setTextColor(getResources().getColor(R.color.zjkpxx_878D99));
            binding.infoText.setTextColor(getResources().getColor(R.color.zjkpxx_878D99));
            binding.ovalIcon.setImageResource(R.drawable.zjkpxx_icon_oval);
            binding.bottomSpeechLayout.setBackgroundResource(R.drawable.zjkpxx_bg_bottom);
            binding.coverView.setBackgroundColor(getResources().getColor(R.color.zjkpxx_66000000));
        } else {
            binding.speechInputText.setTextColor(getResources().getColor(R.color.zjkpxx_666666));
            binding.keyBoardIcon.setImageResource(R.drawable.zjkpxx_icon_keyboard_night);
            binding.keyBoardText.setTextColor(getResources().getColor(R.color.zjkpxx_666666));
            binding.infoText.setTextColor(getResources().getColor(R.color.zjkpxx_666666));
            binding.ovalIcon.setImageResource(R.drawable.zjkpxx_icon_oval_night);
            binding.bottomSpeechLayout.setBackgroundResource(R.drawable.zjkpxx_bg_bottom_night);
            binding.coverView.setBackgroundColor(getResources().getColor(R.color.zjkpxx_00000000));
        }
    }

    public void setEyeIcon(boolean open) {
        // The theme and the open flag together choose one of four eye drawables.
        if (ZJKpxxUtil.getTheme() == THEME.DAY) {
            if (open) {
                binding.eyeCloseIcon.setImageResource(R.drawable.zjkpxx_icon_eye_open);
            } else {
                binding.eyeCloseIcon.setImageResource(R.drawable.zjkpxx_icon_eye_close);
            }
        } else {
            if (open) {
                binding.eyeCloseIcon.setImageResource(R.drawable.zjkpxx_icon_eye_open_night);
            } else {
                binding.eyeCloseIcon.setImageResource(R.drawable.zjkpxx_icon_eye_close_night);
            }
        }
    }

    public void showMicBlocked() {
        binding.microIcon.setImageResource(R.drawable.zjkpxx_icon_micro_block);
        // INVISIBLE keeps the eye icon's layout space while the other controls are removed with
        // GONE; nextText and the mic's visibility are left unchanged.
        binding.eyeCloseIcon.setVisibility(View.INVISIBLE);
        binding.infoText.setVisibility(View.GONE);
        binding.keyBoardIcon.setVisibility(View.GONE);
        binding.keyBoardArea.setVisibility(View.GONE);
        binding.keyBoardText.setVisibility(View.GONE);
    }

    public void showMicActive() {
        // Swaps the mic for nextText; showSpeechIdle reverses these visibility changes and resets
        // the mic and eye icons.
        binding.nextText.setVisibility(VISIBLE);
        binding.microIcon.setVisibility(GONE);
        binding.eyeCloseIcon.setVisibility(View.INVISIBLE);
        binding.infoText.setVisibility(GONE);
        binding.keyBoardIcon.setVisibility(View.GONE);
        binding.keyBoardArea.setVisibility(View.GONE);
        binding.keyBoardText.setVisibility(View.GONE);
    }

    public void setExpanded(boolean isExpanded) {
        // 背景与遮罩透明度
        binding.bottomSpeechLayout.setAlpha(isExpanded ? 1 : 0);
        // Alpha, not visibility, hides the sheet and the cover, so they stay laid out and still
        // receive touches while transparent.
        binding.coverView.setAlpha(isExpanded ? 1 : 0);
        binding.ovalIcon.setVisibility(isExpanded ? VISIBLE : GONE);

        binding.microIcon.setImageResource(isExpanded ? R.drawable.zjkpxx_icon_micro_big : R.drawable.zjkpxx_icon_micro);
        binding.soundWave.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    }

    public void showSpeechIdle() {
        binding.nextText.setVisibility(GONE);
        binding.microIcon.setVisibility(VISIBLE);
        binding.microIcon.setImageResource(R.drawable.zjkpxx_icon_micro);
        binding.eyeCloseIcon.setImageResource(R.drawable.zjkpxx_icon_eye_open);
        binding.eyeCloseIcon.setVisibility(View.VISIBLE);
        binding.infoText.setVisibility(VISIBLE);
        binding.keyBoardIcon.setVisibility(VISIBLE);
        binding.keyBoardArea.setVisibility(VISIBLE);
        binding.keyBoardText.setVisibility(VISIBLE);
    }

    public final void setupSvgaCallback() {
        binding.eyeView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int progress, double percent) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onFinished() {
                // Shows again the eye icon that playEyeSvga hid when the animation started; with a
                // single loop this runs once per play.
                binding.eyeCloseIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    public void playEyeSvga() {
        try {
            // The try covers only exceptions thrown by creating the parser and by the decode call
            // itself. A failure reported through onError changes nothing, so the eye icon stays as
            // it was.
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets("zjkpxx_eye.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.eyeView.setImageDrawable(drawable);
                    binding.eyeView.setLoops(1);
                    binding.eyeView.startAnimation();
                    // Hidden while the animation plays; the onFinished callback registered in
                    // setupSvgaCallback shows it again.
                    binding.eyeCloseIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onError() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startMicPulse() {
        final ImageView targetView = binding.microIcon;
        // Each call replaces the field with a new set, so stopMicPulse ends only the set started
        // most recently.
        microPulseAnimator = new AnimatorSet();

        // 缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.2f, 1.325f, 1.2f).setDuration(1320L);
        // Each 1320 ms cycle grows the scale from 1.2 to 1.325 at the 660 ms midpoint and back to
        // 1.2. The cycle repeats until the set is ended.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.2f, 1.325f, 1.2f).setDuration(1320L);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        microPulseAnimator.playTogether(scaleX, scaleY);
        // With infinite repeats the set never finishes by itself, so the listener added just after
        // start() fires only once end() is called through stopMicPulse.
        microPulseAnimator.start();

        // 动画结束后恢复默认缩放
        microPulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (targetView == null) {
                    return;
                }
                // Resets the mic to scale 1, below the 1.2 that the pulse starts and ends at, so
                // the icon returns to its normal size.
                targetView.setScaleX(1f);
                targetView.setScaleY(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void startIconPulse() {
        final ImageView targetView = binding.ovalIcon;
        iconPulseAnimator = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1.2f, 1.325f, 1.2f).setDuration(1320L);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1.2f, 1.325f, 1.2f).setDuration(1320L);
        // The oval also fades between 0.5 and full opacity on the same 1320 ms cycle as its scale.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha", 0.5f, 1f, 0.5f).setDuration(1320L);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        alpha.setRepeatCount(ObjectAnimator.INFINITE);
        iconPulseAnimator.playTogether(scaleX, scaleY, alpha);
        iconPulseAnimator.start();

    }

    public void slideInPanel() {
        // Slides up from one panel height below its resting place to translationY 0 in 300 ms; for
        // example, a 400 px panel starts 400 px lower. Before layout getHeight is 0, so the panel
        // does not move.
        ObjectAnimator slideUpAnim = ObjectAnimator.ofFloat(binding.bottomSpeechLayout, "translationY", binding.bottomSpeechLayout.getHeight(), 0f)
                .setDuration(300L);
        slideUpAnim.start();
    }

    public void setEyeCloseVisible(boolean visible) {
        binding.eyeCloseIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setOnEyeClickConsumer(Consumer<Boolean> consumer) {
        // The consumer always receives true, and the tracker call runs even when no consumer was
        // given.
        binding.eyeCloseIcon.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnKeyBoardClickConsumer(Consumer<Boolean> consumer) {
        // Same pattern as the eye hook: the consumer gets true, then the click is tracked.
        binding.keyBoardArea.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnMicroTouchListener(final OnTouchListener onTouchListener) {
        binding.microIcon.setOnTouchListener(onTouchListener);
    }

    public void setOnNextClickConsumer(Consumer<Boolean> consumer) {
        binding.nextText.setOnClickListener(v -> {
            if (consumer != null) {
                consumer.accept(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setSpeechText(String text) {
        binding.speechInputText.setText(text);
    }

    public void slideOutPanel() {
        // Reverse of slideInPanel: moves the panel down by its own height in 300 ms and leaves it
        // there until slideInPanel runs.
        ObjectAnimator slideDownAnim = ObjectAnimator.ofFloat(binding.bottomSpeechLayout, "translationY", 0f, binding.bottomSpeechLayout.getHeight())
                .setDuration(300L);
        slideDownAnim.start();
    }

    public void setMicProgress(float progress) {
        // Forwards the level to the sound-wave view, which setExpanded shows only when the panel
        // is expanded.
        binding.soundWave.updateVolume(progress);
    }
}
