/*
 * Holds the signed-in account's id, contact details, nickname, status and chosen exam. Only id and
 * quiz have setters, so code can change those two while the other fields keep what the object was
 * built with.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * The signed-in account as the login APIs return it. status 1 marks a newly registered user.
 */
public class User extends BaseData {
    private int id;
    private String phone;
    private String email;
    private String nickname;
    private int status;
    private Quiz quiz;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    /**
     * Stores the given reference itself; null clears the chosen exam, and getQuiz then returns
     * null.
     */
    public void setQuiz(Quiz quiz) {
        this.quiz = quiz;
    }
}
