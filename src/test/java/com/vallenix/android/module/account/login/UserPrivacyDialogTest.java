/*
 * Shows the privacy dialog in a bare BaseActivity and checks that it cannot be cancelled and that
 * its description links two agreements. It also checks that agreeing dismisses the dialog and
 * stores the agreed flag in preferences.
 */
package com.vallenix.android.module.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class UserPrivacyDialogTest {

    /**
     * Empty BaseActivity subclass so Robolectric can build a host.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void linksBothAgreementsAndAgreeingIsRemembered() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        UserPrivacyDialog dialog = new UserPrivacyDialog(host, host.getDialogManager(), null);
        dialog.show();
        assertFalse(shadowOf(dialog).isCancelable());

        TextView description = dialog.findViewById(R.id.text_privacy_desc);
        Spanned text = (Spanned) description.getText();
        // The description is Spanned text; exactly two clickable spans are expected, the first
        // covering 《用户协议》.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        dialog.findViewById(R.id.btn_privacy_positive).performClick();
        // Runs the tasks the click posted so the dismissal and saved flag are in place before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(PrefUtils.get("module.account", "key_user_privacy_dialog_agreed", false));
    }
}
