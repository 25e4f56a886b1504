package unnamed;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Signs the user in to the chat service (the Tencent IM stand-in) under the user's id.
 */
public class TimLoginHelper {
    private static final TimLoginHelper INSTANCE = new TimLoginHelper();

    public static TimLoginHelper getInstance() {
        return INSTANCE;
    }

    public void login(TIMCallBack callback) {
        V2TIMManager.getInstance().login(String.valueOf(AccountHolder.getInstance().getUserId()), "", callback);
    }
}
