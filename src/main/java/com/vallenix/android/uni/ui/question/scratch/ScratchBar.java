/*
 * Renders the scratch pad's toolbar, with a back button and clear, undo and redo buttons. Each
 * edit button passes its tap to the ScratchActions held in actions and then logs an analytics
 * event. The owner calls updateButtons with the history size and position to decide which buttons
 * are enabled.
 */
package com.vallenix.android.uni.ui.question.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.ui.bar.NavigationBar;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;
import unnamed.BackClickListener;
import unnamed.ScratchActions;
import unnamed.Themeable;
import unnamed.UiDimens;

public class ScratchBar extends FbLinearLayout implements Themeable {
    /**
     * Target of the clear, undo and redo taps. It is assigned from outside after the view is built
     * and must be set before any edit button is tapped.
     */
    ScratchActions actions;
    private TextView backText, emptyText, undoText, redoText;

    public ScratchBar(Context context) {
        super(context);
    }

    public ScratchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScratchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Inflates the layout into this view, injects annotated fields and applies the navigation
     * bar's start padding. The button lookups and listeners must come after the inflation, or
     * findViewById finds nothing.
     */
    @Override
    protected final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.view_scratch_bar, this);
        Injector.inject(this, this);
        setPadding(NavigationBar.horizontalPadding, 0, UiDimens.paddingEnd, 0);

        backText = (TextView) findViewById(R.id.text_back);
        emptyText = (TextView) findViewById(R.id.text_empty);
        undoText = (TextView) findViewById(R.id.text_undo);
        redoText = (TextView) findViewById(R.id.text_redo);

        backText.setOnClickListener(new BackClickListener(getContext()));
        emptyText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                actions.clear();
                // Each handler runs its action first, then initializes analytics and logs its own
                // event.
                AnalyticsHelper.init();
                AnalyticsHelper.logEvent(getContext(), "fb_question_draft_clear");
            }
        });
        undoText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                actions.undo();
                AnalyticsHelper.init();
                AnalyticsHelper.logEvent(getContext(), "fb_question_draft_undo");
            }
        });
        redoText.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                actions.redo();
                AnalyticsHelper.init();
                AnalyticsHelper.logEvent(getContext(), "fb_question_draft_redo");
            }
        });
    }

    /**
     * With pathCount 3, pathIndex 3 and lastIsClear false, clear and undo are enabled and redo is
     * disabled. With pathIndex 0 only redo can be enabled. Clear stays disabled right after a
     * clear.
     */
    public final void updateButtons(int pathCount, int pathIndex, boolean lastIsClear) {
        emptyText.setEnabled(pathIndex > 0 && !lastIsClear);
        undoText.setEnabled(pathIndex > 0);
        redoText.setEnabled(pathIndex < pathCount);
    }

    public void setFrom(String from) {
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundColor(this, R.color.bg_bar);

        getThemePlugin().applyBackground((View) backText, R.drawable.selector_bar_item_close);
        getThemePlugin().applyBackground((View) emptyText, R.drawable.selector_bar_item_empty);
        getThemePlugin().applyBackground((View) undoText, R.drawable.selector_bar_item_undo);
        getThemePlugin().applyBackground((View) redoText, R.drawable.selector_bar_item_redo);
    }
}
