package unnamed;

/**
 * Hears a sticky header collapse.
 */
public interface OnHeaderDismissListener {
    void onHeaderDismiss();
}
