/*
 * Shows the study notes page for one category, chosen by the {id} route segment. The page shows a
 * title, a summary, an image, a chapter count and a chapter list, all loaded from the API.
 * onCreate inflates the binding, then initView makes the status bar transparent with dark icons
 * and attaches the chapter adapter. Next, loadIntroduce fetches the data on io and applies it on
 * the main thread. Last, bindClickListeners wires the back button and the study button. The study
 * button reads the chapters and the category type that the response stored on the adapter, so it
 * only works once the load has succeeded.
 */
package com.vallenix.android.mandarin.ui.introduce;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.mandarin.databinding.MandarinActivityLayoutIntroduceBinding;
import com.vallenix.android.mandarin.ui.introduce.data.IntroduceData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ChapterAdapter;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.MandarApi;
import unnamed.Router;
import unnamed.SchedulerProvider;
import unnamed.StatusBarHelper;

/**
 * 学习须知
 */
@Route("/mandarin/introduce/{id}")
public class MandarIntroduceActivity extends BaseActivity {

    /**
     * Filled from the {id} segment of the route and sent to getIntroduce.
     */
    @PathVariable
    public long id;

    public MandarinActivityLayoutIntroduceBinding binding;
    public ChapterAdapter adapter;

    public final void initView() {
        // These three calls let the page content draw behind a clear status bar with dark icons.
        StatusBarHelper.makeTransparent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarHelper.setDarkIcons(getWindow());

        adapter = new ChapterAdapter();
        binding.viewContent.setLayoutManager(new LinearLayoutManager(this));
        binding.viewContent.setAdapter(adapter);
    }

    public final void loadIntroduce() {
        MandarApi.getInstance().getIntroduce(id)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<IntroduceData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<IntroduceData> rsp) {
                        // The header is filled whenever data exists. Chapters are checked on their
                        // own, so a response with no chapter list still shows its title, summary
                        // and image.
                        if (rsp.getData() != null) {
                            binding.viewInfo.setText(rsp.getData().remark);
                            binding.viewTitle.setText(rsp.getData().name);
                            ImageLoader.with(binding.viewImg)
                                    .load(rsp.getData().img)
                                    .into(binding.viewImg);
                        }
                        if (rsp.getData() != null && rsp.getData().chapters != null) {
                            // The count label is the chapter list size plus the suffix; for
                            // example, 5 chapters give "5节".
                            binding.viewNum.setText(rsp.getData().chapters.size() + "节");
                            adapter.items.addAll(rsp.getData().chapters);
                            // The type is kept on the adapter because the study button later adds
                            // it to the practice route.
                            adapter.type = rsp.getData().type;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public final void bindClickListeners() {
        binding.viewBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.viewStudy.setOnClickListener(v -> {
            // Does nothing until chapters have loaded. With a first chapter id of 12 and a type of
            // 2, it opens "/mandarin/syllable/12/2", which fills the id and type path variables of
            // the practice page.
            if (adapter.items != null && adapter.items.size() > 0) {
                Router.getInstance().open(this, "/mandarin/syllable/" + adapter.items.get(0).id + "/" + adapter.type);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = MandarinActivityLayoutIntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        loadIntroduce();
        bindClickListeners();
    }
}
