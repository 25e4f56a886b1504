/*
 * Shows one category's e-books in a three-column grid that loads more pages when the user pulls
 * up, with pull-down refresh turned off. onAttach reads back the arguments that newInstance
 * packed. onActivityCreated then builds the grid and adapter, fetches the first page, and only
 * afterwards installs the load-more listener, so the adapter and refresh layout exist before any
 * page result arrives. loadEbooks and its result callback share itemCount: it restarts at 0 with
 * each new adapter and after each page tracks how many books the adapter holds.
 */
package com.vallenix.android.zjhome.zjvideo.ebook;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zjhome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.DimenUtil;
import unnamed.EbookAdapter;
import unnamed.EbookService;
import unnamed.ScreenUtil;

public class ZJEbooklistFragment extends FbFragment {
    @BindView(R.id.viewEbookContent)
    public RecyclerView viewEbookContent;
    @BindView(R.id.viewEbookSmart)
    public SmartRefreshLayout viewEbookSmart;
    public EbookAdapter adapter;
    public long categoryId;
    public String concreteCategoryName;
    /**
     * Holds the one member-type value passed to newInstance; onAttach appends it, so each further
     * attach adds another entry.
     */
    public ArrayList<Integer> requiredMemberTypes = new ArrayList<>();

    /**
     * Sent with every page request; set to 0 when a new adapter is made and to the adapter's item
     * total after each successful page.
     */
    public int itemCount = 0;
    public int parentMemberType;

    public ZJEbooklistFragment() {
    }

    /**
     * The keys written here must match those read back in onAttach; requiredMemberTypes arrives as
     * a single int and becomes a one-element list there.
     */
    public static ZJEbooklistFragment newInstance(String concreteCategoryName, long categoryId, int requiredMemberTypes, int parentMemberType) {
        ZJEbooklistFragment fragment = new ZJEbooklistFragment();
        Bundle bundle = new Bundle();
        bundle.putString("concreteCategoryName", concreteCategoryName);
        bundle.putLong("categoryId", categoryId);
        bundle.putInt("requiredMemberTypes", requiredMemberTypes);
        bundle.putInt("parentMemberType", parentMemberType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjhome_fragment_ebook, container, false);
    }

    public final void initRecyclerView() {
        viewEbookSmart.setEnableRefresh(false);
        viewEbookSmart.setRefreshFooter(new BallPulseFooter(getActivity()));
        viewEbookSmart.setEnableLoadMore(true);

        adapter = new EbookAdapter();
        itemCount = 0;
        adapter.setRequiredMemberTypes(requiredMemberTypes);
        adapter.setParentMemberType(parentMemberType);
        adapter.setConcreteCategoryName(concreteCategoryName);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);

        // view type 1 spans the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every other view type takes one of the three spans, so three such items fill a
                // row.
                return adapter.getItemViewType(position) == 1 ? layoutManager.getSpanCount() : 1;
            }
        });
        viewEbookContent.setLayoutManager(layoutManager);
        viewEbookContent.setAdapter(adapter);
        viewEbookContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The three 117dp cells leave this much spare width per outer edge; e.g. on a 1080
                // px screen where 117dp is 351 px, offset = (1080 - 3 * 351) / 2 = 13 px.
                int offset = (ScreenUtil.getScreenWidth() - DimenUtil.dp2px(117.0F) * 3) / 2;
                if (position == 0) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    // Position 0 is left out of the column count, so positions 1, 4, 7 fall in
                    // column 0, positions 2, 5, 8 in column 1, and 3, 6, 9 in column 2.
                    int col = (position - 1) % 3;
                    if (col == 0) {
                        outRect.left = offset;
                    } else if (col == 1) {
                        // With the example numbers this is 351 - 1080 / 3 + 13 = 4 px, moving the
                        // middle cell within its one-third share of the row.
                        outRect.left = DimenUtil.dp2px(117.0F) - ScreenUtil.getScreenWidth() / 3 + offset;
                    } else {
                        outRect.right = offset;
                    }
                }
                // Only position 0 gets no gap below it; every later item gets 24dp.
                if (position == 0) {
                    outRect.bottom = DimenUtil.dp2px(0.0F);
                } else {
                    outRect.bottom = DimenUtil.dp2px(24.0F);
                }
            }
        });
    }

    public final void loadEbooks() {
        // Asks for 20 books along with the current itemCount; results are appended, so repeated
        // calls walk further through the category.
        EbookService.getInstance().listEbooks(20, itemCount, categoryId)
                .subscribe(new ApiObserver<BaseRsp<List<EBookItemBean>>>() {
                    @Override
                    public void onNext(BaseRsp<List<EBookItemBean>> t) {
                        super.onNext(t);
                        // A response with no list ends paging without touching the adapter or
                        // itemCount.
                        if (t.getData() == null) {
                            viewEbookSmart.finishLoadMoreWithNoMoreData();
                        } else {
                            // A short page, such as 7 items, is still appended but switches
                            // load-more off; a full page of 20 leaves it on.
                            if (t.getData().size() < 20) {  // 如果没有更多了
                                viewEbookSmart.finishLoadMoreWithNoMoreData();
                            } else {
                                viewEbookSmart.finishLoadMore(); // 正常结束刷新，使smart能够继续上拉加载
                            }
                            adapter.items.addAll(t.getData());
                            // Recomputed from the adapter's list rather than incremented, e.g. 20
                            // after the first full page and 40 after the second.
                            itemCount = adapter.items.size();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ends the loading footer and leaves load-more enabled, so pulling up
                        // again retries with the same itemCount.
                        viewEbookSmart.finishLoadMore();
                    }
                });
    }

    /**
     * Installed after the first loadEbooks call in onActivityCreated, so the initial page is
     * fetched directly rather than through this listener.
     */
    public void initRefreshListener() {
        viewEbookSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadEbooks();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadEbooks, whose callback uses adapter and viewEbookSmart.
        initRecyclerView();
        loadEbooks();
        initRefreshListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onActivityCreated, so these fields are set before initRecyclerView
        // hands them to the adapter; without arguments they keep 0, null and an empty list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.categoryId = bundle.getLong("categoryId");
            this.requiredMemberTypes.add(bundle.getInt("requiredMemberTypes"));
            this.concreteCategoryName = bundle.getString("concreteCategoryName");
            this.parentMemberType = bundle.getInt("parentMemberType");
        }
    }

    @Override
    public String getPageName() {
        return "tc_freecourse_ebook";
    }
}
