/*
 * Checks that PractiseActivity.formatDuration renders a count of seconds as zero-padded minutes
 * and seconds.
 */
package com.vallenix.android.mandarin.ui.exercise;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PractiseActivityTest {

    @Test
    public void countdownAndRecordingTimeShowAsMinutesAndSeconds() {
        PractiseActivity activity = new PractiseActivity();
        assertEquals("00:07", activity.formatDuration(7));
        // A count of -75 is expected as 75 seconds, and 6000 below is 100 minutes, so the minutes
        // field can grow past two digits.
        assertEquals("01:15", activity.formatDuration(-75));
        assertEquals("100:00", activity.formatDuration(6000));
    }
}
