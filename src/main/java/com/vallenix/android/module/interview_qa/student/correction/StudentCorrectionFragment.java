/*
 * Reads the arguments packed by StudentCorrectionActivity, then fills the page: a status line with
 * the question number and total, a correction line picked by the exercise status, and the answer
 * video when one exists. loadSolution is an empty hook called last, for a subclass to add the
 * question below.
 */
package com.vallenix.android.module.interview_qa.student.correction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.vallenix.android.zhaojiao.R;

/**
 * One question of a student's correction report: the recorded answer, the exercise's state, the
 * teacher's correction, then the question. A subclass gives the page's view and its question part.
 */
public class StudentCorrectionFragment extends FbFragment {

    public String kePrefix;
    public long exerciseId;
    public int position;
    public ExerciseDetail exerciseDetail;
    public UserQuestion userQuestion;

    public ScrollView scrollView;
    public FbVideoPlayerView videoPlayerView;
    public TextView exerciseStatusBar;
    public TextView correctionContainer;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjinterview_report_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are expected to be set, as createCorrectionFragment does, and the keys here
        // must match the ones it writes.
        Bundle args = getArguments();
        kePrefix = args.getString("key.ke.prefix");
        exerciseId = args.getLong("key.exercise.id");
        position = args.getInt("position");
        exerciseDetail = args.getParcelable("exercise");
        userQuestion = args.getParcelable("key.question.correction");
        scrollView = view.findViewById(R.id.scroll_view);
        videoPlayerView = view.findViewById(R.id.video_player);
        exerciseStatusBar = view.findViewById(R.id.exercise_status_bar);
        correctionContainer = view.findViewById(R.id.correction_container);
        // The position is 0-based, so the second question of five shows "第 2 题，共 5 题".
        exerciseStatusBar.setText(String.format("第 %s 题，共 %s 题", position + 1, exerciseDetail.getQuestionNum()));
        // With a total of 0 or 1 there is nothing to count, so the line is hidden.
        if (exerciseDetail.getQuestionNum() <= 1) {
            hideExerciseStatusBar();
        }
        // A status above 3 shows the corrected text, and 3 or below shows the waiting text.
        correctionContainer.setText(exerciseDetail.getStatus() > 3 ? "老师已批改" : "等待老师批改");
        setupVideoPlayer();
        loadSolution();
    }

    /** The answer's video; a question not answered has none. */
    public String getAnswerVideoUrl(ExerciseDetail exerciseDetail, UserQuestion userQuestion) {
        // Null when the question or its answer video is missing, which hides the player.
        return userQuestion == null || userQuestion.getAnswerVideo() == null ? null : userQuestion.getAnswerVideo().getUrl();
    }

    public void setupVideoPlayer() {
        String url = getAnswerVideoUrl(exerciseDetail, userQuestion);
        // The player is hidden rather than left empty, and it is given a source only when there is
        // a URL.
        videoPlayerView.setVisibility(url == null ? View.GONE : View.VISIBLE);
        if (url != null) {
            videoPlayerView.setVideo("", url, null);
        }
    }

    public void hideExerciseStatusBar() {
        exerciseStatusBar.setVisibility(View.GONE);
    }

    /** Shows the question under the correction; this page shows none. */
    public void loadSolution() {
    }
}
