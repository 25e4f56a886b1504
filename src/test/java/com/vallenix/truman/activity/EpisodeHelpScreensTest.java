/*
 * Robolectric checks of two small help screens that are driven only by intent extras. The PC code
 * screen shows the code passed under "code.pc" and finishes when its close button is tapped. The
 * QQ group help screen hides its number row unless "qq.number" is supplied. Neither test needs the
 * backend.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpisodeHelpScreensTest {

    @Test
    public void pcCodeScreenShowsTheCodeAndCloses() {
        // The code reaches the screen only through this extra. setup() runs create, start and
        // resume, so the text view is filled before the assertion reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PcCodeActivity.class).putExtra("code.pc", "A1B2");
        PcCodeActivity activity = Robolectric.buildActivity(PcCodeActivity.class, intent).setup().get();
        assertEquals("A1B2", ((TextView) activity.findViewById(R.id.pc_code)).getText().toString());
        activity.findViewById(R.id.pc_code_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qqGroupHelpShowsTheNumberRowOnlyWithANumber() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeJoinQQGroupHelpActivity.class);
        EpisodeJoinQQGroupHelpActivity without = Robolectric.buildActivity(EpisodeJoinQQGroupHelpActivity.class, intent).setup().get();
        assertEquals(View.GONE, without.findViewById(R.id.qq_group_number_container).getVisibility());

        // new Intent(intent) copies the first intent, so the number extra goes only on this second
        // launch and the first screen is built without it.
        EpisodeJoinQQGroupHelpActivity with = Robolectric.buildActivity(EpisodeJoinQQGroupHelpActivity.class,
                new Intent(intent).putExtra("qq.number", "123456")).setup().get();
        assertEquals(View.VISIBLE, with.findViewById(R.id.qq_group_number_container).getVisibility());
        assertEquals("123456", ((TextView) with.findViewById(R.id.qq_group_number)).getText().toString());
    }
}
