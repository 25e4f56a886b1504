// Stand-in for the native live-room engine (the live video, voice and whiteboard service, which
// can't be had here). Robolectric runs the app here, and this shadow takes the place of Live's
// native methods (robolectric.properties names it): entering reads the room from the ticket
// ("episode id|user id|teacher id|teacher name") and reports it; a chat message sent comes back as
// received, and a mic request is queued and given back when revoked. No sound or picture is made;
// the microphone's input level is silence (0) unless a test sets inputLevel.
package com.vallenix.truman.engine;

import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.Ticket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Live.class)
public class ShadowLive {
    public static int inputLevel;
    private static long handles;
    private Callback callback;
    private int roomId;
    private int userId;
    private int messageId;

    @Implementation
    protected static long create() {
        return ++handles;
    }

    @Implementation
    protected int init(CoreDispatcher dispatcher) {
        return 0;
    }

    @Implementation
    protected void registerCallback(Callback callback) {
        this.callback = callback;
    }

    @Implementation
    protected int enterRoom(Ticket ticket) {
        String[] parts = (ticket.getTicket() == null ? "" : ticket.getTicket()).split("\\|", 4);
        if (parts.length < 4 || callback == null) {
            return -1;
        }
        roomId = Integer.parseInt(parts[0]);
        userId = Integer.parseInt(parts[1]);
        RoomInfo room = new RoomInfo();
        room.setRoomId(roomId);
        room.setLoginUserId(userId);
        room.setTeacherId(Integer.parseInt(parts[2]));
        room.setTeacherName(parts[3]);
        room.userEnter(userId);
        callback.onConnected();
        callback.onRoomInfo(room);
        return 0;
    }

    @Implementation
    protected long sendChatMessage(String content) {
        if (callback != null) {
            callback.onChatMessagedRecieved(new Message(++messageId, userId, 0, content));
        }
        return messageId;
    }

    @Implementation
    protected int applyMic() {
        if (callback != null) {
            callback.onMicrophoneApplied(userId, roomId);
        }
        return 0;
    }

    @Implementation
    protected int revokeMic(int userId) {
        if (callback != null) {
            callback.onMicrophoneCanceled(userId, roomId);
        }
        return 0;
    }

    @Implementation
    protected int startTestMic() {
        return 0;
    }

    @Implementation
    protected int stopTestMic() {
        return 0;
    }

    @Implementation
    protected int getSpeechLevel() {
        return 0;
    }

    @Implementation
    protected int getSpeechInputLevel() {
        return inputLevel;
    }

    @Implementation
    protected void invokeAsync(long ptr) {
    }

    @Implementation
    protected void dispose() {
        callback = null;
    }
}
