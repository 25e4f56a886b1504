/*
 * Fills SplashActivity's annotated view fields by looking up each id in the given root view
 * through ViewFinder. viewContent is requested as a ViewPager and the rest as plain View, and each
 * text argument names the field being filled. It keeps the target, and unbind does nothing.
 */
package com.vallenix.android.uni.splash;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;

import unnamed.ViewFinder;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        this.target = target;

        target.viewContent = ViewFinder.findRequiredViewAsType(view, R.id.viewContent, "field 'viewContent'", ViewPager.class);
        target.viewSkip = ViewFinder.findRequiredView(view, R.id.viewSkip, "field 'viewSkip'");
        target.view1 = ViewFinder.findRequiredView(view, R.id.view1, "field 'view1'");
        target.view2 = ViewFinder.findRequiredView(view, R.id.view2, "field 'view2'");
        target.view3 = ViewFinder.findRequiredView(view, R.id.view3, "field 'view3'");
        target.view4 = ViewFinder.findRequiredView(view, R.id.view4, "field 'view4'");
        target.viewBegin = ViewFinder.findRequiredView(view, R.id.viewBegin, "field 'viewBegin'");
        target.viewBottom = ViewFinder.findRequiredView(view, R.id.viewBottom, "field 'viewBottom'");
    }

    @Override
    public void unbind() {
    }
}
