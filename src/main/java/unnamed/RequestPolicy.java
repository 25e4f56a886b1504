package unnamed;

/**
 * How a request may be served: NORMAL always asks the server.
 */
public enum RequestPolicy {
    NORMAL
}
