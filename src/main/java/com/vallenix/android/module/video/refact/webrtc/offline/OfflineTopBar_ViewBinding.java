/*
 * Connects OfflineTopBar's ten view fields to views in a source view by resource id, and clears
 * them again. Fields typed as plain View are looked up with findRequiredView. Fields the bar uses
 * as a specific widget go through findRequiredViewAsType with that class. Each lookup passes a
 * description of its field.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.video.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.BindingUtils;

public class OfflineTopBar_ViewBinding implements Unbinder {
    private OfflineTopBar target;

    public OfflineTopBar_ViewBinding(OfflineTopBar target, View source) {
        // The target is stored before the lookups so that unbind can later clear the same
        // instance.
        this.target = target;

        target.backView = BindingUtils.findRequiredView(source, R.id.top_bar_back, "field 'backView'");
        target.titleView = BindingUtils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'titleView'", TextView.class);
        target.markListView = BindingUtils.findRequiredView(source, R.id.top_bar_mark_list, "field 'markListView'");
        target.screenCastView = BindingUtils.findRequiredView(source, R.id.top_bar_miracast, "field 'screenCastView'");
        target.downloadView = BindingUtils.findRequiredViewAsType(source, R.id.top_bar_download, "field 'downloadView'", ImageView.class);
        target.downloadAnimView = BindingUtils.findRequiredViewAsType(source, R.id.top_bar_download_anim, "field 'downloadAnimView'", SVGAImageView.class);
        target.favoriteView = BindingUtils.findRequiredViewAsType(source, R.id.top_bar_favorite, "field 'favoriteView'", ImageView.class);
        target.complainView = BindingUtils.findRequiredView(source, R.id.top_bar_complain, "field 'complainView'");
        target.menuView = BindingUtils.findRequiredView(source, R.id.top_bar_menu, "field 'menuView'");
        // The container is looked up last, although it is declared third; each lookup is
        // independent, so the order has no effect.
        target.externalFuncContainer = BindingUtils.findRequiredViewAsType(source, R.id.top_bar_external_func_container, "field 'externalFuncContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OfflineTopBar target = this.target;
        // The first unbind clears target, so any later call throws IllegalStateException instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backView = null;
        target.titleView = null;
        target.markListView = null;
        target.screenCastView = null;
        target.downloadView = null;
        target.downloadAnimView = null;
        target.favoriteView = null;
        target.complainView = null;
        target.menuView = null;
        target.externalFuncContainer = null;
    }
}
