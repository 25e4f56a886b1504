/*
 * Displays a paged list of train items fetched from TrainListService.getMineTrainList, appending
 * each page to a TrainAdapter inside a SmartRefreshLayout that only supports pulling up to load
 * more. onCreate sets up the views and adapter first, then requests the first page, then wires the
 * back button; loadTrainList must not run before initViews because its callback writes into the
 * adapter. The page field is the shared cursor: it starts at 1, advances by one after each
 * successful response and is left alone on failure, so the next pull-up retries the same page.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainActivityMineBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.eye;
import unnamed.jse;
import unnamed.TrainListService;
import unnamed.TrainAdapter;

@Route({"/zjtrain/mine"})
public class ZJMineTrainActivity extends BaseActivity {

    @ViewBinding
    public ZjtrainActivityMineBinding binding;

    public int page = 1;
    public TrainAdapter adapter;

    public final void loadTrainList() {
        TrainListService.getInstance().getMineTrainList(page)
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<TrainListBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<TrainListBean> rsp) {
                        // Advancing before the checks below means that after the first page
                        // arrives page is 2, which is the page the next load-more will request.
                        page += 1;
                        if (rsp.getData().hasNextPage) {
                            binding.smartRefresh.finishLoadMore();
                        } else {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            // With no further pages the layout is disabled entirely, so no more
                            // load-more gestures reach loadTrainList.
                            binding.smartRefresh.setEnabled(false);
                        }
                        adapter.dataList.addAll(rsp.getData().list);
                        adapter.notifyDataSetChanged();
                        // Page was incremented above and is at least 2 here, so the empty-state
                        // toggle runs after every successful response and depends on the total
                        // items accumulated so far.
                        if (page > 1) {
                            if (adapter.dataList.size() == 0) {
                                binding.noDataContainer.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the footer animation is stopped; page is unchanged, so the failed
                        // page is requested again on the next pull-up.
                        binding.smartRefresh.finishLoadMore();
                    }
                });
    }

    public final void bindBackButton() {
        binding.backButton.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void initViews() {
        SmartRefreshLayout smartRefresh = binding.smartRefresh;
        getActivity();
        smartRefresh.setRefreshFooter(new BallPulseFooter(this));
        binding.smartRefresh.setEnableRefresh(false);
        // With auto load-more off, a new page is fetched only when the user pulls the footer up.
        binding.smartRefresh.setEnableAutoLoadMore(false);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> loadTrainList());

        adapter = new TrainAdapter(2);
        binding.content.setLayoutManager(new LinearLayoutManager(this));
        binding.content.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadTrainList();
        bindBackButton();
    }

    @Override
    public String getPageName() {
        return "tc_home_special_buy";
    }
}
