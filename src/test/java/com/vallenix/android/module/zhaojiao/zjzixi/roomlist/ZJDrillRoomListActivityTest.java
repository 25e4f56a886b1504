/*
 * Routes to the drill room list for the course prefix "jszp" and waits for four rows. The row at
 * index 3 must be a RoomsData.Room with the expected title, and the hint view stays hidden.
 * Opening the list also shows the convention dialog; tapping its negative button must write false
 * to shared preferences, under a key with the same name as the file.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.roomlist;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.roomlist.RoomsData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ZJDrillRoomListActivityTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void listShowsTheFirstTopicsLessonsAndTheConventionUntilItIsDeclined() throws Exception {
        Intent intent = ZjMoreTestSupport.route("/zjzixi/room/list?coursePrefix=jszp");
        ZJDrillRoomListActivity activity = Robolectric.buildActivity(ZJDrillRoomListActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter.getItemCount() == 4);
        assertEquals(4, activity.adapter.getItemCount());
        // The cast throws if the row at index 3 is not a room.
        RoomsData.Room lesson = (RoomsData.Room) activity.items.get(3);
        assertEquals("小学语文 第 2 次演练", lesson.getTitle());
        assertEquals(View.GONE, activity.hint.getVisibility());

        // The convention dialog is expected to be showing by now without any tap.
        Dialog convention = ShadowDialog.getLatestDialog();
        assertEquals("面试自习室说明", ((TextView) convention.findViewById(R.id.alert_title)).getText().toString());
        convention.findViewById(R.id.alert_negative).performClick();
        // getBoolean defaults to true, so the check passes only if the negative button stored
        // false.
        assertEquals(false, activity.getSharedPreferences("zj_show_drill_study_room_conention", 0)
                .getBoolean("zj_show_drill_study_room_conention", true));
    }
}
