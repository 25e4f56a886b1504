package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.helpdeskdemo.ui.LoginActivity;
import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.data.LogisticsItem;
import com.vallenix.android.zhaojiao.R;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ActivityNavigator2;
import unnamed.AppUtils;
import unnamed.HelpDeskManager;

/**
 * One row of the logistics list. The item field must be set by the adapter before the row's clicks
 * can do anything useful.
 */
public class LogisticsListActivity$LogisticsItemView extends FbLinearLayout {

    public LogisticsItem item;
    @ViewId(R.id.logistics_last_divider)
    public View lastDividerView;
    @ViewId(R.id.function_area)
    public ViewGroup functionArea;
    @ViewId(R.id.logistics_show)
    View logisticsShowView;
    @ViewId(R.id.logistics_lecture_name)
    public TextView lectureNameView;
    @ViewId(R.id.logistics_order_id)
    public TextView orderIdView;
    @ViewId(R.id.logistics_status)
    public TextView statusView;
    @ViewId(R.id.logistics_service_phone_tip)
    public TextView serviceTipView;
    @ViewId(R.id.logistics_service_phone)
    public TextView servicePhoneView;
    @ViewId(R.id.logistics_user_name)
    public TextView userNameView;
    @ViewId(R.id.logistics_phone)
    public TextView phoneView;
    @ViewId(R.id.logistics_address)
    public TextView addressView;

    public LogisticsListActivity$LogisticsItemView(LogisticsListActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    public final LogisticsListActivity activity;

    @Override
    protected final void initView(Context ctx, LayoutInflater loader, AttributeSet attrs) {
        super.initView(ctx, loader, attrs);
        loader.inflate(R.layout.adapter_logistics, this, true);
        Injector.inject(this, this);

        logisticsShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The track-package click does nothing until an item is bound.
                if (item != null) {
                    MobclickAgent.onEvent(activity.getBaseContext(),"trace_package");
                    // The whole item is passed as the "data" extra. LogisticsItem therefore has to
                    // be storable in an Intent.
                    ActivityNavigator2.toActivity(activity,
                            new Intent(activity, LogisticsDetailActivity.class)
                                    .putExtra("data", item), true);
                }
            }
        });

        servicePhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuglyLog.w("LogisticsListActivity", "enter customer service");

                // The help desk is initialised on each tap before its login screen is opened.
                HelpDeskManager.getInstance().init(activity.getApplicationContext(), activity);
                // Indexes 0, 1 and 2 are read as email, phone and nickname, so the list needs at
                // least three entries.
                ArrayList<String> userInfo = AppUtils.getUserInfo();

                Intent intent = new Intent();
                intent.putExtra("message_user_email", userInfo.get(0));
                intent.putExtra("message_user_phone_number", userInfo.get(1));
                intent.putExtra("message_user_nick", userInfo.get(2));
                intent.putExtra("message_to", 2);
                // Unlike the track click, there is no null check on item here.
                intent.putExtra("lecture.title", item.getLectureName());
                intent.putExtra("message.type", 1);
                intent.setClass(activity, LoginActivity.class);
                ActivityNavigator2.toActivity(activity, intent, true);

                MobclickAgent.onEvent(activity.getBaseContext(),"fb_my_logistics_online_service");
            }
        });


    }

    public String getAddress() {
        // The parts are joined with no separator, so "A", "B", "C", "D" gives "ABCD". A null part
        // appears as the text "null".
        return item.getProvince() + item.getCity() + item.getCounty() + item.getAddress();
    }
}
