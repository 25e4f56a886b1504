package com.vallenix.android.uni.feature.interviewTraining.activity;

import android.os.Bundle;

import com.vallenix.truman.activity.LectureEpisodeListActivity;
import com.vallenix.truman.data.Lecture;

/**
 * The episodes of a replayed lecture, named by "lecture_id" and "title": the lecture's episode
 * list (LectureEpisodeListActivity).
 */
public class ReplayEpisodeListActivity extends LectureEpisodeListActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra("lecture")) {
            Lecture lecture = new Lecture();
            lecture.setId(getIntent().getIntExtra("lecture_id", -1));
            lecture.setTitle(getIntent().getStringExtra("title"));
            getIntent().putExtra("lecture", lecture);
        }
        super.onCreate(savedInstanceState);
    }
}
