package unnamed;

/**
 * Hears the actions chosen in a category's action menu.
 */
public interface CategoryActionDelegate {
    void onActionClick(CategoryAction action);
}
