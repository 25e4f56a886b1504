/*
 * View binding for a member content list header: a FrameLayout root holding one required title
 * TextView. bind is the only way to build it, since the constructor is private.
 */
package com.vallenix.android.module.vip.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallenix.android.zhaojiao.R;

/**
 * View binding for vip_member_lecture_header.xml: the title row over a member content list.
 */
public final class VipMemberLectureHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView title;

    private VipMemberLectureHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipMemberLectureHeaderBinding bind(@NonNull View rootView) {
        TextView title = rootView.findViewById(R.id.vip_member_lecture_header_title);
        // A missing title throws with its resource name, so the field is never null.
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.vip_member_lecture_header_title));
        }
        // The root passed to bind must be a FrameLayout, or this cast throws.
        return new VipMemberLectureHeaderBinding((FrameLayout) rootView, title);
    }
}
