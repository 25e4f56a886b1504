package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Sets the user's quiz in the current course set to the given id, off the main thread:
 * PUT <base>/android/{courseSetPrefix}/users/quiz?quizId={id}. The result goes to onSuccess; an
 * error reply goes first to onServerError, and to onError unless that claims it; hideProgress runs
 * last. All of these run on the main thread.
 */
public class IdApiTask extends CachedDataTask {
    private final int id;

    public IdApiTask(int id) {
        this.id = id;
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/" + CurrentCourseSetHolder.getInstance().getPrefix()
                + "/users/quiz?quizId=" + id;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                return super.buildRequest().put(okhttp3.RequestBody.create(new byte[0], null));
            }
        }.get();
    }

    @Override
    protected final void onFailed(ApiException e) {
        if (!(e instanceof HttpApiException) || !onServerError((HttpApiException) e)) {
            onError(e);
        }
    }

    protected void onError(ApiException e) {
        super.onFailed(e);
    }

    /**
     * True when the error reply is handled here.
     */
    protected boolean onServerError(HttpApiException e) {
        return false;
    }

    protected void hideProgress() {
    }

    @Override
    protected final void onFinish() {
        hideProgress();
    }

    public void execute(FbActivity activity) {
        call(activity);
    }
}
