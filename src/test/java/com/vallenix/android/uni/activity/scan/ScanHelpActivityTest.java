/*
 * Checks the help screen's button in two cases. Opened with "from" set to "from_home", its button
 * starts the class NavigationHelper.HOME_ACTIVITY names and finishes the help screen. Opened
 * without that extra, the button is hidden (GONE).
 */
package com.vallenix.android.uni.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NavigationHelper;

@RunWith(RobolectricTestRunner.class)
public class ScanHelpActivityTest {

    @Test
    public void fromHomeItsButtonGoesBackHomeOtherwiseItHasNone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanHelpActivity.class).putExtra("from", "from_home");
        ScanHelpActivity help = Robolectric.buildActivity(ScanHelpActivity.class, intent).setup().get();
        help.findViewById(R.id.btn_scan_help).performClick();
        assertEquals(NavigationHelper.HOME_ACTIVITY, shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());

        // No "from" extra is given, so this screen was not opened from home.
        ScanHelpActivity other = Robolectric.buildActivity(ScanHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanHelpActivity.class)).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.btn_scan_help).getVisibility());
    }
}
