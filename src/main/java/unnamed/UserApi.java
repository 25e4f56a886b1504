/*
 * Requests the user with the given id from the API host and blocks the calling thread until the
 * answer comes. decodeResponse reads the whole body as one User and sets it as the data of a new
 * TiRsp.
 */
package unnamed;

import com.google.gson.Gson;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.retrofit.data.TiRsp;

/**
 * The user's own record (nickname, chosen quiz), fetched at once on the calling thread.
 */
public class UserApi extends AbstractApi<Void, TiRsp<User>> {
    public UserApi(int userId) {
        super(ApiHostProvider.getHost() + "/android/users/" + userId, null);
    }

    public static UserApi create(int userId) {
        return new UserApi(userId);
    }

    public TiRsp<User> call() throws Exception {
        return syncCall(null);
    }

    @Override
    protected TiRsp<User> decodeResponse(String rawData) {
        TiRsp<User> rsp = new TiRsp<>();
        rsp.setData(new Gson().fromJson(rawData, User.class));
        return rsp;
    }
}
