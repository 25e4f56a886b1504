// Stand-in for the live room engine of the study rooms (the native live video and voice service
// behind a room's ticket), which can't be had here: no sound or picture. Entering reports the room
// with this user on its mic; a replay reports its media; opening or closing the mic is reported as
// a device event; a chat message sent comes back as received. The class starts and ends, votes and
// kicks come from the live service, so here they never come.
package com.vallenix.android.module.zixi.gridroom.engine;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.engine.EngineCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RoomEngine {

    /** What the engine knows of the room it is in. */
    public static class Session {
        private final RoomInfo roomInfo = new RoomInfo();

        public RoomInfo getRoomInfo() {
            return roomInfo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EngineCallback> callbacks = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Session session = new Session();
    private final boolean replay;
    private UserInfo me;
    private long position;
    private boolean released;

    public RoomEngine(long roomId, boolean replay) {
        this.replay = replay;
        session.roomInfo.setRoomId(roomId);
    }

    public void addCallback(EngineCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public Session getSession() {
        return session;
    }

    /** Enters the room as the user; a live room puts them on the mic. */
    public void enter(int userId, String name, String avatar) {
        me = new UserInfo();
        me.setId(userId);
        me.setName(name);
        me.setAvatar(avatar);
        if (replay) {
            dispatch(EngineCallback::onDataLoaded);
            dispatch(c -> c.onMediaInfo(new MediaInfo(0)));
            return;
        }
        Speaker speaker = new Speaker(me);
        speaker.setAudioPermission(true);
        session.roomInfo.getSpeakingUserList().add(speaker);
        session.roomInfo.userCount = session.roomInfo.getSpeakingUserList().size();
        dispatch(EngineCallback::onConnected);
        dispatch(c -> c.onRoomInfo(session.roomInfo));
    }

    public void openMic() {
        setMic(true);
    }

    public void closeMic() {
        setMic(false);
    }

    private void setMic(boolean open) {
        Speaker mine = me == null ? null : session.roomInfo.getSpeakerByUid(me.getId());
        if (mine != null) {
            mine.setAudioOpen(open);
            dispatch(c -> c.onDeviceEvent(me.getId(), open, false));
        }
    }

    /** Sends a chat message; the room hands it back to everyone in it, this user too. */
    public void sendChatMessage(String content) {
        Message message = new Message(messages.size() + 1, me == null ? 0 : me.getId(), 0, content);
        messages.add(message);
        dispatch(c -> c.onChatMessagedReceived(message));
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** The native engine's own tasks; this one has none. */
    public void runAsyncTask(long handle) {
    }

    public void seekTo(long millis) {
        position = millis;
    }

    public long getPosition() {
        return position;
    }

    public void release() {
        released = true;
        callbacks.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void dispatch(Consumer<EngineCallback> event) {
        handler.post(() -> {
            for (EngineCallback callback : new ArrayList<>(callbacks)) {
                if (!released) {
                    event.accept(callback);
                }
            }
        });
    }
}
