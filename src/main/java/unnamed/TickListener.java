package unnamed;

/**
 * Told once a second by a TickTimer, with the current time in milliseconds.
 */
public interface TickListener {
    void onTick(long now);
}
