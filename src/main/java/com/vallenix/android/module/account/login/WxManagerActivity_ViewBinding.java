/*
 * Assigns the five views of the WeChat account screen to fields of WxManagerActivity by id. The
 * avatar, nickname, button and root are looked up with their expected classes, while close is left
 * as a plain View. unbind only clears the activity reference, because the activity sets its own
 * click listeners and nothing here needs detaching.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.ViewFinder;

public class WxManagerActivity_ViewBinding implements Unbinder {
  private WxManagerActivity target;

  public WxManagerActivity_ViewBinding(WxManagerActivity target, View source) {
    this.target = target;

    target.vieClose = ViewFinder.findRequiredView(source, R.id.close, "field 'vieClose'");
    target.viewAvator = ViewFinder.findRequiredViewAsType(source, R.id.viewAvator, "field 'viewAvator'", ImageView.class);
    target.viewNickName = ViewFinder.findRequiredViewAsType(source, R.id.viewNickName, "field 'viewNickName'", TextView.class);
    target.viewBind = ViewFinder.findRequiredViewAsType(source, R.id.viewBind, "field 'viewBind'", TextView.class);
    target.viewRoot = ViewFinder.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
