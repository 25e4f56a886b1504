package unnamed;

import com.vallenix.android.network.exception.RequestAbortedException;

/**
 * A lecture's QQ group and PC code (see com.vallenix.truman.api.EpisodeQQGroupApi); the result is
 * the group itself.
 */
public class EpisodeQQGroupApi extends com.vallenix.truman.api.EpisodeQQGroupApi {

    public EpisodeQQGroupApi(int lectureId) {
        super(lectureId);
    }

    @Override
    public Object syncCall(Object caller) throws RequestAbortedException, com.vallenix.android.network.exception.ApiException {
        return ((ApiResult) super.syncCall(caller)).getData();
    }
}
