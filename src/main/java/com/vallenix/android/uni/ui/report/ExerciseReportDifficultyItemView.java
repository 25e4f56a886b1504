/*
 * Shows a difficulty value on a badge that slides along a difficulty bar. A caller sets the bar
 * width with setDiffcultyBarlength, then positionByDifficulty maps a difficulty within [minDiff,
 * maxDiff] to a right margin. animatePosition then drives the "position" property through
 * getPosition and setPosition over 300 ms. The position is the view's right margin in its
 * RelativeLayout parent, and the left margin shifts by the same amount so the view keeps its
 * width. The view re-enables itself when an animation ends, so callers can disable it while it
 * moves.
 */
package com.vallenix.android.uni.ui.report;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbRelativeLayout;
import com.vallenix.android.zhaojiao.R;

public class ExerciseReportDifficultyItemView  extends FbRelativeLayout {

    @ViewId(R.id.difficulty_value_bg)
    private ImageView difficultyBg;
    @ViewId(R.id.difficulty_value)
    private TextView difficultyValue;

    /**
     * Fraction of the bar length reserved as padding at each end; 0.1 on a 200 px bar gives 20 px.
     */
    private double barPaddingRatio = 0.1;
    /**
     * Zero until setDiffcultyBarlength is called; positionByDifficulty reads it, so the length
     * must be set first.
     */
    private int barLength;

    public ExerciseReportDifficultyItemView(Context context) {
        super(context);
    }

    public ExerciseReportDifficultyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExerciseReportDifficultyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        inflater.inflate(R.layout.view_exercise_report_difficulty_item, this, true);
        Injector.inject(this, this);
    }

    public final void animatePosition(int pos){
        // With a single target value the animator takes its start from getPosition, so it tweens
        // from the current right margin to pos by calling setPosition.
        ObjectAnimator animator = ObjectAnimator.ofInt(this,"position", pos);
        animator.setDuration(300);
        animator.start();

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Re-enables clicks that a caller disabled while the badge was moving.
                ExerciseReportDifficultyItemView.this.setEnabled(true);
            }
        });
    }

    /**
     *
     * @param minDiff lower bound of the difficulty interval
     * @param maxDiff upper bound of the difficulty interval
     * @param diff the difficulty
     */
    public final void positionByDifficulty(double minDiff, double maxDiff, double diff) {
        // An empty or inverted interval would divide by zero below, so the badge stays where it
        // is.
        if (maxDiff <= minDiff) {
            return;
        }

        double diffInterval = maxDiff - minDiff;
        int padding = (int) Math.round((double) (barLength) * barPaddingRatio);
        //bar postion [padding, bar length-padding]
        int rightMargin = barLength - (padding*2) - difficultyBg.getWidth();

        // A higher difficulty gives a smaller right margin, so the badge moves right, and values
        // outside the interval are clamped to the ends.
        if(diff >= maxDiff) {
            animatePosition(padding);
        }else if(diff <= minDiff) {
            animatePosition(rightMargin + padding);
        }else {
            double diffXInterval = maxDiff - diff;
            // Linear map from the distance below maxDiff. With min 1, max 5, diff 4 and the
            // numbers above, the result is 1 / 4 * 120 + 20 = 50.
            double result = (diffXInterval/diffInterval) * (double) rightMargin + padding;
            animatePosition((int)result);
        }
    }

    public void setDifficultyValue(double diff){
        // Rounds to one decimal: 3.46 becomes 34.6, rounds to 35, then 3.5. Double.toString shows
        // a whole value as, for example, 3.0.
        diff = Math.round(diff * 10);
        diff = diff / 10;
        difficultyValue.setText(Double.toString(diff));
    }

    public void setDiffcultyBarlength(int length){
        barLength = length;
    }

    public int getPosition(){
        // Throws ClassCastException unless the parent supplies RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        return  layoutParams.rightMargin;
    }

    public void setPosition(int margin){
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        //move the left margin opposite to the right margin so the view shifts as a whole
        int result = margin - getPosition();
        int left = layoutParams.leftMargin - result;
        layoutParams.setMargins(left,layoutParams.topMargin, margin, layoutParams.bottomMargin);
        setLayoutParams(layoutParams);
    }


    // #region theme
    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyImage(difficultyBg, R.drawable.bg_difficulty_value);
        getThemePlugin().applyTextColor(difficultyValue, R.color.bg_report_forecast);
    }
    // #end-region theme

}
