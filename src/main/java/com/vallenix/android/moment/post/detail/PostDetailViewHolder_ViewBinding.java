/*
 * ButterKnife binding for PostDetailViewHolder. The constructor finds the content view by id and
 * stores it in the holder, failing if the view is missing or is not a
 * HorizontalExpandableTextView. unbind clears that field and the target reference.
 */
package com.vallenix.android.moment.post.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;

public class PostDetailViewHolder_ViewBinding implements Unbinder {
    private PostDetailViewHolder target;

    public PostDetailViewHolder_ViewBinding(PostDetailViewHolder target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", HorizontalExpandableTextView.class);
    }

    @Override
    public void unbind() {
        PostDetailViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
    }
}
