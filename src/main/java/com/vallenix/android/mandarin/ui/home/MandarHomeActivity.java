/*
 * Shows the Mandarin home screen: a vertical list of practice categories loaded from the API, plus
 * a back button and two exercise entry buttons. onCreate inflates the binding and sets it as
 * content, then calls initList, loadHomeTypes and bindClickListeners in that order. The adapter is
 * created before the request is sent, so the success callback always has a list to fill. The
 * request runs on the io scheduler, and its result is delivered on the main thread, where it is
 * safe to change the adapter.
 */
package com.vallenix.android.mandarin.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutHomeBinding;
import com.vallenix.android.mandarin.ui.home.data.HomeTypeData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ClickStatHelper;
import unnamed.HomeTypeAdapter;
import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.Router;
import unnamed.SchedulerProvider;

@Route("/mandarin/home")
public class MandarHomeActivity extends BaseActivity {

    public MandarinActivityLayoutHomeBinding binding;
    public HomeTypeAdapter adapter;

    /**
     * Sets up the list before any data can arrive, because loadHomeTypes' success callback writes
     * straight into adapter.items.
     */
    public final void initList() {
        binding.viewTypeContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeTypeAdapter();
        binding.viewTypeContent.setAdapter(adapter);
    }

    public final void loadHomeTypes() {
        MandarApi.getInstance().getHomeTypes()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<List<HomeTypeData>>>(this) {
            @Override
            public void onSuccess(BaseRsp<List<HomeTypeData>> rsp) {
                // Appends to the items already in the list instead of replacing them, then
                // refreshes the whole list.
                adapter.items.addAll(rsp.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    public final void bindClickListeners() {
        binding.viewBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each exercise button first records a click statistic under its own key, then opens its
        // route. Quick practice goes to /mandarin/prepare and past-paper practice goes to
        // /mandarin/origin.
        binding.viewExerciseQuick.setOnClickListener(v -> {
            ClickStatHelper.logClick(v, "tc_home_mandarin_fastest");
            Router.getInstance().open(this, "/mandarin/prepare");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.viewExerciseOrigin.setOnClickListener(v -> {
            ClickStatHelper.logClick(v, "tc_home_mandarin_realtest");
            Router.getInstance().open(this, "/mandarin/origin");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MandarinActivityLayoutHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initList();
        loadHomeTypes();
        bindClickListeners();
    }

    @Override
    public String getPageName() {
        return "tc_home_mandarin";
    }
}
