// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the result of a call.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onSuccess();

    void onError(int code, String desc);
}
