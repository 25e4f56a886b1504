// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the sign-in and the groups joined; sign-in always succeeds, a group is joined locally (joining it
// twice answers 10013, already a member) and no message ever arrives.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.TIMCallBack;

import java.util.HashSet;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Set<String> groups = new HashSet<>();
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void login(String userId, String userSig, TIMCallBack callback) {
        loginStatus = V2TIM_STATUS_LOGINED;
        callback.onSuccess();
    }

    public synchronized void joinGroup(String groupId, String message, V2TIMCallback callback) {
        if (groups.add(groupId)) {
            callback.onSuccess();
        } else {
            callback.onError(10013, "already group member");
        }
    }

    public synchronized void quitGroup(String groupId, V2TIMCallback callback) {
        groups.remove(groupId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized boolean isMember(String groupId) {
        return groups.contains(groupId);
    }
}
