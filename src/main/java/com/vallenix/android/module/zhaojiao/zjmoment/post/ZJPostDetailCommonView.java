/*
 * Post detail view that behaves like its base view except that every render also restyles the user
 * info view; the three constructors only forward to the matching super constructors.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.post;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.detail.PostDetailCommonView;

import unnamed.PostCallback;

public class ZJPostDetailCommonView extends PostDetailCommonView {
    public ZJPostDetailCommonView(Context context) {
        super(context);
    }

    public ZJPostDetailCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZJPostDetailCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Base rendering of the post and thumbs-up callback runs first, then applyCustomStyle is
     * called on postUserInfoView, so the styling is applied on top of what the base render set.
     */
    @Override
    public void render(Post post, PostCallback thumbupCallback) {
        super.render(post, thumbupCallback);
        postUserInfoView.applyCustomStyle();
    }
}
