package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * Opens routes from a fragment and hands the opened screen's result, when it closes, to the
 * callback given with the request.
 */
public class RouteLauncher {

    /** Told of the result of a screen opened by {@link #launch}. */
    public interface Callback {
        void onResult(Result result);
    }

    /** A closed screen's result code and data. */
    public static class Result {
        public final int resultCode;
        public final Intent data;

        Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getResultCode() {
            return resultCode;
        }
    }

    private static final int FIRST_CODE = 0x3100;
    private final Fragment fragment;
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextCode = FIRST_CODE;

    public RouteLauncher(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean launch(Context context, RouteRequest request, Callback callback) {
        int code = nextCode++;
        callbacks.put(code, callback);
        return Router.getInstance().route(fragment,
                new RouteRequest(request.getUrl(), request.getParams(), code, request.getFlags()));
    }

    /** Hands a result on to its request's callback; false when the code is not one of ours. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callbacks.remove(requestCode);
        callback.onResult(new Result(resultCode, data));
        return true;
    }
}
