/*
 * Asks the account service whether a nickname is taken, as a CachedDataTask. request returns TRUE
 * when the GET succeeds and FALSE on 404. onSuccess then calls onExist or onNotExist.
 */
package unnamed;

/**
 * Whether another user has the nickname, off the main thread: GET
 * <base>/android/users/nickname?nickname= answers 200 when taken, 404 when free.
 */
public abstract class CheckNickApi extends CachedDataTask {
    private final String nick;

    public CheckNickApi(String nick) {
        this.nick = nick;
    }

    protected abstract void onExist();

    protected abstract void onNotExist();

    @Override
    protected Object request() throws ApiException {
        // The nickname is URL-encoded, so characters such as spaces or & cannot break the query.
        String url = HostConfig.getBaseUrl() + "/android/users/nickname?nickname=" + android.net.Uri.encode(nick);
        try {
            new BaseApi(url, RequestPolicy.NORMAL) {
                @Override
                public Object parse(String rawData) {
                    // The body is passed back unread, because only whether get() throws matters.
                    return rawData;
                }
            }.get();
            return Boolean.TRUE;
        } catch (HttpApiException e) {
            if (e.getStatusCode() == 404) {
                return Boolean.FALSE;
            }
            // Any HTTP status other than 404 is rethrown out of request instead of being read as
            // an answer.
            throw e;
        }
    }

    @Override
    protected void onSuccess(Object exists) {
        if ((Boolean) exists) {
            onExist();
        } else {
            onNotExist();
        }
    }
}
