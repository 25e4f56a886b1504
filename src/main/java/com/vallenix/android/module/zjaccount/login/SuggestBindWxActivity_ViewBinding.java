/*
 * Binds the two required TextViews of SuggestBindWxActivity from the given view hierarchy;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind only clears the
 * target reference and leaves the activity's fields set.
 */
package com.vallenix.android.module.zjaccount.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.module.accountcommon.R;

public class SuggestBindWxActivity_ViewBinding implements Unbinder {
    public SuggestBindWxActivity target;

    @UiThread
    public SuggestBindWxActivity_ViewBinding(SuggestBindWxActivity target, View source) {
        this.target = target;

        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.bindWechat = Utils.findRequiredViewAsType(source, R.id.bind_wechat, "field 'bindWechat'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
