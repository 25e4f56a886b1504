/*
 * Shows one leaderboard entry as a circle-cropped avatar, a name followed by a fixed suffix, and a
 * rank number, for use as a scrolling child of VerticalAutoScrollView. Every constructor ends in
 * initViews, which inflates the row layout into the view itself. setData then fills the row from a
 * UserRankBean and loads the avatar through Glide.
 */
package com.vallenix.android.zjcombo.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class RankItemView extends ChildView {
    public TextView rankView;
    public TextView contentView;
    public ImageView avatarView;
    public UserRankBean bean;
    public RequestOptions requestOptions;

    public RankItemView(Context context) {
        this(context, null);
    }


    public RankItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RankItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // With attachToRoot true the layout becomes this view's child, so the findViewById calls
        // that follow search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.zjcombo_item_scroll_rank, this, true);
        avatarView = findViewById(R.id.viewRankAvator);
        contentView = findViewById(R.id.viewContent);
        rankView = findViewById(R.id.viewRank);
        requestOptions = RequestOptions.bitmapTransform(new CircleCrop());

    }


    @Override
    public void setData(Object data) {
        // Anything that is not a UserRankBean is ignored. The identity check skips rebinding when
        // the scroller passes the same bean again, which it does on every layout pass.
        if (data instanceof UserRankBean && bean != data) {
            UserRankBean userRankBean = (UserRankBean) data;
            bean = userRankBean;
            if (TextUtils.isEmpty(userRankBean.name)) {
                userRankBean.name = "Acme用户";
            }
            // The name is rewritten in the bean itself. A 9-character name becomes its first 7
            // characters plus three dots, 10 characters in all, and running this again leaves that
            // result unchanged.
            if (userRankBean.name.length() > 7) {
                userRankBean.name = userRankBean.name.substring(0, 7) + "...";
            }
            contentView.setText(userRankBean.name + "当前排名第");
            rankView.setText(String.valueOf(bean.rank));
            Glide.with(avatarView).load(userRankBean.imgUrl).apply(requestOptions)
                    .error(com.vallenix.android.zjpk.R.drawable.user_avatar_default)
                    .placeholder(com.vallenix.android.zjpk.R.drawable.user_avatar_default).into(avatarView);
        }
    }
}
