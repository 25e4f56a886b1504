package unnamed;

import java.util.concurrent.Executor;

/**
 * The io executor (eye.b) under the name the live room uses.
 */
public class IoSchedulers {
    public static Executor io() {
        return eye.b();
    }
}
