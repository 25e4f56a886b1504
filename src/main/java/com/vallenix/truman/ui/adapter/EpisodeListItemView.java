/*
 * Row for the episode list that inflates its layout and exposes each child as a public field, for
 * adapter code and the click listeners in this package to fill and wire. It has no behavior beyond
 * binding. MenuClickListener reads the row position from menuIcon's tag, and HandoutsClickListener
 * uses this view's context for events and toasts.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.ui.RatingBar;
import com.vallenix.android.zhaojiao.R;

public class EpisodeListItemView extends FbLinearLayout {
    @ViewId(R.id.episode_title)
    public TextView titleView;

    /**
     * MenuClickListener unboxes this view's tag as the row position, so the tag must be an Integer
     * set before the menu can be clicked.
     */
    @ViewId(R.id.episode_menu_icon)
    public View menuIcon;

    @ViewId(R.id.episode_comment_tab)
    public View commentTab;

    @ViewId(R.id.episode_comment_tab_mask)
    public View commentMaskView;

    @ViewId(R.id.episode_comment_tab_desc)
    public TextView commentNumView;

    @ViewId(R.id.episode_handouts_tab)
    public View handoutsTab;

    @ViewId(R.id.episode_handouts_tab_mask)
    public View handoutsMaskView;

    @ViewId(R.id.episode_handouts_tab_icon)
    public ImageView handoutsStatusIcon;

    @ViewId(R.id.episode_handouts_tab_desc)
    public TextView handoutsStatusView;

    @ViewId(R.id.episode_score_bar)
    public RatingBar scoreBar;

    @ViewId(R.id.episode_score_text)
    public TextView scoreTextView;

    @ViewId(R.id.score_info_group)
    public ViewGroup scoreInfoGroup;

    @ViewId(R.id.episode_item_divider)
    public View dividerView;

    @ViewId(R.id.episode_mask)
    public View maskView;

    @ViewId(R.id.episode_teacher_avatar)
    public ImageView avatarImageView;

    @ViewId(R.id.episode_teacher_name)
    public TextView teacherNameView;

    @ViewId(R.id.episode_downloaded_status)
    public View downloadedStatusView;

    @ViewId(R.id.episode_time)
    public TextView timeView;

    public EpisodeListItemView(Context context) {
        super(context);
    }

    public EpisodeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EpisodeListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        // The inflate step must run before Injector.inject, which binds the @ViewId fields to the
        // children it adds.
        layoutInflater.inflate(R.layout.episode_item_view, this, true);
        Injector.inject(this, this);
    }
}
