/*
 * Looks up four views by id under the given root and assigns them straight onto the more-menu
 * fragment's fields: a RecyclerView, an SVGA animation view, an ImageView and an untyped
 * background view. The constructor does all the work, and unbind leaves the fields as they are.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.zjhome.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class ZJHomeMoreMenuFragment_ViewBinding implements Unbinder {
    @UiThread
    public ZJHomeMoreMenuFragment_ViewBinding(ZJHomeMoreMenuFragment zJHomeMoreMenuFragment, View view) {
        zJHomeMoreMenuFragment.recyclerView = ViewUtils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        zJHomeMoreMenuFragment.viewMoreDesAnim = ViewUtils.findRequiredViewAsType(view, R.id.viewMoreDesAnim, "field 'viewMoreDesAnim'", SVGAImageView.class);
        zJHomeMoreMenuFragment.viewMoreMenu = ViewUtils.findRequiredViewAsType(view, R.id.viewMoreMenu, "field 'viewMoreMenu'", ImageView.class);
        // viewBg is stored as a plain View, so it needs no class argument and uses the untyped
        // lookup.
        zJHomeMoreMenuFragment.viewBg = ViewUtils.findRequiredView(view, R.id.viewBg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
    }
}
