/*
 * Loads one post by the id from the route, shows it in a PostDetailCommonView added to
 * post_container, and turns each tap on its like into a like request whose reply is shown the same
 * way. onCreate adds the view before the first request goes out, so the view exists whenever a
 * reply arrives. show is the one path for the first load and for every like, and post holds the
 * latest post the server returned.
 */
package com.vallenix.android.moment.post.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.PostApis;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import unnamed.IoScheduler;
import unnamed.MainScheduler;

/** A post's page: the post, liked or unliked with a tap. */
public class PostDetailActivity extends BaseActivity {
    @PathVariable
    public long postId;

    public Post post;
    public PostDetailCommonView commonView;

    @Override
    public int getLayoutId() {
        return R.layout.moment_post_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built through an overridable factory, so a subclass can supply its own view; it must
        // exist before show can render into it.
        commonView = createCommonView(this);
        ((ViewGroup) findViewById(R.id.post_container)).addView(commonView);
        show(PostApis.getService().getPost(postId));
    }

    public PostDetailCommonView createCommonView(Context context) {
        return new PostDetailCommonView(context);
    }

    /**
     * The request runs on the IO scheduler and its reply is handled on the main thread, where
     * views may be touched. A reply with null data leaves the screen as it was. The like callback
     * sends the opposite of p.isLiked(): a liked post sends false, an unliked one true, and that
     * reply comes back through this same method to re-render the view.
     */
    private void show(unnamed.vre<BaseRsp<com.vallenix.android.moment.post.data.Post>> request) {
        request.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<com.vallenix.android.moment.post.data.Post>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<com.vallenix.android.moment.post.data.Post> rsp) {
                        post = rsp.getData();
                        if (post != null) {
                            commonView.render(post, p -> show(PostApis.getService().likePost(p.getId(), !p.isLiked())));
                        }
                    }
                });
    }
}
