package unnamed;

/**
 * What a rank bar's screen hears from it.
 */
public interface RankBarListener {
}
