/*
 * Fills a lecture header with the title, a start-to-end date range and a bracketed class-hour
 * count, taken from a Lecture passed to bindLecture. The layout is inflated and its @ViewId fields
 * injected once in init, which must happen before bindLecture touches the views. The consult
 * button is exposed through a getter.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;

import unnamed.AppUtils;

public class LectureDetailView extends FbLinearLayout {
    @ViewId(R.id.lecture_detail_title)
    private TextView titleView;
    @ViewId(R.id.lecture_detail_time)
    private TextView timeView;
    @ViewId(R.id.lecture_detail_episode_count)
    private TextView episodeCountView;

    @ViewId(R.id.lecture_consult_btn)
    private Button consultButton;

    public LectureDetailView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.adapter_lecture_detail, this, true);
        Injector.inject(this, this);
    }

    public final void bindLecture(Lecture lecture) {
        titleView.setText(lecture.getTitle());
        // The formatted range comes from the lecture's start and end times.
        timeView.setText(AppUtils.formatDateRange(lecture.getStartTime(), lecture.getEndTime()));
        // getClassHours fills the single format argument of lecture_episodes_count_with_brackets.
        episodeCountView.setText(getResources().getString(R.string.lecture_episodes_count_with_brackets,
                lecture.getClassHours()));
    }

    public Button getConsultButton() {
        return consultButton;
    }
}
