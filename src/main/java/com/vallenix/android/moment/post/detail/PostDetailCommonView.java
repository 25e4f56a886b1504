/*
 * Inflates one post's layout into itself and fills it from a Post on each render: the writer line,
 * the text, and the like label, whose tap hands the post to the callback. render can be called
 * again with a newer post; the click listener is replaced each time, so the callback gets the post
 * last rendered.
 */
package com.vallenix.android.moment.post.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.R;

import unnamed.PostCallback;

/** One post: its writer, its text and its like, which the callback hears of. */
public class PostDetailCommonView extends LinearLayout {
    public PostUserInfoView postUserInfoView;
    public TextView contentView;
    public TextView likeView;

    public PostDetailCommonView(Context context) {
        this(context, null);
    }

    public PostDetailCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostDetailCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the layout's children sit inside this LinearLayout; they must
        // be inflated before the three findViewById lookups below.
        LayoutInflater.from(context).inflate(R.layout.moment_post_common_view, this, true);
        postUserInfoView = findViewById(R.id.post_user_info);
        contentView = findViewById(R.id.post_content);
        likeView = findViewById(R.id.post_like);
    }

    public void render(Post post, PostCallback thumbupCallback) {
        postUserInfoView.render(post);
        contentView.setText(post.getContent());
        // For example, a liked post with 12 likes reads "已赞 12" and an unliked one reads "赞 12".
        likeView.setText((post.isLiked() ? "已赞 " : "赞 ") + post.getLikeNum());
        likeView.setOnClickListener(v -> thumbupCallback.onLike(post));
    }
}
