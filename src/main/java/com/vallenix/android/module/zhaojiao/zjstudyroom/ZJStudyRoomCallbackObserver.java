/*
 * Observer for API responses whose data is raw JSON. It passes the page context to its base class
 * and stores the given callback in a public field, but its success handler leaves the response
 * untouched.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.gson.JsonElement;

import unnamed.Callback;
import unnamed.PageContext;

public class ZJStudyRoomCallbackObserver extends ApiObserverCommon<BaseRsp<JsonElement>> {
    public final Callback callback;

    public ZJStudyRoomCallbackObserver(Callback callback, PageContext pageContext) {
        super(pageContext);
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseRsp<JsonElement> baseRsp) {
    }
}
