/*
 * Exercises the live room screen against a local Backend. The tests cover entering episode 301's
 * room as a tourist, its portrait and landscape chat lists, sending a message, applying for and
 * leaving the mic, unregistering on destroy, the first page of a long chat, and letting go of old
 * messages. Each test starts and shuts down its own backend in try/finally and clears the session
 * user afterwards. openRoom logs in, starts the room from a bare activity and waits until the
 * portrait chat list has the expected count. waitFor polls for about 5 s.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.fragment.ChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityNavigator;
import unnamed.LocalBroadcastHelper;
import unnamed.TouristApi;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {

    @Test
    public void entersTheRoomShowsItsChatAndSendsToIt() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
            Activity list = Robolectric.buildActivity(Activity.class).setup().get();
            // The room is opened through the navigator, so LiveActivity receives the same extras
            // it gets from an episode list.
            ActivityNavigator.openLiveEpisode(list, 301, false, "from.normal.live");
            LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            // The chat fragment and its view appear asynchronously; three is the seeded message
            // count for room 301.
            waitFor(() -> activity.getChatFragment() != null && activity.getChatFragment().getView() != null
                    && ((ListView) activity.getChatFragment().getView().findViewById(R.id.message_list)).getCount() == 3);
            ListView chat = activity.getChatFragment().getView().findViewById(R.id.message_list);
            // The landscape chat is a second list holding the same messages, so its count is
            // waited for and checked separately.
            ListView landChat = activity.findViewById(R.id.chat_container_land).findViewById(R.id.message_list);
            waitFor(() -> landChat.getCount() == 3);
            assertEquals(3, landChat.getCount());

            RoomInfo room = activity.getRoomInfo();
            assertEquals(301, room.getRoomId());
            assertEquals("王老师", room.getTeacherName());
            assertEquals("聊天(1)", ((TextView) ((com.ogaclejapan.smarttablayout.SmartTabLayout) activity.findViewById(R.id.chat_port_tabs)).getTabAt(0)).getText().toString());
            // the page comes newest first and is shown oldest first; the teacher's pinned message on top
            assertEquals("本节课讲数量关系，请准备好纸笔", ((Message) chat.getAdapter().getItem(0)).getContent());
            assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.message_top).getVisibility());

            // After sending, both lists grow from 3 to 4 rows, the new message is last at index 3,
            // and the input is cleared.
            activity.chatInputView.setText("第二题没听懂");
            activity.findViewById(R.id.chat_send_btn).performClick();
            waitFor(() -> chat.getAdapter().getCount() == 4);
            assertEquals("第二题没听懂", ((Message) chat.getAdapter().getItem(3)).getContent());
            assertEquals(4, landChat.getCount());
            assertEquals("", activity.chatInputView.getText().toString());

            // The first tap on the mic button applies for the mic. The second tap, below,
            // withdraws, which returns the status to idle and empties the queue.
            activity.findViewById(R.id.chat_mic_port).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(RoomInfo.MIC_STATUS_APPLIED, room.getMyMicStatus());
            assertEquals(activity.getString(R.string.play_mic_apply), activity.tipTextView.getText().toString());
            // the mic page shows who is at the mic: this user, first in the queue
            assertEquals(android.view.View.VISIBLE, activity.getMicFragment().getView().findViewById(R.id.mic_student_area).getVisibility());
            assertEquals("王老师", ((TextView) activity.getMicFragment().getView().findViewById(R.id.mic_teacher_name)).getText().toString());
            activity.findViewById(R.id.chat_mic_port).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(RoomInfo.MIC_STATUS_IDLE, room.getMyMicStatus());
            assertTrue(room.getMicQueue().isEmpty());
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }

    @Test
    public void aClosedRoomsChatNoLongerHearsTheFilter() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            ActivityController<LiveActivity> room = openRoom(3);
            ChatFragment chat = room.get().getChatFragment();
            // The room is destroyed before the filter broadcast is sent, so a fragment that was
            // still registered would flip its flag.
            room.pause().stop().destroy();
            LocalBroadcastHelper.getInstance(null).sendBroadcast(new Intent("video.chat.filterTeacher").putExtra("filterTeacher", true));
            ShadowLooper.idleMainLooper();
            // filterTeacherOnly is private, so it is read by reflection; false means the broadcast
            // did not reach the destroyed fragment.
            java.lang.reflect.Field filter = ChatFragment.class.getDeclaredField("filterTeacherOnly");
            filter.setAccessible(true);
            assertFalse(filter.getBoolean(chat));
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }

    @Test
    public void theFirstPageOfALongChatShowsItsNewestMessage() throws Exception {
        // Reads the shared seed file and adds messages 4 to 30 from user 9003, giving 30 messages
        // in all. The result is written to a temp file deleted on exit, so the shared seed file is
        // left as it was.
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/seed.json")), "UTF-8")).getAsJsonObject();
        for (int id = 4; id <= 30; id++) {
            seed.getAsJsonObject("truman").getAsJsonArray("messages").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":" + id + ",\"userId\":9003,\"messageType\":0,\"content\":\"第" + id + "条\"}"));
        }
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, seed.toString().getBytes("UTF-8"));
        // This backend is built from the enlarged seed file instead of the default one.
        Backend backend = new Backend(file);
        backend.start();
        try {
            // The room is awaited at 20 rows, the first page of the 30 messages. The last visible
            // position, 19, is the last of those 20 rows, so the list opens scrolled to the newest
            // message.
            ListView chat = openRoom(20).get().getChatFragment().getView().findViewById(R.id.message_list);
            ShadowLooper.idleMainLooper();
            assertEquals(19, chat.getLastVisiblePosition());
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }

    @Test
    public void aLongChatAtTheBottomLetsGoOfItsOldestMessages() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            ChatFragment chat = openRoom(3).get().getChatFragment();
            // The weak reference is the test's only handle on the first message, so after the loop
            // only the fragment can keep it alive.
            WeakReference<Message> oldest = new WeakReference<>(new Message(1000, 9003, 0, "0"));
            chat.addMessage(oldest.get());
            // Adds 699 more messages, ids 1001 through 1699.
            for (int id = 1001; id < 1700; id++) {
                chat.addMessage(new Message(id, 9003, 0, String.valueOf(id)));
            }
            // System.gc() is only a request, so it is retried up to 10 times until the message is
            // collected.
            for (int i = 0; i < 10 && oldest.get() != null; i++) {
                System.gc();
            }
            assertNull(oldest.get());
        } finally {
            UserSession.getInstance().setUser(null);
            backend.shutdown();
        }
    }

    /**
     * Logs in as a tourist, saves the session, opens room 301 and returns the controller so
     * callers can run the rest of its lifecycle. messages is the portrait list count to wait for.
     */
    private static ActivityController<LiveActivity> openRoom(int messages) throws Exception {
        TouristInfo tourist = Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
        UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openLiveEpisode(list, 301, false, "from.normal.live");
        ActivityController<LiveActivity> room = Robolectric.buildActivity(LiveActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        waitFor(() -> room.get().getChatFragment() != null && room.get().getChatFragment().getView() != null
                && ((ListView) room.get().getChatFragment().getView().findViewById(R.id.message_list)).getCount() == messages);
        return room;
    }

    /**
     * Up to 100 polls of 50 ms with main-looper idling; it returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
