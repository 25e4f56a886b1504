package unnamed;

/**
 * The user's keypoint lists: collected, wrong and noted questions.
 */
public enum KeypointCategory {
    COLLECT, ERROR, NOTES
}
