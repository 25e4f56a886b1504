package unnamed;

import java.util.concurrent.Executor;

/**
 * The main thread's executor (jse.a) under the name the live room uses.
 */
public class MainThreadSchedulers {
    public static Executor mainThread() {
        return jse.a();
    }
}
