package unnamed;

/**
 * Told when a pager or page seek bar moves to another page.
 */
public interface PageChangeListener {
    void onPageChanged(int page);
}
