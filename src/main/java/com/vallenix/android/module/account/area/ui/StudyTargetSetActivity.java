/*
 * Runs a five-step picker for exam direction, school section, subject, province and city, and
 * saves the final choice. Each pick copies the tapped grid cell into a chip on an overlay laid
 * over the window and animates it into a fixed slot; the chips are kept in itemViews under their
 * step key. Two view models deliver each list as StatusData, and a Start, Error or Success status
 * drives the shared loading dialog and which picker group is visible. Deleting a chip reloads its
 * step and drops or hides the chips after it. Confirming writes the config to SharedPreferences
 * and calls the save, and a successful save posts a TargetChangedEvent that closes the screen.
 */
package com.vallenix.android.module.account.area.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.area.data.AreaBean;
import com.vallenix.android.module.account.area.data.AreaBeans;
import com.vallenix.android.module.account.area.data.AreaCityBean;
import com.vallenix.android.module.account.area.data.ConfigDetailBean;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AreaAdapter;
import unnamed.AreaViewModel;
import unnamed.CityAdapter;
import unnamed.DataObserver;
import unnamed.DimenUtils;
import unnamed.ItemClickListener;
import unnamed.LoadingDialog;
import unnamed.RxBus;
import unnamed.RxDisposable;
import unnamed.SchoolSubjectAdapter;
import unnamed.SpUtils;
import unnamed.StatusBarUtils;
import unnamed.StatusData;
import unnamed.StudyTargetViewModel;
import unnamed.TargetChangedEvent;
import unnamed.TargetTypeAdapter;
import unnamed.ViewModelHelper;

/**
 * Activity for the study target picker. onCreate must run loadSavedConfig first, because it fills
 * configDetail, itemKeys and any restored chips. bindViewModels reads those values and creates
 * every adapter inside its observe methods. bindListeners comes last because it attaches click
 * handlers to those adapters.
 */
@Route("/zjAccount/studyTargeSet")
public class StudyTargetSetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created on the first showLoading call and reused for every later request, so only one dialog
     * ever exists.
     */
    private LoadingDialog loadingDialog;
    /**
     * Window y of the first chip row (direction, school, subject), in pixels. It is status bar
     * height plus back button height plus dpToPx(30), computed once in loadSavedConfig.
     */
    private int firstRowY;
    /**
     * Window y of the second chip row (province, city). It uses the same base as firstRowY plus
     * dpToPx(140), so it sits below the address label.
     */
    private int secondRowY;
    /**
     * Top margin of the address label on the overlay. It uses the same base plus dpToPx(100),
     * which places it between the two chip rows. If the base is 168 px and dpToPx(100) returns
     * 300, the label sits at 468 px.
     */
    private int addressTopMargin;
    /**
     * Full-screen FrameLayout added to the decor view by ensureOverlay. Every chip is a child of
     * it, so chips can be placed by window coordinates.
     */
    private FrameLayout overlayLayout;
    /**
     * Label shown above the province and city chips. It is created together with overlayLayout, so
     * any code that touches it needs ensureOverlay to have run first.
     */
    private TextView addressText;
    @BindView(R.id.view_confirm)
    View viewConfirm;
    @BindView(R.id.viewBottomBar)
    View viewBottomBar;
    @BindView(R.id.viewTargetGroup)
    View viewTargetGroup;
    @BindView(R.id.view_school_group)
    View viewSchoolGroup;
    @BindView(R.id.view_subject_group)
    View viewSubjectGroup;
    @BindView(R.id.view_city_group)
    View viewCityGroup;
    @BindView(R.id.view_province_group)
    View viewProvinceGroup;
    @BindView(R.id.view_back_left)
    ImageView backLeftView;
    @BindView(R.id.view_target)
    RecyclerView viewTarget;
    @BindView(R.id.view_school)
    RecyclerView viewSchool;
    @BindView(R.id.view_subject)
    RecyclerView viewSubject;
    @BindView(R.id.view_areas)
    RecyclerView viewAreas;
    @BindView(R.id.viewCityAreas)
    RecyclerView viewCityAreas;
    @BindView(R.id.view_Info_outer)
    View viewInfoOuter;

    /**
     * Last saved selection read from SharedPreferences, or an empty bean if nothing was stored.
     * saveSelections fills it in and writes it back.
     */
    private ConfigDetailBean configDetail;
    private TargetTypeAdapter targetAdapter;
    private SchoolSubjectAdapter schoolAdapter;
    private SchoolSubjectAdapter subjectAdapter;
    private AreaAdapter areaAdapter;
    private CityAdapter cityAdapter;
    private StudyTargetViewModel studyTargetViewModel;
    private AreaViewModel areaViewModel;
    /**
     * Id of the chosen exam direction. It is sent to the school, subject and area loads.
     */
    private long examDirectId;
    private long schoolSectionId;
    private long subjectId;
    /**
     * Chosen province id, where 0 means none. handleAreas checks it to decide whether a restored
     * province chip still applies.
     */
    private long provinceId;
    /**
     * Chosen city id, where 0 means none. If a restored province is valid and this is 0, the city
     * list is loaded again.
     */
    private long cityId;

    /**
     * Entry mode read from the launching intent, defaulting to typeAll. Only in typeAll mode does
     * the country entry appear at the top of the province list.
     */
    private int fromType;
    public static String extraFromType = "from_type";
    /**
     * fromType value that shows the country entry in the area list.
     */
    public static int typeAll = 0;
    public static int typeStudy = 1;
    /** The source the lecture home names when it opens this screen. */
    public static final String FROM_SOURCE = "lecture_home";
    /**
     * Subscription to TargetChangedEvent from the RxBus. It is created in bindViewModels.
     */
    private RxDisposable subscription;
    /**
     * Set to 1 when the saved province equals nationwideCode and to 0 otherwise. It is passed with
     * the save call.
     */
    private int nationwideFlag;

    /**
     * Opens the picker in typeAll mode.
     */
    public static void start(Context context) {
        startWithFromType(context, typeAll);
    }

    /**
     * Opens the picker with the given entry mode, which the activity reads back through
     * extraFromType.
     */
    public static void startWithFromType(Context context, int fromType) {
        Intent intent = new Intent(context, StudyTargetSetActivity.class);
        intent.putExtra(extraFromType, fromType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_area_study_tartget_set_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view models are bound, because bindViewModels reads configDetail and
        // itemViews to decide whether to load the direction list.
        loadSavedConfig();
        bindViewModels();
        bindListeners();
    }

    /**
     * 从SP读取已有配置；已选过考试方向时恢复已选项，否则展示引导信息
     */
    private void loadSavedConfig() {
        UserTargetConfig userConfig = SpUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
        this.configDetail = SpUtils.getObject("sp_name_zhaojiao", "sp_zj_key_config_detail", ConfigDetailBean.class);
        if (this.configDetail == null) {
            this.configDetail = new ConfigDetailBean();
        }
        // Maps a step index (0 direction through 4 city) to its chip key (1 through 5). Callers
        // use itemKeys[i] to look up chips in itemViews, and loops start at the index of the first
        // step to reset.
        this.itemKeys = new int[5];
        this.itemKeys[0] = this.stepDirection;
        this.itemKeys[1] = this.stepSchool;
        this.itemKeys[2] = this.stepSubject;
        this.itemKeys[3] = this.stepProvince;
        this.itemKeys[4] = this.stepCity;
        // measure(0, 0) gives the back button a measured height before layout. The row offsets
        // only need computing once.
        if (firstRowY == 0) {
            backLeftView.measure(0, 0);
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            firstRowY = statusBarHeight + backLeftView.getMeasuredHeight() + DimenUtils.dpToPx(30);
            secondRowY = statusBarHeight + backLeftView.getMeasuredHeight() + DimenUtils.dpToPx(140);
            addressTopMargin = statusBarHeight + backLeftView.getMeasuredHeight() + DimenUtils.dpToPx(100);
        }
        // No user config has been stored yet, so this is a first-time setup. Back is hidden, and
        // onKeyDown also swallows the hardware back key, so the user must finish the flow.
        if (userConfig == null) {
            backLeftView.setVisibility(View.INVISIBLE);
            setInfoVisible(true);
            viewBottomBar.setVisibility(View.GONE);
        } else if (this.configDetail.examDirect != 0) {
            showSavedSelections();
            setInfoVisible(false);
            viewBottomBar.setVisibility(View.VISIBLE);
        } else {
            setInfoVisible(true);
            viewBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * 从已保存配置中恢复各选择项的位置，创建对应的进度条目
     */
    private void showSavedSelections() {
        // Copies the saved ids into the working fields so that confirming without changes saves
        // the same values.
        examDirectId = configDetail.examDirect;
        subjectId = configDetail.subject;
        schoolSectionId = configDetail.schoolSection;
        provinceId = configDetail.provinceId;
        cityId = configDetail.cityId;
        // Fixed slot for each step, in itemKeys order. The animations in the select handlers use
        // the same x values (20, 200, 288, 20 and 140 dp) and row y values, so restored chips land
        // where picked chips would.
        int[][] positions = {
                {DimenUtils.dpToPx(20), firstRowY},
                {DimenUtils.dpToPx(200), firstRowY},
                {DimenUtils.dpToPx(288), firstRowY},
                {DimenUtils.dpToPx(20), secondRowY},
                {DimenUtils.dpToPx(140), secondRowY},
        };
        String[] labels = {
                configDetail.examDirectionName,
                configDetail.schoolSectionName,
                configDetail.subjectName,
                configDetail.provinceName,
                configDetail.cityName,
        };
        // Label width per slot. The 160 dp and 66 dp entries match the final widths that
        // onTargetSelected, onSchoolSelected and onSubjectSelected animate to.
        int[] minWidths = {DimenUtils.dpToPx(160), DimenUtils.dpToPx(66), DimenUtils.dpToPx(66), DimenUtils.dpToPx(100), DimenUtils.dpToPx(100),};
        // createSelectedItem needs a TextView source. This unattached, empty TextView stands in
        // for it, and its position and width are then overwritten below.
        TextView placeholder = new TextView(this);
        for (int i = 0; i < positions.length; i++) {
            // subject label may be empty when not applicable
            if (i == 2 && TextUtils.isEmpty(labels[i])) {
                continue;
            }
            ViewGroup overlay = ensureOverlay();
            View itemView = createSelectedItem(overlay, placeholder, itemKeys[i]);
            TextView labelView = itemView.findViewById(R.id.viewItem);
            labelView.setText(labels[i]);
            // Moves the chip from the source location to the fixed slot, for example index 3 goes
            // to x dpToPx(20) and y secondRowY.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemView.getLayoutParams();
            params.leftMargin = positions[i][0];
            params.topMargin = positions[i][1];
            itemView.setLayoutParams(params);
            ConstraintLayout.LayoutParams labelParams =
                    (ConstraintLayout.LayoutParams) labelView.getLayoutParams();
            labelParams.width = minWidths[i];
            labelView.setLayoutParams(labelParams);
        }
        // The address label goes with the restored province and city chips.
        addressText.setVisibility(View.VISIBLE);
    }

    private void setInfoVisible(boolean show) {
        if (show) {
            viewInfoOuter.setVisibility(View.VISIBLE);
        } else {
            viewInfoOuter.setVisibility(View.GONE);
        }
    }

    private void bindViewModels() {
        // The default of 0 equals typeAll, so a plain start shows the country entry.
        fromType = getIntent().getIntExtra(extraFromType, 0);
        studyTargetViewModel = ViewModelHelper.of(this).get(StudyTargetViewModel.class);
        areaViewModel = ViewModelHelper.of(this).get(AreaViewModel.class);
        // With restored chips, nothing is loaded at start. The flow restarts only when a chip
        // is deleted.
        if (this.configDetail.examDirect == 0 || itemViews.isEmpty()) {
            studyTargetViewModel.loadTargetTypes();
            viewTargetGroup.setVisibility(View.VISIBLE);
        } else {
            viewTargetGroup.setVisibility(View.GONE);
        }
        observeTargets();
        observeSchools();
        observeSubjects();
        observeAreas();
        observeCities();
        // Any TargetChangedEvent finishes this screen, including the one posted here after a
        // successful save. The subscription is disposed in onDestroy.
        subscription = RxBus.getInstance().toObservable(TargetChangedEvent.class)
                .subscribe(event -> StudyTargetSetActivity.this.onConfigSaved(event));
    }

    private void onConfigSaved(TargetChangedEvent event) throws Exception {
        this.finish();
    }

    private void observeTargets() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        this.viewTarget.setLayoutManager(layoutManager);
        this.targetAdapter = new TargetTypeAdapter(this);
        this.viewTarget.setAdapter(this.targetAdapter);
        // Handles the list fed by studyTargetViewModel.subjects. A Success fills the subject grid,
        // and an empty result skips that step.
        studyTargetViewModel.subjects.observe(this, new DataObserver<StatusData<List<TargetSubject>>>() {
            @Override
            public void onChanged(StatusData<List<TargetSubject>> subjectsListResult) {
                handleTargets(subjectsListResult);
            }

            public void handleTargets(StatusData<List<TargetSubject>> subjectsListResult) {
                if (subjectsListResult.status == Status.Start) {
                    StudyTargetSetActivity.this.showLoading();
                } else if (subjectsListResult.status == Status.Error) {
                    StudyTargetSetActivity.this.hideLoading();
                } else if (subjectsListResult.status == Status.Success) {
                    // 有二级科目时展示科目组，否则直接加载地区
                    if (subjectsListResult.data == null || subjectsListResult.data.size() == 0) {
                        // No subjects exist for this direction and section. The screen moves
                        // straight to areas and leaves the subject chip slot empty, and
                        // saveSelections then sends subject id 0. This branch does not hide the
                        // loading dialog, so the dialog stays until the areas result arrives.
                        StudyTargetSetActivity.this.viewSubjectGroup.setVisibility(View.GONE);
                        StudyTargetSetActivity.this.viewSchoolGroup.setVisibility(View.GONE);
                        StudyTargetSetActivity.this.loadAreas();
                    } else {
                        StudyTargetSetActivity.this.hideLoading();
                        // Setting selectedPosition to -1 clears any earlier highlight before the
                        // new list is shown. The other observers do the same.
                        StudyTargetSetActivity.this.subjectAdapter.selectedPosition = -1;
                        StudyTargetSetActivity.this.subjectAdapter.subjects.clear();
                        StudyTargetSetActivity.this.subjectAdapter.subjects.addAll(subjectsListResult.data);
                        StudyTargetSetActivity.this.subjectAdapter.notifyDataSetChanged();
                        StudyTargetSetActivity.this.viewSchoolGroup.setVisibility(View.GONE);
                        StudyTargetSetActivity.this.viewSubjectGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void observeSchools() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.viewSchool.setLayoutManager(layoutManager);
        this.schoolAdapter = new SchoolSubjectAdapter(this, SchoolSubjectAdapter.TYPE_SCHOOL);
        this.viewSchool.setAdapter(this.schoolAdapter);
        // Handles the school section list. A Success replaces the grid contents and swaps the
        // direction group for the school group.
        studyTargetViewModel.schools.observe(this, new DataObserver<StatusData<List<TargetSchool>>>() {
            @Override
            public void onChanged(StatusData<List<TargetSchool>> schoolsListResult) {
                handleSchools(schoolsListResult);
            }

            public void handleSchools(StatusData<List<TargetSchool>> schoolsListResult) {
                if (schoolsListResult.status == Status.Start) {
                    StudyTargetSetActivity.this.showLoading();
                } else if (schoolsListResult.status == Status.Error) {
                    StudyTargetSetActivity.this.hideLoading();
                } else if (schoolsListResult.status == Status.Success) {
                    StudyTargetSetActivity.this.hideLoading();
                    StudyTargetSetActivity.this.schoolAdapter.selectedPosition = -1;
                    StudyTargetSetActivity.this.schoolAdapter.schools.clear();
                    StudyTargetSetActivity.this.schoolAdapter.schools.addAll(schoolsListResult.data);
                    StudyTargetSetActivity.this.schoolAdapter.notifyDataSetChanged();
                    StudyTargetSetActivity.this.viewTargetGroup.setVisibility(View.GONE);
                    StudyTargetSetActivity.this.viewSchoolGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeAreas() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Splits the grid into three columns. Items of view type 1 take one column, and every
        // other type spans the full row of 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (areaAdapter.getItemViewType(position) == 1) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        this.viewAreas.setLayoutManager(layoutManager);
        this.areaAdapter = new AreaAdapter(this);
        this.viewAreas.setAdapter(this.areaAdapter);
        studyTargetViewModel.areas.observe(this, new DataObserver<StatusData<AreaBeans>>() {
            @Override
            public void onChanged(StatusData<AreaBeans> areaListResult) {
                handleAreas(areaListResult);
            }

            public void handleAreas(StatusData<AreaBeans> areaBeansResult) {
                if (areaBeansResult.status == Status.Start) {
                    StudyTargetSetActivity.this.showLoading();
                } else if (areaBeansResult.status == Status.Error) {
                    StudyTargetSetActivity.this.hideLoading();
                } else if (areaBeansResult.status == Status.Success) {
                    StudyTargetSetActivity.this.hideLoading();
                    // This is the list held inside the result, so the country insert below changes
                    // that same list.
                    List<AreaBean> provinceList = areaBeansResult.data.provinceList;
                    // In typeAll mode the country entry, when present, is marked beanType 1 and
                    // placed first.
                    if (StudyTargetSetActivity.this.fromType == StudyTargetSetActivity.typeAll && areaBeansResult.data.country != null) {
                        areaBeansResult.data.country.beanType = 1;
                        provinceList.add(0, areaBeansResult.data.country);
                    }
                    StudyTargetSetActivity.this.areaAdapter.selectedPosition = -1;
                    StudyTargetSetActivity.this.areaAdapter.getData().clear();
                    StudyTargetSetActivity.this.areaAdapter.addData(provinceList);
                    StudyTargetSetActivity.this.areaAdapter.notifyDataSetChanged();
                    StudyTargetSetActivity.this.viewProvinceGroup.setVisibility(View.VISIBLE);
                    StudyTargetSetActivity.this.viewSubjectGroup.setVisibility(View.GONE);
                    StudyTargetSetActivity.this.setInfoVisible(false);
                    // 若已保存的省份在列表中，直接定位到下一步
                    if (StudyTargetSetActivity.this.provinceId != 0
                            && StudyTargetSetActivity.this.areaAdapter.getData().size() > 0) {
                        boolean hasSavedProvince = false;
                        for (int i = 0; i < StudyTargetSetActivity.this.areaAdapter.getData().size(); i++) {
                            if (StudyTargetSetActivity.this.areaAdapter.getData().get(i).provinceId == StudyTargetSetActivity.this.provinceId) {
                                hasSavedProvince = true;
                                break;
                            }
                        }
                        // The saved province exists for this direction, so its chips are shown
                        // again and the province step is skipped. A saved city goes straight to
                        // the confirm bar, and no saved city reopens the city picker.
                        if (hasSavedProvince) {
                            for (int i = 3; i < StudyTargetSetActivity.this.itemKeys.length; i++) {
                                View overlayView = StudyTargetSetActivity.this.itemViews.get(StudyTargetSetActivity.this.itemKeys[i]);
                                if (overlayView != null) {
                                    overlayView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (StudyTargetSetActivity.this.cityId != 0) {
                                StudyTargetSetActivity.this.viewBottomBar.setVisibility(View.VISIBLE);
                            } else {
                                StudyTargetSetActivity.this.loadCities();
                            }
                            StudyTargetSetActivity.this.addressText.setVisibility(View.VISIBLE);
                            StudyTargetSetActivity.this.viewProvinceGroup.setVisibility(View.GONE);
                        } else {
                            // The saved province is not offered for this direction. Its chips are
                            // removed from the overlay, and they stay in itemViews until the
                            // province or city is picked again, which replaces the entries.
                            for (int i = 3; i < StudyTargetSetActivity.this.itemKeys.length; i++) {
                                View overlayView = StudyTargetSetActivity.this.itemViews.get(StudyTargetSetActivity.this.itemKeys[i]);
                                if (overlayView != null) {
                                    StudyTargetSetActivity.this.overlayLayout.removeView(overlayView);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void observeCities() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.viewCityAreas.setLayoutManager(layoutManager);
        this.cityAdapter = new CityAdapter(this);
        this.viewCityAreas.setAdapter(this.cityAdapter);
        // City results come from areaViewModel, either loaded over the network or set directly by
        // loadCities for the nationwide case.
        areaViewModel.cities.observe(this, new DataObserver<StatusData<List<AreaCityBean>>>() {
            @Override
            public void onChanged(StatusData<List<AreaCityBean>> cityListResult) {
                handleCities(cityListResult);
            }

            public void handleCities(StatusData<List<AreaCityBean>> cityListResult) {
                if (cityListResult.status == Status.Start) {
                    StudyTargetSetActivity.this.showLoading();
                } else if (cityListResult.status == Status.Error) {
                    StudyTargetSetActivity.this.hideLoading();
                } else if (cityListResult.status == Status.Success) {
                    StudyTargetSetActivity.this.hideLoading();
                    StudyTargetSetActivity.this.cityAdapter.selectedPosition = -1;
                    StudyTargetSetActivity.this.cityAdapter.getData().clear();
                    StudyTargetSetActivity.this.cityAdapter.addData(cityListResult.data);
                    StudyTargetSetActivity.this.cityAdapter.notifyDataSetChanged();
                    StudyTargetSetActivity.this.viewProvinceGroup.setVisibility(View.GONE);
                    StudyTargetSetActivity.this.viewCityGroup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeSubjects() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        this.viewSubject.setLayoutManager(layoutManager);
        this.subjectAdapter = new SchoolSubjectAdapter(this, SchoolSubjectAdapter.TYPE_SUBJECT);
        this.viewSubject.setAdapter(this.subjectAdapter);
        // studyTargetViewModel.targetTypes feeds the direction grid through onTargetStatus, even
        // though this method sets up the subject grid.
        studyTargetViewModel.targetTypes.observe(this, targetResult -> StudyTargetSetActivity.this.onTargetStatus(targetResult));
    }

    /**
     * Fills the direction grid on Success. The raw StatusData is cast to a Collection, so the data
     * must be the list the target adapter holds.
     */
    private void onTargetStatus(StatusData targetResult) {
        if (targetResult.status == Status.Start) {
            this.showLoading();
        } else if (targetResult.status == Status.Error) {
            this.hideLoading();
        } else if (targetResult.status == Status.Success) {
            this.hideLoading();
            this.targetAdapter.selectedPosition = -1;
            this.targetAdapter.data.clear();
            this.targetAdapter.data.addAll((Collection) targetResult.data);
            this.targetAdapter.notifyDataSetChanged();
            this.viewTargetGroup.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        backLeftView.setOnClickListener(this);
        viewConfirm.setOnClickListener(this);
        targetAdapter.onItemClickListener = (position, item, view) -> StudyTargetSetActivity.this.onTargetSelected(position, item, view);
        schoolAdapter.onSchoolClickListener = (position, item, view) -> StudyTargetSetActivity.this.onSchoolSelected(position, item, view);
        subjectAdapter.onSubjectClickListener = (position, item, view) -> StudyTargetSetActivity.this.onSubjectSelected(position, item, view);
        areaAdapter.onItemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item, View view) {
                selectArea(position, (AreaBean) item, view);
            }

            // Shows the address label, animates the tapped cell into the first slot of the second
            // row at its current width, and then requests cities.
            public void selectArea(int position, AreaBean province, View view) {
                provinceId = province.provinceId;
                addressText.setVisibility(View.VISIBLE);
                viewProvinceGroup.setVisibility(View.GONE);
                StudyTargetSetActivity.this.animateToSlot(view, DimenUtils.dpToPx(20), secondRowY, view.getWidth(), itemKeys[3]);
                StudyTargetSetActivity.this.loadCities();
            }
        };
        cityAdapter.onItemClickListener = (position, item, view) -> StudyTargetSetActivity.this.onCitySelected(position, item, view);
        // Watches the save call started by saveSelections. On Success it posts the event that
        // finishes this screen through the subscription in bindViewModels.
        areaViewModel.saveResult.observe(this, new DataObserver<StatusData<UserTargetConfigs>>() {
            @Override
            public void onChanged(StatusData<UserTargetConfigs> savedResult) {
                handleSaved(savedResult);
            }

            public void handleSaved(StatusData<UserTargetConfigs> savedResult) {
                if (savedResult.status == Status.Start) {
                    StudyTargetSetActivity.this.showLoading();
                } else if (savedResult.status == Status.Error) {
                    StudyTargetSetActivity.this.hideLoading();
                } else if (savedResult.status == Status.Success) {
                    StudyTargetSetActivity.this.hideLoading();
                    RxBus.getInstance().post(new TargetChangedEvent());
                }
            }
        });
    }

    /**
     * Chip keys for the five steps. resetFromStep compares the deleted chip's key against these to
     * decide how far back to reset.
     */
    private final int stepDirection = 1;
    private final int stepSchool = 2;
    private final int stepSubject = 3;
    private final int stepProvince = 4;
    private final int stepCity = 5;
    /**
     * Current chip view for each step key. createSelectedItem replaces an entry when its step is
     * picked again, and resetFromStep removes entries. saveSelections reads the labels from the
     * chips here, so a missing chip means that name is not updated.
     */
    private Map<Integer, View> itemViews = new HashMap<>();
    private int[] itemKeys;

    /**
     * Unlike school and subject, the school list is requested right away, while the chip animation
     * is still running.
     */
    private void onTargetSelected(int position, TargetType item, View view) {
        this.examDirectId = item.key;
        this.animateToSlot(view, DimenUtils.dpToPx(20), firstRowY, DimenUtils.dpToPx(160), itemKeys[0]);
        this.loadSchools();
        this.viewTargetGroup.setVisibility(View.GONE);
    }

    private void onSchoolSelected(int position, TargetSchool item, View view) {
        this.schoolSectionId = item.id;
        // Subjects are requested only when the chip animation ends, so the next grid appears after
        // the chip has settled.
        animateToSlotThen(view, DimenUtils.dpToPx(200), firstRowY, DimenUtils.dpToPx(66), itemKeys[1], new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                StudyTargetSetActivity.this.loadSubjects();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.viewSchoolGroup.setVisibility(View.GONE);
    }

    private void onSubjectSelected(int position, TargetSubject item, View view) {
        this.subjectId = item.id;
        // Areas are requested when the animation ends, the same way subjects are for schools.
        animateToSlotThen(view, DimenUtils.dpToPx(288), firstRowY, DimenUtils.dpToPx(66), itemKeys[2], new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                StudyTargetSetActivity.this.loadAreas();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        this.viewSubjectGroup.setVisibility(View.GONE);
    }

    /**
     * The city is the last step, so the confirm bar appears at once and the chip animates into the
     * second slot of the second row.
     */
    private void onCitySelected(int position, AreaCityBean item, View view) {
        this.cityId = item.cityId;
        this.viewCityGroup.setVisibility(View.GONE);
        this.viewBottomBar.setVisibility(View.VISIBLE);
        this.animateToSlot(view, DimenUtils.dpToPx(140), secondRowY, view.getWidth(), itemKeys[4]);
    }

    private void loadSubjects() {
        studyTargetViewModel.loadSubjects(examDirectId, schoolSectionId);
    }

    private void loadAreas() {
        studyTargetViewModel.loadAreas(examDirectId);
    }

    /**
     * For the province equal to nationwideCode, no request is made. A single city entry is built
     * whose provinceId and cityId are both that code, and it is pushed into the cities LiveData as
     * a success, so observeCities shows it like a loaded list.
     */
    private void loadCities() {
        long currentProvinceId = this.provinceId;
        // 全国
        if (currentProvinceId == nationwideCode) {
            List<AreaCityBean> list = new ArrayList<>();
            AreaCityBean cityBean = new AreaCityBean();
            cityBean.provinceId = currentProvinceId;
            cityBean.cityId = currentProvinceId;
            cityBean.name = "全国";
            list.add(cityBean);
            areaViewModel.cities.setValue(StatusData.success(list));
        } else {
            areaViewModel.loadCities(currentProvinceId);
        }
    }

    private void loadSchools() {
        studyTargetViewModel.loadSchools(examDirectId);
    }

    /**
     * Animates with no completion callback.
     */
    private void animateToSlot(View targetItem, int destX, int destY, int finalWidth, int slotKey) {
        animateToSlotThen(targetItem, destX, destY, finalWidth, slotKey, null);
    }

    /**
     * The source location is read before the chip is inflated. createSelectedItem returns null for
     * a non-TextView source, and in that case nothing animates, no chip is recorded, and the
     * listener never runs.
     */
    private void animateToSlotThen(View targetItem, int destX, int destY, int finalWidth, int slotKey, Animator.AnimatorListener listener) {
        int[] fromLocation = this.getLocationOf(targetItem);
        ViewGroup overlay = this.ensureOverlay();
        View animView = createSelectedItem(overlay, targetItem, slotKey);
        if (animView == null) {
            return;
        }
        int[] toLocation = {destX, destY};
        runSlotAnimation(animView, fromLocation, toLocation, targetItem.getWidth(), finalWidth, listener);
    }

    /**
     * The chip starts at the source's window position, set by createSelectedItem through its
     * margins. It then translates by the difference to the slot. For a source at (300, 900) and a
     * slot at (60, 258), translationX goes from 0 to -240 and translationY goes from 0 to -642. At
     * the same time it fades in from transparent and its label width moves from the source width
     * to finalWidth, all over 300 ms.
     */
    private void runSlotAnimation(View animView, int[] fromLocation, int[] toLocation, int initialWidth, int finalWidth, Animator.AnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator transX = ObjectAnimator.ofFloat(animView, "translationX", 0, toLocation[0] - fromLocation[0]).setDuration(300);
        ObjectAnimator transY = ObjectAnimator.ofFloat(animView, "translationY", 0, toLocation[1] - fromLocation[1]).setDuration(300);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(animView, "alpha", 0, 1).setDuration(300);
        ValueAnimator widthAnim = ObjectAnimator.ofFloat(initialWidth, finalWidth).setDuration(300);
        widthAnim.addUpdateListener(anim -> updateItemWidth(animView, anim));
        animatorSet.playTogether(transX, transY, alpha, widthAnim);
        animatorSet.start();
        // The listener is attached to the running set, and it only uses onAnimationEnd to start
        // the next load.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
    }

    /**
     * Called on each width animation frame. It writes the rounded-down float value as the label
     * width and requests a new layout so the chip grows or shrinks visibly.
     */
    private static void updateItemWidth(View animView, ValueAnimator anim) {
        View labelView = animView.findViewById(R.id.viewItem);
        labelView.getLayoutParams().width = ((Float) anim.getAnimatedValue()).intValue();
        labelView.requestLayout();
    }

    /**
     * Built lazily on the first chip. It is added straight to the decor view, so its coordinates
     * match getLocationInWindow, and the address label is created once with it.
     */
    private ViewGroup ensureOverlay() {
        if (this.overlayLayout == null) {
            ViewGroup container = (ViewGroup) this.getWindow().getDecorView();
            this.overlayLayout = new FrameLayout(this);
            this.overlayLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this.overlayLayout);
            addressText = new TextView(this);
            addressText.setId(R.id.address);
            addressText.setText("报考地区");
            addressText.setTextColor(getResources().getColor(R.color.black_default));
            addressText.setTextSize(17f);
            addressText.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = addressTopMargin;
            this.overlayLayout.addView(addressText, params);
        }
        return this.overlayLayout;
    }

    /**
     * Inflates a highlighted chip that copies the selected cell's text and width and sits at the
     * cell's window position. Its delete button resets the flow from slotKey, and the chip is
     * recorded in itemViews under that key.
     */
    private View createSelectedItem(ViewGroup parent, View selected, int slotKey) {
        if (selected instanceof TextView) {
            int[] pos = this.getLocationOf(selected);
            View newItem = LayoutInflater.from(this).inflate(R.layout.account_area_item_choose_action, parent, false);
            TextView labelView = newItem.findViewById(R.id.viewItem);
            labelView.setText(((TextView) selected).getText());
            parent.addView(newItem);
            labelView.setBackgroundResource(R.drawable.account_bg_round_3c7cfc);
            labelView.setTextColor(getResources().getColor(R.color.account_3C7CFC));
            labelView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            FrameLayout.LayoutParams itemParams = (FrameLayout.LayoutParams) newItem.getLayoutParams();
            itemParams.leftMargin = pos[0];
            itemParams.topMargin = pos[1];
            newItem.setLayoutParams(itemParams);
            ConstraintLayout.LayoutParams labelParams =
                    (ConstraintLayout.LayoutParams) labelView.getLayoutParams();
            labelParams.width = selected.getWidth();
            labelView.setLayoutParams(labelParams);
            newItem.findViewById(R.id.viewDelete).setOnClickListener(view -> StudyTargetSetActivity.this.onDeleteClick(slotKey, view));
            itemViews.put(slotKey, newItem);
            return newItem;
        }
        return null;
    }

    /**
     * Resets the flow first, then reports the click to the Sensors Data analytics helper.
     */
    private void onDeleteClick(int stepKey, View view) {
        this.resetFromStep(stepKey);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does nothing before any chip exists. Once a chip exists, overlayLayout and addressText are
     * set, which hideAllGroups relies on.
     */
    private void resetFromStep(int stepKey) {
        if (overlayLayout == null) {
            return;
        }
        // Deleting the direction chip reloads directions and removes the direction, school and
        // subject chips (indexes below itemKeys.length - 2, which is 3). Province and city chips
        // are only hidden, and the ids are kept, so handleAreas can bring them back if the new
        // direction still offers that province.
        if (stepKey == stepDirection) {
            this.hideAllGroups();
            studyTargetViewModel.loadTargetTypes();
            for (int i = 0; i < itemKeys.length; i++) {
                View stepView = itemViews.get(itemKeys[i]);
                if (stepView != null) {
                    if (i < itemKeys.length - 2) {
                        overlayLayout.removeView(stepView);
                        itemViews.remove(itemKeys[i]);
                    } else {
                        stepView.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }
        // Deleting the school chip works the same way from index 1: it reloads schools for the
        // current direction, removes the school and subject chips, and hides the area chips.
        if (stepKey == stepSchool) {
            this.hideAllGroups();
            studyTargetViewModel.loadSchools(examDirectId);
            for (int i = 1; i < itemKeys.length; i++) {
                View stepView = itemViews.get(itemKeys[i]);
                if (stepView != null) {
                    if (i < itemKeys.length - 2) {
                        overlayLayout.removeView(stepView);
                        itemViews.remove(itemKeys[i]);
                    } else {
                        stepView.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }
        // Deleting the subject chip reloads subjects for the current direction and section,
        // removes only the subject chip, and hides the area chips.
        if (stepKey == stepSubject) {
            this.hideAllGroups();
            studyTargetViewModel.loadSubjects(examDirectId, schoolSectionId);
            for (int i = 2; i < itemKeys.length; i++) {
                View stepView = itemViews.get(itemKeys[i]);
                if (stepView != null) {
                    if (i < itemKeys.length - 2) {
                        overlayLayout.removeView(stepView);
                        itemViews.remove(itemKeys[i]);
                    } else {
                        stepView.setVisibility(View.GONE);
                    }
                }
            }
            return;
        }
        // Deleting the province chip clears both area ids and removes both area chips for good,
        // because the area list is reloaded from scratch.
        if (stepKey == stepProvince) {
            this.hideAllGroups();
            this.provinceId = 0;
            this.cityId = 0;
            studyTargetViewModel.loadAreas(examDirectId);
            for (int i = 3; i < itemKeys.length; i++) {
                View stepView = itemViews.get(itemKeys[i]);
                if (stepView != null) {
                    overlayLayout.removeView(stepView);
                    itemViews.remove(itemKeys[i]);
                }
            }
            return;
        }
        // Deleting the city chip clears only the city, keeps the province chip and address label,
        // and reopens the city list for the same province.
        if (stepKey == stepCity) {
            this.hideAllGroups();
            this.cityId = 0;
            addressText.setVisibility(View.VISIBLE);
            loadCities();
            View stepView = itemViews.get(itemKeys[itemKeys.length - 1]);
            if (stepView != null) {
                overlayLayout.removeView(stepView);
                itemViews.remove(itemKeys[itemKeys.length - 1]);
            }
        }
    }

    /**
     * Hides every picker group, the confirm bar and the address label. Each reset calls this
     * before starting its reload, and the next result shows the right group again.
     */
    private void hideAllGroups() {
        this.viewTargetGroup.setVisibility(View.GONE);
        this.viewSchoolGroup.setVisibility(View.GONE);
        this.viewSubjectGroup.setVisibility(View.GONE);
        this.viewProvinceGroup.setVisibility(View.GONE);
        this.viewCityGroup.setVisibility(View.GONE);
        this.viewBottomBar.setVisibility(View.GONE);
        addressText.setVisibility(View.GONE);
    }

    /**
     * Every Start status calls this. The isShowing check stops a second show when several loads
     * overlap.
     */
    private void showLoading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this, getDialogManager(), null);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Returns the view's window coordinates, which are the same space as the overlay's margins.
     */
    private int[] getLocationOf(View target) {
        int[] pos = new int[2];
        target.getLocationInWindow(pos);
        return pos;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_back_left) {
            this.finish();
        } else if (view.getId() == R.id.view_confirm) {
            // The confirm button only appears after a city is picked or a full config is restored.
            this.saveSelections();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Province id that loadCities and saveSelections treat as the nationwide choice.
     */
    private final int nationwideCode = 4012;

    /**
     * 收集各选择项名称和ID，保存至 ConfigDetailBean，并调用 save config 接口
     */
    private void saveSelections() {
        // Names are read from the chip labels, so they match what the user sees. A step without a
        // chip keeps its previously saved name.
        View directionView = itemViews.get(itemKeys[0]);
        if (directionView != null) {
            this.configDetail.examDirectionName = ((TextView) directionView.findViewById(R.id.viewItem)).getText().toString();
        }
        View schoolView = itemViews.get(itemKeys[1]);
        if (schoolView != null) {
            this.configDetail.schoolSectionName = ((TextView) schoolView.findViewById(R.id.viewItem)).getText().toString();
        }
        // No subject chip means the subject step was skipped or deleted, so the saved subject is
        // cleared rather than left from an earlier config.
        View subjectView = itemViews.get(itemKeys[2]);
        if (subjectView != null) {
            this.configDetail.subjectName = ((TextView) subjectView.findViewById(R.id.viewItem)).getText().toString();
        } else {
            this.configDetail.subjectName = null;
            subjectId = 0;
        }
        View provinceView = itemViews.get(itemKeys[3]);
        if (provinceView != null) {
            this.configDetail.provinceName = ((TextView) provinceView.findViewById(R.id.viewItem)).getText().toString();
        }
        View cityView = itemViews.get(itemKeys[4]);
        if (cityView != null) {
            this.configDetail.cityName = ((TextView) cityView.findViewById(R.id.viewItem)).getText().toString();
        }
        this.configDetail.examDirect = examDirectId;
        this.configDetail.schoolSection = schoolSectionId;
        this.configDetail.subject = subjectId;
        this.configDetail.provinceId = provinceId;
        this.configDetail.cityId = cityId;
        // The detail is stored locally before the network save, so it is written even if the save
        // later fails.
        SpUtils.putObject("sp_name_zhaojiao", "sp_zj_key_config_detail", this.configDetail);
        // For example, provinceId 4012 gives a flag of 1, and any other province gives 0.
        this.nationwideFlag = provinceId == this.nationwideCode ? 1 : 0;
        areaViewModel.saveConfig(examDirectId, schoolSectionId, subjectId, provinceId, cityId, nationwideFlag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The user config is read fresh on each key press instead of being cached from
            // onCreate.
            UserTargetConfig userConfig = SpUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
            // 首次设置时禁止返回
            if (userConfig == null) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription always exists by now, because bindViewModels runs during onCreate.
        subscription.dispose();
    }
}
