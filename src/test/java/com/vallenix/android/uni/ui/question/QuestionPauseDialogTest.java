/*
 * Shows QuestionPauseDialog in a bare FbActivity host and checks its message and what its positive
 * button does. A BroadcastHelper registered for the DIALOG_BUTTON_CLICKED action collects every
 * intent it hears. The click must dismiss the dialog and send exactly one intent, carrying the
 * button code and the dialog's class name under PauseEvent's extras.
 */
package com.vallenix.android.uni.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastHelper;
import unnamed.PauseEvent;

@RunWith(RobolectricTestRunner.class)
public class QuestionPauseDialogTest {

    /**
     * An empty subclass is enough because the test uses only FbActivity's support fragment
     * manager.
     */
    public static class Host extends FbActivity {
    }

    @Test
    public void showsWhatIsLeftAndAnnouncesThePause() {
        FbActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        List<Intent> heard = new ArrayList<>();
        BroadcastHelper listener = new BroadcastHelper().register("DIALOG_BUTTON_CLICKED", heard::add);
        // Started before the dialog is shown, so the broadcast sent by the later click is
        // received.
        listener.start();
        QuestionPauseDialog fragment = new QuestionPauseDialog();
        fragment.setArguments(QuestionPauseDialog.newArguments(20, 5));
        fragment.show(activity.getSupportFragmentManager(), "pause");
        // Idling runs the fragment transaction that show() posts, so getDialog returns the built
        // dialog afterwards.
        ShadowLooper.idleMainLooper();
        Dialog dialog = fragment.getDialog();

        // newArguments(20, 5) gives a message with a total of 20 and 20 - 5 = 15 questions left.
        assertEquals("共20道题，还剩15道未做", ((TextView) dialog.findViewById(R.id.view_message)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(1, heard.size());
        // The default of 0 differs from BUTTON_POSITIVE (-1), so a missing extra fails the check.
        assertEquals(DialogInterface.BUTTON_POSITIVE, heard.get(0).getIntExtra(PauseEvent.EXTRA_BUTTON, 0));
        assertEquals(QuestionPauseDialog.class.getName(), heard.get(0).getStringExtra(PauseEvent.EXTRA_DIALOG));
    }
}
