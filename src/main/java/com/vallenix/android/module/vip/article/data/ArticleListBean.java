package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;

/**
 * An entry of the member article list.
 */
public class ArticleListBean extends BaseData {
    private Article articleSummary;

    public Article getArticleSummary() {
        return articleSummary;
    }
}
