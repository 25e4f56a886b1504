package unnamed;

/**
 * Told when a two-state control changes.
 */
public interface CheckListener {
    void onCheckChanged(boolean checked);
}
