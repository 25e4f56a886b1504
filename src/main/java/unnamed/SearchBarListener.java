package unnamed;

/**
 * Hears a search bar: a submitted query, and the action button, which cancels the search.
 */
public interface SearchBarListener {
    void onSearch(String keyword);

    void onCancel();

    default void onActionClick() {
        onCancel();
    }
}
