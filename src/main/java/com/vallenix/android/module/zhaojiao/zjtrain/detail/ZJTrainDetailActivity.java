/*
 * Shows the detail screen of one training course, whose id comes from the route path. The screen
 * has a header that collapses into a title bar, a horizontal chapter tab strip (classContent) kept
 * in step with a ViewPager of chapter pages (contentContainer), and a buy bar. onCreate prepares
 * the window and views, and loadTrainDetail then fetches the course and fills both adapters plus
 * the title, brief and tags. onRestart, a pay-success broadcast and the chapter pages (through
 * refreshParentDetail) all call loadTrainDetail again. The bought flag from the last response
 * decides whether the try tip and buy bar show, and updateIndicator reads it whenever the tab
 * strip scrolls or the page changes.
 */
package com.vallenix.android.module.zhaojiao.zjtrain.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainActivityDetailBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.TrainItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BroadcastRegister;
import unnamed.DensityUtils;
import unnamed.ImmersiveUtil;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.StatusBarHelper;
import unnamed.StatusBarUtils;
import unnamed.TagRenderer;
import unnamed.TrainPagerAdapter;
import unnamed.TrainTabAdapter;
import unnamed.ZJTrainApi;

/**
 * The route pattern only matches a run of digits for trainCourseId, which is filled into the field
 * below.
 */
@Route("/zjtrain/detail/{trainCourseId:\\d+}")
public class ZJTrainDetailActivity extends BaseActivity {

    @PathVariable
    public long trainCourseId;

    @ViewBinding
    public ZjtrainActivityDetailBinding binding;

    /**
     * Holds the last loaded course detail. It is null before the first successful load and after a
     * response with no data, and openSaleGuide does nothing while it is null.
     */
    public TrainItemBean trainItem;
    public TrainPagerAdapter pagerAdapter;
    public TrainTabAdapter chapterAdapter;

    public LinearLayoutManager layoutManager;
    /**
     * Copied from hasBought on each successful load and false until then. updateIndicator reads it
     * to hide the try tip once the course is bought.
     */
    public boolean bought;
    /**
     * Assigned in bindListeners. It is posted on the title view after a pay success and removed
     * from that view in onDestroy.
     */
    public Runnable reloadTask;

    @Override
    @NonNull
    public String getPageName() {
        return "tc_home_special_paper";
    }

    @Override
    public BroadcastRegister createBroadcastRegister() {
        BroadcastRegister broadcastRegister = super.createBroadcastRegister();
        // Subscribes this activity to the pay-success action so that onBroadcast receives it.
        broadcastRegister.register("boardcast_pay_success", this);
        return broadcastRegister;
    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("boardcast_pay_success".equals(action)) {
            // Reloads the detail 1500 ms after a payment succeeds, so that the bought flag, buy
            // bar and pages reflect the purchase.
            binding.title.postDelayed(reloadTask, 1500);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps make the status bar translucent and transparent, then pad the top and title
        // containers by its height so their content starts below it.
        StatusBarHelper.setTranslucent(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        ImmersiveUtil.enableImmersive(getWindow());
        ImmersiveUtil.addStatusBarPadding(binding.topContainer);
        ImmersiveUtil.addStatusBarPadding(binding.titleContainer);
        setupViews();
        loadTrainDetail();
        bindListeners();
    }

    public final void setupViews() {
        // The minimum height is 54dp plus the status bar height plus 45dp, all in pixels. For
        // example, at density 2 with a 48px status bar it is 108 + 48 + 90 = 246px.
        binding.topContainer.setMinHeight(DensityUtils.dp(54) + StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp(45));
        binding.topContainer.setMinimumHeight(DensityUtils.dp(54) + StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dp(45));
        // While the bar is within 16dp of fully expanded, the title bar stays transparent with a
        // white back icon and white title. Past that it turns white with a dark icon and dark
        // text.
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) < DensityUtils.dp(16)) {
                binding.titleContainer.setBackgroundColor(getResources().getColor(R.color.zjcommon_transparent));
                binding.backButton.setImageResource(R.drawable.title_bar_back_white);
                binding.title.setTextColor(getResources().getColor(R.color.white_default));
            } else {
                binding.titleContainer.setBackgroundColor(getResources().getColor(R.color.white_default));
                binding.backButton.setImageResource(R.drawable.title_bar_back);
                binding.title.setTextColor(getResources().getColor(R.color.zjcommon_3c464f));
            }
            // Moves the try tip's top margin to the tab strip's current window y, so the tip
            // follows the strip as the header collapses.
            int[] point = new int[2];
            binding.classContent.getLocationInWindow(point);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.tryIcon.getLayoutParams();
            params.topMargin = point[1];
            binding.tryIcon.setLayoutParams(params);
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.classContent.setLayoutManager(layoutManager);
        chapterAdapter = new TrainTabAdapter();
        binding.classContent.setAdapter(chapterAdapter);
        binding.classContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Re-places the try tip on every horizontal scroll of the tab strip.
                updateIndicator(recyclerView);
            }
        });
        // Starts empty; loadTrainDetail supplies the chapters and the bought flag.
        pagerAdapter = new TrainPagerAdapter(getSupportFragmentManager());
        binding.contentContainer.setAdapter(pagerAdapter);
    }

    /**
     * Hides the tip for a bought course. Otherwise, when the first visible tab index is 2 or more,
     * the second tab (position 1) has scrolled away and the tip becomes INVISIBLE, which keeps its
     * layout space. In every other case the tip is shown with its left edge 10dp before the second
     * tab's window x. For example, a tab at x=300px at density 3 gives a margin of 270.
     */
    public final void updateIndicator(RecyclerView recyclerView) {
        if (bought) {
            binding.tryIcon.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItem >= 2) {
                binding.tryIcon.setVisibility(View.INVISIBLE);
            } else {
                binding.tryIcon.setVisibility(View.VISIBLE);
                // Align the tip with the second tab
                View secondItemView = recyclerView.getLayoutManager().findViewByPosition(1);
                // findViewByPosition returns null when position 1 is not laid out, for example
                // with fewer than two chapters or before the first layout. In that case the
                // previous margin is kept.
                if (secondItemView != null) {
                    int[] point = new int[2];
                    secondItemView.getLocationInWindow(point);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tryIcon.getLayoutParams();
                    layoutParams.leftMargin = point[0] - DensityUtils.dp(10);
                    binding.tryIcon.setLayoutParams(layoutParams);
                }
            }
        }
    }

    public final void bindListeners() {
        binding.contentContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Copies the selected page into the tab adapter and redraws the whole strip, so
                // the tab highlight follows both swipes and tab taps.
                chapterAdapter.selectedPosition = position;
                chapterAdapter.notifyDataSetChanged();
                // Posting with a delay of 0 runs the re-placement on a later pass of the main
                // thread, after the strip has re-laid out from notifyDataSetChanged.
                binding.classContent.postDelayed(() -> updateIndicator(binding.classContent), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {}
        });
        // A tab tap only changes the pager page. The tab highlight is then updated by
        // onPageSelected above.
        chapterAdapter.onItemClick = integer -> binding.contentContainer.setCurrentItem(integer);

        // Each click handler also reports the tapped view to the analytics helper after doing its
        // work.
        binding.buyImage.setOnClickListener(view -> {
            openSaleGuide();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.backButton.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        reloadTask = () -> {
            loadTrainDetail();
        };
    }

    /**
     * Opens the sale guide route as /sale/guide/{contentType}/{productId}/5. For example,
     * contentType 2 and productId 1001 give "/sale/guide/2/1001/5". It is also called from the
     * chapter page's unlock dialog.
     */
    public void openSaleGuide() {
        if (trainItem == null) {
            return;
        }
        String format =
                String.format(
                        "/sale/guide/%s/%s/%s", trainItem.contentType, trainItem.productId, 5);
        Router.getInstance().open(ZJTrainDetailActivity.this, format);
    }

    /**
     * Fetches the detail for trainCourseId through an observer bound to this activity. It can run
     * several times during the activity's life, and each success replaces the pager data, the tab
     * data and the header texts.
     */
    public void loadTrainDetail() {
        ZJTrainApi.create()
                .getTrainDetail(trainCourseId)
                .C0(IoScheduler.get())
                .j0(MainScheduler.get())
                .subscribe(
                        new ApiObserverCommon<BaseRsp<TrainItemBean>>(this) {
                            @Override
                            public void onSuccess(BaseRsp<TrainItemBean> baseRsp) {
                                trainItem = baseRsp.getData();
                                // A response without data leaves the views as they were, but
                                // trainItem is now null, so buying is disabled until a later load
                                // succeeds.
                                if (trainItem == null) {
                                    return;
                                }
                                bought = trainItem.hasBought;
                                pagerAdapter.setData(
                                        trainItem.chapters, trainCourseId, bought);
                                pagerAdapter.notifyDataSetChanged();
                                // Sets the starting visibility of the tip and buy bar. When not
                                // bought, updateIndicator may still make the tip invisible on the
                                // next scroll.
                                if (bought) {
                                    binding.tryIcon.setVisibility(View.GONE);
                                    binding.buyContainer.setVisibility(View.GONE);
                                } else {
                                    binding.tryIcon.setVisibility(View.VISIBLE);
                                    binding.buyContainer.setVisibility(View.VISIBLE);
                                }
                                // Gives the tab strip the same chapter list as the pager, so tab i
                                // and page i stay aligned.
                                chapterAdapter.chapters = trainItem.chapters;
                                chapterAdapter.notifyDataSetChanged();
                                binding.title.setText(trainItem.title);
                                // 描述
                                binding.desc.setText(trainItem.brief);
                                // 标签
                                TagRenderer.render(binding.tagContainer, trainItem, R.drawable.zjtrain_bg_round_da5702, R.color.white_default);
                            }
                        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads whenever the activity comes back from being stopped, so progress made in other
        // screens appears.
        loadTrainDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed reload so that it cannot run after the activity is destroyed.
        binding.title.removeCallbacks(reloadTask);
    }
}
