package unnamed;

/**
 * How old a cached value may be before it is fetched again.
 */
public class CacheStrategy {

    private final long maxAgeMillis;

    private CacheStrategy(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Values older than the given number of seconds are fetched again.
     */
    public static CacheStrategy expireIn(long seconds) {
        return new CacheStrategy(seconds * 1000);
    }

    public boolean isFresh(long savedAtMillis) {
        long age = System.currentTimeMillis() - savedAtMillis;
        return age >= 0 && age < maxAgeMillis;
    }
}
