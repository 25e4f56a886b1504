/*
 * Binds both post detail routes, with or without a postId segment, at priority 1 to a detail
 * activity whose one change is supplying a ZJPostDetailCommonView as its common view.
 */
package com.vallenix.android.module.zhaojiao.zjmoment.post;

import android.content.Context;

import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.detail.PostDetailCommonView;
import com.vallenix.android.router.annotation.Route;

@Route(value = {"/{device}/post/detail", "/{device}/post/detail/{postId}"}, priority = 1)
public class ZJPostDetailActivity extends PostDetailActivity {
    @Override
    public PostDetailCommonView createCommonView(Context context) {
        return new ZJPostDetailCommonView(context);
    }
}
