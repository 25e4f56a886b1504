package unnamed;

/**
 * The app flavour's switches. This build is the teacher-exam (zhaojiao) app: its interview
 * practice draws lecture (试讲/说课) questions, and the postgraduate flavour's pages (course-set
 * interviews, question-bank mode, its page names) are off.
 */
public final class FeatureSwitch {

    /** The postgraduate flavour's pages and page names. */
    public static boolean isEnabled() {
        return false;
    }

    /** Interview questions are drawn as lecture questions of the user's stage and subject. */
    public static boolean isLectureMode() {
        return true;
    }

    /** Interview questions are drawn from a question-bank course set (postgraduate flavour). */
    public static boolean isCourseSetMode() {
        return false;
    }

    /** This build is the app's main channel (not the sub or lite apps). */
    public static boolean isMainChannel() {
        return true;
    }

    public static boolean isSubChannel() {
        return false;
    }

    public static boolean isLiteChannel() {
        return false;
    }

    /** Wrong recited answers are not reported. */
    public static boolean isErrorReportEnabled() {
        return false;
    }

    public static boolean isErrorUploadEnabled() {
        return false;
    }

    /** Interview questions are read out from their recorded audio (this flavour). */
    public static boolean isAudioMode() {
        return true;
    }

    /** Interview questions and their audio come from the question bank (postgraduate flavour). */
    public static boolean isTikuMode() {
        return isEnabled();
    }

    /** The zhaojiao solution pages: the mock interview card goes on every interview solution. */
    public static boolean isZjEnabled() {
        return true;
    }

    /** Exercises are made with the answer time of the user's exam subject (study target). */
    public static boolean isTargetConfigEnabled() {
        return true;
    }

    /** The postgraduate flavour's mock interview pages and page names. */
    public static boolean isMockInterviewEnabled() {
        return isEnabled();
    }

    /** Solutions show the member solution and its videos. */
    public static boolean isMemberVideoEnabled() {
        return true;
    }
}
