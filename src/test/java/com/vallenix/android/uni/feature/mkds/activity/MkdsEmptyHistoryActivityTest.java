/*
 * Opens the empty-history screen, checks that its label is the current year followed by 国考, and
 * checks that the back button finishes the screen.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class MkdsEmptyHistoryActivityTest {

    @Test
    public void emptyHistoryShowsTheSampleTrend() {
        MkdsEmptyHistoryActivity activity = Robolectric.buildActivity(MkdsEmptyHistoryActivity.class).setup().get();
        // The year is read at run time, so the test passes in any year.
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "国考",
                ((TextView) activity.findViewById(R.id.mkds_history_label)).getText().toString());
        activity.findViewById(R.id.mkds_init_back_btn).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
