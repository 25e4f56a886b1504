package unnamed;

/**
 * Observes a request's reply: the base of the app's API observers, under the name the study room
 * screens use.
 */
public abstract class RspObserver<T> extends zxe<T> {
}
