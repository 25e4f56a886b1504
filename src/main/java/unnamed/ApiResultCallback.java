package unnamed;

/**
 * Hears how a saving request ended: onSaveSuccess or onSaveError, then onSaveFinish, on the main
 * thread.
 */
public class ApiResultCallback<T> {

    public void onSaveSuccess(T result) {
    }

    public void onSaveError(ApiException exception) {
        android.util.Log.w("ApiResultCallback", "save failed", exception);
    }

    public void onSaveFinish() {
    }
}
