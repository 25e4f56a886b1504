/*
 * Reload progress dialog shown during the address load and during genOrder's status check.
 */
package com.vallenix.android.uni.feature.pay.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

public class PayActivity$RefreshDataDialog extends FbProgressDialogFragment {
    @Override
    protected final String getMessage() {
        return this.getString(R.string.reload_data);
    }
}
