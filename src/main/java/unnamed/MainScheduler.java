package unnamed;

import java.util.concurrent.Executor;

/**
 * The main (UI) thread of {@link jse} under the names the study screens call.
 */
public class MainScheduler extends jse {

    public static Executor mainThread() {
        return a();
    }

    public static Executor get() {
        return a();
    }
}
