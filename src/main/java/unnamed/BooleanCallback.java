package unnamed;

/**
 * A callback that answers yes or no, as the scratch paper's back press asks whether the screen may finish.
 */
public interface BooleanCallback {
    boolean call();
}
