package unnamed;

/**
 * Hears a sticky header open again.
 */
public interface OnHeaderShowListener {
    void onHeaderShow();
}
