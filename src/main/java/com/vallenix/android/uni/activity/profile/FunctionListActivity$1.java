package com.vallenix.android.uni.activity.profile;

import com.vallenix.android.uni.data.protal.HomeMenu;

import unnamed.HomeMenuApi;

final class FunctionListActivity$1 extends HomeMenuApi {
    private FunctionListActivity activity;

    FunctionListActivity$1(FunctionListActivity activity, int courseId) {
        super(courseId);
        this.activity = activity;
    }

	@Override
    protected final void onSuccess(Object rsp) {
        HomeMenu rspData = (HomeMenu) rsp;
        super.onSuccess(rspData);
        activity.homeMenu = rspData;
        activity.updateItems();
    }
}
