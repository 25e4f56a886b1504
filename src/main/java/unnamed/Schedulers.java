package unnamed;

import java.util.concurrent.Executor;

/**
 * The background executors of {@link eye} under the names the study screens call.
 */
public class Schedulers extends eye {

    public static Executor io() {
        return b();
    }
}
