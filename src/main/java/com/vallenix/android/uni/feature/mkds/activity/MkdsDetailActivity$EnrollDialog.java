package com.vallenix.android.uni.feature.mkds.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog shown while the enroll request is in flight.
 */
public class MkdsDetailActivity$EnrollDialog extends FbProgressDialogFragment
{
    @Override
    protected final String getMessage()
    {
        return this.getString(R.string.mkds_dialog_enroll);
    }
}
