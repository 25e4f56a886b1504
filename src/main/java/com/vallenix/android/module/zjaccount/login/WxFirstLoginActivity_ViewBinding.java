package com.vallenix.android.module.zjaccount.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.accountcommon.R;

import unnamed.d50;

/**
 * initViews and onResume use all seven views without null checks. The layout must supply each id
 * with these exact types: tourist_area as a LinearLayout, close and privacy_checkbox as
 * ImageViews, and the rest as TextViews.
 */
public class WxFirstLoginActivity_ViewBinding implements Unbinder {
    public WxFirstLoginActivity target;

    @UiThread
    public WxFirstLoginActivity_ViewBinding(WxFirstLoginActivity target, View source) {
        this.target = target;

        target.close = d50.d(source, R.id.close, "field 'close'", ImageView.class);
        target.touristArea = d50.d(source, R.id.tourist_area, "field 'touristArea'", LinearLayout.class);
        target.wechatLogin = d50.d(source, R.id.wechat_login, "field 'wechatLogin'", TextView.class);
        target.otherLogin = d50.d(source, R.id.other_login, "field 'otherLogin'", TextView.class);
        target.privacyCheckbox = d50.d(source, R.id.privacy_checkbox, "field 'privacyCheckbox'", ImageView.class);
        target.userAgreementLink = d50.d(source, R.id.user_agreement_link, "field 'userAgreementLink'", TextView.class);
        target.privacyLink = d50.d(source, R.id.privacy_link, "field 'privacyLink'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
