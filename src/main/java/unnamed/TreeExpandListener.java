package unnamed;

/**
 * Told when a row of a tree list is expanded or collapsed; position is the row's list position.
 */
public interface TreeExpandListener {
    void onCollapse(int position);

    void onExpand(int position);
}
