package unnamed;

/**
 * Told which page was picked in the page seek dialog.
 */
public interface PageSeekHandler {
    void onPageSelected(int page);
}
