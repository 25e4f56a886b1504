/*
 * Adds an exam-direction and school-section scope and a floating assistant image to the shared
 * goods fragment. newArguments packs a course, a source tag and the two ids into a Bundle.
 * onCreateView copies them back into fields before the superclass builds the view, so
 * createViewModel and loadAssistantEntrance see the real ids rather than 0. onViewCreated places
 * the assistant image on the root layout and wires its click. loadAssistantEntrance fetches the
 * entry that decides whether that image shows and where a click leads; its callback writes to
 * assistantView, so it needs onViewCreated to have run first.
 */
package com.vallenix.android.module.zhaojiao.zjke;

import android.os.Bundle;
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
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.ZJGoodsViewModel;
import unnamed.DensityUtils;
import unnamed.StatEventTracker;
import unnamed.jx;
import unnamed.UrlRouter;
import unnamed.qrd;
import unnamed.r60;
import unnamed.ApiClient;
import unnamed.wld;

public class ZJGoodsFragment extends GoodsFragment {
    /**
     * These keys are shared by newArguments and onCreateView, so both sides must keep using the
     * same strings.
     */
    public static String EXAM_DIRECT_ID_KEY = "examDirectId";
    public static String SCHOOL_SECTION_ID_KEY = "schoolSectionId";
    /**
     * Bundle.getLong yields 0 when the key is absent, so both ids stay 0 if the fragment was built
     * without newArguments.
     */
    public long examDirectId;
    public long schoolSectionId;
    public ImageView assistantView;
    /**
     * Null until a fetch succeeds with data, and reset to null by a response that has no data; the
     * click handler checks this before routing.
     */
    public AssistantEntranceInfo assistantEntranceInfo;
    public LectureCourse lectureCourse;

    public static Bundle newArguments(LectureCourse course, String from, long schoolSectionId, long examDirectId) {
        Bundle arguments = new Bundle();
        // The key is the LectureCourse class name, the same key onCreateView reads back.
        arguments.putParcelable(LectureCourse.class.getName(), course);
        arguments.putString("from", from);
        arguments.putLong(EXAM_DIRECT_ID_KEY, examDirectId);
        arguments.putLong(SCHOOL_SECTION_ID_KEY, schoolSectionId);
        return arguments;
    }

    @Override
    public GoodsViewModel createViewModel(String tab) {
        // The arguments carry the tab and both ids, and the exam-direction id is also passed as
        // text, so the ids must already be set by onCreateView when this runs.
        ZJGoodsViewModel viewModel = new jx(
                getActivity(),
                new ZJGoodsViewModel.ViewModelArgs(tab, schoolSectionId, examDirectId)
        ).b(String.valueOf(examDirectId), ZJGoodsViewModel.class);
        return viewModel;
    }

    public void loadAssistantEntrance(){
        Map<String, String> params = new HashMap<>();
        // The id is sent as decimal text, e.g. 1024 becomes "1024".
        params.put("examDirect", String.valueOf(examDirectId));
        ApiClient.getApi().getAssistantEntrance("56", params)
                .C0(qrd.b())
                .j0(wld.a())
                .subscribe(new ApiObserverCommon<BaseRsp<AssistantEntranceInfo>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<AssistantEntranceInfo> entranceInfoBaseRsp) {
                        // A null response and a response with null data both leave the field null,
                        // which hides the image below.
                        assistantEntranceInfo = entranceInfoBaseRsp == null ? null : entranceInfoBaseRsp.getData();
                        // The image is hidden when there is no entry or when the entry says not to
                        // show.
                        if (assistantEntranceInfo == null ||  assistantEntranceInfo.isShow() == false) {
                            assistantView.setVisibility(View.GONE);
                            return;
                        }
                        // Only a visible entry gets its picture loaded and its exposure event
                        // logged, once per successful response.
                        assistantView.setVisibility(View.VISIBLE);
                        r60
                                .v(assistantView)
                                .A(assistantEntranceInfo.getPicUrl())
                                .C0(assistantView);
                        StatEventTracker instance = StatEventTracker.getInstance();
                        // lectureCourse comes from the arguments read in onCreateView.
                        instance.putExtra("tc_mode_freecourse", lectureCourse.getShortName());
                        instance.logEvent("tc_course_teacher");
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fields are filled before calling the superclass, so the ids are already set when later
        // code reads them.
        examDirectId = getArguments().getLong(EXAM_DIRECT_ID_KEY);
        schoolSectionId = getArguments().getLong(SCHOOL_SECTION_ID_KEY);
        lectureCourse = getArguments().getParcelable(LectureCourse.class.getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Passing the root as parent with attach set to false lets the item inflate with suitable
        // parameters, while the explicit params below decide its placement when it is added.
        assistantView = (ImageView) getLayoutInflater().inflate(R.layout.zjke_item_assist,binding.getRoot(),false);
        // Fixed 84 by 76 dp size, converted to pixels for the current screen density.
        ConstraintLayout.LayoutParams floatViewParams = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(84),DensityUtils.dp2px(76));
        floatViewParams.h= ConstraintLayout.LayoutParams.PARENT_ID;
        floatViewParams.l= ConstraintLayout.LayoutParams.PARENT_ID;
        // Keeps the image 65 dp above the bottom edge of the root.
        floatViewParams.bottomMargin =DensityUtils.dp2px(65);
        binding.getRoot().addView(assistantView,floatViewParams);
        // The link opens and the click event is logged only after an entry has been fetched; the
        // auto-track call runs on every click, even before that.
        assistantView.setOnClickListener(v -> {
            if (assistantEntranceInfo != null){
                UrlRouter.getInstance().open(getContext(), assistantEntranceInfo.getLink());
                StatEventTracker instance = StatEventTracker.getInstance();
                instance.putExtra("tc_mode_freecourse", lectureCourse.getShortName());
                instance.logEvent("tc_course_teacher_click");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
