/*
 * Shows the shipping progress of one logistics item passed in the launching Intent under "data".
 * onCreate fills the carrier and order number headers, attaches an empty adapter, puts the list
 * into its loading state and starts DetailLoader on the item's tracking URL. DetailLoader either
 * fills the adapter with the returned steps or swaps the list for an error text: a not-sent tip
 * for an empty result, or a query error on failure. LogisticsItemView is the row view that
 * inflates one step's layout and binds its views by @ViewId.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.LogisticsDetailKuaidi100;
import com.vallenix.android.uni.data.LogisticsItem;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;

import unnamed.ApiException;
import unnamed.AppToast;
import unnamed.LogisticsDetailAdapter;
import unnamed.LogisticsDetailApi;

public class LogisticsDetailActivity extends BaseActivity {

    @ViewId(R.id.logistics_name)
    TextView logisticsNameView;
    @ViewId(R.id.logistics_order_id)
    TextView logisticsOrderIdView;
    @ViewId(R.id.logistics_list)
    ListViewWithLoadMore listView;

    @ViewId(R.id.error_message)
    TextView errorMessageView;

    /**
     * Last response from DetailLoader; null until a request succeeds.
     */
    LogisticsDetailKuaidi100 logisticsDetail;
    private LogisticsItem logisticsItem;
    LogisticsDetailAdapter logisticsAdapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logisticsItem =
                getIntent().getParcelableExtra("data");
        // Without the item there is nothing to query, so the screen shows an illegal-call toast
        // and closes.
        if (logisticsItem == null) {
            AppToast.makeText(this, R.string.illegal_call,
                    0).show();
            finish();
        } else {
            logisticsNameView.setText(getString(R.string.logistics_detail_name,
                    logisticsItem.getLogisticsCompany()));
            logisticsOrderIdView.setText(getString(
                    R.string.logistics_detail_order_id,
                    logisticsItem.getLogisticsOrderId()));
            // Starts with an empty item list so the list can show its loading state before any
            // data arrives.
            logisticsAdapter =
                    new LogisticsDetailAdapter(this, this);
            logisticsAdapter.addItems(new ArrayList());
            listView.setAdapter(
                    logisticsAdapter);
            errorMessageView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            // On success DetailLoader calls finishLoading. On error it hides the list
            // instead.
            listView.setLoading(true);

            // Fetches the tracking steps from the item's own URL. The results are handled in
            // DetailLoader.
            new DetailLoader(this, logisticsItem.getLogisticsUrl()).call(this);
        }
    }

    /**
     * Requests the tracking steps from the given URL and writes the outcome into the activity's
     * views.
     */
    static final class DetailLoader extends LogisticsDetailApi {
        private LogisticsDetailActivity activity;

        DetailLoader(LogisticsDetailActivity activity, String url) {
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
            // A null or empty step list is treated as not shipped yet, so the list is replaced by
            // the not-sent tip instead of being left blank.
            if (activity.logisticsDetail.getData() == null
                    || activity.logisticsDetail.getData().size() == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.errorMessageView.setVisibility(View.VISIBLE);
                activity.errorMessageView
                        .setText(R.string.logistics_detail_not_send_tip);
            } else {
                // Clears the adapter before adding, so only this response's steps are shown.
                activity.logisticsAdapter.clearItems();
                activity.logisticsAdapter.addItems(activity.logisticsDetail
                        .getData());
                activity.logisticsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected final void onError(ApiException e) {
            super.onError(e);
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

    /**
     * Row view for one tracking step, whose public view fields are bound in onInflate.
     */
    public static class LogisticsItemView extends FbLinearLayout {
        @ViewId(R.id.logistics_step_info)
        public TextView stepInfoView;
        @ViewId(R.id.logistics_time)
        public TextView timeView;
        @ViewId(R.id.logistics_status_icon)
        public ImageView statusIcon;
        @ViewId(R.id.logistics_line_up)
        public View lineUpView;
        @ViewId(R.id.logistics_line_below)
        public View lineBottomView;
        @ViewId(R.id.logistics_divider)
        public View dividerView;

        public LogisticsItemView(LogisticsDetailActivity
                activity2, Context context) {
            super(context);
        }

        @Override
        protected final void onInflate(Context context, LayoutInflater inflater,
                AttributeSet attributeSet) {
            super.onInflate(
                    context, inflater, attributeSet);
            // Inflated with attachToRoot true so the row layout becomes this view's children;
            // inject runs afterwards so the @ViewId lookups find those children.
            inflater.inflate(
                    R.layout.adapter_logistics_detail,
                    this, true);
            Injector
                    .inject(this, this);
        }

        /**
         * Returns its argument unchanged.
         */
        public static String identity(String str) {
            return str;
        }
    }
}
