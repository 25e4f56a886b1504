package unnamed;

import java.util.concurrent.Executor;

/**
 * The shared io executor of {@link eye}.
 */
public class BackgroundScheduler {

    public static Executor get() {
        return eye.b();
    }
}
