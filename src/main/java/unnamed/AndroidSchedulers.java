package unnamed;

import java.util.concurrent.Executor;

/**
 * The main (UI) thread, for {@link vre#j0}.
 */
public final class AndroidSchedulers {

    public static Executor mainThread() {
        return jse.a();
    }

    public static Executor a() {
        return mainThread();
    }
}
