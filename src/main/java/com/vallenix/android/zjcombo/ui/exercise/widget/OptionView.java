/*
 * A FrameLayout that inflates an option row showing one answer choice: a letter label, UBB content
 * and a state icon. The constructor inflates the layout and finds the child views, which setOption
 * and setState depend on. setOption records the index, sets the label and content, and resets to
 * the default state. setState picks the icon, colours and background from three parallel arrays
 * indexed by the state.
 */
package com.vallenix.android.zjcombo.ui.exercise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.zjcombo.R;

public class OptionView extends FrameLayout {

    public View container;
    public TextView labelView;
    public UbbView contentView;
    public ImageView stateIcon;
    public int index;

    /**
     * All three arrays are indexed by state 0, 1 or 2. Any other state hides the icon and then
     * fails on the array lookup.
     */
    public final int[] contentColors = {R.color.zjcommon_3c464f, R.color.zjcommon_33cc00,
                                         R.color.zjcommon_ff5654};
    public final int[] labelColors = {R.color.zjcommon_a6acb3, R.color.zjcommon_39cc3c,
                                       R.color.zjcommon_ff5654};
    public final int[] backgroundDrawables = {R.drawable.zjcombo_rec_f9f9f9,
                                               R.drawable.zjcombo_rec_3bdf40,
                                               R.drawable.zjcombo_rec_fef1f0};

    public OptionView(@NonNull Context context) {
        this(context, null);
    }

    public OptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjcombo_item_option, this, true);
        container = findViewById(R.id.viewOptionContainer);
        labelView = findViewById(R.id.viewOption);
        contentView = findViewById(R.id.viewOptionContent);
        stateIcon = findViewById(R.id.viewOptionState);
    }

    public void setOption(String optionText, int index) {
        this.index = index;
        // 65 is the character code of 'A', so index 0 shows "A" and index 2 shows "C".
        labelView.setText(String.valueOf((char)(65 + index)));
        contentView.setUbb(optionText);
        // Resetting to state 0 clears any earlier right or wrong styling when a view is given a
        // new option.
        setState(0);
    }

    /**
     *
     * @param state 0/默认状态 1/正确 2/错误
     */
    public void setState(int state) {
        if (state == 1) {
            stateIcon.setVisibility(VISIBLE);
            stateIcon.setImageResource(R.drawable.zjcombo_icon_right);
        } else if (state == 2) {
            stateIcon.setVisibility(VISIBLE);
            stateIcon.setImageResource(R.drawable.zjcombo_icon_error);
        } else {
            stateIcon.setVisibility(GONE);
        }

        labelView.setTextColor(getContext().getResources().getColor(labelColors[state]));
        contentView.setTextColor(getContext().getResources().getColor(contentColors[state]));
        container.setBackgroundResource(backgroundDrawables[state]);
    }

    /**
     * Returns the index from the last setOption call, or 0 if it has not been called.
     */
    public int getIndex() {
        return index;
    }
}
