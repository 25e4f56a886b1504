// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the local conversations; no message is stored here, so deleting one has nothing to remove.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return true;
    }
}
