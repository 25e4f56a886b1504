/*
 * Binds the description text of UserPrivacyDialog and routes the two buttons' clicks to
 * agreeBtnClick and disagreeBtnClick through debouncing listeners. The button views are kept in
 * fields so that unbind can remove those listeners and release the dialog.
 */
package com.vallenix.android.module.account.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class UserPrivacyDialog_ViewBinding implements Unbinder {
  private UserPrivacyDialog target;

  private View agreeView;

  private View disagreeView;

  /**
   * The listeners capture this final parameter rather than the field, so clearing the field alone
   * would not stop them. This is why unbind also removes them.
   */
  public UserPrivacyDialog_ViewBinding(final UserPrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.privacyDescText = ViewFinder.findRequiredViewAsType(source, R.id.text_privacy_desc, "field 'privacyDescText'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_privacy_positive, "method 'agreeBtnClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.agreeBtnClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_privacy_negative, "method 'disagreeBtnClick'");
    disagreeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.disagreeBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    disagreeView.setOnClickListener(null);
    disagreeView = null;
  }
}
