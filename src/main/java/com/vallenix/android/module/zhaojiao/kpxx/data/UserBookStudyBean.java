package com.vallenix.android.module.zhaojiao.kpxx.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The user's study of a book up to a card: the book's figures.
 */
public class UserBookStudyBean extends BaseData {
    public UserBookData userPracticeStat;
}
