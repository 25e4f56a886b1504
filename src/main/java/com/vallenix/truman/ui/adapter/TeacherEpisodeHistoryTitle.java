/*
 * Shows a fixed title header for a teacher's episode history: init inflates
 * adapter_lecture_teacher_history_title into this view and runs injection. Nothing is bound
 * afterwards, because the class has no fields or data methods.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class TeacherEpisodeHistoryTitle extends FbLinearLayout {
    public TeacherEpisodeHistoryTitle(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_lecture_teacher_history_title, this, true);
        Injector.inject(this, this);
    }
}
