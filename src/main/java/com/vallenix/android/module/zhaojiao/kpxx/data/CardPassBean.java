/*
 * Plain data holder that groups a user's practice stats, a flag for whether exercising is allowed,
 * a book brief and sharing fields.
 */
package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

public class CardPassBean extends BaseData {

    public UserBookData userPracticeStat;
    public boolean canExercise;

    public ReciteBookBrief reciteBook;

    public boolean needShare;
    public String shareCodeUrl;
    public String shareTitle;
    public int shareType;
}
