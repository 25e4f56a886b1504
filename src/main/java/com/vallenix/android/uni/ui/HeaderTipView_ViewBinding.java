/*
 * Fills HeaderTipView's tipView by looking up text_tip in the given root view and requesting it as
 * a TextView; unbind does nothing.
 */
package com.vallenix.android.uni.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;

import unnamed.ViewFinder;

public class HeaderTipView_ViewBinding implements Unbinder {
    private HeaderTipView target;

    public HeaderTipView_ViewBinding(HeaderTipView target, View view) {
        this.target = target;

        target.tipView = ViewFinder.findRequiredViewAsType(view, R.id.text_tip, "field 'tipView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
