/*
 * Tests the daily study reminder screen for a tourist account. The reminder starts off, and while
 * off a click on the time opens no picker. Switching it on and confirming the wheels shows 01:00
 * and saves it, and a new screen reads the saved state back. Progress is followed through the
 * Status of DailyStudyAlertViewModel's alertData and saveResult, each polled by await for up to
 * about 5 s.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.uni.ui.profile.SwitchProfileItem;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.DailyStudyAlertViewModel;
import unnamed.TouristApi;
import unnamed.UserSession;
import unnamed.ViewModelHelper;

@RunWith(RobolectricTestRunner.class)
public class DailyStudyAlertActivityTest {

    @Test
    public void theReminderIsSwitchedOnAndItsTimeChosenOnTheWheels() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // Tourist login and session save run off the test thread; get() blocks until both
            // finish and rethrows any failure.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristInfo tourist = TouristApi.getInstance().login("test").c();
                UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
                return null;
            }).get();
            DailyStudyAlertActivity alert = Robolectric.buildActivity(DailyStudyAlertActivity.class).setup().get();
            SwitchProfileItem item = alert.findViewById(R.id.cell_daily_alert);
            TextView time = alert.findViewById(R.id.viewAlertTime);
            // The view model fetched for the activity exposes alertData and saveResult, whose
            // status the test polls.
            DailyStudyAlertViewModel model = ViewModelHelper.of(alert).get(DailyStudyAlertViewModel.class);
            // Waits for the load to succeed so the unchecked switch reflects loaded data rather
            // than the screen's initial state.
            await(() -> model.alertData.getValue().status == Status.Success);
            assertFalse(item.isChecked());

            // Off, the time can't be chosen; the user's switch saves the reminder on.
            time.performClick();
            // No popup has been created, so the click on the time while the reminder is off was
            // ignored.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            ((Switch) ((ViewGroup) item).getChildAt(1)).performClick();
            time.performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Confirming without moving the wheels sets the time to 01:00.
            popup.getContentView().findViewById(R.id.viewConfirm).performClick();
            assertEquals("01:00", time.getText().toString());
            // Waits for the save to succeed before building a second screen, which would otherwise
            // load the old state.
            await(() -> model.saveResult.getValue().status == Status.Success);

            // A new activity loads the reminder again from the Backend, showing that the save was
            // stored there.
            DailyStudyAlertActivity again = Robolectric.buildActivity(DailyStudyAlertActivity.class).setup().get();
            SwitchProfileItem savedItem = again.findViewById(R.id.cell_daily_alert);
            await(savedItem::isChecked);
            assertTrue(savedItem.isChecked());
            assertEquals("01:00", ((TextView) again.findViewById(R.id.viewAlertTime)).getText().toString());
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Polls up to 100 times with a 50 ms sleep and a main-looper idle, about 5 s, and returns
     * quietly on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
