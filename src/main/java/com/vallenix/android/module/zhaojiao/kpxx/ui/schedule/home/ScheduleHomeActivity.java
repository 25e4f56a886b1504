/*
 * Shows a level's practice schedule as a list, starting from the list handed in as a route
 * parameter and reloading it from the server whenever the activity restarts. onCreate must run
 * initViews before bindListeners, because the click listener is attached to the adapter that
 * initViews creates. Tapping a row passes the current list, level and course ids to
 * ZJKpxxUtil.startScheduleStep; the back button finishes the page.
 */
package com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.kpxx.ZJKpxxUtil;
import com.vallenix.android.module.zhaojiao.kpxx.databinding.ZjkpxxLayoutScheduleBinding;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ApiServiceProvider;
import unnamed.ImmersiveUtil;
import unnamed.MainScheduler;
import unnamed.ScheduleAdapter;
import unnamed.Schedulers;
import unnamed.StatusBarHelper;

@Route("/zjkpxx/schedule/home")
public class ScheduleHomeActivity extends BaseActivity {

    /**
     * Initial list from the route; replaced on each successful reload and read by the item
     * listener at tap time.
     */
    @RequestParam
    public List<ScheduleBean> scheduleListBean;
    @RequestParam
    public long trainCourseId;
    @RequestParam
    public long levelId;
    @RequestParam
    public String title;

    @ViewBinding
    public ZjkpxxLayoutScheduleBinding binding;

    public ScheduleAdapter adapter;

    @Override
    public String getPageId() {
        return "tc_home_special_recite_practice";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: bindListeners calls adapter.setOnItemClickListener, which would hit a
        // null adapter if it ran first.
        initViews();
        bindListeners();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //别的页面回来重新刷列表
        loadScheduleList();

    }

    public final void loadScheduleList() {
        // Fetches by levelId only; trainCourseId and title stay as passed in. Nothing here changes
        // on error, so the old list stays on screen.
        ApiServiceProvider.get().getScheduleList(levelId)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ScheduleListBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ScheduleListBean> rsp) {
                        // Updating the field, not just the adapter, keeps item taps in step with
                        // the displayed rows.
                        scheduleListBean = rsp.getData().reciteExerciseList;
                        adapter.setData(scheduleListBean);
                        adapter.notifyDataSetChanged();
                    }


                });
    }

    public final void bindListeners() {

        // The list field is read when a row is tapped, not when the listener is set, so taps
        // follow later reloads; the last argument is always null here.
        adapter.setOnItemClickListener(position -> ZJKpxxUtil.startScheduleStep(this, position, scheduleListBean, levelId, trainCourseId, null));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public final void initViews() {
        StatusBarHelper.setTransparent(getWindow());
        StatusBarHelper.setColor(getWindow(), 0);
        ImmersiveUtil.apply(getWindow());
        ImmersiveUtil.fitStatusBar(binding.topContainer);

        //列表
        binding.scheduleContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleAdapter();
        // Shows the route's list before any network load; until onRestart reloads, this is all the
        // screen displays.
        adapter.setData(scheduleListBean);
        binding.scheduleContent.setAdapter(adapter);
        binding.day.setText(title);

    }

}
