package unnamed;

/**
 * Told how a request about an exercise (an answer update, a hand-in) goes: onStart when it is
 * sent, then onSuccess with the reply or onFailed, and onFinish last. An error status goes to
 * onHttpError first; true there means it was handled and onFailed is skipped.
 */
public interface ExerciseRequestListener {
    void onStart();

    void onSuccess(Object data);

    void onFailed(ApiException e);

    boolean onHttpError(HttpApiException e);

    void onFinish();
}
