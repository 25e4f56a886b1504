/*
 * Exercises RoomInfo's microphone queue, where students apply, one is approved as the current
 * speaker, and a cancel clears it. It also checks a room's round trip through a Parcel.
 */
package com.vallenix.android.module.video.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    /**
     * Builds a user with the given id and type, named u plus the id.
     */
    private static UserInfo user(int id, int type) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setType(type);
        u.setName("u" + id);
        return u;
    }

    @Test
    public void theMicQueueListsAppliedStudentsAndAnApprovedOneSpeaksUntilCanceled() {
        RoomInfo room = new RoomInfo();
        room.setTeacherId(1);
        room.setMicMode(0);
        room.micApplied(user(7, 2));
        room.micApplied(user(8, 2));
        room.micApplied(user(9, 0));
        // Three users applied, but the list is expected to hold 2; the third had type 0.
        assertEquals(2, room.getSpeakingUserListSize());

        room.micApproved(user(7, 2), 3, true, false, true, false);
        assertEquals(7, room.currSpeaker.getId());
        assertEquals(Speaker.MIC_STATUS_QUEUE_MODE_APPROVED, room.currSpeaker.getMicQueueStatus());
        assertSame(room.currSpeaker, room.getSpeakingUserList().get(1));

        room.largeUid = 7;
        // Canceling the speaker shown large, uid 7, clears the current speaker, resets largeUid to
        // 0 and shortens the list to 1.
        room.micCanceled(7);
        assertNull(room.currSpeaker);
        assertEquals(0, room.largeUid);
        assertEquals(1, room.getSpeakingUserListSize());
    }

    @Test
    public void aRoomCrossesAParcelWithItsSpeakersAndQuestion() {
        RoomInfo room = new RoomInfo();
        room.setTeacherId(1);
        room.micApplied(user(5, 2));
        room.setQuestion(new VideoQuestion());
        Parcel p = Parcel.obtain();
        room.writeToParcel(p, 0);
        // Rewinds the parcel to its start so reading begins where writing began.
        p.setDataPosition(0);
        RoomInfo copy = RoomInfo.CREATOR.createFromParcel(p);
        assertEquals(1, copy.getTeacherId());
        assertEquals(5, copy.getSpeakingUserList().get(0).getId());
        assertEquals(VideoQuestion.class, copy.getQuestion().getClass());
    }
}
