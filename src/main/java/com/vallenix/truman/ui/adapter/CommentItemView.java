/*
 * Shows one episode comment (score, name, time and text) and replaces the name with the
 * commenter's nickname once user info arrives. The view subscribes to UserInfoManager while
 * attached to a window and unsubscribes on detach, so only attached rows receive onUserInfoLoaded.
 * The caller must set episodeComment before a match can happen.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.EpisodeComment;
import com.vallenix.truman.data.UserInfo;

import java.util.List;

import unnamed.UserInfoListener;
import unnamed.UserInfoManager;

public class CommentItemView extends FbLinearLayout implements UserInfoListener {
    @ViewId(R.id.comment_score)
    public RatingBar scoreBar;

    @ViewId(R.id.comment_name)
    public TextView nameView;

    @ViewId(R.id.comment_time)
    public TextView timeView;

    @ViewId(R.id.comment_content)
    public TextView contentView;

    /**
     * Comment this row shows. onUserInfoLoaded matches its user id against the loaded users and
     * ignores callbacks while this is null.
     */
    public EpisodeComment episodeComment;

    public CommentItemView(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        // Inflating with attachToRoot true adds the layout's children to this view, and that must
        // happen before Injector.inject binds them to the @ViewId fields.
        layoutInflater.inflate(R.layout.adapter_comment, this, true);
        Injector.inject(this, this);
    }

    @Override
    public final void onUserInfoLoaded(List<UserInfo> userInfos) {
        if (episodeComment == null) {
            return;
        }
        // Stops at the first user whose id matches. A null or empty nickname leaves the name text
        // as it was.
        for (UserInfo userInfo : userInfos) {
            if (userInfo.getId() == episodeComment.getUserId()) {
                String nickname = userInfo.getNickname();
                if (nickname != null && nickname.length() > 0) {
                    nameView.setText(nickname);
                }
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserInfoManager.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserInfoManager.getInstance().unregister(this);
    }
}
