package unnamed;

/**
 * Hears a rating bar's score change.
 */
public interface OnScoreChangedListener {
    void onScoreChanged(float score);
}
