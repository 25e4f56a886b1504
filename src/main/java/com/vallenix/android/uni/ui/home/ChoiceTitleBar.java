/*
 * Title bar variant whose layout adds a tappable choice area with an indicator arrow, plus a
 * notification icon. findViews overrides TitleBar's hook: it binds the inherited left, right and
 * title views using the base class's show flags, then binds the three extra views. The show/hide
 * and notification methods assume those extra views exist in the layout.
 */
package com.vallenix.android.uni.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.common.ui.bar.TitleBar;
import com.vallenix.android.zhaojiao.R;

public class ChoiceTitleBar extends TitleBar {
    private View choiceArea;
    public ImageView choiceIndicator;
    private ImageView notificationIcon;

    public ChoiceTitleBar(Context context) {
        super(context);
    }

    public ChoiceTitleBar(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public ChoiceTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.view_choice_title_bar;
    }

    /**
     * Left, right and title views are null-checked, so a view absent from the layout is skipped.
     * Their visibility follows TitleBar's showLeft, showRight and showTitle flags.
     */
    @Override
    protected final void findViews() {
        leftView = findViewById(R.id.checked_left);
        if (leftView != null) {
            leftView.setVisibility(showLeft ? VISIBLE : View.GONE);
        }
        rightView = findViewById(R.id.checked_right);
        if(rightView != null) {
            rightView.setVisibility(showRight ? VISIBLE : View.GONE);
        }
        titleView = findViewById(R.id.title);
        if(titleView != null) {
            titleView.setVisibility(showTitle ? VISIBLE : GONE);
        }
        choiceArea = findViewById(R.id.choice_area);
        choiceIndicator = (ImageView) findViewById(R.id.choice_indicator);
        notificationIcon = (ImageView) findViewById(R.id.notification);
    }

    public View getChoiceArea() {
        return choiceArea;
    }

    /**
     * The choice area's enabled state is tied to the indicator, so it stays enabled only while its
     * arrow is visible; hideChoiceIndicator reverses both.
     */
    public final void showChoiceIndicator() {
        choiceIndicator.setVisibility(View.VISIBLE);
        choiceArea.setEnabled(true);
    }

    public final void hideChoiceIndicator() {
        choiceIndicator.setVisibility(View.GONE);
        choiceArea.setEnabled(false);
    }

    public final void setChoiceIndicatorArrowDown() {
        choiceIndicator.setImageResource(R.drawable.arrow_down_white);
    }

    public final void setNotificationVisible(boolean visible) {
        if (visible) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else {
            notificationIcon.setVisibility(View.GONE);
        }
    }
}
