package com.vallenix.android.module.interview_qa.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.data.BaseData;

import unnamed.GsonProvider;

/**
 * One question of a user's interview exercise.
 */
public class UserQuestion extends BaseData implements Parcelable {
    private int questionId;
    private Question interviewQuestion;
    /** The video of the user's recorded answer; null before it is uploaded. */
    private MediaMeta answerVideo;

    /** The id of this question in the user's exercise. */
    public int getQuestionId() {
        return questionId;
    }

    public Question getInterviewQuestion() {
        return interviewQuestion;
    }

    public MediaMeta getAnswerVideo() {
        return answerVideo;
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

    public static final Creator<UserQuestion> CREATOR = new Creator<UserQuestion>() {
        @Override
        public UserQuestion createFromParcel(Parcel source) {
            return GsonProvider.fromJson(source.readString(), UserQuestion.class);
        }

        @Override
        public UserQuestion[] newArray(int size) {
            return new UserQuestion[size];
        }
    };
}
