/*
 * Connects the views of ShippingAddressActivity to its fields and routes clicks to its handlers
 * through debouncing listeners, so repeated quick taps call a handler once. The constructor needs
 * the already inflated layout as source. unbind undoes this by nulling the target's fields and the
 * stored click views after clearing their listeners, and it may run only once.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.zhaojiao.zjpintuan.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewUtils;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    public ShippingAddressActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener later.
     */
    public View addressClickView;
    public View submitView;
    public View testPagerTypeView;
    public View testPagerTypeKeyView;

    @UiThread
    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        // The address view is both a bound field and a click target, so it is looked up once and
        // used for both.
        view = ViewUtils.findRequiredView(source, R.id.address, "field 'addressView' and method 'onClickAddress'");
        target.addressView = ViewUtils.castView(view, R.id.address, "field 'addressView'", TextView.class);
        addressClickView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickAddress();
            }
        });
        // This label is only bound as a field and gets no click handler.
        target.selectShippingAddressView = ViewUtils.findRequiredViewAsType(source, R.id.selectShippingAddress, "field 'selectShippingAddressView'", TextView.class);
        view = ViewUtils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickSubmit'");
        target.submit = ViewUtils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickSubmit();
            }
        });
        view = ViewUtils.findRequiredView(source, R.id.testPagerType, "field 'testPagerType' and method 'onClickPaperType'");
        target.testPagerType = ViewUtils.castView(view, R.id.testPagerType, "field 'testPagerType'", TextView.class);
        testPagerTypeView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickPaperType();
            }
        });

        // This key view has no field; it shares onClickPaperType with testPagerType, so tapping
        // either one shows the same toast.
        view = ViewUtils.findRequiredView(source, R.id.testPagerTypeKey, "method 'onClickPaperType'");
        testPagerTypeKeyView = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.onClickPaperType();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // The first call nulls target, so a second call fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressView = null;
        target.selectShippingAddressView = null;
        target.submit = null;
        target.testPagerType = null;

        // Clearing the listeners drops the anonymous listeners that still refer to the activity.
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        testPagerTypeView.setOnClickListener(null);
        testPagerTypeView = null;
        testPagerTypeKeyView.setOnClickListener(null);
        testPagerTypeKeyView = null;
    }
}
