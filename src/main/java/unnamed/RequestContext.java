package unnamed;

/**
 * Who a synchronous request runs for; a request without one runs on its own.
 */
public interface RequestContext {
}
