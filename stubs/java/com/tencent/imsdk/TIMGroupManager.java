// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the details of the groups joined through V2TIMManager (this user is their only member here).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callback) {
        List<TIMGroupDetailInfoResult> results = new ArrayList<>();
        for (String id : groupIds) {
            results.add(new TIMGroupDetailInfoResult(id, V2TIMManager.getInstance().isMember(id) ? 1 : 0));
        }
        callback.onSuccess(results);
    }
}
