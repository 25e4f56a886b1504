package unnamed;

import java.util.concurrent.Executor;

/**
 * The main (UI) thread, for {@link vre#j0}: the same executor as {@link jse#a()}.
 */
public final class MainScheduler {

    private MainScheduler() {
    }

    public static Executor mainThread() {
        return jse.a();
    }

    public static Executor main() {
        return jse.a();
    }

    public static Executor get() {
        return jse.a();
    }

    public static Executor a() {
        return jse.a();
    }
}
