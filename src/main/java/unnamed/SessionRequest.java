package unnamed;

/**
 * What a study room session hands in when its exercise is done: the room and the lesson.
 */
public class SessionRequest {
    public final long zixiId;
    public final long lessonId;

    private SessionRequest(long zixiId, long lessonId) {
        this.zixiId = zixiId;
        this.lessonId = lessonId;
    }

    public static SessionRequest create(long zixiId, long lessonId) {
        return new SessionRequest(zixiId, lessonId);
    }
}
