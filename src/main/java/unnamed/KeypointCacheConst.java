package unnamed;

/**
 * Names of the cached keypoint trees.
 */
public class KeypointCacheConst {
    public static final String HOME_TREE = "home.tree";
}
