/*
 * Shows the user's challenge tasks as a list that grows one page at a time when the user pulls up
 * for more. Once the activity is created, initViews sets up the list, its adapter and a
 * load-more-only refresh layout, then fetches the first page. bindAdapterListener then wires card
 * taps to the detail screen and an analytics event. loadData requests the page number held in page
 * and shows a progress dialog that onFinish dismisses. page starts at 1 and advances after each
 * successful response except an empty first page.
 */
package com.vallenix.android.zjchallenge.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.ZJChallengeUtil;
import com.vallenix.android.zjchallenge.home.bean.ChallengeTaskListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import unnamed.ChallengeService;
import unnamed.ChallengeTaskAdapter;
import unnamed.eye;
import unnamed.MainScheduler;
import unnamed.StatsTracker;

public class ChallengeFragment extends FbFragment {
    @BindView(R.id.viewTaskList)
    public RecyclerView viewTaskList;
    @BindView(R.id.viewNodataContainer)
    public View viewNodataContainer;
    @BindView(R.id.viewSmartRefresh)
    public SmartRefreshLayout viewSmartRefresh;

    /**
     * Created in initViews; loadData returns early while it is still null and bindAdapterListener
     * assumes it exists, so initViews must run first.
     */
    public ChallengeTaskAdapter adapter;
    /**
     * Next page to request, counted from 1; for example, after pages 1 and 2 have each returned
     * items it is 3.
     */
    public int page = 1;

    public static ChallengeFragment newInstance() {
        return new ChallengeFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjchallenge_user_fragment, container, false);
    }

    public final void initViews() {
        viewTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChallengeTaskAdapter(2);
        viewTaskList.setAdapter(adapter);

        BallPulseFooter ballPulseFooter = new BallPulseFooter(getActivity());
        viewSmartRefresh.setRefreshFooter(ballPulseFooter);
        // Pull-down refresh is off and only load-more is on, so after the first page every request
        // comes from the footer's load-more listener, which asks for the current page.
        viewSmartRefresh.setEnableRefresh(false);
        viewSmartRefresh.setEnableLoadMore(true);
        viewSmartRefresh.setOnLoadMoreListener(refreshLayout -> loadData());

        // Fetches page 1 directly; later pages arrive through the load-more listener.
        loadData();
    }

    public final void loadData() {
        // Guards calls made before initViews has created the adapter.
        if (adapter == null) {
            return;
        }
        ChallengeService.getApi().listUserChallenges(page)
                .C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> getDialogManager().showProgress(getFbActivity(), ""))
                .subscribe(new ApiObserverCommon<BaseRsp<ChallengeTaskListBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                        ChallengeFragment.this.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ChallengeTaskListBean> challengeTaskListBeanBaseRsp) {
                        // An empty or missing first page shows the placeholder and ends the
                        // spinner without advancing page, so the next pull asks for page 1 again;
                        // any other result, including an empty later page, advances page and
                        // appends the list.
                        if (page == 1 && ((challengeTaskListBeanBaseRsp.getData().list == null || challengeTaskListBeanBaseRsp.getData().list.size() == 0))) {
                            viewNodataContainer.setVisibility(View.VISIBLE);
                            viewSmartRefresh.finishLoadMore();
                        } else {
                            viewNodataContainer.setVisibility(View.GONE);
                            page++;
                            adapter.addTasks(challengeTaskListBeanBaseRsp.getData().list);

                            // When hasNextPage is false the footer is put into its no-more-data
                            // state; when true the current load simply ends.
                            if (challengeTaskListBeanBaseRsp.getData().hasNextPage) {
                                viewSmartRefresh.finishLoadMore();
                            } else {
                                viewSmartRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // Ends the load-more spinner so the user can pull again; page is
                        // unchanged, so a retry requests the same page.
                        viewSmartRefresh.finishLoadMore();
                    }
                });
    }

    public final void bindAdapterListener() {
        // Tapping a card opens that challenge's detail screen by its challengeId and then records
        // a tap event for this page.
        adapter.bookListener = bean -> {
            ZJChallengeUtil.openDetail(getActivity(), bean.challengeId);

            StatsTracker.getInstance()
                    .put("current_page", "我的刷题营")
                    .put("button_name", "刷题营卡片")
                    .track("fbtc_MyChallenge");
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initViews runs before bindAdapterListener because the listener is set on the adapter
        // that initViews creates.
        super.onActivityCreated(savedInstanceState);

        initViews();
        bindAdapterListener();
    }
}
