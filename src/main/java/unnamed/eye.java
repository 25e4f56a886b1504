package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors for {@link vre#C0} and {@link vre#j0}.
 */
public class eye {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "io");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Shared pool for blocking work such as network calls and disk access.
     */
    public static Executor b() {
        return IO;
    }

    /**
     * A new thread for each task.
     */
    public static Executor c() {
        return r -> {
            Thread thread = new Thread(r, "new-thread");
            thread.setDaemon(true);
            thread.start();
        };
    }
}
