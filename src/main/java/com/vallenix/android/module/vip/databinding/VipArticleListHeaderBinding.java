/*
 * View binding for the member article list header, whose root is a LinearLayout holding four
 * required TextViews. bind looks up each id and fails at once if any is missing; the private
 * constructor only stores the views.
 */
package com.vallenix.android.module.vip.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zhaojiao.R;

/**
 * View binding for vip_article_list_header.xml: the member article list's head (article count,
 * play all, the months and the membership entry).
 */
public final class VipArticleListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView totalArticleCount;
    @NonNull
    public final TextView playAll;
    @NonNull
    public final TextView timeLine;
    @NonNull
    public final TextView join;

    private VipArticleListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView totalArticleCount,
            @NonNull TextView playAll, @NonNull TextView timeLine, @NonNull TextView join) {
        this.rootView = rootView;
        this.totalArticleCount = totalArticleCount;
        this.playAll = playAll;
        this.timeLine = timeLine;
        this.join = join;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipArticleListHeaderBinding bind(@NonNull View rootView) {
        // The order of these ids decides which view lands in which field at the constructor call
        // below, so reordering one side without the other silently swaps fields.
        int[] ids = {R.id.total_article_count, R.id.play_all, R.id.vip_article_header_time_line, R.id.vip_article_header_join};
        // findViewById's result is cast to TextView here, so a view of another type under one of
        // these ids throws ClassCastException.
        TextView[] views = new TextView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            // A missing view throws with the resource name instead of producing a binding with a
            // null field.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The cast fails if the given root is not a LinearLayout.
        return new VipArticleListHeaderBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
    }
}
