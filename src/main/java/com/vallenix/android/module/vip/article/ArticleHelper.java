package com.vallenix.android.module.vip.article;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Opens the member articles of a member type. Their list screen is in no file of this build, so
 * the user is told that they can't be opened.
 */
public class ArticleHelper {
    public static void launch(Context context, int memberType, String source) {
        ToastUtils.showShort(com.vallenix.android.zhaojiao.R.string.zjhome_material_articles_unavailable);
    }
}
