/*
 * Drives the video engine's Callback directly with room, microphone and media events, then checks
 * both the RoomInfo it updates and what its EngineCallback listeners receive. Listener output is
 * only read after idling the Robolectric main looper, while room changes are read straight away.
 * The first test shows that a listener added twice hears each event once and that release stops
 * listener calls while the room still changes. The second shows that muting user 0 applies to
 * every speaker and reaches no listener before a room is set.
 */
package com.vallenix.android.module.video.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    /**
     * Every user in these tests gets the same type 2; only the id differs between them.
     */
    private static UserInfo user(int id) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setType(2);
        return u;
    }

    @Test
    public void eventsUpdateTheRoomThenReachEachListenerOnceUntilReleased() {
        Callback callback = new Callback(Callback.VIDEO_TYPE_LIVE);
        List<String> seen = new ArrayList<>();
        EngineCallback listener = new EngineCallback() {
            @Override
            public void onMicCanceled(int lastPosition, int userId) {
                seen.add("canceled " + userId + " at " + lastPosition);
            }

            @Override
            public void onDataLoading() {
                seen.add("loading");
            }

            @Override
            public void onDataLoaded() {
                seen.add("loaded");
            }
        };
        // The same listener is added a second time, yet the expected list holds each event once,
        // so a duplicate registration does not cause double delivery.
        callback.addCallback(listener);
        callback.addCallback(listener);
        RoomInfo room = new RoomInfo();
        room.setTeacherId(1);
        // The room is set before any microphone event so those events have a speaking list to
        // change.
        callback.onRoomInfo(room);
        callback.onMicrophoneApplied(user(7));
        callback.onMicrophoneApplied(user(8));
        // User 8 sits second after user 7, so the cancel reports lastPosition 1, giving "canceled
        // 8 at 1".
        callback.onMicrophoneCanceled(8);
        // The expected order shows -1 produces the "loading" call and 0 the "loaded" call.
        callback.onMediaDataReady(-1);
        callback.onMediaDataReady(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Only user 7 is still speaking after 8 cancels.
        assertEquals(1, room.getSpeakingUserListSize());
        assertEquals("[canceled 8 at 1, loading, loaded]", seen.toString());

        // After release the room still loses user 7 (size 0), but the seen list stays at its three
        // entries, so no listener is called.
        callback.release();
        callback.onMicrophoneCanceled(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, room.getSpeakingUserListSize());
        assertEquals(3, seen.size());
    }

    @Test
    public void muteOfUserZeroMutesEverySpeakerAndNeedsARoom() {
        Callback callback = new Callback(Callback.VIDEO_TYPE_LIVE);
        List<Integer> muted = new ArrayList<>();
        callback.addCallback(new EngineCallback() {
            @Override
            public void onMuteMic(int userId, boolean enabled) {
                muted.add(userId);
            }
        });
        // No room has been set yet; the final list holds a single 0, so this first mute reaches no
        // listener.
        callback.onMuteMic(0, true);
        RoomInfo room = new RoomInfo();
        room.setTeacherId(1);
        callback.onRoomInfo(room);
        callback.onMicrophoneApproved(user(7), 1, true, false, true, false);
        callback.onMicrophoneApproved(user(8), 2, true, false, true, false);
        // User id 0 stands for every speaker: afterwards each speaker has audio closed and audio
        // permission taken away.
        callback.onMuteMic(0, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0]", muted.toString());
        for (Speaker speaker : room.getSpeakingUserList()) {
            assertFalse(speaker.isAudioOpen());
            assertFalse(speaker.hasAudioPermission());
        }
        // Unmuting one id reopens only that speaker's audio, and the room shows it with no looper
        // idling.
        callback.onMuteMic(8, false);
        assertTrue(room.getSpeakerByUid(8).isAudioOpen());
        assertFalse(room.getSpeakerByUid(7).isAudioOpen());
    }
}
