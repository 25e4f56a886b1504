/*
 * Binds the six views of the welcome layout into WelcomeActivity's fields by id, each required to
 * exist and to have the stated type. unbind only drops this object's reference to the activity and
 * leaves the view fields it filled as they are.
 */
package com.vallenix.android.module.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.zhaojiao.R;

import unnamed.ViewUtils;

public class WelcomeActivity_ViewBinding implements Unbinder {
    public WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        target.sloganView = ViewUtils.findRequiredViewAsType(source, R.id.slogan_view, "field 'sloganView'", ImageView.class);
        target.logoView = ViewUtils.findRequiredViewAsType(source, R.id.logo_view, "field 'logoView'", ImageView.class);
        target.adLogoView = ViewUtils.findRequiredViewAsType(source, R.id.ad_logo_view, "field 'adLogoView'", ImageView.class);
        target.adLogoBgView = ViewUtils.findRequiredViewAsType(source, R.id.ad_logo_bg_view, "field 'adLogoBgView'", ImageView.class);
        target.adView = ViewUtils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", ImageView.class);
        target.countDownView = ViewUtils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
