package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

/**
 * Starts screens for a result from a screen, by intent or by route, and hands each result, when
 * its screen closes, to the callback given with the start.
 */
public class ResultLauncher {

    /** Told of the result of a screen started by the launcher. */
    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    private static final int FIRST_CODE = 0x3200;
    private final Activity activity;
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextCode = FIRST_CODE;

    public ResultLauncher(Activity activity) {
        this.activity = activity;
    }

    /** Starts the intent. */
    public void startForResult(Intent intent, Callback callback) {
        activity.startActivityForResult(intent, register(callback));
    }

    /** Opens the route. */
    public boolean routeForResult(Context context, RouteRequest request, Callback callback) {
        return Router.getInstance().route(context,
                new RouteRequest(request.getUrl(), request.getParams(), register(callback), request.getFlags()));
    }

    private int register(Callback callback) {
        int code = nextCode++;
        callbacks.put(code, callback);
        return code;
    }

    /** Hands a result on to its start's callback; false when the code is not one of ours. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callbacks.remove(requestCode);
        callback.onResult(resultCode, data);
        return true;
    }
}
