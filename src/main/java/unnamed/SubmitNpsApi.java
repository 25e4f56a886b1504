/*
 * Posts a satisfaction score for a user while a loading dialog shows, with subclasses naming the
 * dialog class. call shows the dialog before handing on to the base call. request builds the URL
 * and sends an empty POST through BaseApi, and onFinish dismisses the same dialog class.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

/**
 * Sends the user's satisfaction score (0 to 10), off the main thread, while the loading dialog
 * shows: POST <base>/android/users/{userId}/nps?score={score}.
 */
public abstract class SubmitNpsApi extends CachedDataTask {
    private final int score;
    private final int userId;

    public SubmitNpsApi(int score, int userId) {
        this.score = score;
        this.userId = userId;
    }

    protected abstract Class<? extends FbProgressDialogFragment> getLoadingDialogClass();

    @Override
    protected Object request() throws ApiException {
        // For example, userId 42 and score 9 give <base>/android/users/42/nps?score=9.
        String url = HostConfig.getBaseUrl() + "/android/users/" + userId + "/nps?score=" + score;
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected okhttp3.Request.Builder buildRequest() {
                // An empty body with no media type is enough to turn the request into a POST.
                return super.buildRequest().post(okhttp3.RequestBody.create(new byte[0], null));
            }
        }.get();
    }

    @Override
    public void call(FbActivity activity) {
        // The dialog goes up before the base call starts the request.
        activity.dialogManager.showDialog(getLoadingDialogClass(), null);
        super.call(activity);
    }

    @Override
    protected void onFinish() {
        // Dismissed by class, so getLoadingDialogClass must return the same class it returned when
        // the dialog was shown.
        getActivity().dialogManager.dismissDialog(getLoadingDialogClass());
    }
}
