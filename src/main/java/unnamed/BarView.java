package unnamed;

/**
 * A player bar that is shown or hidden and follows the orientation.
 */
public interface BarView extends OrientationListener {
    boolean isVisible();

    void setVisibility(int visibility);
}
