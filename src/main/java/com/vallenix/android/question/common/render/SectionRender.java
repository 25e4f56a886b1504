package com.vallenix.android.question.common.render;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DimenUtil;
import unnamed.SolutionItemRender;

/**
 * A titled section of a solution page around one block. A locked section (content for members
 * only) marks its title; a section without its title shows the block alone. The section shows
 * only while its block shows something.
 */
public class SectionRender extends SolutionItemRender {

    /** How a section looks: its title's colour and size, and the block's background. */
    public static class Style {
        public int titleColor = 0xFF3C464F;
        public int titleSize = 17;
        public int background = 0;
    }

    /** A section set apart from the others. */
    public static class AltStyle extends Style {
        public AltStyle() {
            titleColor = 0xFF3C7CFC;
            background = 0xFFF4F8FF;
        }
    }

    /** A member section of text. */
    public static class TextStyle extends Style {
        public TextStyle() {
            titleSize = 16;
        }
    }

    /** A member section holding a mind map, on a light ground. */
    public static class MindMapStyle extends Style {
        public MindMapStyle() {
            titleSize = 16;
            background = 0xFFF6F7F9;
        }
    }

    protected final Activity activity;
    protected final String title;
    protected final SolutionItemRender content;
    protected final Style style;
    protected final boolean unlocked;
    protected final boolean showTitle;

    public SectionRender(Activity activity, String title, SolutionItemRender content) {
        this(activity, title, content, new Style(), true, true);
    }

    public SectionRender(Activity activity, String title, SolutionItemRender content, Style style, boolean unlocked, boolean showTitle) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.style = style;
        this.unlocked = unlocked;
        this.showTitle = showTitle;
        content.setHolder(this);
    }

    @Override
    protected View createView() {
        View contentView = content.getView();
        if (contentView == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DimenUtil.dp(20);
        layout.setPadding(padding, DimenUtil.dp(10), padding, DimenUtil.dp(10));
        if (showTitle) {
            TextView titleView = new TextView(activity);
            titleView.setText(unlocked ? title : title + " · 会员专享");
            titleView.setTextColor(style.titleColor);
            titleView.setTextSize(style.titleSize);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(titleView);
        }
        if (style.background != 0) {
            contentView.setBackgroundColor(style.background);
        }
        layout.addView(contentView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.topMargin = showTitle ? DimenUtil.dp(10) : 0;
        layout.setVisibility(contentView.getVisibility());
        return layout;
    }
}
