/*
 * Shows the user's logistics records as a paged list with a spinning refresh button. On create it
 * first fills the list from a cached JSON result, then calls reload, which cancels any running
 * request, clears the adapter and fetches page 0 through LogisticsApi. Each page request sets the
 * loading flag and starts the spin. A success appends the items and advances pageIndex. A page of
 * 20 or more items installs a load-more listener for the next page, and a smaller page marks the
 * list fully loaded. The destroyed flag stops callbacks that arrive after onDestroy from updating
 * views. LogisticsItemView is the row view, whose taps open a detail screen or a customer-service
 * chat.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.easemob.helpdeskdemo.ui.LoginActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.api.LogisticsApi;
import com.vallenix.android.uni.data.LogisticsItem;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BackAndFinishDelegate;
import unnamed.CacheManager;
import unnamed.GsonProvider;
import unnamed.HelpDeskManager;
import unnamed.LoadMoreListener;
import unnamed.LogisticsAdapter;
import unnamed.ToastUtil;

public class LogisticsListActivity extends BaseActivity {

    private static final String TAG = LogisticsListActivity.class.getName();

    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.list_container)
    ViewGroup listContainer;
    @ViewId(R.id.checked_right_view)
    CheckedTextView barRightView;
    /**
     * Next page to request: reset to 0 by reload and incremented only after a successful page.
     */
    int pageIndex;
    /**
     * True from the start of loadPage until onFinish, so refresh taps during a load are ignored.
     */
    boolean loading;
    /**
     * Set in onDestroy so that late request callbacks skip all view updates.
     */
    boolean destroyed;
    private Animation rotateAnimation;
    @ViewId(R.id.list_view)
    ListViewWithLoadMore listView;
    LogisticsAdapter adapter;
    /**
     * Most recent request, kept so that reload can cancel it before starting over.
     */
    private LogisticsApi request;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setDelegate(new BackAndFinishDelegate() {
            @Override
            public void onRefresh() {
                MobclickAgent.onEvent(getBaseContext(),"fb_my_logistics_refresh");

                if (!loading) {
                    reload();
                }
            }
        });

        adapter = new LogisticsAdapter(this, this);
        // The adapter starts with an empty list, so it has items to work with even when the cache
        // is unusable.
        adapter.setItems(new ArrayList<LogisticsItem>());
        listView.setAdapter(adapter);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        barRightView.setBackgroundResource(R.drawable.refresh_normal);

        //show cache first
        LogisticsApi.ApiResult lastResult = GsonProvider.getGson().fromJson(
                CacheManager.getInstance().get("logistics.last", false), LogisticsApi.ApiResult.class);
        // The cache is used only if it parsed to a result with at least one item; otherwise the
        // list stays empty until the network answers.
        if (lastResult != null && lastResult.getDatas() != null && lastResult.getDatas().size() > 0) {
            adapter.setItems(lastResult.getDatas());
            adapter.notifyDataSetChanged();
        }

        // reload calls clearItems before fetching page 0, so the cached rows are replaced by fresh
        // data.
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Cancelling the old request first keeps its callbacks from appending a stale page after the
     * reset.
     */
    final void reload() {
        if (request != null) {
            request.cancel();
        }

        pageIndex = 0;
        adapter.clearItems();
        loadPage(pageIndex);
    }

    /**
     * The parameter shadows the field. The load-more listener reads the field when it fires, so
     * once page 0 succeeds (field becomes 1) the next request is page 1.
     */
    private void loadPage(int pageIndex) {
        ToastUtil.hideTip(listContainer);
        listView.setLoading(true);
        loading = true;
        // The spin stops in onFinish, not in onSuccess or onFailure.
        barRightView.startAnimation(rotateAnimation);

        // This local shadows the field; it is stored into the field only after it is fully set up.
        final LogisticsApi request = new LogisticsApi(pageIndex) {

            @Override
            protected void onSuccess(LogisticsApi.ApiResult result) {
                super.onSuccess(result);

                if (!destroyed) {
                    listView.setLoading(false);
                    List<LogisticsItem> datas = result.getDatas();
                    // A full page of 20 suggests more data. With 20 items the load-more listener
                    // is installed, while 13 items or a null list mark the list as all loaded.
                    if (datas == null || datas.size() < 20) {
                        listView.setAllLoaded();
                    } else {
                        listView.setOnLoadMoreListener(
                                new LoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        loadPage(LogisticsListActivity.this.pageIndex);
                                    }
                                });
                    }

                    if (datas != null)
                        adapter.appendItems(datas);

                    // The count is checked after appending, so the empty tip shows only when
                    // neither earlier pages nor this page added anything.
                    if (adapter.getItemCount() == 0)
                        ToastUtil.showTip(listContainer, getString(
                                R.string.logistics_list_empty_tips), false);
                    else {
                        ToastUtil.hideTip(listContainer);
                        adapter.notifyDataSetChanged();
                    }


                    // Advanced only on success, so after a failure the existing load-more listener
                    // asks for the same page again.
                    LogisticsListActivity.this.pageIndex++;
                }
            }

            @Override
            protected void onFailure(ApiException e) {
                super.onFailure(e);

                if (!destroyed) {
                    listView.setLoading(false);
                    ToastUtil.toast(getActivity(),
                            com.vallenix.android.zhaojiao.R.string.tip_load_failed_server_error);

                    // After a failure, rows already shown stay visible; the empty tip shows only
                    // if there are none.
                    if (adapter.getItemCount() == 0)
                        ToastUtil.showTip(listContainer, getString(
                                R.string.logistics_list_empty_tips), false);
                    else {
                        ToastUtil.hideTip(listContainer);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFinish() {
                // Unlike the other callbacks, this runs without the destroyed check; it only
                // clears the spin and the loading flag.
                super.onFinish();

                barRightView.clearAnimation();
                loading = false;
            }
        };

        this.request = request;
        // Stored above first, so a reload triggered from here on can cancel this request.
        request.call(this);
    }

    /**
     * Row view for one record. The item field is set from outside and read only when a click
     * happens, and activity is the context used to start other screens.
     */
    public static class LogisticsItemView extends FbLinearLayout {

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

        public LogisticsItemView(LogisticsListActivity activity, Context ctx) {
            super(ctx);
            this.activity = activity;
        }

        public final LogisticsListActivity activity;

        @Override
        protected final void initView(Context ctx, LayoutInflater loader, AttributeSet attrs) {
            super.initView(ctx, loader, attrs);
            // Injector.inject must run after inflation so the @ViewId fields exist before the
            // listeners below are attached.
            loader.inflate(R.layout.adapter_logistics, this, true);
            Injector.inject(this, this);

            logisticsShowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no item bound, the tap does nothing.
                    if (item != null) {
                        MobclickAgent.onEvent(activity.getBaseContext(),"trace_package");
                        ActivityNavigator.toActivity(activity,
                                new Intent(activity, LogisticsDetailActivity.class)
                                        .putExtra("data", item), true);
                    }
                }
            });

            servicePhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuglyLog.w("LogisticsListActivity", "enter customer service");

                    // The help desk is initialised before the chat screen is opened.
                    HelpDeskManager.getInstance().init(activity.getApplicationContext(), activity);
                    // Entries 0, 1 and 2 of the user info are passed as email, phone number and
                    // nickname.
                    ArrayList<String> userInfo = AppUtils.getUserInfo();

                    Intent intent = new Intent();
                    intent.putExtra("message_user_email", userInfo.get(0));
                    intent.putExtra("message_user_phone_number", userInfo.get(1));
                    intent.putExtra("message_user_nick", userInfo.get(2));
                    intent.putExtra("message_to", 2);
                    // The lecture name from the bound item is passed along as the chat's title.
                    intent.putExtra("lecture.title", item.getLectureName());
                    intent.putExtra("message.type", 1);
                    intent.setClass(activity, LoginActivity.class);
                    ActivityNavigator.toActivity(activity, intent, true);

                    MobclickAgent.onEvent(activity.getBaseContext(),"fb_my_logistics_online_service");
                }
            });


        }

        public String getAddress() {
            // The parts are joined with no separator between them.
            return item.getProvince() + item.getCity() + item.getCounty() + item.getAddress();
        }
    }
}
