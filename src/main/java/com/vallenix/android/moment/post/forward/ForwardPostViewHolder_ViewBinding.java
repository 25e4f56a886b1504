/*
 * ButterKnife binding for ForwardPostViewHolder. The constructor looks up seven views by their
 * origin_* ids and stores them in the holder. The text and image views are checked against their
 * classes, while the other five are only required to exist. unbind nulls all seven fields and the
 * target reference, and a second unbind throws.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.moment.R;

public class ForwardPostViewHolder_ViewBinding implements Unbinder {
    private ForwardPostViewHolder target;

    public ForwardPostViewHolder_ViewBinding(ForwardPostViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view is the wrong class, so a
        // layout change that breaks the types surfaces at bind time.
        target.originPostContent = Utils.findRequiredViewAsType(source, R.id.origin_post_content, "field 'originPostContent'", TextView.class);
        target.originImagesView = Utils.findRequiredViewAsType(source, R.id.origin_post_images, "field 'originImagesView'", RecyclerView.class);
        // The remaining five are typed as plain View, so only their presence is checked.
        target.originPostRemovedView = Utils.findRequiredView(source, R.id.origin_post_removed, "field 'originPostRemovedView'");
        target.originQuestionContainer = Utils.findRequiredView(source, R.id.origin_question, "field 'originQuestionContainer'");
        target.originMorningReadContainer = Utils.findRequiredView(source, R.id.origin_morning_read_container, "field 'originMorningReadContainer'");
        target.originExtraView = Utils.findRequiredView(source, R.id.origin_extra_container, "field 'originExtraView'");
        target.originJpbExtraView = Utils.findRequiredView(source, R.id.origin_jpb_extra_container, "field 'originJpbExtraView'");
    }

    @Override
    public void unbind() {
        ForwardPostViewHolder target = this.target;
        // The target is nulled on the first unbind, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the holder from holding on to views after unbinding.
        target.originPostContent = null;
        target.originImagesView = null;
        target.originPostRemovedView = null;
        target.originQuestionContainer = null;
        target.originMorningReadContainer = null;
        target.originExtraView = null;
        target.originJpbExtraView = null;
    }
}
