package unnamed;

/**
 * Hears the download panel's selection change (a row's check box calls it onSelectChanged).
 */
public interface SelectListener {
    void onSelectionChanged();

    default void onSelectChanged() {
        onSelectionChanged();
    }
}
