package com.vallenix.android.uni.activity.portal;

import com.vallenix.android.uni.fragment.dialog.AlertDialogFragment;
import com.vallenix.android.zhaojiao.R;

/**
 * Rating prompt: its button broadcast leads HomeActivity to open a market or the rate dialog; the
 * cancel broadcast only logs.
 */
public class HomeActivity$PromotionDialog extends AlertDialogFragment {

    @Override
    protected final boolean cancelable() {
        return false;
    }

    @Override
    protected final String getMessage() {
        return getString(R.string.promotion_dialog_msg);
    }

    @Override
    protected final String getPositiveButtonLabel() {
        return "给小猿好评 (๑> ₃ <)";
    }

    @Override
    protected final String getNegativeButtonLabel() {
        return "下次吧";
    }
}
