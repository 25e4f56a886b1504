/*
 * Translucent, title-less dialog that holds a single-choice list. It can be canceled by the back
 * key or by a touch outside. A tap on the root container calls onOutsideClick and then dismisses
 * the dialog.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.uni.ui.SingleChoiceListView;
import com.vallenix.android.zhaojiao.R;

public class HomeCategoryDialogFragment extends FbDialogFragment {
    @ViewId(R.id.list_view)
    private SingleChoiceListView listView;

    @Override
    protected final Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog((FbActivity) getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View rootView = LayoutInflater.from((FbActivity) getActivity()).inflate(R.layout.dialog_home_category, null);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.container_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // onOutsideClick runs before dismiss is requested.
                onOutsideClick();
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
