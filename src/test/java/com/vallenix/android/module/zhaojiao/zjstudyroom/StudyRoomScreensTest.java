/*
 * Exercises the study room screens against a local backend with a tourist login made before each
 * test. The tests cover the home count and building choice, floors with a closed room, taking a
 * seat through the sex and target dialogs, and a user who is already studying being sent back to
 * their room. The class's waitFor also drives the main looper while it polls, and the statistics
 * tests reuse it.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.ZJStudyRoomFloorActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.ZJStudyRoomHomeActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.ZJStudyRoomActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.room.data.SeatBean;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.Router;
import unnamed.ZJStudyRoomApis;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class StudyRoomScreensTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The login runs on a worker thread, and get() blocks until it is done and rethrows any
        // failure before a screen opens.
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    @Test
    public void homeShowsTheCountAndABuildingLeadsToItsFloors() throws Exception {
        ZJStudyRoomHomeActivity home = Robolectric.buildActivity(ZJStudyRoomHomeActivity.class).setup().get();
        // The study count reads "0" once the home has loaded.
        waitFor(() -> "0".contentEquals(home.viewStudyNum.getText()));

        home.viewZszpBuildingMock.performClick();
        // Advances the main looper's clock by 600 ms, so delayed work posted by the click has run
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZJStudyRoomFloorActivity.class.getName(), next.getComponent().getClassName());
        // That building maps to examDirect 3.
        assertEquals(3, next.getIntExtra("examDirect", 0));

        // The floor screen is built with examDirect 1, not from the intent above, so that its
        // floor data is the one checked.
        ZJStudyRoomFloorActivity floor = Robolectric.buildActivity(ZJStudyRoomFloorActivity.class,
                new Intent(home, ZJStudyRoomFloorActivity.class).putExtra("examDirect", 1)).setup().get();
        RecyclerView rooms = floor.viewContent;
        waitFor(() -> rooms.getAdapter().getItemCount() == 2);
        assertEquals("一楼", floor.viewCurrFloorName.getText().toString());

        // Room 102 is closed: a toast, no room screen.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 2000, 400);
        // Position 1 is room 102, which is closed.
        rooms.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该教室装修中", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        // Up a floor: its one room.
        floor.viewFloorUp.performClick();
        // The floor name and the room count both change asynchronously, so both are polled in one
        // condition.
        waitFor(() -> "二楼".contentEquals(floor.viewCurrFloorName.getText()) && rooms.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aRoomOpensByItsRouteAndTheUserTakesASeat() throws Exception {
        ZJStudyRoomHomeActivity home = Robolectric.buildActivity(ZJStudyRoomHomeActivity.class).setup().get();
        Router.getInstance().open(home, "/zjstudyroom/room/101");
        Intent open = shadowOf(home).getNextStartedActivity();
        // The route's number becomes the room id.
        ActivityController<ZJStudyRoomActivity> controller = Robolectric.buildActivity(ZJStudyRoomActivity.class, open).setup();
        ZJStudyRoomActivity room = controller.get();
        assertEquals(101, room.roomId);
        // Waits until six seat views are present.
        waitFor(() -> room.viewSeatContent.getChildCount() == 6);

        // The first seat, through the sex choice; then the study target asks for a subject.
        room.viewSeatContent.getChildAt(0).findViewById(R.id.viewSeatJoin).performClick();
        // Takes the dialog's root view so both the choice and the confirm button can be found from
        // it.
        View sex = ShadowDialog.getLatestDialog().findViewById(R.id.viewSexBoardConfirm).getRootView();
        sex.findViewById(R.id.viewFemaleChoose).performClick();
        sex.findViewById(R.id.viewSexBoardConfirm).performClick();
        waitFor(() -> room.targetDialog != null && room.targetDialog.isShowing());
        // The seat's status is 1 while the target dialog is open.
        assertEquals(1, ((SeatBean) room.viewSeatContent.getChildAt(0).getTag()).status);

        // Closing the target gives the seat up again.
        room.targetDialog.findViewById(R.id.viewTargetClose).performClick();
        // Status returns to 0 once the seat is given up.
        waitFor(() -> ((SeatBean) room.viewSeatContent.getChildAt(0).getTag()).status == 0);
        // the room's one-second timer (heartbeats, invite) stops only at the study's end dialog
        room.refreshTimer.dispose();
        controller.destroy();
    }

    @Test
    public void aStudyingUserIsTakenBackToTheRoomAndLeavingEndsTheStudy() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            // Joins room 201 on a worker thread and uses the returned seat to start a 3600-second
            // study, so the user is already studying when the home opens.
            long seat = ZJStudyRoomApis.ins().quickJoin(201, 1).c().getData().seatId;
            return ZJStudyRoomApis.ins().startStudy(201, seat, "jszpxxyw", "字音字形", 3600, 1).c();
        }).get();

        // Home sends a user who sits in a room back to it.
        ZJStudyRoomHomeActivity home = Robolectric.buildActivity(ZJStudyRoomHomeActivity.class).setup().get();
        // Peeks without consuming, so the intent is still there for getNextStartedActivity below.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityController<ZJStudyRoomActivity> controller = Robolectric.buildActivity(ZJStudyRoomActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ZJStudyRoomActivity room = controller.get();
        assertEquals(201, room.roomId);
        // Status 2 marks the user as studying in the room.
        waitFor(() -> room.userState != null && room.userState.status == 2);

        // Leaving asks first, then ends the study short of its hour: the failure result.
        room.viewBack.performClick();
        // The back click asks first; the exit button in that dialog ends the study.
        ShadowDialog.getLatestDialog().findViewById(R.id.viewExit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.viewFailureInfo) != null);
        TextView planned = ShadowDialog.getLatestDialog().findViewById(R.id.viewScheduleTime);
        // The planned 3600 seconds show as 1 hour 0 minutes.
        assertEquals("1小时0分钟", planned.getText().toString());
        controller.destroy();
    }

    /**
     * Polls up to 100 times, sleeping 30 ms and running pending main-looper work each time, so
     * about 3 s at most. The final assert makes a timeout fail the test, and it also passes at
     * once if the condition is already true.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
