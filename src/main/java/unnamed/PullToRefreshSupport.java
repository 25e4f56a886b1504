package unnamed;

/**
 * A screen whose list can be pulled down to refresh.
 */
public interface PullToRefreshSupport {

    void setPullToRefreshEnabled(boolean enabled);
}
