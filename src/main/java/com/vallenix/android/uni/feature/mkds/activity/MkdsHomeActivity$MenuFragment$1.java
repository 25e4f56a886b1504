package com.vallenix.android.uni.feature.mkds.activity;

import android.app.Dialog;
import android.view.View;

/**
 * A click on the dialog's root view closes the menu without changing the selection.
 */
final class MkdsHomeActivity$MenuFragment$1 implements android.view.View.OnClickListener {

    private Dialog dialog;

    MkdsHomeActivity$MenuFragment$1(MkdsHomeActivity$MenuFragment menuFragment, Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
