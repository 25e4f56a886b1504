package com.vallenix.android.uni.feature.pay.activity;

import com.vallenix.android.uni.fragment.dialog.DefaultAlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Alert shown when pay is pressed on an address-bearing lecture with no address chosen. It offers
 * only an acknowledge label.
 */
public class PayActivity$DismissAddressDialog extends DefaultAlertDialogFragment {
    @Override
    protected final String getMessage() {
        return this.getString(R.string.pay_no_address_alert);
    }

    @Override
    protected final String getNegativeButtonLabel() {
        return null;
    }

    @Override
    protected final String getPositiveButtonLabel() {
        return this.getString(R.string.btn_know);
    }
}
