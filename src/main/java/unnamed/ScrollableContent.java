package unnamed;

/**
 * Content under a collapsible header: whether it shows its top, so a pull down may open the
 * header again.
 */
public interface ScrollableContent {
    boolean isAtTop();
}
