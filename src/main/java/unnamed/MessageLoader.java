package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.api.GetMessageListApi;

/**
 * Loads a page of a live room's chat before a message id (-1: the latest): onStart as it begins,
 * then onSuccess with the page's messages (a List of Message, null on failure).
 */
public class MessageLoader {
    private final int type;
    private final long latestMessageId;
    private final int count;

    public MessageLoader(int type, int roomId, long latestMessageId, int count) {
        this.type = type;
        this.latestMessageId = latestMessageId;
        this.count = count;
    }

    protected void onStart() {
    }

    protected void onSuccess(Object messages) {
    }

    public void start(FbActivity activity) {
        onStart();
        new GetMessageListApi(type, latestMessageId, count) {
            @Override
            protected void onSuccess(Object result) {
                MessageLoader.this.onSuccess(((GetMessageListApi.ApiResult) result).getDatas());
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);
                MessageLoader.this.onSuccess(null);
            }
        }.call(activity);
    }
}
