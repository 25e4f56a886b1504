package unnamed;

/**
 * Hears the rows of an episode list (see EpisodeActionListener).
 */
public interface EpisodeMenuListener extends EpisodeActionListener {
}
