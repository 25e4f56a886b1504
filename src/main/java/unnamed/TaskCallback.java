package unnamed;

/**
 * Told when a chain of tasks has run.
 */
public interface TaskCallback {
    void onComplete();
}
