package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The title and "index/count" of the question a pager shows, marked by how it was answered. */
public class QuestionIndexView extends LinearLayout {

    /** How the question shown was answered: not at all, right or wrong. */
    public enum Mode {
        NONE(0xFF8A9095), RIGHT(0xFF2BBF6A), WRONG(0xFFF25050);

        public final int color;

        Mode(int color) {
            this.color = color;
        }
    }

    public final TextView titleView;
    public final TextView indexView;

    public QuestionIndexView(Context context) {
        this(context, null);
    }

    public QuestionIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        indexView = new TextView(context);
        titleView.setTextColor(0xFF3C464F);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(indexView);
    }

    public void render(String title, int index, int count, Mode mode) {
        titleView.setText(title);
        indexView.setText(String.format("%s/%s", index + 1, count));
        indexView.setTextColor(mode == null ? Mode.NONE.color : mode.color);
    }
}
