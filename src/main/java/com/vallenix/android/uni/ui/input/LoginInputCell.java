/*
 * Login-screen variant of RichInputCell. It extends the setupViews hook, which RichInputCell's
 * init calls, to pad the label divider with spaces and apply login text colors. It also swaps both
 * divider color resources, so focus changes use the login colors.
 */
package com.vallenix.android.uni.ui.input;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.zhaojiao.R;

public class LoginInputCell extends RichInputCell {
    public LoginInputCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LoginInputCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginInputCell(Context context) {
        super(context);
    }

    @Override
    protected final void setupViews() {
        // Base setup runs first, so these settings come after the shared configuration.
        super.setupViews();
        labelDivider.setText("   ");
        inputView.setTextColor(getResources().getColor(R.color.login_text_edit));
        inputView.setHintTextColor(getResources().getColor(R.color.login_text_edit_hint));
    }

    @Override
    protected final int getDividerColorRes() {
        return R.color.login_input_divider;
    }

    @Override
    protected final int getDividerFocusedColorRes() {
        return R.color.login_input_divider_focused;
    }
}
