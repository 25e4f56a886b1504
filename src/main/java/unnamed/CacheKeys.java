package unnamed;

/**
 * Keys of cached replies: a name gets the "cache." prefix.
 */
public class CacheKeys {

    public static String get(String name) {
        return "cache." + name;
    }
}
