/*
 * Provides an abstract vertical list of posts. load fetches posts filtered by topic, user and
 * keyword, shows the empty view when there are none, and passes the list to showPosts. onLike asks
 * the server to flip a post's liked state and passes the returned post to updatePost. Subclasses
 * supply how posts are shown and updated. The copies into the bean Post type compile because the
 * returned post type is a subtype of it.
 */
package com.vallenix.android.moment.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.ArrayList;
import java.util.List;

import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.PostCallback;
import unnamed.vre;

/**
 * A list of community posts (a topic's, a search's): loads them, shows "no posts" for none, and
 * likes or unlikes a post in place.
 */
public abstract class PostListFragment extends FbFragment implements PostCallback {
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.moment_post_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.list_view);
        emptyView = view.findViewById(R.id.empty_view);
        // Sets only the layout manager. Subclasses attach the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    public void load(long topicId, long userId, String keyword) {
        PostApis.getService().listPosts(topicId, userId, keyword).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<com.vallenix.android.moment.post.data.Post>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<com.vallenix.android.moment.post.data.Post>> rsp) {
                        // A null list becomes an empty one. For example, null data shows the empty
                        // view and calls showPosts with an empty list, and the copy keeps the
                        // response's list out of subclass hands.
                        List<Post> posts = rsp.getData() == null ? new ArrayList<>() : new ArrayList<>(rsp.getData());
                        emptyView.setVisibility(posts.isEmpty() ? View.VISIBLE : View.GONE);
                        showPosts(posts);
                    }
                });
    }

    @Override
    public void onLike(Post post) {
        // Sends the opposite of the current state: a liked post sends false (unlike) and an
        // unliked post sends true.
        vre<BaseRsp<com.vallenix.android.moment.post.data.Post>> like = PostApis.getService().likePost(post.getId(), !post.isLiked());
        like.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<com.vallenix.android.moment.post.data.Post>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<com.vallenix.android.moment.post.data.Post> rsp) {
                        // With no post in the response the item keeps its old state.
                        if (rsp.getData() != null) {
                            updatePost(rsp.getData());
                        }
                    }
                });
    }

    protected abstract void showPosts(List<Post> posts);

    protected abstract void updatePost(Post post);
}
