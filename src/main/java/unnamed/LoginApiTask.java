package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with an account (of an AccountType) and its password as PasswordEncryptor made it:
 * POST <base>/android/users/login answers the user and starts the session, or 401 when the
 * password is wrong. The progress shows while it runs; a refused sign-in goes to onServerError,
 * other errors to onError.
 */
public abstract class LoginApiTask extends CachedDataTask<Object> {
    private final int accountType;
    private final String account;
    private final String password;

    public LoginApiTask(int accountType, String account, String password) {
        this.accountType = accountType;
        this.account = account;
        this.password = password;
    }

    @Override
    protected Object request() throws ApiException {
        String reply = AccountRequest.send("POST", "/android/users/login?type=" + accountType
                + "&account=" + AccountRequest.query(account) + "&password=" + AccountRequest.query(password));
        try {
            return GsonProvider.fromJson(new JSONObject(reply).getJSONObject("data"), User.class);
        } catch (JSONException e) {
            throw new ApiException("not a user: " + reply, e);
        }
    }

    protected void showProgress() {
    }

    protected void hideProgress() {
    }

    /**
     * True when the refused sign-in is handled here.
     */
    public boolean onServerError(HttpApiException e) {
        return false;
    }

    public void onError(ApiException e) {
        AppUtils.logError(this, e);
    }

    @Override
    protected boolean onHttpStatusException(HttpApiException exception) {
        return onServerError(exception);
    }

    @Override
    protected void onFailed(ApiException e) {
        onError(e);
    }

    @Override
    protected void onFinish() {
        hideProgress();
    }

    public void execute(FbActivity activity) {
        showProgress();
        call(activity);
    }
}
