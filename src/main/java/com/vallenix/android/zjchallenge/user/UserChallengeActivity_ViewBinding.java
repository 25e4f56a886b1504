/*
 * Binds UserChallengeActivity's back view from the given root and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.vallenix.android.zjchallenge.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.zjchallenge.R;

import unnamed.ViewUtils;

public class UserChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    public UserChallengeActivity target;

    @UiThread
    public UserChallengeActivity_ViewBinding(UserChallengeActivity target, View source) {
        this.target = target;

        target.viewBack = ViewUtils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UserChallengeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBack = null;
    }
}
