package com.vallenix.truman.activity;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Progress dialog that shows the deleting message.
 */
public class MaterialEditActivity$DeleteDialog extends FbProgressDialogFragment
{

    public MaterialEditActivity$DeleteDialog()
    {
    }

    @Override
    protected final String getMessage()
    {
        return getString(R.string.deleting);
    }
}
