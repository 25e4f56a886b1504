package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.GsonProvider;

/**
 * A mock interview exercise: its status (0 new, 1 started, 2 answered, later corrected), its
 * questions in order and how many are answered.
 */
public class ExerciseDetail extends BaseData implements Parcelable {
    private long exerciseId;
    private int status;
    private int questionNum;
    private int currentAnsweredQuestionNum;
    private List<UserQuestion> userInterviewQuestions;
    private InterviewQuiz interviewQuiz;

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public int getCurrentAnsweredQuestionNum() {
        return currentAnsweredQuestionNum;
    }

    public List<UserQuestion> getUserInterviewQuestions() {
        return userInterviewQuestions;
    }

    /** The question at index (from 0). */
    public UserQuestion getQuestion(int index) {
        return userInterviewQuestions.get(index);
    }

    public InterviewQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Handed between screens as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(writeJson());
    }

    public static final Creator<ExerciseDetail> CREATOR = new Creator<ExerciseDetail>() {
        @Override
        public ExerciseDetail createFromParcel(Parcel source) {
            return GsonProvider.fromJson(source.readString(), ExerciseDetail.class);
        }

        @Override
        public ExerciseDetail[] newArray(int size) {
            return new ExerciseDetail[size];
        }
    };

    /** The interview's room: the video looping behind the questions and the notes played first. */
    public static class InterviewQuiz extends BaseData {
        private MediaMeta backgroundVideo;
        private MediaMeta attentionMedia;

        public MediaMeta getBackgroundVideo() {
            return backgroundVideo;
        }

        public MediaMeta getAttentionMedia() {
            return attentionMedia;
        }
    }
}
