/*
 * Builds the toolbar shown while answering questions: init inflates view_question_bar, binds the
 * annotated views, pads the bar and then calls setupButtons. setupButtons hides the
 * browse-progress, remove and collect slots and wires back, scratch, answer card, time and more
 * taps to the shared delegate, each after logging an analytics event. Setters let the owner enable
 * buttons, show elapsed time and set the time button's checked state, and applyTheme re-skins the
 * bar and its buttons. Subclasses change which slots show and what taps do by overriding
 * setupButtons.
 */
package com.vallenix.android.uni.ui.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.bar.NavigationBar;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.AnalyticsHelper;
import unnamed.BarDimens;
import unnamed.QuestionBarListener;
import unnamed.TimeFormatter;
import unnamed.ToastUtil;
import unnamed.Themeable;

public class QuestionBar extends FbLinearLayout implements Themeable {

    /**
     * Receives every button tap and is shared with subclasses; the listeners call it with no null
     * check, so setDelegate has to run before the user can tap.
     */
    protected QuestionBarListener delegate;

    /**
     * Each button sits in a wrapper group, and visibility is switched on the wrapper so the whole
     * slot appears or disappears.
     */
    @ViewId(R.id.wrapper_scratch)
    protected ViewGroup wrapperScratch;
    @ViewId(R.id.wrapper_answercard)
    protected ViewGroup wrapperAnswerCard;
    @ViewId(R.id.wrapper_time)
    protected ViewGroup wrapperTime;
    @ViewId(R.id.wrapper_more)
    protected ViewGroup wrapperMore;

    @ViewId(R.id.text_back)
    protected TextView btnBack;
    @ViewId(R.id.text_scratch)
    protected TextView btnScratch;
    @ViewId(R.id.text_answercard)
    protected TextView btnAnswerCard;
    @ViewId(R.id.text_time)
    protected CheckedTextView btnTime;
    @ViewId(R.id.text_more)
    protected TextView btnMore;

    /**
     * Slots used only by subclasses; this class hides them in setupButtons but still themes their
     * buttons in applyTheme.
     */
    @ViewId(R.id.wrapper_browse_progress)
    protected ViewGroup wrapperBrowseProgress;
    @ViewId(R.id.wrapper_remove)
    protected ViewGroup wrapperRemove;
    @ViewId(R.id.wrapper_collect)
    protected ViewGroup wrapperCollect;
    @ViewId(R.id.text_browse_progress)
    protected TextView btnBrowseProgress;
    @ViewId(R.id.text_remove)
    protected TextView btnRemove;
    @ViewId(R.id.text_collect)
    protected CheckedTextView btnCollect;

    public QuestionBar(Context context) {
        super(context);
    }

    public QuestionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.view_question_bar, this);
        Injector.inject(this, this);

        setPadding(NavigationBar.PADDING_LEFT, 0, BarDimens.PADDING_RIGHT, 0);
        setupButtons();
    }

    public void setFrom(String from) {
    }

    /**
     * Hook that decides which slots show and what each tap does; SolutionBar replaces it without
     * calling this version.
     */
    protected void setupButtons() {
        wrapperBrowseProgress.setVisibility(GONE);
        wrapperRemove.setVisibility(GONE);
        wrapperCollect.setVisibility(GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The event is recorded before the delegate is called, so it is logged even if the
                // delegate call then fails.
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_question_bar_back_confirm");
                delegate.onBack();
            }
        });
        btnScratch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_question_bar_draft");
                delegate.onScratch();
            }
        });
        btnAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_question_bar_sheet");
                delegate.onAnswerCard();
            }
        });
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_question_bar_time");
                delegate.onTime();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AnalyticsHelper.init();
                AnalyticsHelper.onEvent(getContext(), "fb_question_bar_more");
                // The delegate receives the vertical position that ToastUtil.getLocationY reports
                // for the more button, not the view itself.
                int y = ToastUtil.getLocationY(btnMore);
                delegate.onMore(y);
            }
        });
    }

    /**
     * Sets the two buttons independently; for example (false, true) disables scratch and leaves
     * the answer card usable.
     */
    public final void setScratchAnswerCardEnabled(boolean scratchEnabled,
            boolean answerCardEnabled) {
        btnScratch.setEnabled(scratchEnabled);
        btnAnswerCard.setEnabled(answerCardEnabled);
    }

    /**
     * Turns the scratch, answer card, time and more buttons on or off together; back stays on.
     */
    public final void setActionsEnabled(boolean enabled) {
        btnScratch.setEnabled(enabled);
        btnAnswerCard.setEnabled(enabled);
        btnTime.setEnabled(enabled);
        btnMore.setEnabled(enabled);
    }

    public final void setScratchEnabled(boolean enabled) {
        btnScratch.setEnabled(enabled);
    }

    public final void setTimeEnabled(boolean enabled) {
        btnTime.setEnabled(enabled);
    }

    /**
     * The raw seconds count is turned into display text by TimeFormatter.format. The bar keeps no
     * timer of its own, so the text changes only when the owner calls this again.
     */
    public final void setTimeText(int seconds) {
        btnTime.setText(TimeFormatter.format(seconds));
    }

    /**
     * Sets the checked state of the time button, which applyTheme skins with a selector drawable
     * and its own text colour.
     */
    public final void setTimeChecked(boolean checked) {
        btnTime.setChecked(checked);
    }

    /**
     * Calls the base first, then applies the bar background, a selector drawable per button and
     * the time text colour. It also themes the browse-progress, remove and collect buttons that
     * this class hides, so they are styled if a subclass shows them.
     */
    @Override
    public final void applyTheme() {
        super.applyTheme();
        getThemePlugin().applyBackgroundColor(this, R.color.bg_bar);
        getThemePlugin().applyDrawable(btnBack, R.drawable.selector_bar_item_back);
        getThemePlugin().applyDrawable(btnScratch, R.drawable.selector_bar_item_scratch);
        getThemePlugin().applyDrawable(btnAnswerCard, R.drawable.selector_bar_item_answercard);
        getThemePlugin().applyDrawable(btnMore, R.drawable.selector_bar_item_question_more);
        getThemePlugin().applyDrawable(btnBrowseProgress, R.drawable.selector_bar_item_browse_progress);
        getThemePlugin().applyDrawable(btnRemove, R.drawable.selector_bar_item_remove);
        getThemePlugin().applyDrawable(btnCollect, R.drawable.selector_bar_item_collect);
        getThemePlugin().applyTextColor(btnTime, R.color.bar_time);
        getThemePlugin().applyDrawable(btnTime, R.drawable.selector_bar_item_time);
    }

    public void setDelegate(QuestionBarListener delegate) {
        this.delegate = delegate;
    }
}
