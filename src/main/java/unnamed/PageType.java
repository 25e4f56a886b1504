package unnamed;

/**
 * The kind of a solution screen's page.
 */
public enum PageType {
    SOLUTION
}
