package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.profile.Quiz;

/**
 * The logged-in user as stored in the preferences, with the quiz chosen for the current course set.
 */
public class User extends BaseData {
    private int id;
    private String nickname;
    private String email;
    private Quiz quiz;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
