/*
 * Fills a shared dialog layout from the fragment arguments. "title" sets the title text, and
 * "desc" sets the description.
 */
package com.vallenix.android.uni.fragment.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.uni.fragment.base.BaseCommonDialogFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.StringUtil;

public class CommonDialogFragment extends BaseCommonDialogFragment {
    @Override
    protected final void initDialogViews(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.text_title)).setText(getArguments().getString("title"));
        // A blank description hides its whole container, not just the text view.
        if (StringUtil.isBlank(getArguments().getString("desc"))) {
            dialog.findViewById(R.id.container_desc).setVisibility(View.GONE);
        } else {
            ((TextView) dialog.findViewById(R.id.text_description)).setText(getArguments().getString("desc"));
        }
    }

    @Override
    protected final int getLayoutRes() {
        // This layout must contain text_title, container_desc and text_description, which
        // initDialogViews looks up.
        return R.layout.view_common_dialog;
    }
}
