/*
 * Adds nothing to ChapterAnswerCard: both constructors pass straight through, so it lays out and
 * colours circles exactly as its parent does.
 */
package com.vallenix.android.uni.ui.report;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.uni.ui.question.ChapterAnswerCard;

/**
 * The answer card of the quick report's header.
 */
public class AnswerCardQuick extends ChapterAnswerCard {

    public AnswerCardQuick(Context context) {
        super(context);
    }

    public AnswerCardQuick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
