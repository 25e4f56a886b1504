package com.vallenix.android.uni.activity.profile;

import android.view.View;

import com.vallenix.android.uni.data.LogisticsDetailKuaidi100;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.LogisticsDetailApi;

final class LogisticsDetailActivity$1 extends LogisticsDetailApi {
    private LogisticsDetailActivity activity;

    LogisticsDetailActivity$1(LogisticsDetailActivity activity, String url) {
        super(url);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(Object data) {
        LogisticsDetailKuaidi100 rspData =
                (LogisticsDetailKuaidi100) data;
        super.onSuccess(rspData);
        activity.listView.finishLoading();
        activity.logisticsDetail = rspData;
        // Null or empty data is read as not shipped yet, so the tip is shown in place of the list.
        if (activity.logisticsDetail.getData() == null
                || activity.logisticsDetail.getData().size() == 0) {
            activity.listView.setVisibility(View.GONE);
            activity.errorMessageView.setVisibility(View.VISIBLE);
            activity.errorMessageView
                    .setText(R.string.logistics_detail_not_send_tip);
        } else {
            // Clears before adding, so the new steps replace the old ones rather than being
            // appended.
            activity.logisticsAdapter.clearItems();
            activity.logisticsAdapter.addItems(activity.logisticsDetail
                    .getData());
            activity.logisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onError(ApiException e) {
        super.onError(e);
        // Any failure hides the list and shows the query error text.
        activity.listView.setVisibility(View.GONE);
        activity.errorMessageView.setVisibility(View.VISIBLE);
        activity.errorMessageView
                .setText(R.string.logistics_detail_query_error);
    }

    @Override
    protected final void onFinish() {
        super.onFinish();
    }
}
