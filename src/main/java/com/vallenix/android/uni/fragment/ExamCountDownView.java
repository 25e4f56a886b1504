/*
 * Frame layout that shows an exam countdown number with a label and, when tapped, fades out and
 * removes itself from its parent. init inflates the layout, injects the annotated views and fills
 * them. The click listener and FadeOutTask both start a fade-out animation on the container, and
 * FadeOutEndListener removes the view once that animation ends. The context given to init must be
 * an Activity, since the click handler casts it.
 */
package com.vallenix.android.uni.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.AppUtils;

public class ExamCountDownView extends FbFrameLayout {
    @ViewId(R.id.text_countdown)
    private TextView countDownView;
    @ViewId(R.id.text_countdown_label)
    private TextView countDownLabelView;
    /**
     * Package-private, not private, and read directly by FadeOutTask, which animates it.
     */
    @ViewId(R.id.container_root)
    View container;

    public ExamCountDownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExamCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamCountDownView(Context context) {
        super(context);
    }

    @Override
    protected final void init(final Context context, LayoutInflater layoutInflater, AttributeSet attrs) {
        super.init(context, layoutInflater, attrs);
        layoutInflater.inflate(R.layout.view_exam_count_down, this, true);
        // Injection runs after inflation so that the @ViewId fields resolve to views in the layout
        // just attached to this view.
        Injector.inject(this, this);
        container.setOnClickListener(new OnClickListener() {
           @Override
            public final void onClick(View v) {
               // Throws ClassCastException if the view was created with a context that is not an
               // Activity.
               final Activity activity = (Activity) context;
               Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
               anim.setAnimationListener(new FadeOutEndListener(ExamCountDownView.this, activity));
               container.startAnimation(anim);
           }
        });
        // The countdown value from AppUtils is shown as a plain number.
        countDownView.setText(String.valueOf(AppUtils.getExamCountDown()));
        final String title = context.getString(R.string.count_down_exam);
        // For example, a title "X" displays as "-  X  -", with two spaces on each side.
        countDownLabelView.setText(String.format("-  %s  -", title));
    }

    /**
     * Starts the same fade-out as a tap on the container, wrapped as a Runnable.
     */
    public static final class FadeOutTask implements Runnable {
        private ExamCountDownView view;
        private Activity activity;

        public FadeOutTask(ExamCountDownView view, Activity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public final void run() {
            Animation anim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            anim.setAnimationListener(new FadeOutEndListener(view, activity));
            view.container.startAnimation(anim);
        }
    }

    /**
     * Ends the countdown's fade-out by taking the view off the screen.
     */
    public static final class FadeOutEndListener implements Animation.AnimationListener {
        private final ExamCountDownView view;
        private final Activity activity;

        public FadeOutEndListener(ExamCountDownView view, Activity activity) {
            this.view = view;
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Removal happens only when the parent is a ViewGroup and the activity is not
            // finishing. Otherwise the animation ends and the view stays attached.
            if (view.getParent() instanceof ViewGroup && !activity.isFinishing()) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
