package unnamed;

import java.util.concurrent.Executor;

/**
 * The pool for network and disk work; same as {@link eye#b()}.
 */
public class SchedulerProvider {

    public static Executor io() {
        return eye.b();
    }
}
