package com.vallenix.android.uni.feature.pay.activity;

import com.vallenix.android.uni.feature.address.data.Address;

import unnamed.LoadAddressApi;

final class PayActivity$5 extends LoadAddressApi {
    private PayActivity activity;

     PayActivity$5(final PayActivity access) {
        activity = access;
    }

    @Override
    protected final void onSuccess(Object result) {
        Address address = (Address) result;
        super.onSuccess(address);
        activity.address = address;
    }

    /**
     * Marks loading as done and redraws. If no address arrived, it stays null and the add entry is
     * offered.
     */
    @Override
    protected final void onFinish() {
        super.onFinish();
        activity.addressLoaded = Boolean.TRUE;
        activity.dialogDelegate.dismissDialog(PayActivity$RefreshDataDialog.class);
        activity.refreshAddressView();
    }
}
