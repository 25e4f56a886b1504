package com.vallenix.android.home.moment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.post.PostListFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ListContext;
import unnamed.PostsListAdapter;
import unnamed.RouteLauncher;

/**
 * The discovery tab: the community's posts, a tap on one opening its page. Its filter button is
 * hidden until a binder shows it (the home's tabs bind it before the privacy terms are agreed).
 */
public class DiscoveryFragment extends PostListFragment {

    /** Shows or hides the filter button; a shown one opens its route through the launcher. */
    public interface ModeButtonBinder {
        void bind(RouteLauncher launcher, View filterBtn);
    }

    public PostsListAdapter adapter;
    public View filterBtn;
    private ModeButtonBinder modeButtonBinder;

    public void setModeButtonBinder(ModeButtonBinder binder) {
        modeButtonBinder = binder;
        bindModeButton();
    }

    private void bindModeButton() {
        if (modeButtonBinder != null && filterBtn != null) {
            modeButtonBinder.bind(getRouteLauncher(), filterBtn);
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.home_discovery_fragment, container, false);
        filterBtn = view.findViewById(R.id.discovery_filter);
        view.addView(super.inflateView(inflater, view, savedInstanceState));
        bindModeButton();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new PostsListAdapter(new ListContext.Item(this), this);
        recyclerView.setAdapter(adapter);
        load(0, 0, null);
    }

    @Override
    protected void showPosts(List<Post> posts) {
        adapter.setPosts(posts);
    }

    @Override
    protected void updatePost(Post post) {
        adapter.updatePost(post);
    }
}
