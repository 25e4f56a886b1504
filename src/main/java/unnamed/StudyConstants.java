package unnamed;

/**
 * The study room's fixed choices.
 */
public class StudyConstants {

    /** The rest lengths offered, in minutes, by index of the rest-time option. */
    public static final int[] REST_MINUTES = {10, 15, 30};
}
