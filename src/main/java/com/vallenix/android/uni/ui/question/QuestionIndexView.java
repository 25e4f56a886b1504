/*
 * A horizontal pair of text views showing the current question number and the question count,
 * inflated from a layout. Each getter looks its view up again by id. applyTheme colours the index
 * with the highlight colour and the count with the description colour.
 */
package com.vallenix.android.uni.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import unnamed.Themeable;
import unnamed.ThemePlugin;

public class QuestionIndexView extends FbLinearLayout implements Themeable {

    public QuestionIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public QuestionIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionIndexView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater.inflate(R.layout.view_question_index, this);
    }

    /**
     * Package-private so question screens can set the number text. The result is null if the
     * layout lacks this id.
     */
    TextView getIndexView() {
        return (TextView) findViewById(R.id.text_question_index);
    }

    TextView getCountView() {
        return (TextView) findViewById(R.id.text_question_count);
    }

    @Override
    public final void applyTheme() {
        ThemePlugin themePlugin = ThemePlugin.getInstance();
        themePlugin.setTextColor(getIndexView(), R.color.text_question_highlight);
        themePlugin.setTextColor(getCountView(), R.color.text_description);
    }
}
