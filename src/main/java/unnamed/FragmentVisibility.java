package unnamed;

/**
 * Visibility of a page in a pager: the pager tells its pages through PageLifecycle.
 */
public class FragmentVisibility {
    public interface Listener extends PageLifecycle {
        void visible();

        void onHide();

        boolean canRefreshOnResume();

        @Override
        default void onPageVisible() {
            visible();
        }

        @Override
        default void onPageInvisible() {
            onHide();
        }
    }
}
