/*
 * Looks up the four @BindView fields of HomeMoreMenuFragment in the given source view. The
 * recycler, the SVGA animation view and the menu image are cast to their declared types. viewBg is
 * kept as a plain View. Each lookup fails when its id is absent.
 */
package com.vallenix.android.module.home.tiku;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.uni.R;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ViewUtils;

public class HomeMoreMenuFragment_ViewBinding implements Unbinder {
  private HomeMoreMenuFragment target;

  public HomeMoreMenuFragment_ViewBinding(HomeMoreMenuFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewMoreDesAnim = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreDesAnim, "field 'viewMoreDesAnim'", SVGAImageView.class);
    target.viewMoreMenu = ViewUtils.findRequiredViewAsType(source, R.id.viewMoreMenu, "field 'viewMoreMenu'", ImageView.class);
    target.viewBg = ViewUtils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
  }

    @Override
    public void unbind() {
    }
}
