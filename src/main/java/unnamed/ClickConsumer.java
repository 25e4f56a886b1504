package unnamed;

/**
 * A {@link Consumer} under the name the keypoint card screens hand their callbacks in.
 */
public interface ClickConsumer<T> extends Consumer<T> {
}
