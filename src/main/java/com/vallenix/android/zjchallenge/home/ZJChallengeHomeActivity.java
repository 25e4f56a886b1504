/*
 * Runs the challenge home screen: a pager of the user's own challenges with one indicator dot
 * each, and below it a task list that grows page by page through load-more. onCreate sets up the
 * views, then the listeners, then calls refreshAll, which fires the user-task and task-page
 * requests independently. challengeId and processStatus hold the challenge on screen. Both the
 * pager listener and each user-task reload keep them in step, so a reload returns to the same
 * page, while page holds the next list page. onRestart resets paging and reloads both, and a
 * payment-success broadcast reloads the user tasks one second later.
 */
package com.vallenix.android.zjchallenge.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.home.bean.ChallengeTaskListBean;
import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;
import com.vallenix.android.zjchallenge.user.UserChallengeActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import unnamed.BroadcastHelper;
import unnamed.Router;
import unnamed.ChallengeService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.eye;
import unnamed.ChallengeTaskAdapter;
import unnamed.TaskPagerAdapter;
import unnamed.jse;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.DensityUtils;
import unnamed.StatsTracker;
import unnamed.PrefUtils;
import unnamed.StatusBarHelper;

/**
 * Opened through its route path; it is its own click listener for the back and my-challenges
 * views.
 */
@Route("/zjChallenge/home")
public class ZJChallengeHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.viewTaskList)
    RecyclerView viewTaskList;

    @BindView(R.id.viewAppbar)
    AppBarLayout viewAppbar;

    @BindView(R.id.viewBack)
    ImageView viewBack;

    @BindView(R.id.viewTitle)
    TextView viewTitle;

    @BindView(R.id.viewListContainer)
    SmartRefreshLayout viewListContainer;

    @BindView(R.id.viewNodataContainer)
    View viewNodataContainer;

    @BindView(R.id.viewTaskContainer)
    ViewPager viewTaskContainer;

    @BindView(R.id.viewChallengeMine)
    View viewChallengeMine;

    @BindView(R.id.viewTaskMiddle)
    View viewTaskMiddle;

    @BindView(R.id.viewDotContainer)
    LinearLayout viewDotContainer;

    @BindView(R.id.viewListNodata)
    View viewListNodata;

    /**
     * Read once in initViews from CourseManager and sent with every task-page request; it is not
     * read again on restart.
     */
    private String courseId;

    /**
     * Next task-list page to request. It starts at 1, only advances after a successful load and is
     * reset to 1 on restart.
     */
    private int page = 1;

    /**
     * Zero means no challenge chosen yet, and loadUserTasks then takes the first one; after that,
     * the pager and each reload keep it on the challenge shown.
     */
    private long challengeId;

    private ChallengeTaskAdapter taskListAdapter;

    private TaskPagerAdapter taskPagerAdapter;

    /**
     * One dot per user challenge, rebuilt by setupDotCount; it stays null until the first
     * non-empty user-task load, which highlightDot checks for.
     */
    private View[] dots;

    /**
     * Status of the challenge on screen, -1 before any load; loadUserTasks compares the old value
     * with the new one to decide on the goal animation.
     */
    private int processStatus = -1;

    /**
     * Created in bindListeners, posted on viewTitle by onBroadcast and removed from it in
     * onDestroy.
     */
    private Runnable loadTasksRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.zjchallenge_home_activity;
    }

    /**
     * Must run before bindListeners, which sets the click listener on the taskListAdapter created
     * here.
     */
    private void initViews() {
        courseId = CourseManager.getInstance().getCurrentTiCourse();

        viewTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskListAdapter = new ChallengeTaskAdapter(1);
        viewTaskList.setAdapter(taskListAdapter);

        // Switch the header controls once the app bar has scrolled by 35dp
        viewAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is negative while the bar collapses, hence abs. If 35dp is 105 px, an
                // offset of -120 switches to the gray back icon and hides the title and
                // my-challenges; INVISIBLE keeps their layout space.
                if (Math.abs(verticalOffset) >= DensityUtils.dpToPx(35)) {
                    viewBack.setImageResource(R.drawable.zjchallenge_home_back_gray);
                    viewTitle.setVisibility(View.INVISIBLE);
                    viewChallengeMine.setVisibility(View.INVISIBLE);
                } else {
                    viewBack.setImageResource(R.drawable.zjchallenge_home_back);
                    viewTitle.setVisibility(View.VISIBLE);
                    viewChallengeMine.setVisibility(View.VISIBLE);
                }
            }
        });

        // Pull-to-refresh is off, so the footer's load-more, also triggered automatically near the
        // end, is how the list fetches further pages.
        viewListContainer.setEnableRefresh(false);
        viewListContainer.setEnableOverScrollBounce(false);
        viewListContainer.setRefreshFooter(new ClassicsFooter(this));
        viewListContainer.setEnableAutoLoadMore(true);
        viewListContainer.setEnableLoadMore(true);

        taskPagerAdapter = new TaskPagerAdapter(this);
        viewTaskContainer.setAdapter(taskPagerAdapter);
    }

    @Override
    public BroadcastHelper createBroadcastHelper() {
        BroadcastHelper broadcastRegistrar = super.createBroadcastHelper();
        // Registers the pay-success action so onBroadcast receives it.
        broadcastRegistrar.register("boardcast_pay_success", this);
        return broadcastRegistrar;
    }

    private void loadTaskPage() {
        // examDirect and schoolSection come from the stored user config; without a stored config
        // no request is sent and the list stays as it is.
        UserTargetConfig config = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        if (config != null) {
            ChallengeService.getApi().getTaskList(page, courseId, config.examDirect, config.schoolSection)
                    .C0(eye.b())
                    .j0(jse.a()).subscribe(new ApiObserverNew<BaseRsp<ChallengeTaskListBean>>(this) {
                @Override
                public void onSuccess(BaseRsp<ChallengeTaskListBean> challengeTaskListBeanBaseRsp) {
                    CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) viewListContainer.getLayoutParams();
                    // The container is enabled only when this page holds at least two tasks; a
                    // page with one task or none, or no data at all, disables it.
                    if (challengeTaskListBeanBaseRsp.getData() != null
                            && challengeTaskListBeanBaseRsp.getData().list != null
                            && challengeTaskListBeanBaseRsp.getData().list.size() > 1) {
                        viewListContainer.setEnabled(true);
                    } else {
                        viewListContainer.setEnabled(false);
                    }

                    // Tasks are appended; page 1 (again after onRestart) replaces the list.
                    if (challengeTaskListBeanBaseRsp.getData() == null) {
                        viewListContainer.finishLoadMore();
                        return;
                    }
                    if (page == 1) {
                        taskListAdapter.tasks.clear();
                        taskListAdapter.notifyDataSetChanged();
                    }
                    taskListAdapter.addTasks(challengeTaskListBeanBaseRsp.getData().list);
                    // Once a page reports no next page, the footer stops loading more until
                    // onRestart calls setNoMoreData(false).
                    if (challengeTaskListBeanBaseRsp.getData().hasNextPage) {
                        viewListContainer.finishLoadMore();
                    } else {
                        viewListContainer.finishLoadMoreWithNoMoreData();
                    }
                    // page advances only here, after data arrived; on error or null data it stays,
                    // so the next load-more asks for the same page again.
                    page++;

                    // Checks the adapter's total item count, so an empty later page does not show
                    // the no-data view while earlier tasks remain.
                    if (taskListAdapter.getItemCount() == 0) {
                        viewListNodata.setVisibility(View.VISIBLE);
                    } else {
                        viewListNodata.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Finishing the load-more on error lets the footer trigger another load.
                    viewListContainer.finishLoadMore();
                }
            });
        }
    }

    private void refreshAll() {
        // The two requests run independently and may complete in either order; neither result
        // depends on the other.
        loadUserTasks();
        loadTaskPage();
    }

    private void loadUserTasks() {
        ChallengeService.getApi().getUserTasks().C0(eye.b())
                .j0(jse.a()).subscribe(new ApiObserverNew<BaseRsp<List<UserTaskDetailBean>>>(this) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);

                // A failed request gets the same layout as an empty list: the no-data panel is
                // shown, the pager and dots are hidden, and the middle block is anchored under the
                // panel with a 15dp margin.
                ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) viewTaskMiddle.getLayoutParams();


                viewNodataContainer.setVisibility(View.VISIBLE);
                viewTaskContainer.setVisibility(View.GONE);
                viewDotContainer.setVisibility(View.GONE);
                lp1.topToBottom = R.id.viewNodataContainer;
                lp1.topMargin = DensityUtils.dpToPx(15);
                viewTaskMiddle.setLayoutParams(lp1);
            }

            @Override
            public void onSuccess(BaseRsp<List<UserTaskDetailBean>> listBaseRsp) {
                ConstraintLayout.LayoutParams lp1 = (ConstraintLayout.LayoutParams) viewTaskMiddle.getLayoutParams();
                if (listBaseRsp == null || listBaseRsp.getData() == null || listBaseRsp.getData().size() == 0) {
                    viewNodataContainer.setVisibility(View.VISIBLE);
                    viewTaskContainer.setVisibility(View.GONE);
                    viewDotContainer.setVisibility(View.GONE);
                    lp1.topToBottom = R.id.viewNodataContainer;
                    lp1.topMargin = DensityUtils.dpToPx(15);
                } else {
                    viewNodataContainer.setVisibility(View.GONE);
                    viewTaskContainer.setVisibility(View.VISIBLE);
                    viewDotContainer.setVisibility(View.VISIBLE);

                    // Keep the previously selected challenge, or start with the first one
                    int pos = 0;
                    if (challengeId == 0) {
                        challengeId = listBaseRsp.getData().get(0).challengeId;
                    } else {
                        // If the kept challenge is no longer in the list, indexOfChallenge falls
                        // back to the first page.
                        pos = indexOfChallenge(challengeId, listBaseRsp.getData());
                    }
                    // Dots are rebuilt before highlightDot so the highlight applies to the new
                    // array sized to this list.
                    setupDotCount(listBaseRsp.getData().size());
                    highlightDot(pos);
                    taskPagerAdapter.tasks.clear();
                    taskPagerAdapter.tasks.addAll(listBaseRsp.getData());
                    taskPagerAdapter.notifyDataSetChanged();
                    viewTaskContainer.setCurrentItem(pos);
                    // processStatus still holds the previous value here: a previous 6 and a new 1
                    // plays the goal animation on that page, while the first load, starting from
                    // -1, never does.
                    if (processStatus == 6) {
                        if (listBaseRsp.getData().get(pos).processStatus != 6) {
                            taskPagerAdapter.getPage(pos).playGoalAnimation();
                        }
                    }
                    processStatus = listBaseRsp.getData().get(pos).processStatus;
                    refreshTitle();

                    // With challenges present, the middle block sits directly under the pager with
                    // no margin.
                    lp1.topToBottom = R.id.viewTaskContainer;
                    lp1.topMargin = DensityUtils.dpToPx(0);
                }
                viewTaskMiddle.setLayoutParams(lp1);
            }
        });
    }

    /**
     * Linear scan returning the first index whose challengeId matches, or 0 when none does or the
     * list is empty.
     */
    private int indexOfChallenge(long challengeId, List<UserTaskDetailBean> data) {
        int res = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).challengeId == challengeId) {
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * Replaces all dots with count 8dp views, each with an 8dp right margin except the last; count
     * 3 gives margins on dots 0 and 1. All start with the selected drawable until highlightDot
     * runs.
     */
    private void setupDotCount(int count) {
        dots = new View[count];
        viewDotContainer.removeAllViews();

        if (count == 1) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.zjchallenge_round_ff6600);
            LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(
                    DensityUtils.dpToPx(8),
                    DensityUtils.dpToPx(8)
            );
            viewDotContainer.addView(dot, dotParam);
            dots[0] = dot;
        } else {
            for (int i = 0; i < count; i++) {
                View dot = new View(this);
                dot.setBackgroundResource(R.drawable.zjchallenge_round_ff6600);
                LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(
                        DensityUtils.dpToPx(8),
                        DensityUtils.dpToPx(8)
                );
                if (i != count - 1) {
                    dotParam.rightMargin = DensityUtils.dpToPx(8);
                }
                viewDotContainer.addView(dot, dotParam);
                dots[i] = dot;
            }
        }
    }

    /**
     * Status 0 selects the first title text; any other status, including -1, selects the second.
     */
    private void refreshTitle() {
        if (processStatus == 0) {
            viewTitle.setText("未开始");
        } else {
            viewTitle.setText("今日任务");
        }
    }

    /**
     * The dot at pos gets the selected drawable and the rest get the other one. A pos outside the
     * array leaves every dot unselected, and nothing happens before dots exist.
     */
    private void highlightDot(int pos) {
        if (dots != null) {
            for (int i = 0; i < dots.length; i++) {
                if (i == pos) {
                    dots[i].setBackgroundResource(R.drawable.zjchallenge_round_ff6600);
                } else {
                    dots[i].setBackgroundResource(R.drawable.zjchallenge_round_9ea400);
                }
            }
        }
    }

    private void bindListeners() {
        viewBack.setOnClickListener(this);
        viewListContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadTaskPage();
            }
        });
        taskListAdapter.clickListener = (pos, bean, view) -> {
            // contentType and productId fill the route ahead of a fixed last segment, so
            // contentType 2 and productId 100 give "/sale/guide/2/100/6"; the click is then
            // tracked under the page id.
            String url = String.format("/sale/guide/%s/%s/%s", bean.contentType, bean.productId, 6);
            Router.getInstance().open(ZJChallengeHomeActivity.this, url);

            StatsTracker tracker = StatsTracker.getInstance();
            tracker.put("current_page", "今日任务");
            tracker.put("button_name", "加入");
            tracker.track("fbtc_Challenge_page");
        };
        viewChallengeMine.setOnClickListener(this);

        viewTaskContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                highlightDot(position);
                // Recording the selected challenge lets the next loadUserTasks reopen this page.
                challengeId = taskPagerAdapter.tasks.get(position).challengeId;
                processStatus = taskPagerAdapter.tasks.get(position).processStatus;
                refreshTitle();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        loadTasksRunnable = new Runnable() {

            @Override
            public void run() {
                loadUserTasks();
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.enableImmersive(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        initViews();
        bindListeners();
        refreshAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a reload still pending from a payment broadcast so it cannot run after the
        // activity is destroyed.
        viewTitle.removeCallbacks(loadTasksRunnable);
    }

    @Override
    public String getPageId() {
        return "fbtc_Challenge_page";
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resetting page makes the next successful response clear the list before adding page 1,
        // and setNoMoreData(false) lifts an earlier no-more-data state so load-more works again.
        page = 1;
        viewListContainer.setNoMoreData(false);
        refreshAll();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewChallengeMine) {
            UserChallengeActivity.launch(this);
            StatsTracker tracker = StatsTracker.getInstance();
            tracker.put("current_page", "今日任务");
            tracker.put("button_name", "我的刷题营");
            tracker.track("fbtc_Challenge_page");
        }
    }

    @Override
    public void onBroadcast(Intent i) {
        if ("boardcast_pay_success".equals(i.getAction())) {
            // After one second, viewTitle's handler runs loadUserTasks; each broadcast posts
            // another run.
            viewTitle.postDelayed(loadTasksRunnable, 1000);
        }
    }
}
