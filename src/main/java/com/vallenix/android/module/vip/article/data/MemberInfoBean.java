package com.vallenix.android.module.vip.article.data;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.data.BaseData;

/**
 * A member's article state: whether new articles are pushed (and the page explaining it), how
 * many articles there are and the one read last.
 */
public class MemberInfoBean extends BaseData {
    private boolean pushNotice;
    private String explainUrl;
    private int totalCount;
    private Article lastReadArticle;

    public boolean isPushNotice() {
        return pushNotice;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Article getLastReadArticle() {
        return lastReadArticle;
    }
}
