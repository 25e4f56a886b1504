/*
 * Lecture home tab that builds one course page per exam direction. loadData gets the directions
 * and an area in one of two ways. With privacy consent it reads them from saved preferences and
 * the user's province; without consent it asks the server and uses a fixed area. buildCourses then
 * turns them into courses, which setupPager shows as ZJGoodsFragment tabs. examDirections,
 * sectionId and selectedIndex are shared by these steps, so loadData must fill them before the
 * pager is set up. A user-change event only sets a flag, and the reload runs the next time the
 * fragment is resumed and visible.
 */
package com.vallenix.android.zjhome.zjvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.ke.home.LectureHomeFragment;
import com.vallenix.android.ke.util.MaterialViewUtils;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.account.area.data.AreaBean;
import com.vallenix.android.module.account.area.ui.StudyTargetSetActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.ZJGoodsFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjhome.R;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AreaApi;
import unnamed.mse;
import unnamed.EmptyChecker;
import unnamed.EventBus;
import unnamed.bte;
import unnamed.LectureTracker;
import unnamed.MainScheduler;
import unnamed.PagerItemAdapter;
import unnamed.PrefUtils;
import unnamed.Router;
import unnamed.eye;
import unnamed.StatisticsManager;
import unnamed.DensityUtils;
import unnamed.yre;
import unnamed.UserChangeEvent;
import unnamed.ViewExposureTracker;

public class ZJLectureHomeFragment extends LectureHomeFragment {

    /**
     * Decides both the number of tabs and the key each tab's page receives; null until loaded.
     */
    public List<TargetType> examDirections;
    public long sectionId;
    /**
     * Tab to open after a load; kept across reloads and updated whenever the user switches pages.
     */
    public int selectedIndex;
    public mse eventSubscription;
    /**
     * Set by a user-change event and cleared by refreshIfPending after it starts a reload.
     */
    public boolean needsRefresh;

    @Override
    public void loadData() {

        if (PrivacyManager.isAgreed()) {

            // A missing preference ends the load at the null check below, without calling
            // onLoadFailed or showing progress.
            examDirections = (List<TargetType>) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_exam_directions", new TypeToken<List<TargetType>>() {
            }.getType());

            UserTargetConfig userConfig = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);

            if (userConfig == null || examDirections == null) {
                return;
            }


            sectionId = userConfig.schoolSection;

            // Picks the tab whose key equals the saved exam direction. If none matches,
            // selectedIndex keeps its previous value, which is 0 on a first load.
            for (int i = 0; i < examDirections.size(); i++) {
                if (examDirections.get(i).key == userConfig.examDirect) {
                    selectedIndex = i;
                    break;
                }
            }

            ApiClient.get().getArea(userConfig.provinceId)
                    .Q(new bte<BaseRsp<AreaBean>, yre<BaseRsp<AreaBean>>>() {
                        @Override
                        public yre<BaseRsp<AreaBean>> apply(@NonNull final BaseRsp<AreaBean> areaRsp) {
                            // The school province is synced before the pages are built. Its
                            // Boolean result is dropped and the area response is passed on
                            // unchanged.
                            return AreaApi.get().syncSchoolProvince((int) areaRsp.getData().schoolProvinceId).g0(new bte<BaseRsp<Boolean>, BaseRsp<AreaBean>>() {
                                @Override
                                public BaseRsp<AreaBean> apply(@NonNull BaseRsp<Boolean> booleanBaseRsp) {
                                    return areaRsp;
                                }
                            });
                        }
                    }).C0(eye.b())
                    .j0(MainScheduler.mainThread())
                    .H(disposable -> getDialogManager().showProgress(getActivity(), ""))
                    .y0(rsp -> {
                        // Progress is shown when the chain is subscribed and dismissed after both
                        // success and failure, so every finished request closes the dialog.
                        onCoursesLoaded(buildCourses(rsp.getData()));
                        getDialogManager().dismissProgress();
                    }, throwable -> {
                        onLoadFailed();
                        getDialogManager().dismissProgress();
                    });


            return;
        }

        // Without consent no saved config is read. The section is fixed, the directions come from
        // the server config, and the area is requested for a fixed id instead of the user's
        // province.
        sectionId = 2;

        ApiClient.get().getUserConfigAll()
                .Q(new bte<BaseRsp<UserConfigAll>, yre<BaseRsp<AreaBean>>>() {
                    @Override
                    public yre<BaseRsp<AreaBean>> apply(@NonNull BaseRsp<UserConfigAll> userConfigAllBaseRsp) throws Exception {

                        // examDirections is replaced here, inside the chain, before buildCourses
                        // reads it in the success handler.
                        examDirections = userConfigAllBaseRsp.getData().examDirections;

                        return ApiClient.get().getArea(1L);
                    }
                })
                .Q(new bte<BaseRsp<AreaBean>, yre<BaseRsp<AreaBean>>>() {
                    @Override
                    public yre<BaseRsp<AreaBean>> apply(@NonNull final BaseRsp<AreaBean> areaRsp) {
                        return AreaApi.get().syncSchoolProvince((int) areaRsp.getData().schoolProvinceId).g0(new bte<BaseRsp<Boolean>, BaseRsp<AreaBean>>() {
                            @Override
                            public BaseRsp<AreaBean> apply(@NonNull BaseRsp<Boolean> booleanBaseRsp) {
                                return areaRsp;
                            }
                        });
                    }
                }).C0(eye.b())
                .j0(MainScheduler.mainThread())
                .H(disposable -> getDialogManager().showProgress(getActivity(), ""))
                .y0(rsp -> {
                    onCoursesLoaded(buildCourses(rsp.getData()));
                    getDialogManager().dismissProgress();
                }, throwable -> {
                    onLoadFailed();
                    getDialogManager().dismissProgress();
                });
    }

    /**
     * Empty body, so course-view updates asked for by the base class change nothing in this
     * fragment.
     */
    @Override
    public void updateCourseViews(List<LectureCourse> list) {

    }

    public String prefix = "zj";
    public int courseId = 7;

    /**
     * Builds one course per exam direction; all share courseId and prefix and differ only in name.
     * Each course carries the area's name and school province id as its selected province. Two
     * directions give two courses, both with id 7, while a null direction list gives an empty
     * list. area is read only inside the loop, so it may be null only when there are no
     * directions.
     */
    public final List<LectureCourse> buildCourses(AreaBean area) {
        List<LectureCourse> courses = new ArrayList<LectureCourse>();

        if (examDirections != null) {
            for (int i = 0; i < examDirections.size(); i++) {
                LectureCourse lectureCourse = new LectureCourse();
                lectureCourse.setId(courseId);
                lectureCourse.setPrefix(prefix);
                lectureCourse.setName(examDirections.get(i).value);
                lectureCourse.setShortName(examDirections.get(i).value);
                lectureCourse.setStatusInt(1);
                Location location = new Location();
                location.setShortName(area.name);
                // schoolProvinceId is narrowed to int here.
                location.setId((int)area.schoolProvinceId);
                lectureCourse.setSelectProvince(location);
                courses.add(lectureCourse);

            }
        }

        return courses;
    }

    @Override
    public void setupPager(List<LectureCourse> courses) {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        for (int i = 0; i < courses.size(); i++) {
            LectureCourse course = courses.get(i);
            if (examDirections != null && examDirections.size()> i) {

                creator.add(course.getShortName(),
                        ZJGoodsFragment.class,
                        ZJGoodsFragment.buildArguments(course, "bottom_nav_lectures", sectionId, examDirections.get(i).key));
            }

        }

        pagerAdapter = new PagerItemAdapter(getChildFragmentManager(), creator.create());
        binding.viewPager.setAdapter(pagerAdapter);
        MaterialViewUtils.styleTabLayout(getContext(),binding.tabLayout);
        binding.tabLayout.setupWithViewPager(binding.viewPager);



        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // A zero pixel offset means the pager has settled on a page, so exposure tracking
                // is refreshed only then and not on every scroll frame.
                if (positionOffsetPixels == 0) {
                    ViewExposureTracker.of(binding.viewPager).refresh();
                }
            }

            @Override
            public void onPageSelected(int position) {
                final LectureCourse course = courses.get(position);
                Map<String, Object> map = new HashMap<>();
                map.put("course_id", course.getId());
                StatisticsManager.getInstance().trackEvent(binding.tabLayout, "lecture.courseselect", map);
                LectureTracker.saveCourse(course, null);
                LectureTracker.savePrefix(getActivity(), course.getPrefix());


                // Remembering the index lets a later reload reopen this same tab.
                selectedIndex = position;
                refreshPageAt(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached first, so a change of page here goes through onPageSelected.
        binding.viewPager.setCurrentItem(selectedIndex);

        // Only the first course's prefix is saved. This matches any tab, because buildCourses
        // gives every course the same prefix.
        if (EmptyChecker.isNotEmpty(courses)) {
            LectureCourse defCourse = courses.get(0);
            LectureTracker.savePrefix(getActivity(), defCourse.getPrefix());
        }
        // Called directly because onPageSelected does not fire when the current item already
        // equals selectedIndex, as on a first load at index 0.
        refreshPageAt(selectedIndex);
    }

    @Override
    public void onCourseSelected(LectureCourse selectedCourse) {
        super.onCourseSelected(selectedCourse);
        // The switch button opens the study-target setting screen, tagged with its source.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Router.getInstance().open(getContext(), "/zjAccount/studyTargeSet?from="+StudyTargetSetActivity.FROM_SOURCE);

            }
        };

        binding.switchTarget.setOnClickListener(listener);
    }

    public final void styleSwitchButton(){
        binding.headerExtraView.setVisibility(View.GONE);
        binding.tabExtraView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the space still takes its size in the layout.
        binding.tabExtraSpace.setVisibility(View.INVISIBLE);

        // Resource 0 removes the button's background.
        binding.switchTarget.setBackgroundResource(0);
        binding.switchTarget.setTextColor(getResources().getColor(R.color.fbui_color_tab_select_typ2));
        binding.switchTarget.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.app_icon_switch_black, 0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.switchTarget.getLayoutParams();
        // Pins the button to the parent's left edge with a 15dp margin.
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftMargin = DensityUtils.dpToPx(15);
        binding.switchTarget.setLayoutParams(layoutParams);
        binding.switchTarget.setPadding(0,DensityUtils.floatDpToPx(4.5f), 0, DensityUtils.floatDpToPx(4.5f));
    }

    /**
     * 通知选中页的 ZJGoodsFragment 加载
     */
    public final void refreshPageAt(int index) {
        // The lookup is posted to the pager so it runs after pending layout, when the adapter may
        // have created the page. A page that is not a ZJGoodsFragment, or is not created yet, is
        // skipped.
        if (binding.viewPager != null && pagerAdapter != null) {
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = pagerAdapter.getPage(index);
                    if (fragment instanceof ZJGoodsFragment) {
                        ((ZJGoodsFragment) fragment).loadAssistantEntrance();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment when its view is recreated, so the old
        // subscription is dropped first to avoid two subscriptions.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
        eventSubscription = EventBus.getInstance()
                .toObservable(UserChangeEvent.class)
                .n(event -> {
                    // Only a flag is set here. The reload waits for refreshIfPending, so a hidden
                    // or paused fragment does not load.
                    needsRefresh = true;
                });
        // styleSwitchButton runs after super, which creates the views it changes.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        styleSwitchButton();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposed in onDestroy rather than with the view, so events that arrive while the view is
        // gone still mark a pending refresh.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers being shown again by a fragment transaction while already resumed.
        if (!hidden && isResumed()) {
            refreshIfPending();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers resuming while visible. Together with onHiddenChanged, this reloads only when the
        // page can be seen.
        if (!isHidden()) {
            refreshIfPending();
        }
    }

    /**
     * 收到用户变更事件后重新加载数据。
     */
    public final void refreshIfPending() {
        // The flag is cleared as soon as loadData returns, before its requests finish, so a failed
        // reload is not retried through this flag.
        if (needsRefresh) {
            loadData();
            needsRefresh = false;
        }
    }
}
