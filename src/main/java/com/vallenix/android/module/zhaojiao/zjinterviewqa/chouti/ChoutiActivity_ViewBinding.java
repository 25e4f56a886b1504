/*
 * Binds ChoutiActivity's four @BindView fields to views found in a source view and clears them
 * again on unbind. The constructor fills all four fields in one pass; unbind may run only once per
 * binding.
 */
package com.vallenix.android.module.zhaojiao.zjinterviewqa.chouti;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class ChoutiActivity_ViewBinding implements Unbinder {
    public ChoutiActivity target;

    @UiThread
    public ChoutiActivity_ViewBinding(ChoutiActivity target, View source) {
        this.target = target;

        // Each lookup passes the view id, a label naming the field, and the expected class to
        // ViewUtils.findRequiredViewAsType, then assigns the result straight into the activity's
        // field.
        target.titleBar = ViewUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.desc = ViewUtils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.choutiSvga = ViewUtils.findRequiredViewAsType(source, R.id.chouti_svga, "field 'choutiSvga'", SVGAImageView.class);
        target.choutiBtn = ViewUtils.findRequiredViewAsType(source, R.id.chouti_btn, "field 'choutiBtn'", RoundCornerButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoutiActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference to the activity, then nulls each view field so the
        // activity no longer points at those views.
        this.target = null;

        target.titleBar = null;
        target.desc = null;
        target.choutiSvga = null;
        target.choutiBtn = null;
    }
}
