package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with an account (of an AccountType) and its password as PasswordEncryptor made it:
 * POST <base>/android/users/login answers the user and starts the session, or 401 when the
 * password is wrong. A partner's sign-in (LoginSsoActivity) signs in with the cookie its page
 * set instead. onPrepare and the progress come first; a refused sign-in goes to handleLoginError
 * (onServerError), other errors to onFailure (onFail, onError).
 */
public abstract class LoginApiTask extends CachedDataTask<Object> {
    private final int accountType;
    private final String account;
    private final String password;
    private final String cookie;

    public LoginApiTask(String cookie) {
        this(0, null, null, cookie);
    }

    public LoginApiTask(int accountType, String account, String password) {
        this(accountType, account, password, null);
    }

    private LoginApiTask(int accountType, String account, String password, String cookie) {
        this.accountType = accountType;
        this.account = account;
        this.password = password;
        this.cookie = cookie;
    }

    @Override
    protected Object request() throws ApiException {
        if (cookie != null) {
            return parseUser(AccountRequest.send("POST", "/android/users/login?cookie=" + AccountRequest.query(cookie)));
        }
        return parseUser(AccountRequest.send("POST", "/android/users/login?type=" + accountType
                + "&account=" + AccountRequest.query(account) + "&password=" + AccountRequest.query(password)));
    }

    /**
     * The user in a sign-in reply's "data".
     */
    static User parseUser(String reply) throws ApiException {
        try {
            return GsonProvider.fromJson(new JSONObject(reply).getJSONObject("data"), User.class);
        } catch (JSONException e) {
            throw new ApiException("not a user: " + reply, e);
        }
    }

    protected void onPrepare() {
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

    public boolean handleLoginError(HttpApiException e) {
        return onServerError(e);
    }

    public void onError(ApiException e) {
        AppUtils.logError(this, e);
    }

    public void onFail(ApiException e) {
        onError(e);
    }

    public void onFailure(ApiException e) {
        onFail(e);
    }

    @Override
    protected boolean onHttpStatusException(HttpApiException exception) {
        return handleLoginError(exception);
    }

    @Override
    protected void onFailed(ApiException e) {
        onFailure(e);
    }

    @Override
    protected void onFinish() {
        hideProgress();
    }

    public void execute(FbActivity activity) {
        onPrepare();
        showProgress();
        call(activity);
    }
}
