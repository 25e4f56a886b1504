package unnamed;

/**
 * A page of a pager told when it becomes the shown page and when it stops being shown.
 */
public interface PageLifecycle {
    void onPageVisible();

    void onPageInvisible();
}
