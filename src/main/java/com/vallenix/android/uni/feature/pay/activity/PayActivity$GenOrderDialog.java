/*
 * Progress dialog shown from the pay tap (message 1) until message 2, 3, 10 or 11 dismisses it.
 * Cancelling it finishes the hosting activity.
 */
package com.vallenix.android.uni.feature.pay.activity;

import android.app.Activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

public class PayActivity$GenOrderDialog extends FbProgressDialogFragment {
    @Override
    protected final String getMessage() {
        return this.getString(R.string.pay_gen_order);
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
        final Activity activity = getActivity();
        activity.finish();
    }
}
