package unnamed;

/**
 * Told when the player turns between portrait and landscape: OrientationListener under the name the
 * zhaojiao video page uses.
 */
public interface OrientationAware extends OrientationListener {
}
