package unnamed;

/**
 * The body of a stream made with {@link vre#w}: it runs once per subscription and pushes items
 * into the emitter.
 */
public interface xre<T> {

    void a(wre<T> emitter) throws Exception;
}
