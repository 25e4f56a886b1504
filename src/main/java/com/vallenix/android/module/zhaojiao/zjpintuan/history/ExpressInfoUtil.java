/*
 * Fetches the delivery summary for one group-buy group and opens the logistics detail page for it.
 * showExpressInfo shows a progress dialog on the given activity and calls the groupDeliverySummary
 * API. On success it copies the returned id and name into a LogisticsItem, takes its URL from
 * getDeliveryUrl, and routes to "/logistics/detail" with that item as the "logisticsInfo" extra.
 * Success and error both close the progress dialog, and errors show a toast instead of navigating.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.history;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ApiConfig;
import unnamed.EmptyChecker;
import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;
import unnamed.Router;
import unnamed.RouteRequest;

public class ExpressInfoUtil {
    public static void showExpressInfo(final FbActivity activity, final int activityId, final int groupId) {
        activity.getDialogManager().showProgress(activity, null);
        PintuanApis.getApi().groupDeliverySummary(activityId, groupId).subscribe(new ApiObserver<BaseRsp<GroupBuyDeliveryData>>() {
            @Override
            public void onSuccess(BaseRsp<GroupBuyDeliveryData> baseRsp) {
                activity.getDialogManager().closeProgress();
                // A null response or null data closes the dialog and does nothing else: no
                // navigation and no message.
                if (baseRsp != null && baseRsp.getData() != null) {
                    GroupBuyDeliveryData data = baseRsp.getData();

                    LogisticsItem logisticsItem = new LogisticsItem();
                    logisticsItem.setLogisticsOrderId(data.getId());
                    logisticsItem.setLogisticsCompany(data.getName());
                    logisticsItem.setLogisticsUrl(ExpressInfoUtil.getDeliveryUrl(activityId, groupId));
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.path("/logistics/detail");
                    builder.extra("logisticsInfo", logisticsItem);
                    RouteRequest request = builder.build();
                    Router.getInstance().route(activity, request);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.getDialogManager().closeProgress();
                String msg = null;
                if (e instanceof ApiFailException) {
                    msg = ((ApiFailException) e).getMsg();
                }
                // The server message from an ApiFailException is used when present; any other
                // error, or an empty message, falls back to the generic "加载失败" (load failed) text.
                ToastUtils.showShort(EmptyChecker.isEmpty(msg) ? "加载失败" : msg);
            }
        });
    }

    public static String getDeliveryUrl(int activityId, int groupId) {
        // Each %s formats the int in decimal, so activityId 12 and groupId 34 give
        // "<baseUrl>/android/group/delivery?activityId=12&groupId=34".
        return String.format("%s/android/group/delivery?activityId=%s&groupId=%s", ApiConfig.baseUrl, activityId, groupId);
    }
}
