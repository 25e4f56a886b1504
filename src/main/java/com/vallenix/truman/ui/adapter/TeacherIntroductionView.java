/*
 * Builds a teacher's header row by inflating adapter_teacher_introduction into this layout and
 * then binding each public view field to the child whose id its ViewId annotation names. Callers
 * then fill the avatar, name, score and introductions directly through those fields once the view
 * is constructed.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.zhaojiao.R;

/**
 * Header row of a teacher's page: avatar, name, score, brief and detailed introduction.
 */
public class TeacherIntroductionView extends FbLinearLayout {
    @ViewId(R.id.teacher_avatar)
    public ImageView avatarView;
    @ViewId(R.id.teacher_name)
    public TextView nameView;
    @ViewId(R.id.teacher_brief)
    public TextView briefIntroView;
    @ViewId(R.id.teacher_desc)
    public TextView detailIntroView;
    @ViewId(R.id.teacher_score_bar)
    public RatingBar scoreBar;
    @ViewId(R.id.teacher_score)
    public TextView scoreTextView;

    public TeacherIntroductionView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        // Attaching with true makes this view the parent of the inflated children, and it must
        // happen before injection so that the annotated ids exist under this view.
        inflater.inflate(R.layout.adapter_teacher_introduction, this, true);
        Injector.inject(this, this);
    }
}
