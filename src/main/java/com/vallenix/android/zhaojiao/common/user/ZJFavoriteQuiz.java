package com.vallenix.android.zhaojiao.common.user;

import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

/**
 * A favourite quiz as the zhaojiao subject APIs return it.
 */
public class ZJFavoriteQuiz extends FavoriteQuiz {
}
