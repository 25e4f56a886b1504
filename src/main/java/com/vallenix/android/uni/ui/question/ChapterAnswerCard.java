/*
 * Grid of numbered answer circles built from an AnswerCardDelegate. render asks the delegate for
 * the section's question count and lays out rows of equal-width cells. createItemView asks for
 * each item and picks the circle's background and text colour from its state. setDelegate must
 * come before render, and a tap on a circle goes back to the delegate with the section and
 * position.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.zhaojiao.R;

import unnamed.AnswerCardDelegate;
import unnamed.ReportItem;
import unnamed.ToastUtil;

/**
 * Answer card of a report: one numbered circle per question of a section, coloured by how it was
 * answered (right, wrong, not answered, not counted) and underlined when marked. A tap goes to the
 * delegate.
 */
public class ChapterAnswerCard extends LinearLayout {
    /**
     * Circle diameter and the space above and below it, in pixels computed once when the class
     * loads.
     */
    private static final int cellSize = ToastUtil.dpToPx(36);
    private static final int cellMargin = ToastUtil.dpToPx(6);

    private AnswerCardDelegate delegate;

    public ChapterAnswerCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChapterAnswerCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(AnswerCardDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Lays the section's questions out in rows of columns cells.
     */
    public void render(final int sectionId, int columns) {
        removeAllViews();
        int count = delegate.getCount(sectionId);
        LinearLayout row = null;
        // Pads the loop to whole rows: e.g. 10 questions in 4 columns gives (4 - 10%4)%4 = 2 empty
        // cells, 12 in all; when count is a multiple, the outer % makes the padding 0. columns
        // must be positive.
        for (int i = 0; i < count + (columns - count % columns) % columns; i++) {
            // A new row starts at each multiple of columns, beginning at 0, so row is set before
            // any cell is added.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            FrameLayout cell = new FrameLayout(getContext());
            // Padding cells stay empty but keep their weight, so the last row's circles line up
            // with the columns above.
            if (i < count) {
                cell.addView(createItemView(sectionId, i), new FrameLayout.LayoutParams(cellSize, cellSize, Gravity.CENTER));
            }
            // Each cell takes an equal share of the row's width, and the circle's height plus a
            // margin on both sides.
            LayoutParams params = new LayoutParams(0, cellSize + cellMargin * 2, 1);
            row.addView(cell, params);
        }
    }

    private View createItemView(final int sectionId, final int position) {
        ReportItem item = delegate.getItem(sectionId, position);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        // Numbers shown start at 1 while positions start at 0.
        view.setText(String.valueOf(position + 1));
        int background;
        int textColor = R.color.text_white;
        // State 1 is right, -1 wrong and 10 not answered; any other value is drawn as not counted.
        // The last two use answer_card_text instead of white.
        switch (item.state) {
            case 1:
                background = R.drawable.answer_card_correct;
                break;
            case -1:
                background = R.drawable.answer_card_wrong;
                break;
            case 10:
                background = R.drawable.answer_card_unanswered;
                textColor = R.color.answer_card_text;
                break;
            default:
                background = R.drawable.answer_card_uncounted;
                textColor = R.color.answer_card_text;
                break;
        }
        view.setBackgroundResource(background);
        view.setTextColor(ContextCompat.getColor(getContext(), textColor));
        // Marked questions get their number underlined and drawn bold.
        if (item.marked) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onItemClick(sectionId, position);
            }
        });
        return view;
    }
}
