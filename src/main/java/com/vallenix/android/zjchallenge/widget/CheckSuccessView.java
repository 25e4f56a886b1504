/*
 * Shows a check-in result card and its success animation. The constructor inflates the layout,
 * caches the child views, builds the Glide options and date formatter, pads the root by the status
 * bar height and wires the close and share buttons. Callers fill the card with bindSummary and may
 * then call playSuccessAnimation, which decodes an SVGA asset and, in its completion callback,
 * plays it once while bouncing the content card. Close only hides the view, and share forwards to
 * shareCallback when one is set; both clicks are reported to the Sensors Data tracker.
 */
package com.vallenix.android.zjchallenge.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;

import unnamed.AppContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import unnamed.Consumer;
import unnamed.DensityUtils;
import unnamed.StatusBarUtils;
import com.opensource.svgaplayer.SVGADrawable;

public class CheckSuccessView extends FrameLayout {
    public ViewGroup rootView;
    public ImageView avatarView;
    public TextView nickView;
    public TextView yearView;
    public TextView monthView;
    public TextView dayOfMonthView;
    public TextView dayView;
    public TextView titleView;
    public TextView rightView;
    public TextView rightQuestionView;
    public TextView rightQuestionLabelView;
    public ImageView qrView;
    public View checkContentContainer;
    public SVGAImageView checkAniView;

    public ImageView closeView;
    public View shareView;
    /**
     * Set by the host and called with true on each share click; while it is null, a share click is
     * only tracked.
     */
    public Consumer<Boolean> shareCallback;

    public TextView rightInfoLabel;
    public TextView rightCountInfoLabel;

    public CheckSuccessView(@NonNull Context context) {
        this(context, null);
    }

    public CheckSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the constructor, so the options and formatter that bindSummary uses already exist
     * before any caller can bind data.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_check_success, this, true);
        avatarView = findViewById(R.id.viewAvator);
        nickView = findViewById(R.id.viewNick);
        yearView = findViewById(R.id.viewDateYear);
        monthView = findViewById(R.id.viewDateMonth);
        dayOfMonthView = findViewById(R.id.viewDateDay);
        dayView = findViewById(R.id.viewDay);
        titleView = findViewById(R.id.viewTitle);
        rightView = findViewById(R.id.viewRight);
        rightQuestionView = findViewById(R.id.viewRightQuestion);
        rightQuestionLabelView = findViewById(R.id.viewRighQuestiontLabel);
        qrView = findViewById(R.id.viewQr);
        checkContentContainer = findViewById(R.id.viewCheckContentContainer);
        checkAniView = findViewById(R.id.viewCheckAni);
        closeView = findViewById(R.id.viewClose);
        rootView = findViewById(R.id.viewRoot);
        shareView = findViewById(R.id.viewShare);
        rightInfoLabel = findViewById(R.id.viewRightInfoLabel);
        rightCountInfoLabel = findViewById(R.id.viewRightCountInfoLabel);

        avatarOptions = RequestOptions.bitmapTransform(new CircleCrop());
        qrOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(5)));
        // The spaces in the pattern let bindSummary split the result into exactly three fields,
        // which keep their leading zeros; the default locale and time zone apply.
        dateFormat = new SimpleDateFormat("yyyy MM dd");

        // The status bar height is used as top padding so the card content starts below the status
        // bar.
        rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        // This must come after the findViewById calls, because the listeners are attached to
        // closeView and shareView.
        initListeners();
    }

    public RequestOptions avatarOptions;
    public RequestOptions qrOptions;

    /**
     * A null summary returns early and leaves every view as it was; tips becomes the title and
     * rankCount is shown as plain digits in dayView.
     */
    public void bindSummary(SummaryBean summaryBean, String tips, int rankCount, String qrcodeUrl) {
        if (summaryBean == null) {
            return;
        }
        Glide.with(avatarView).load(summaryBean.userIcon).apply(avatarOptions).into(avatarView);
        nickView.setText(summaryBean.userName);
        Glide.with(qrView).load(qrcodeUrl).apply(qrOptions).into(qrView);
        // The formatted string is split on spaces, and the three date views are written only when
        // three parts come back.
        String[] dates = dateFormat.format(summaryBean.completeTime).split(" ");
        if (dates != null && dates.length == 3) {
            yearView.setText(dates[0]);
            monthView.setText(dates[1]);
            dayOfMonthView.setText(dates[2]);
        }
        dayView.setText(String.valueOf(rankCount));
        titleView.setText(tips);

        // Accuracy is scaled to a percentage and truncated toward zero, so 0.876 shows as 87 with
        // no percent sign.
        rightView.setText(String.valueOf((int) (summaryBean.accuracy * 100)));

        // Question type 1 shows correct answers over the question count, for example 7 and "/10";
        // any other type clears the "/" label and shows questionTotal instead. The %.0f format
        // rounds a floating value to a whole number, so 12.0 prints as 12.
        if (summaryBean.questionType == 1) {
            rightInfoLabel.setText("今日打卡正确率");
            String str = String.format("%.0f", summaryBean.questionCount);
            rightQuestionLabelView.setText("/" + str);
            rightQuestionView.setText(String.format("%.0f", summaryBean.correctCount));
            rightCountInfoLabel.setText("今日答对题数");
        } else {
            rightInfoLabel.setText("今日打卡得分率");
            rightQuestionLabelView.setText("");
            rightQuestionView.setText(String.format("%.0f", summaryBean.questionTotal));
            rightCountInfoLabel.setText("今日答题个数");

        }

    }

    public SimpleDateFormat dateFormat;

    public final void initListeners() {
        // Closing sets the view to GONE without clearing any bound data, so a caller can show it
        // again with the same content.
        closeView.setOnClickListener(view -> {
            setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        shareView.setOnClickListener(view -> {
            if (shareCallback != null) {
                shareCallback.accept(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * If the asset fails to decode, onError does nothing, and exceptions thrown while starting the
     * parse are only printed. In either case no animation plays and the card keeps its current
     * scale.
     */
    public void playSuccessAnimation() {
        try {
            SVGAParser parser = new SVGAParser(AppContext.getApplication());
            parser.decodeFromAssets("zjchallenge_check_success.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    getCheckAniView(CheckSuccessView.this).setImageDrawable(drawable);
                    // A loop count of 1 plays the SVGA animation once instead of repeating it.
                    getCheckAniView(CheckSuccessView.this).setLoops(1);
                    getCheckAniView(CheckSuccessView.this).startAnimation();
                    // Scale the content card with a short bounce
                    float[] values = {0.8f, 1.0f, 1.085f, 1.024f, 0.989f, 0.992f, 1.0f};
                    View targetView = getCheckContentContainer(CheckSuccessView.this);
                    // Both axes use the same keyframes over 500 ms and run together, so the card
                    // scales evenly from 0.8 to 1.0 with a slight overshoot on the way.
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(targetView, "scaleX", values).setDuration(500);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(targetView, "scaleY", values).setDuration(500);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animator1, animator2);
                    animatorSet.start();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * These static accessors are called from the anonymous parse callback. They return whatever
     * initView stored, which is null for an id the layout lacks.
     */
    public static SVGAImageView getCheckAniView(CheckSuccessView view) {
        return view.checkAniView;
    }

    public static View getCheckContentContainer(CheckSuccessView view) {
        return view.checkContentContainer;
    }
}
