package unnamed;

/**
 * The event statistics of {@link EventTracker} under the name some screens use.
 */
public class EventStats extends EventTracker {
}
