package unnamed;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.zixi.gridroom.engine.RoomEngine;

/**
 * The user's time in a study room lesson: the live room entered when it starts, left when the
 * exercise is handed in or the screen closes.
 */
public class RoomSession {

    /** The lesson to enter. */
    public static class SessionData {
        public final long lessonId;

        public SessionData(long lessonId) {
            this.lessonId = lessonId;
        }
    }

    private final long zixiId;
    private RoomEngine engine;
    private SessionRequest submitted;

    public RoomSession(long zixiId) {
        this.zixiId = zixiId;
    }

    public void start(SessionData data) {
        User user = UserSession.getInstance().getUser();
        engine = new RoomEngine(data.lessonId, false);
        engine.enter(user == null ? 0 : user.getId(), user == null ? null : user.getNickname(), null);
    }

    /** Hands the lesson in: the user leaves the mic of the room. */
    public void submit(SessionRequest request) {
        if (request.zixiId == zixiId && engine != null) {
            submitted = request;
            engine.closeMic();
        }
    }

    public SessionRequest getSubmitted() {
        return submitted;
    }

    public void release() {
        if (engine != null) {
            engine.release();
        }
    }
}
