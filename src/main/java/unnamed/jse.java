package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The main (UI) thread as an executor for {@link vre#j0}.
 */
public class jse {

    public static Executor a() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }
}
