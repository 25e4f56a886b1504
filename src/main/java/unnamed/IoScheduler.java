package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared io executor of {@link eye}, under the names some screens call.
 */
public class IoScheduler {

    public static Executor get() {
        return eye.b();
    }

    public static Executor io() {
        return eye.b();
    }
}
