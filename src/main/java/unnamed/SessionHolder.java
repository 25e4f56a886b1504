package unnamed;

import com.vallenix.android.business.tiku.common.logic.CourseManager;

/**
 * The session's current question-bank course.
 */
public final class SessionHolder {

    private static final SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public String getCourse() {
        return CourseManager.getInstance().getCurrentTiCourse();
    }

    /**
     * The session's cookies, as the HTTP client keeps them.
     */
    public java.util.List<org.apache.http.cookie.Cookie> getCookies() {
        return AppCookieStore.getInstance().getCookies();
    }
}
