/*
 * Shows the practice entries of one paper category, chosen by the route's id and titled by its
 * type code, in a list whose rows overlap vertically. onCreate must run initViews before
 * bindListeners and loadTypes, because both use the adapter that initViews creates. loadTypes runs
 * again in onRestart, so the list is fetched anew each time the user returns to the screen. A row
 * click either requests an exercise and routes to it, or opens the paper directly, depending on
 * the row's status.
 */
package com.vallenix.android.module.zhaojiao.zjti.ui.papertype;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjti.databinding.ZjtiActivityPapertypeListBinding;
import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data.ExerciseData;
import com.vallenix.android.module.zhaojiao.zjti.ui.papertype.data.TypeItemData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.DimenUtils;
import unnamed.PaperApi;
import unnamed.PaperNavigator;
import unnamed.PaperTypeAdapter;
import unnamed.RouterNavigator;
import unnamed.StatsTracker;
import unnamed.UrlBuilder;
import unnamed.eye;
import unnamed.jse;

@Route("/zjti/papertypelist")
public class PaperTypeListActivity extends BaseActivity {
    @RequestParam
    public long id;
    @RequestParam
    public String tiCourse;
    @RequestParam
    public int type;
    public ZjtiActivityPapertypeListBinding binding;
    public PaperTypeAdapter adapter;

    public final void loadTypes() {
        // Requests the items for id. On success, the adapter's items are replaced as a whole. The
        // empty-state container is shown when the data is null or has no items, and hidden
        // otherwise.
        PaperApi.getInstance().getTypeList(id).C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<BaseRsp<List<TypeItemData>>>(this) {
            @Override
            public void onSuccess(BaseRsp<List<TypeItemData>> typeList) {
                adapter.items = typeList.getData();
                adapter.notifyDataSetChanged();
                if (adapter.items == null || adapter.items.size() == 0) {
                    binding.noDataContainer.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.noDataContainer.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    public final void bindListeners() {
        binding.viewBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.clickListener = data -> {
            // For rows whose status is not 1, an exercise is first requested for the row's
            // elementId. The lambda given to H shows a loading dialog, and onFinally dismisses it.
            if (data.status != 1) {
                PaperApi.getInstance().getExercise(data.elementId).C0(eye.b()).j0(jse.a()).H(disposable -> getDialogManager().showLoading(this, "")).subscribe(new ApiObserverCommon<BaseRsp<ExerciseData>>(this) {
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        getDialogManager().dismissLoading();
                    }

                    @Override
                    public void onSuccess(BaseRsp<ExerciseData> rsp) {
                        UrlBuilder.RouteRequestBuilder builder = new UrlBuilder.RouteRequestBuilder();
                        // Builds the route from the course and the returned exercise id; for
                        // example, tiCourse "math" and exerciseId 42 give "/math/exercise/42".
                        builder.setPath(String.format("/%s/exercise/%d", tiCourse, rsp.getData().exerciseId));
                        UrlBuilder request = builder.build();
                        RouterNavigator.getInstance().navigate(PaperTypeListActivity.this, request);
                    }
                });
            } else {
                // Status 1 skips the request and opens the row's lastUnCommitId directly, passing
                // 0 and the status along.
                PaperNavigator.open(this, tiCourse, data.lastUnCommitId, 0L, data.status);
            }
            // Runs for every click in both branches, right after the request is started rather
            // than after it completes.
            StatsTracker.getInstance().track("tc_paperlist_practicetype", getTypeTitle(type)).page("tc_home_paperlist_practice");
        };
    }

    public final void initViews() {
        binding.viewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaperTypeAdapter();
        binding.viewContent.setAdapter(adapter);

        binding.viewContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view that no longer has
                // an adapter position. That value matches neither branch, so such a view keeps the
                // offsets super set.
                int pos = parent.getChildAdapterPosition(view);
                // Items after the first overlap the previous one
                if (pos == 0) {
                    outRect.top = DimenUtils.dpToPx(5.0F);
                } else if (pos > 0) {
                    outRect.top = -DimenUtils.dpToPx(18.0F);
                }
            }
        });

        binding.viewTitle.setText(getTypeTitle(type));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ZjtiActivityPapertypeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindListeners();
        loadTypes();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadTypes();
    }

    /**
     * Maps the type code to the title text. Codes 2, 3 and 4 each have a fixed title; any other
     * value yields an empty string, which then empties both the title view and the tracking label.
     */
    public final String getTypeTitle(int type) {
        String title = "";
        if (type == 2) {
            title = "客观题";
        } else if (type == 3) {
            title = "主观题";
        } else if (type == 4) {
            title = "作文题";
        }
        return title;
    }
}
