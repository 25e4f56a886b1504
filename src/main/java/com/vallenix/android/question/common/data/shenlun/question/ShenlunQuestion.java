package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.common.data.BaseData;

/** A question of an essay paper: its text and its reference answer. */
public class ShenlunQuestion extends BaseData {
    public long id;
    public String content;
    public String solution;
}
