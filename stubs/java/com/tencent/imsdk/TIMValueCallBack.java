// Stand-in for the Tencent IM SDK (live chat groups, a messaging service that can't be had here):
// the value a call answers.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String desc);
}
