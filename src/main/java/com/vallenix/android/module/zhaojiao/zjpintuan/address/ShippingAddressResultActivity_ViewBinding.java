/*
 * Binds the result activity's RecyclerView field when it is constructed and nulls it in unbind. A
 * second unbind throws IllegalStateException, since the first call clears target.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjpintuan.R;

import unnamed.ViewUtils;

public class ShippingAddressResultActivity_ViewBinding implements Unbinder {
    public ShippingAddressResultActivity target;

    @UiThread
    public ShippingAddressResultActivity_ViewBinding(ShippingAddressResultActivity target, View source) {
        this.target = target;

        // The list is the only view this activity gets through binding; the submit button is
        // looked up in onCreate.
        target.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
