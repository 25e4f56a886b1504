/*
 * Shows a consent dialog whose description text holds two tappable links, one opening the user
 * agreement and one the privacy policy. onCreate inflates the layout, binds the views and then
 * builds the linked text, and this order matters because setupPrivacyText writes to
 * privacyDescText. Agreeing stores a flag in the account preferences and closes the dialog, while
 * declining ends the whole process.
 */
package com.vallenix.android.module.account.login;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.account.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AgreementHelper;
import unnamed.ConfirmDialog;
import unnamed.PrefUtils;

public class UserPrivacyDialog extends ConfirmDialog {

    @BindView(R.id.text_privacy_desc)
    TextView privacyDescText;

    public UserPrivacyDialog(Context context, DialogManager dialogManager, ConfirmDialog.DialogListener listener) {
        super(context, dialogManager, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.account_login_user_privacy_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setupPrivacyText();
        // Back presses cannot close the dialog, so the user has to pick one of its two buttons.
        setCancelable(false);
    }

    @OnClick(R.id.btn_privacy_positive)
    public void agreeBtnClick() {
        // Stored as Boolean true under key_user_privacy_dialog_agreed in the module.account store.
        // Nothing in this class ever writes false.
        PrefUtils.put("module.account", "key_user_privacy_dialog_agreed", Boolean.valueOf(true));
        dismiss();
    }

    @OnClick(R.id.btn_privacy_negative)
    public void disagreeBtnClick() {
        // Exits the whole process with status 0 instead of just closing the dialog.
        System.exit(0);
    }

    /**
     * Marks the first occurrence of each bracketed title in the resource text as a clickable span.
     * The end index is the start plus the title length: for example, a 6-character title found at
     * index 10 covers 10 up to but not including 16.
     */
    private void setupPrivacyText() {
        String text = getContext().getResources().getString(R.string.account_login_privacy_dialog_desc);
        SpannableString spanText = new SpannableString(text);
        //用户协议
        String userAgreement = "《用户协议》";
        int userAgreementSt = text.indexOf(userAgreement);
        int userAgreementEd = userAgreementSt + userAgreement.length();
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page and then reports the tap to the Sensors Data
                // auto-tracking helper.
                AgreementHelper.openUserAgreement(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link colour and underline first, so these calls
                // replace them with blue, no underline and fake bold.
                ds.setColor(getContext().getResources().getColor(R.color.new_text_blue));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, userAgreementSt, userAgreementEd, 0);
        //隐私政策
        String privacy = "《隐私政策》";
        int privacySt =  text.indexOf(privacy);
        int privacyEd = privacySt + privacy.length();
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same handling as the user agreement link, but it opens the privacy policy
                // instead.
                AgreementHelper.openPrivacyPolicy(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.new_text_blue));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, privacySt, privacyEd, 0);
        // Taps on a ClickableSpan only reach its onClick when LinkMovementMethod is set. Without
        // it the links are drawn but do not respond.
        privacyDescText.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the spans attached to the text the TextView stores.
        privacyDescText.setText(spanText, TextView.BufferType.SPANNABLE);
    }
}
