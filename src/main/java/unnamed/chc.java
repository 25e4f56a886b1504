package unnamed;

/**
 * A {@link Consumer} under the name the study room hands its callbacks in.
 */
public interface chc<T> extends Consumer<T> {
}
