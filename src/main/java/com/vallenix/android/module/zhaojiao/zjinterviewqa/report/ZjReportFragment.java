/*
 * Per-question page of the report pager. It inflates its own layout with a question content view,
 * shows the answer video when one exists, hides the correction and status areas, and embeds a
 * ZjInterviewSolutionFragment for the question's solution. newInstance packs the course prefix,
 * exercise id, the question at the given position, the whole detail and the position into
 * arguments. pauseVideo lets the activity stop playback when another page is selected.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.report;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.data.Question;
import com.vallenix.android.module.interview_qa.data.UserQuestion;
import com.vallenix.android.module.interview_qa.student.correction.StudentCorrectionFragment;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import unnamed.FragmentUtils;
import unnamed.VideoPlayerUtils;
import unnamed.ExerciseStatistics;

public class ZjReportFragment extends StudentCorrectionFragment {

    /**
     * Found in createView and filled in loadSolution, so loadSolution needs the view to exist
     * first.
     */
    public UbbView questionContentView;

    /**
     * i must be a valid index into the user's interview questions, or get throws before the
     * fragment is created.
     */
    public static ZjReportFragment newInstance(String tiCourse, ExerciseDetail exerciseDetail, int i) {
        ZjReportFragment fragment = new ZjReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key.ke.prefix", tiCourse);
        bundle.putLong("key.exercise.id", exerciseDetail.getExerciseId());
        bundle.putParcelable("key.question.correction", (Parcelable)
                exerciseDetail.getUserInterviewQuestions().get(i));
        bundle.putParcelable("exercise", exerciseDetail);
        bundle.putInt("position", i);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates this module's report layout in place of the base layout and keeps the question
        // content view for loadSolution.
        View view = inflater.inflate(R.layout.zjinterview_report_fragment, container, false);
        questionContentView = view.findViewById(R.id.question_content);
        return view;
    }

    @Override
    public void setupVideoPlayer() {
        // The base setup runs first, then the scroll padding is removed and the player is
        // configured.
        super.setupVideoPlayer();
        scrollView.setPadding(0, 0, 0, 0);
        String videoUrl = getAnswerVideoUrl(exerciseDetail, userQuestion);
        // A null or empty URL hides the player. Otherwise the video starts at 0 with a declared
        // size of 1280 by 720.
        if (TextUtils.isEmpty(videoUrl)) {
            videoPlayerView.setVisibility(View.GONE);
        } else {
            videoPlayerView.setVisibility(View.VISIBLE);
            FbVideoPlayerView.Video video = new FbVideoPlayerView.Video("", videoUrl);
            video.setStartPosition(0);
            video.setVideoSize(1280, 720);
            videoPlayerView.setVideo(video, new FbVideoPlayerView.VideoCallback() {

                @Override
                public void onComplete() {
                    // On completion the callback first detaches itself, then logs the completed
                    // video for this page's user question.
                    VideoPlayerUtils.detachListener(this);
                    ExerciseStatistics.logVideoCompleted(ZjReportFragment.this.getFbActivity(), getUserQuestion(ZjReportFragment.this));
                }
            });
            videoPlayerView.setScaleType(2);
            // Glide.with(this) binds the cover load to this fragment's lifecycle.
            Glide.with(this)
                    .load(R.drawable.zjinterview_report_answer_video_cover)
                    .into(videoPlayerView.getCoverView());
        }
        // The correction container is hidden whether or not a video exists.
        correctionContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideExerciseStatusBar() {
        // The status bar is always hidden on this page.
        exerciseStatusBar.setVisibility(View.GONE);
    }

    @Override
    public void loadSolution() {
        // Without an interview question, neither the content nor the solution fragment is added.
        Question question = userQuestion.getInterviewQuestion();
        if (question != null) {
            questionContentView.setTextColor(-12827057);
            questionContentView.setUbb(question.getContent());
            // The embedded solution fragment gets the question's tiku prefix, tiku question id and
            // limit time, which are the three values its arguments require.
            FragmentUtils.addFragment(
                    getChildFragmentManager(),
                    ZjInterviewSolutionFragment.newInstance(
                            question.getTikuPrefix(),
                            question.getTikuQuestionId(),
                            question.getLimitTime()
                    ),
                    R.id.question, 0, false
            );
        }
    }

    public void pauseVideo() {
        // The null check covers calls from the activity's page listener before this page's player
        // has been set up.
        if (videoPlayerView != null) {
            videoPlayerView.pause();
        }
    }

    /**
     * Static accessor so the anonymous video callback can read the protected userQuestion field.
     */
    public static UserQuestion getUserQuestion(ZjReportFragment fragment) {
        return fragment.userQuestion;
    }
}
