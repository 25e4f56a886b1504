/*
 * Binds TopBarMoreMenuView's menu area, volume and brightness seek bars, and complain area from
 * the inflated menu view, which the menu's constructor reaches through ButterKnife.bind. unbind
 * sets these fields back to null.
 */
package com.vallenix.android.module.video.refact.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.video.R;

public class TopBarMoreMenuView_ViewBinding implements Unbinder {
  private TopBarMoreMenuView target;

  public TopBarMoreMenuView_ViewBinding(TopBarMoreMenuView target, View source) {
    this.target = target;

    target.menuArea = Utils.findRequiredViewAsType(source, R.id.menu_area, "field 'menuArea'", ViewGroup.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.menu_volume_seek_bar, "field 'volumeSeekBar'", SeekBar.class);
    target.brightnessBar = Utils.findRequiredViewAsType(source, R.id.menu_brightness_seek_bar, "field 'brightnessBar'", SeekBar.class);
    // complainArea is found without a type check and kept as a plain View; a missing id still
    // throws.
    target.complainArea = Utils.findRequiredView(source, R.id.menu_complain_area, "field 'complainArea'");
  }

  @Override
  public void unbind() {
    TopBarMoreMenuView target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuArea = null;
    target.volumeSeekBar = null;
    target.brightnessBar = null;
    target.complainArea = null;
  }
}
