package com.vallenix.android.module.vip.article;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;

/**
 * Opens the member articles of a member type, one of them, or the membership page. Their screens
 * are in no file of this build, so the user is told that they can't be opened.
 */
public class ArticleHelper {
    public static void launch(Context context, int memberType, String source) {
        ToastUtils.showShort(com.vallenix.android.zhaojiao.R.string.zjhome_material_articles_unavailable);
    }

    public static void openArticle(FbActivity activity, int memberType, long articleId) {
        launch(activity, memberType, null);
    }

    public static void openMemberPage(Context context, int memberType, String source) {
        launch(context, memberType, source);
    }
}
