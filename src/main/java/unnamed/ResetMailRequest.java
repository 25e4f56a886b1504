package unnamed;

/**
 * Mails a password reset link to the account's email; an email of no account (404) goes to
 * onNext.
 */
public abstract class ResetMailRequest extends AccountRequest<Object> {
    private final String email;

    public ResetMailRequest(String email) {
        this.email = email;
    }

    @Override
    protected Object request() throws ApiException {
        return send("POST", "/android/users/password/mail?email=" + query(email));
    }

    protected abstract void onNext();

    @Override
    protected boolean onHttpError(int statusCode) {
        if (statusCode == 404) {
            onNext();
            return true;
        }
        return false;
    }
}
