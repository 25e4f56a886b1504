package unnamed;

/**
 * Hears how a saving request ended: onSaveSuccess or onSaveError, then onSaveFinish, on the main
 * thread. As an ApiCallback, onSuccess, onFailed and onFinish lead to these.
 */
public class ApiResultCallback<T> extends ApiCallback<T> {

    @Override
    public void onSuccess(T result) {
        onSaveSuccess(result);
    }

    @Override
    public void onFailed(ApiException e) {
        onSaveError(e);
    }

    @Override
    public void onFinish() {
        onSaveFinish();
    }

    public void onSaveSuccess(T result) {
    }

    public void onSaveError(ApiException exception) {
        android.util.Log.w("ApiResultCallback", "save failed", exception);
    }

    public void onSaveFinish() {
    }
}
