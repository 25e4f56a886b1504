/*
 * ButterKnife binding for UserFansFragment. The constructor finds the pull-to-refresh container
 * and the list by id, requiring each to exist with the expected class, and stores them in the
 * fragment. unbind clears both fields and the target reference.
 */
package com.vallenix.android.moment.post.homepage.fans;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class UserFansFragment_ViewBinding implements Unbinder {
    private UserFansFragment target;

    public UserFansFragment_ViewBinding(UserFansFragment target, View source) {
        this.target = target;

        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFansFragment target = this.target;
        // The target is nulled on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrFrameLayout = null;
        target.recyclerView = null;
    }
}
