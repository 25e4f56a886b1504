/*
 * Shows a training home screen with a guidance header, whose image can switch to a player, and a
 * paged list of training entries below it. onCreate styles the status bar, then initViews sets up
 * the list and pull-up loading, loadData starts both requests, and bindClickListeners wires the
 * buttons. Both requests read the same saved user config from preferences and do nothing if it is
 * absent. The page field is shared by loadTrainList and its callback, and the player in
 * binding.video follows the activity lifecycle.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainActivityHomeBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.GuidanceBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import unnamed.Router;
import unnamed.ImageLoader;
import unnamed.BackgroundScheduler;
import unnamed.MainScheduler;
import unnamed.TrainListAdapter;
import unnamed.ZjTrainApi;
import unnamed.PrefUtils;
import unnamed.StatusBarHelper;
import unnamed.ImmersiveUtil;

@Route("/zjtrain/home")
public class ZJTrainHomeActivity extends BaseActivity {

    /**
     * Used right after super.onCreate, so it must already be filled by then; every view access in
     * this class goes through it.
     */
    @ViewBinding
    public ZjtrainActivityHomeBinding binding;

    public TrainListAdapter adapter;
    /**
     * Next page number to request, starting at 1; only a successful list response advances it, so
     * a failed request is retried with the same number.
     */
    public int page = 1;

    @Override
    public String getPageId() {
        return "tc_home_special";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        ImmersiveUtil.useLightStatusBarText(getWindow());
        // Light status bar text suits the transparent title bar shown at first; the app bar
        // listener switches to dark text once the bar turns solid.
        ImmersiveUtil.addStatusBarPadding(binding.topContainer);

        // Must run before loadData, since the list callback appends to adapter, which initViews
        // creates.
        initViews();

        loadData();

        bindClickListeners();
    }

    @Override
    public void onBackPressed() {
        // A full-screen player is closed first, so Back leaves the activity only from the normal
        // view.
        if (binding.video != null && binding.video.isFullScreen()) {
            binding.video.exitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops playback when the screen is left; onDestroy later releases the player.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding.video.release();
    }

    /**
     * Without an audio URL the play icon is hidden and no click listener is set, so the image
     * stays static. With one, the player is loaded up front, and a tap on the image hides the
     * image and icon, shows the player container and starts playback.
     */
    public final void showGuidance(GuidanceBean bean) {
        ImageLoader.with(binding.videoBg)
                .load(bean.imgUrl)
                .into(binding.videoBg);

        if (TextUtils.isEmpty(bean.audioUrl)) {
            binding.videoPlayIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.videoPlayIcon.setVisibility(View.VISIBLE);
            binding.video.setVideo("", bean.audioUrl, null);
            binding.videoBg.setOnClickListener(v -> {
                binding.videoBg.setVisibility(View.INVISIBLE);
                binding.videoPlayIcon.setVisibility(View.INVISIBLE);
                binding.videoContainer.setVisibility(View.VISIBLE);
                binding.video.start();
            });
        }

        binding.title.setText(bean.title);
        binding.desc.setText(bean.brief);
    }

    public final void loadData() {
        loadGuidance();
        loadTrainList();
    }

    public final void loadGuidance() {
        // Returns quietly when no user config was saved, leaving the header empty; otherwise asks
        // for guidance matching config.examDirect and config.schoolSection.
        UserTargetConfig config = PrefUtils.getObject("sp_name_zhaojiao",
                "sp_zj_key_user_config", UserTargetConfig.class);
        if (config == null) {
            return;
        }

        ZjTrainApi.getInstance().getGuidance(config.examDirect, config.schoolSection)
                .C0(BackgroundScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<GuidanceBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<GuidanceBean> rsp) {
                        showGuidance(rsp.getData());
                    }
                });
    }

    public final void loadTrainList() {
        UserTargetConfig config = PrefUtils.getObject("sp_name_zhaojiao",
                "sp_zj_key_user_config", UserTargetConfig.class);
        if (config == null) {
            return;
        }

        // Requests the current page for the same config values; the load-more listener calls this
        // method again for each further page.
        ZjTrainApi.getInstance().getTrainList(config.examDirect, config.schoolSection, page)
                .C0(BackgroundScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(new ApiObserverCommon<BaseRsp<TrainListBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<TrainListBean> rsp) {
                        // Example: the first call asks for page 1, and success sets page to 2, so
                        // the next pull-up asks for page 2.
                        page++;
                        if (rsp.getData().hasNextPage) {
                            binding.smartRefresh.finishLoadMore();
                        } else {
                            // With no further page, the footer shows its no-more-data state and
                            // the layout is disabled, so no more load-more calls come in.
                            binding.smartRefresh.finishLoadMoreWithNoMoreData();
                            binding.smartRefresh.setEnabled(false);
                        }
                        // Pages are appended, never replaced, and notifyDataSetChanged rebinds the
                        // whole list.
                        adapter.items.addAll(rsp.getData().list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the footer's loading state; page is unchanged, so pulling up again
                        // repeats the failed page.
                        binding.smartRefresh.finishLoadMore();
                    }
                });
    }

    public final void bindClickListeners() {
        // Goes through onBackPressed so the back button also closes a full-screen player first.
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.purchase.setOnClickListener(v -> Router.getInstance().open(this, "/zjtrain/mine"));
    }

    public final void initViews() {
        prepareContentView();
        binding.smartRefresh.setRefreshFooter(new BallPulseFooter(this));
        // With pull-down refresh and automatic load-more both off, further pages load only when
        // the user drags up the footer.
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setEnableAutoLoadMore(false);
        binding.smartRefresh.setEnableLoadMore(true);
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> loadTrainList());

        adapter = new TrainListAdapter(1);
        binding.content.setLayoutManager(new LinearLayoutManager(this));
        binding.content.setAdapter(adapter);

        // Switch the title bar between transparent and solid once the title scrolls under it
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when expanded and turns more negative as the bar collapses; the
            // threshold is the title's top minus the title bar height. Example: a title top of 600
            // px and a bar height of 150 px give 450, so beyond 450 px of scroll the bar turns
            // white with dark icons and dark status bar text.
            if (Math.abs(verticalOffset) > binding.title.getTop() - binding.topContainer.getHeight()) {
                binding.topContainer.setBackgroundColor(getResources().getColor(R.color.white_default));
                binding.backButton.setImageResource(R.drawable.title_bar_back);
                binding.purchase.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
                binding.purchase.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjtrain_icon_purchase_black, 0, 0,
                        0);
                ImmersiveUtil.useDarkStatusBarText(getWindow());
            } else {
                binding.topContainer.setBackgroundColor(getResources().getColor(R.color.zjcommon_transparent));
                binding.backButton.setImageResource(R.drawable.title_bar_back_white);
                binding.purchase.setTextColor(getResources().getColor(R.color.white_default));
                binding.purchase.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjtrain_icon_purchase, 0, 0, 0);
                ImmersiveUtil.useLightStatusBarText(getWindow());
            }
        });
    }
}
