package unnamed;

/**
 * Told the server's time (ms) on each tick of a ServerTimeTicker.
 */
public interface ServerTimeListener {
    void onServerTime(long timeMillis);
}
