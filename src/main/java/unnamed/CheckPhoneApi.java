package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * Whether a user has the phone number, off the main thread: HEAD <base>/android/users?phone=
 * answers 200 when one has, 404 when it is free.
 */
public abstract class CheckPhoneApi extends AccountRequest<Boolean> {
    private final String phone;

    public CheckPhoneApi(String phone) {
        this.phone = phone;
    }

    protected abstract void onExist();

    protected abstract void onNotExist();

    protected void onStart() {
    }

    @Override
    public void call(FbActivity activity) {
        onStart();
        super.call(activity);
    }

    @Override
    protected Boolean request() throws ApiException {
        try {
            send("HEAD", "/android/users?phone=" + query(phone));
            return Boolean.TRUE;
        } catch (HttpApiException e) {
            if (e.statusCode == 404) {
                return Boolean.FALSE;
            }
            throw e;
        }
    }

    @Override
    protected void onSuccess(Boolean exists) {
        if (exists) {
            onExist();
        } else {
            onNotExist();
        }
    }
}
