/*
 * Shows the in-page success card for a finished challenge. The constructor inflates the layout,
 * caches the child views and wires the close and share buttons. bindSummary fills the texts from a
 * SummaryBean, and playSuccessAnimation runs an SVGA effect plus a pop-in scale on the content.
 * Closing only hides this view, while sharing goes to whatever Consumer the caller stored in
 * shareCallback beforehand. With no callback, a share tap only records the click.
 */
package com.vallenix.android.zjchallenge.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;

import unnamed.AppContext;
import unnamed.Consumer;
import com.opensource.svgaplayer.SVGADrawable;

public class ChallengeSuccessView extends FrameLayout {
    public TextView nickText;
    public TextView contentText;
    public TextView dateText;
    public TextView labelText;
    public ImageView shareView;
    public View contentContainer;
    public ImageView closeView;
    /**
     * Set by the owner before the share button is tapped; it receives true on each tap.
     */
    public Consumer<Boolean> shareCallback;
    public SVGAImageView aniView;
    public SimpleDateFormat dateFormat;

    public ChallengeSuccessView(Context context) {
        this(context, null);
    }

    public ChallengeSuccessView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeSuccessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_challenge_success, this, true);
        nickText = findViewById(R.id.viewNick);
        contentText = findViewById(R.id.viewContent);
        dateText = findViewById(R.id.viewDate);
        labelText = findViewById(R.id.viewLabel);
        shareView = findViewById(R.id.viewShare);
        contentContainer = findViewById(R.id.viewChallengeContentContainer);
        aniView = findViewById(R.id.viewChallengeAni);
        closeView = findViewById(R.id.viewClose);
        // The pattern prints year, month and day, each followed by its Chinese unit character; it
        // is created on the constructor path, so it exists before any bindSummary call.
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        bindClickListeners();
    }

    /**
     * A null summaryBean leaves the previous texts in place. A null name is still concatenated
     * into the sentence and prints as the text null.
     */
    public void bindSummary(SummaryBean summaryBean, String name) {
        if (null != summaryBean) {
            nickText.setText(summaryBean.userName);
            contentText.setText("您在" + name + "中表现出众，被评为:");
            dateText.setText(dateFormat.format(summaryBean.completeTime));
            labelText.setText(summaryBean.certificateName);
        }
    }

    public final void bindClickListeners() {
        closeView.setOnClickListener(v -> {
            // Hides rather than removes the view, so it can be shown again and rebound without
            // inflating again.
            setVisibility(GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        shareView.setOnClickListener(v -> {
            if (null != shareCallback) {
                shareCallback.accept(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Decoding reports back through SVGAParser's completion callback. The catch covers only
     * exceptions thrown while starting the decode. Errors sent to onError are ignored, so nothing
     * plays. On completion the SVGA plays once, and contentContainer scales from 0.8 to an
     * overshoot of 1.085, dips to 0.989 and settles at 1.0 over 500 ms. X and Y use the same
     * keyframes, so the content grows evenly.
     */
    public void playSuccessAnimation() {
        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets("zjchallenge_challenge_success.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    aniView.setImageDrawable(drawable);
                    aniView.setLoops(1);
                    aniView.startAnimation();

                    View view = contentContainer;
                    float[] keyframes = new float[]{0.8f, 1f, 1.085f, 1.024f, 0.989f, 0.992f, 1.0f};
                    ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", keyframes).setDuration(500);
                    ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", keyframes).setDuration(500);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animX, animY);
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
}
