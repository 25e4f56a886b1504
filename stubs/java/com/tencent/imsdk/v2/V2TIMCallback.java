// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the result of a call.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
