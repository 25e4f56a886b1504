package unnamed;

/**
 * Hears the download panel's selection change.
 */
public interface SelectListener {
    void onSelectionChanged();
}
