/*
 * Shows the course goods list for one exam direction and school section, adding a floating
 * assistant button and recommended-course data to the inherited goods screen. buildArguments packs
 * the course, source prefix and both ids into a Bundle, and onCreateView unpacks it before
 * delegating to the parent. onViewCreated must run before loadAssistantEntrance's success
 * callback, because that callback touches assistantView. loadAssistantEntrance then starts
 * loadRecommendCourses, whose two combined responses are stored in fields and copied into the
 * ZJCourseAdapter before a full refresh.
 */
package com.vallenix.android.module.zhaojiao.zjke.ui.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.home.GoodsFragment;
import com.vallenix.android.ke.home.GoodsViewModel;
import com.vallenix.android.module.zhaojiao.zjke.R;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.bean.RecommandCourseBean;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.bean.RecommandCourseListData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.promotion.ZJRecommendBean;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AssistantApi;
import unnamed.GoodsAdapter;
import unnamed.IntPairPredicate;
import unnamed.LectureNavigator;
import unnamed.MainScheduler;
import unnamed.Observable;
import unnamed.RecommendApi;
import unnamed.Router;
import unnamed.ImageLoader;
import unnamed.Schedulers;
import unnamed.DensityUtils;
import unnamed.StatsTracker;
import unnamed.PrefUtils;
import unnamed.ViewModelProvider;
import unnamed.ShareApiManager;
import unnamed.ZJCourseAdapter;
import unnamed.ZJGoodsViewModel;

public class ZJGoodsFragment extends GoodsFragment {

    public long examDirectId;
    public long schoolSectionId;
    public AssistantEntranceInfo assistantInfo;
    public ImageView assistantView;
    public LectureCourse lectureCourse;
    /**
     * Bundle keys shared by buildArguments and onCreateView; the course itself is keyed by
     * LectureCourse's class name.
     */
    public static String examDirectIdKey = "examDirectId";
    public static String schoolSectionIdKey = "schoolSectionId";

    /**
     * Filled by the combining function in loadRecommendCourses when both responses arrive, then
     * copied into the adapter in onSuccess.
     */
    public RecommandCourseListData recommendCourses;
    public List<ZJRecommendBean> promotionBeans;

    public static Bundle buildArguments(LectureCourse lectureCourse, String prefix, long schoolSectionId, long examDirectId) {
        Bundle args = new Bundle();
        args.putParcelable(LectureCourse.class.getName(), lectureCourse);
        args.putString("from", prefix);
        args.putLong(examDirectIdKey, examDirectId);
        args.putLong(schoolSectionIdKey, schoolSectionId);
        return args;
    }

    @Override
    public GoodsAdapter createAdapter(String prefix, String productViewType) {
        // Each callback closes over the prefix and productViewType passed here, so clicks on
        // recommended items reach openRecommendCourse with the same values as ordinary goods
        // clicks.
        return new ZJCourseAdapter(prefix,
                goods -> onGoodsClick(prefix, goods, productViewType),
                goods -> onGoodsActionClick(prefix, goods, productViewType),
                bean -> openRecommendCourse(prefix, bean, productViewType));
    }

    @Override
    public GoodsViewModel createViewModel(String prefix) {
        // The view model is scoped to the activity and keyed by the id pair. For example,
        // examDirectId 3 and schoolSectionId 7 give the key "3_7", so fragments showing the same
        // pair share one instance while other pairs get their own.
        return new ViewModelProvider(getActivity(), new ZJGoodsViewModel.Factory(prefix, schoolSectionId, examDirectId))
                .get(examDirectId + "_" + schoolSectionId, ZJGoodsViewModel.class);
    }

    public void loadAssistantEntrance() {
        Map<String, String> params = new HashMap<>();
        params.put("examDirect", String.valueOf(examDirectId));
        AssistantApi.getInstance().getAssistantEntrance("56", params)
                .C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<AssistantEntranceInfo>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<AssistantEntranceInfo> rsp) {
                        // A null response or null data leaves assistantInfo null. That hides the
                        // button here and makes its click handler do nothing but click tracking.
                        assistantInfo = rsp != null ? rsp.getData() : null;
                        if (assistantInfo != null && assistantInfo.isShow()) {
                            assistantView.setVisibility(View.VISIBLE);
                            ImageLoader.with(assistantView).load(assistantInfo.getPicUrl())
                                    .into(assistantView);
                            // 埋点
                            StatsTracker tracker = StatsTracker.getInstance();
                            // The impression event carries the course short name, the same
                            // parameter the click event sets in onViewCreated.
                            tracker.setParam("tc_mode_freecourse", lectureCourse.getShortName());
                            tracker.logEvent("tc_course_teacher");
                        } else {
                            assistantView.setVisibility(View.GONE);
                        }
                    }
                });
        // Called right after subscribing rather than from the callback, so the recommendation
        // requests go out without waiting for the assistant response and run even if it fails.
        loadRecommendCourses();
    }

    public final void loadRecommendCourses() {
        // The saved user target config supplies the provinceId for the course request.
        UserTargetConfig config = PrefUtils.getObject(
                "sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);

        Observable.X0(
                ShareApiManager.getInstance().getRecommendList(examDirectId, 6),
                RecommendApi.getInstance().getRecommendCourses(examDirectId, config.provinceId, schoolSectionId, 1L),
                new IntPairPredicate<BaseRsp<List<ZJRecommendBean>>, BaseRsp<RecommandCourseListData>, Integer>() {
                    @Override
                    public @NonNull
                    Integer apply(@NonNull BaseRsp<List<ZJRecommendBean>> zjRecommendBeanRspInfo, @NonNull BaseRsp<RecommandCourseListData> recommandCourseListDataRspInfo) throws Exception {
                        // Both payloads are stored here as a side effect, and the returned 1 only
                        // signals that the pair arrived. Either field may be null if its response
                        // carried no data.
                        promotionBeans = zjRecommendBeanRspInfo.getData();
                        recommendCourses = recommandCourseListDataRspInfo.getData();
                        return 1;
                    }
                }
        ).C0(Schedulers.b())
                .j0(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<Integer>(this) {
                    @Override
                    public void onSuccess(Integer integer) {
                        // The fields exist only on ZJCourseAdapter, so any other adapter type is
                        // left untouched. The whole list is refreshed because both sections may
                        // change.
                        if (adapter instanceof ZJCourseAdapter) {
                            ((ZJCourseAdapter) adapter).recommendCourses = recommendCourses;
                            ((ZJCourseAdapter) adapter).promotionBeans = promotionBeans;
                            adapter.notifyDataSetChanged();
                        }
                    }
        });
    }

    public final void openRecommendCourse(String prefix, RecommandCourseBean recommandCourseBean, String productViewType) {
        // TextUtils.isEmpty treats null and "" alike. A course without a url opens the lecture by
        // lectureId with the province selected in lectureCourse, and any non-empty url is routed
        // directly.
        if (TextUtils.isEmpty(recommandCourseBean.url)) {
            LectureNavigator.openLecture(getContext(), prefix, recommandCourseBean.lectureId,
                    productViewType, lectureCourse.getSelectProvince().getId(), 0, false);
        } else {
            Router.getInstance().openUrl(this, recommandCourseBean.url);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before super.onCreateView, so the ids and course are set before any
        // parent code that runs from there.
        examDirectId = getArguments().getLong(examDirectIdKey);
        schoolSectionId = getArguments().getLong(schoolSectionIdKey);
        lectureCourse = getArguments().getParcelable(LectureCourse.class.getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated against the root for its layout params but not attached. It is then added with
        // explicit params: 84×76 dp, pinned to the parent's right and bottom edges, 65 dp above
        // the bottom.
        assistantView = (ImageView) getLayoutInflater().inflate(R.layout.zjke_item_assist, binding.getRoot(), false);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                DensityUtils.dp2px(84),
                DensityUtils.dp2px(76)
        );
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomMargin = DensityUtils.dp2px(65);
        binding.getRoot().addView(assistantView, params);
        assistantView.setOnClickListener(v -> {
            if (assistantInfo != null) {
                Router.getInstance().openLink(getContext(), assistantInfo.getLink());
                StatsTracker tracker = StatsTracker.getInstance();
                tracker.setParam("tc_mode_freecourse", lectureCourse.getShortName());
                tracker.logEvent("tc_course_teacher_click");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The inherited entrance view is always hidden on this screen.
        binding.entranceView.setVisibility(View.GONE);
    }
}
