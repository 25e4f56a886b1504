/*
 * Shows dialogs directly with DialogFragment.show on a freshly built host activity and checks how
 * they behave. The host changer previews the host built from the typed text and writes the base
 * URL on confirm, with an alias that resets it. The home category dialog closes on a tap on its
 * root.
 */
package com.vallenix.android.uni.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.ui.input.RichInputCell;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HostConfig;

@RunWith(RobolectricTestRunner.class)
public class HostDialogsTest {

    public static class Host extends FbActivity {
    }

    /**
     * The looper is idled after show so the fragment is attached and getDialog returns its dialog.
     */
    private static Dialog show(FbActivity activity, androidx.fragment.app.DialogFragment fragment) {
        fragment.show(activity.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        return fragment.getDialog();
    }

    @Test
    public void changeHostPreviewsTheHostAndAppliesIt() {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        Dialog dialog = show(activity, new ChangeHostDialog());
        RichInputCell input = dialog.findViewById(R.id.input);
        TextView preview = dialog.findViewById(R.id.text_host);

        // The preview follows each text change: "abc" becomes a subdomain of the fixed domain,
        // while "ws" maps to the www host.
        input.getInputView().setText("abc");
        assertEquals("abc.app.example.ws", preview.getText().toString());
        input.getInputView().setText("ws");
        assertEquals("www.app.example.ws", preview.getText().toString());
        // Confirming writes the previewed host with an https scheme into HostConfig's base URL and
        // closes the dialog; the second half of the test puts the default back.
        dialog.findViewById(R.id.text_confirm).performClick();
        assertEquals("https://www.app.example.ws", HostConfig.getBaseUrl());
        assertFalse(dialog.isShowing());

        // The "online" alias is the default host: confirming it resets the override.
        dialog = show(activity, new ChangeHostDialog());
        ((RichInputCell) dialog.findViewById(R.id.input)).getInputView().setText("online");
        dialog.findViewById(R.id.text_confirm).performClick();
        assertEquals("https://tiku.app.example", HostConfig.getBaseUrl());
    }

    @Test
    public void homeCategoryClosesOnATapOutsideTheList() {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        Dialog dialog = show(activity, new HomeCategoryDialogFragment());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.container_root).performClick();
        assertFalse(dialog.isShowing());
    }
}
