/*
 * Binds the seven required views of WxFirstLoginActivity from the given hierarchy by id.
 * findRequiredViewAsType checks each one for presence and type, and the binding fails if any is
 * missing; the quoted field names appear in that failure message. unbind only drops the target
 * reference, and the views already assigned to the activity's fields stay in place.
 */
package com.vallenix.android.module.zjaccount.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.accountcommon.R;

public class WxFirstLoginActivity_ViewBinding implements Unbinder {
    public WxFirstLoginActivity target;

    @UiThread
    public WxFirstLoginActivity_ViewBinding(WxFirstLoginActivity target, View source) {
        this.target = target;

        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.touristArea = Utils.findRequiredViewAsType(source, R.id.tourist_area, "field 'touristArea'", LinearLayout.class);
        target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", TextView.class);
        target.otherLogin = Utils.findRequiredViewAsType(source, R.id.other_login, "field 'otherLogin'", TextView.class);
        target.privacyCheckbox = Utils.findRequiredViewAsType(source, R.id.privacy_checkbox, "field 'privacyCheckbox'", ImageView.class);
        target.userAgreementLink = Utils.findRequiredViewAsType(source, R.id.user_agreement_link, "field 'userAgreementLink'", TextView.class);
        target.privacyLink = Utils.findRequiredViewAsType(source, R.id.privacy_link, "field 'privacyLink'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
