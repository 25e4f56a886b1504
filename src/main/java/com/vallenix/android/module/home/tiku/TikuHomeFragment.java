/*
 * Hosts the question-bank home screen, a header with tabs over a ViewPager of course cards plus
 * "more", search, target-choice and group-buy entry views. loadUserConfig drives the screen: it
 * fetches the user's target config, and buildTitleRsp fills the favourite quiz, course and
 * course-set singletons and this fragment's target fields. Only then does reloadCards build one
 * card page per course and loadTabConfig save the video-home tabs. RxBus events (target changed,
 * target check, show more menu, more menu closed) re-enter these paths. The card and group-buy
 * views follow the fragment's resume, pause and hidden state.
 */
package com.vallenix.android.module.home.tiku;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.module.account.ZJApi;
import com.vallenix.android.module.accountcommon.area.UpdateAllSubjectsApi;
import com.vallenix.android.module.account.area.data.AreaBean;
import com.vallenix.android.module.account.area.data.HomeTitleBean;
import com.vallenix.android.module.account.area.ui.StudyTargetSetActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.vallenix.android.uni.R;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;
import com.vallenix.android.zhaojiao.common.user.ZJFavoriteQuiz;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseConfigApi;
import unnamed.CourseSetHolder;
import unnamed.EventLogger;
import unnamed.FavoriteQuizApi;
import unnamed.FavoriteQuizManager;
import unnamed.HomeCardPagerAdapter;
import unnamed.HomeHelper;
import unnamed.AppSettings;
import unnamed.LoginHelper;
import unnamed.MoreMenuClosedEvent;
import unnamed.PageTracker;
import unnamed.PageLifecycle;
import unnamed.PagerChangeListener;
import unnamed.PictureHelper;
import unnamed.ReceiverConfig;
import unnamed.RequestContext;
import unnamed.Router;
import unnamed.RxBus;
import unnamed.SearchHelper;
import unnamed.ShowMoreMenuEvent;
import unnamed.StatLogger;
import unnamed.PrefUtils;
import unnamed.StatusBarUtils;
import unnamed.TargetChangedEvent;
import unnamed.TargetCheckEvent;
import unnamed.TargetHelper;
import unnamed.ViewTracker;
import unnamed.AccountHolder;
import unnamed.AndroidSchedulers;
import unnamed.AppHolder;
import unnamed.EmptyChecker;
import unnamed.EventBus;
import unnamed.ZJVideoRefreshEvent;
import unnamed.bte;
import unnamed.eye;
import unnamed.mse;
import unnamed.vre;
import unnamed.wre;
import unnamed.xse;
import unnamed.yre;

public class TikuHomeFragment extends BaseFragment {
    /**
     * Subscriptions kept so onDestroy can dispose them. userConfigDisposable listens for
     * TargetChangedEvent, provinceDisposable for TargetCheckEvent, moreMenuDisposable for
     * ShowMoreMenuEvent and tabResetDisposable for MoreMenuClosedEvent; targetSubmitDisposable
     * holds the latest target submit from the change popup.
     */
    private mse userConfigDisposable;
    private mse provinceDisposable;
    private mse targetSubmitDisposable;
    private mse tabResetDisposable;
    private mse moreMenuDisposable;
    /**
     * Built once, on the first showChangePopup call, and reused after that; only its texts are
     * refreshed on later calls.
     */
    private PopupWindow changePopup;
    /**
     * These three target fields, with provinceId and cityId, are copied from the current config in
     * buildTitleRsp and sent back unchanged by the popup's left button to targetConfigSubmit.
     */
    private long examDirect;
    private long subject;
    private long schoolSection;

    /**
     * Looked up once when the popup is built, so showChangePopup can rewrite their text on every
     * call without inflating again.
     */
    private TextView popupTitleView;
    private TextView popupContentView;
    private TextView popupLeftView;

    /**
     * Null until buildCards creates it, and reset to null at the start of each loadUserConfig;
     * while null, the more, search and show-more-menu handlers return early and card pause/resume
     * does nothing.
     */
    private HomeCardPagerAdapter cardAdapter;
    /**
     * Kept so that a newly created adapter removes the previous page listener before adding its
     * own, which keeps one listener on the pager.
     */
    private PagerChangeListener pagerChangeListener;
    private HomeHelper homeHelper;
    private TargetHelper targetHelper;

    @BindView(R.id.appbar_layout)
    public AppBarLayout viewTop;
    @BindView(R.id.home_tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.home_view_pager)
    public ViewPager viewPager;
    @BindView(R.id.viewMore)
    public View viewMore;
    @BindView(R.id.viewMoreDes)
    public View viewMoreDes;
    @BindView(R.id.viewMoreAnim)
    public SVGAImageView viewMoreAnim;
    @BindView(R.id.viewMoreDesAnim)
    public SVGAImageView viewMoreDesAnim;
    @BindView(R.id.viewSearch)
    public View viewSearch;
    @BindView(R.id.viewSearchDes)
    public View viewSearchDes;
    @BindView(R.id.loading_text)
    public TextView loading_text;
    @BindView(R.id.home_stick_container)
    public ViewGroup viewRoot;
    @BindView(R.id.viewSubjectChooseArea)
    public View viewSubjectChooseArea;
    @BindView(R.id.view_SubjectChoose)
    public TextView viewSchoolChoose;
    @BindView(R.id.viewSubjectName)
    public TextView viewSubjectName;

    // 拼团专用
    @BindView(R.id.pintuan_area)
    public View pintuanArea;
    @BindView(R.id.pintuan_image)
    public SVGAImageView pintuanImage;
    @BindView(R.id.viewPintuanContent)
    public TextView viewPintuanContent;
    @BindView(R.id.pintuan_close)
    public View pintuanClose;

    /**
     * Copied from the current config in buildTitleRsp; provinceId is also the key for the province
     * lookup when quizTitle is empty.
     */
    private long provinceId;
    private long cityId;
    /**
     * The part of the favourite quiz name before the first "-", or the province name fetched on a
     * TargetCheckEvent; an empty value is what triggers that fetch.
     */
    private String quizTitle;
    /**
     * Visibilities recorded by hideMoreViews and put back by restoreMoreViews when the more menu
     * closes.
     */
    private int moreVisibility;
    private int moreDesVisibility;

    /**
     * Asset files decoded by loadSvgaAnim as the hint animations on the two "more" views.
     */
    private String topWaveAnimFile = "home_more_top_wave_ani.svga";
    private String middleWaveAnimFile = "home_more_middle_wave_ani.svga";

    @Override
    public View onCreateContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.tiku_home_fragment, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initViews creates homeHelper and the hint animations and initListeners wires the views
        // and event subscriptions. These run before subscribeEvents starts the first
        // loadUserConfig, so the handlers are in place when its results arrive.
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
        subscribeEvents();
        PageTracker.trackPage("home_ti_page");
    }

    private void initViews() {
        StatusBarUtils.fitStatusBar(viewTop);
        homeHelper = new HomeHelper(getHostActivity());

        // The flag is written as true by the first "more" click, so the wave animations play only
        // until the user has opened the more menu once.
        boolean firstTikuTab = PrefUtils.get("sp_name_zhaojiao", "sp_zj_key_more_item_click", false);
        if (!firstTikuTab) {
            loadSvgaAnim(topWaveAnimFile, viewMoreAnim);
            loadSvgaAnim(middleWaveAnimFile, viewMoreDesAnim);
        }
    }

    private void loadSvgaAnim(String filename, final SVGAImageView head) {
        try {
            // Decoding reports back through the ParseCompletion callback; onError is left empty,
            // so a missing or broken asset just leaves the view without animation, and an
            // exception thrown while starting the decode is printed.
            new SVGAParser(AppHolder.get().getContext()).decodeFromAssets(filename, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    head.setImageDrawable(drawable);
                    // A very large loop count keeps the hint animation running until it is stopped
                    // with stopAnimation() on the first more click.
                    head.setLoops(99999);
                    head.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void subscribeEvents() {
        // Each TargetChangedEvent, posted by the change popup's buttons or the target submit
        // result, reruns the full user-config load and card rebuild.
        userConfigDisposable = RxBus.getInstance().toObservable(TargetChangedEvent.class).subscribe(this::onTargetReset);
        loadUserConfig();
    }

    private void onTargetReset(TargetChangedEvent event) throws Exception {
        loadUserConfig();
    }

    private void loadUserConfig() {
        // Clearing the adapter first makes buildCards create a fresh adapter, and keeps the more
        // and search clicks inert until the new cards exist.
        cardAdapter = null;
        viewPager.setAdapter(null);
        ZJApi
                .getApi()
                .loadUserConfigAll()
                .flatMap(new bte<BaseRsp<UserConfigAll>, yre<BaseRsp<HomeTitleBean>>>() {
                    @Override
                    public yre<BaseRsp<HomeTitleBean>> apply(BaseRsp<UserConfigAll> rsp) throws Exception {
                        // Any response code other than 1 is passed on as an empty HomeTitleBean
                        // response that carries the same code and message, skipping the rest of
                        // the chain.
                        if (rsp.getCode() != 1) {
                            BaseRsp<HomeTitleBean> emptyRsp = new BaseRsp<>();
                            emptyRsp.setCode(rsp.getCode());
                            emptyRsp.setMsg(rsp.getMsg());
                            return vre.d0(emptyRsp);
                        }

                        UserConfigAll userConfigAll = rsp.getData();
                        // The response carries the user's subjects, the current target, and the
                        // full school-section and exam-direction lists used later to look up
                        // display names.
                        List<TargetSubject> subjectList = userConfigAll.subjectExts;
                        UserTargetConfig currentConfig = userConfigAll.userInfoPro;
                        List<TargetSchool> allSchools = userConfigAll.schoolSections;
                        List<TargetType> allExamDirs = userConfigAll.examDirections;
                        // The banner config is removed when absent, so a banner saved for an
                        // earlier target does not outlive it.
                        if (userConfigAll.bannerTikuInfos != null) {
                            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_banner_config", userConfigAll.bannerTikuInfos);
                        } else {
                            PrefUtils.remove("sp_name_zhaojiao", "sp_zj_key_banner_config");
                        }

                        if (allExamDirs != null) {
                            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_exam_directions", allExamDirs);
                        }

                        // An empty subject list means the server holds no subjects for the user;
                        // the locally saved config, if any, is used to request them instead.
                        if (subjectList == null || subjectList.size() == 0) {
                            UserTargetConfig old = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
                            if (old == null) {
                                BaseRsp<HomeTitleBean> initRsp = new BaseRsp<HomeTitleBean>();
                                // The "msg_never_select" message with code 1 marks a user who has
                                // never chosen a target; onSuccess checks for this message and
                                // opens the target-setting screen.
                                initRsp.setMsg("msg_never_select");
                                initRsp.setCode(1);
                                return vre.d0(initRsp);
                            } else {
                                // Fetches the subjects for the saved target and builds the title
                                // from them, using the saved config in place of userInfoPro.
                                return ZJApi.getApi().getTargetSubjectAll(old.examDirect, old.schoolSection, old.provinceId, old.subject)
                                        .map(new bte<BaseRsp<List<TargetSubject>>, BaseRsp<HomeTitleBean>>() {
                                            @Override
                                            public BaseRsp<HomeTitleBean> apply(BaseRsp<List<TargetSubject>> listBaseRsp) throws Exception {
                                                return buildTitleRsp(listBaseRsp.getData(), old, allSchools, allExamDirs);
                                            }
                                        });
                            }
                        } else {
                            // Saving the server's current target here is what later lets the
                            // empty-subject fallback and onFailed find a saved config.
                            PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", currentConfig);
                            return vre.d0(buildTitleRsp(subjectList, currentConfig, allSchools, allExamDirs));
                        }
                    }
                })
                .subscribeOn(eye.b())
                .observeOn(AndroidSchedulers.a())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .subscribe(new ApiObserverCommon<BaseRsp<HomeTitleBean>>(this, 0) {
                    @Override
                    public void onSuccess(BaseRsp<HomeTitleBean> rsp) {
                        // Dismisses the progress dialog opened by showLoading when the chain was
                        // subscribed.
                        getDialogManager().dismissProgress();
                        // The marker response carries no data, so the target screen opens instead
                        // of filling the titles.
                        if ("msg_never_select".equals(rsp.getMsg())) {
                            openTargetSet();
                        } else {
                            loading_text.setVisibility(View.GONE);
                            viewSubjectName.setText(rsp.getData().targetTypeName);
                            viewSchoolChoose.setText(rsp.getData().schoolName);
                            // reloadCards reads the favourite quiz and course lists that
                            // buildTitleRsp stored in the singletons, so it runs only after that
                            // succeeded; loadTabConfig follows.
                            reloadCards();
                            loadTabConfig();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        throwable.printStackTrace();
                        getDialogManager().dismissProgress();
                        // The loading text doubles as a retry button: its click listener hides it
                        // and calls loadUserConfig again.
                        loading_text.setVisibility(View.VISIBLE);
                        loading_text.setText("加载失败，点击重试");
                        // With no saved target to fall back on, the user is sent to set one.
                        UserTargetConfig old = PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
                        if (old == null) {
                            StudyTargetSetActivity.start(getContext());
                        }
                    }
                });
    }

    private void showLoading(mse disposable) throws Exception {
        // Passed to doOnSubscribe, so the progress dialog appears when the request chain is
        // subscribed.
        getDialogManager().showProgress(getHostActivity(), "");
    }

    /**
     * The video home's tabs, loaded with the user config: saved for ZJVideoHomeFragment, which
     * builds its pages from them again on the ZJVideoRefreshEvent.
     */
    private void loadTabConfig() {
        ZJApi.getApi().loadTabConfig()
                .subscribeOn(eye.b())
                .observeOn(AndroidSchedulers.a())
                .y0(rsp -> {
                    // Saves the tab data and posts ZJVideoRefreshEvent once it is saved, so a
                    // listener reads the new tabs.
                    PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_tab_config", rsp.getData());
                    EventBus.getInstance().post(new ZJVideoRefreshEvent());
                }, Throwable::printStackTrace);
    }

    /**
     * This runs inside flatMap and makes blocking syncCall requests. It needs a non-empty
     * subjectList and a non-empty favourite quiz list, because both are read at index 0.
     * allSchools and allExamDirs must be non-null. It also sets the target fields, the course,
     * quiz and course-set managers, and quizTitle as side effects, and saves the two names for the
     * video home and the study room.
     */
    private BaseRsp<HomeTitleBean> buildTitleRsp(final List<TargetSubject> subjectList, UserTargetConfig currentConfig, final List<TargetSchool> allSchools, final List<TargetType> allExamDirs) throws RequestAbortedException, ApiException {
        // 加载题库
        provinceId = currentConfig.provinceId;
        cityId = currentConfig.cityId;
        examDirect = currentConfig.examDirect;
        subject = currentConfig.subject;
        schoolSection = currentConfig.schoolSection;

        final List<UpdateAllSubjectsApi.IdSubject> subjects = new ArrayList<UpdateAllSubjectsApi.IdSubject>();
        UpdateAllSubjectsApi.IdSubject idSubject = new UpdateAllSubjectsApi.IdSubject(
                subjectList.get(0).tikuCoursetId, subjectList.get(0).quizId);
        subjects.add(idSubject);

        // The favourite quizzes are requested with the first subject's course prefix and stored in
        // FavoriteQuizManager, where buildCards reads them back.
        FavoriteQuizApi apic = new FavoriteQuizApi(subjectList.get(0).tikuCoursetPrefix);
        List<ZJFavoriteQuiz> favoriteQuizs = (List<ZJFavoriteQuiz>) apic.syncCall((RequestContext) null);
        FavoriteQuizManager.getInstance().setFavoriteQuizzes((List) favoriteQuizs);

        // Course configs come from the first favourite quiz's course-set prefix and quiz id; they
        // supply the type and top column of matching courses.
        CourseConfigApi apic1 = new CourseConfigApi(
                ((FavoriteQuiz) favoriteQuizs.get(0)).getCourseSet().getPrefix(), ((FavoriteQuiz) favoriteQuizs.get(0)).getQuizId());
        List<CourseWithConfig> favorCourseList = (List<CourseWithConfig>) apic1.syncCall((RequestContext) null);

        List<CourseWithConfig> courseList = new ArrayList<CourseWithConfig>();
        // Builds one CourseWithConfig per subject from the subject's question-bank id, name,
        // prefix and id (as the image id), in subject-list order.
        for (int i = 0; i < subjectList.size(); i++) {
            CourseWithConfig course = new CourseWithConfig();
            course.setId(subjectList.get(i).tikuId);
            course.setName(subjectList.get(i).name);
            course.setPrefix(subjectList.get(i).tikuPrefix);
            course.setImageId((String.valueOf(subjectList.get(i).id)));
            if (favorCourseList != null) {
                // Matches by course id and takes the first hit; a course with no match, or a null
                // config list, keeps its default type and top column.
                for (int j = 0; j < favorCourseList.size(); j++) {
                    if (favorCourseList.get(j).getId() == course.getId()) {
                        course.setType(favorCourseList.get(j).getType());
                        course.setTopColumn(favorCourseList.get(j).getTopColumn());
                        break;
                    }
                }

            }
            course.setTypeCommon((int) subjectList.get(i).type);
            courseList.add(course);
        }
        // The first favourite quiz's course set becomes the current one; its id, read back below,
        // keys the saved course list.
        CourseSetHolder.getInstance().setCourseSet(((FavoriteQuiz) favoriteQuizs.get(0)).getCourseSet());
        AppSettings.getInstance().setKeCourseSet(((FavoriteQuiz) favoriteQuizs.get(0)).getKeCourseSet());

        // When the favourite quiz has no quiz, one is made from the first subject's quizId with an
        // empty name, so a current quiz is set either way.
        Quiz quiz = ((FavoriteQuiz) favoriteQuizs.get(0)).getQuiz();
        if (quiz == null) {
            quiz = new Quiz(subjectList.get(0).quizId, "");
        }
        AccountHolder.getInstance().setCurrentQuiz(quiz);

        if (favoriteQuizs.get(0) != null && ((FavoriteQuiz) favoriteQuizs.get(0)).getQuiz() != null) {
            // For a quiz name "A-B-C" the split gives ["A","B","C"], so quizTitle is "A". A name
            // without a dash gives the whole name. A name made only of dashes, such as "--", gives
            // an empty array, so quizTitle falls back to "".
            String[] details = ((FavoriteQuiz) favoriteQuizs.get(0)).getQuiz().getName().split("-");
            if (details.length > 0) {
                quizTitle = details[0];
            } else {
                quizTitle = "";
            }

        } else {
            quizTitle = "";
        }

        // Both ids are cast from long to int before being used as keys for saving and reading the
        // course list.
        int courseSetId = (int) (CourseSetHolder.getInstance().getCourseSetId());
        int quizId = (int) (AccountHolder.getInstance().getQuizId());
        CourseManager.getInstance().saveCourses(courseSetId, quizId, courseList);
        // The previously selected course id for this course set and quiz, as kept by
        // CourseManager.
        int selectCourseid = (int) (CourseManager.getInstance().getSelectedCourseId(courseSetId, quizId));
        String subjectTitle = "示例机构";
        String schoolName = "学校";
        int currentCourseId = 0;
        // The saved selection is kept only if it is still in the new list. For courses with ids 11
        // and 12, a saved 12 stays 12, while a saved 30 (or 0) falls back to the first course, 11.
        for (CourseWithConfig course : courseList) {
            if (course.getId() == selectCourseid) {
                currentCourseId = selectCourseid;
            }
        }
        if (currentCourseId == 0) {
            currentCourseId = courseList.get(0).getId();

        }
        CourseManager.getInstance().setSelectedCourseId(currentCourseId);
        // Display names start from fixed defaults and are replaced by the first exam direction
        // whose key, and the first school section whose id, matches the current config.
        for (int d = 0; d < allExamDirs.size(); d++) {
            if (allExamDirs.get(d).key == currentConfig.examDirect) {
                subjectTitle = allExamDirs.get(d).value;
                break;
            }
        }
        for (int s = 0; s < allSchools.size(); s++) {
            if (allSchools.get(s).id == currentConfig.schoolSection) {
                schoolName = allSchools.get(s).name;
                break;
            }
        }
        // Saved so other screens can show the same exam-direction and school-section names without
        // this request.
        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_examdirection_name", subjectTitle);
        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_schoolsection_name", schoolName);
        BaseRsp<HomeTitleBean> rsp = new BaseRsp<>();
        rsp.setCode(1);
        HomeTitleBean titleBean = new HomeTitleBean();
        titleBean.schoolName = schoolName;
        titleBean.targetTypeName = subjectTitle;
        rsp.setData(titleBean);
        return rsp;
    }

    /**
     * 恢复more view的可见性.
     */
    public void restoreMoreViews() {
        // Puts back the visibilities recorded by the most recent hideMoreViews call; it runs when
        // a MoreMenuClosedEvent arrives.
        viewMore.setVisibility(moreVisibility);
        viewMoreDes.setVisibility(moreDesVisibility);
    }

    /**
     * 隐藏more view.
     */
    public void hideMoreViews() {
        // The values are overwritten on each call, so the later restore brings back the state that
        // was current just before this hide.
        moreVisibility = viewMore.getVisibility();
        moreDesVisibility = viewMoreDes.getVisibility();
        viewMore.setVisibility(View.INVISIBLE);
        viewMoreDes.setVisibility(View.INVISIBLE);

    }

    private void initListeners() {
        // Both search views share one handler, which opens search for the card of the selected
        // tab.
        View.OnClickListener searchListener = (v) -> onSearchClick(v);
        viewSearch.setOnClickListener(searchListener);
        viewSearchDes.setOnClickListener(searchListener);

        View.OnClickListener moreButtonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the cards exist there is no card to pass to the menu, so the click is
                // only tracked.
                if (cardAdapter == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                int type = 0;
                // viewMore opens menu type 0 and expands the app bar first; viewMoreDes opens type
                // 1 without expanding it.
                if (view.getId() == R.id.viewMore) {
                    type = 0;
                    viewTop.setExpanded(true);
                } else {
                    type = 1;
                }
                showMoreMenu(type);
                // Once set, initViews stops loading the wave animations on later launches. The
                // animations running now are stopped with stopAnimation().
                PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_more_item_click", true);
                viewMoreAnim.stopAnimation();
                viewMoreDesAnim.stopAnimation();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        viewMore.setOnClickListener(moreButtonClickListener);
        viewMoreDes.setOnClickListener(moreButtonClickListener);
        viewSubjectChooseArea.setOnClickListener(v -> onSubjectChooseClick(v));

        loading_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loading_text.setVisibility(View.GONE);
                loadUserConfig();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // A TargetCheckEvent leads to the change popup. When quizTitle is still empty, the
        // province name is fetched first to fill it; if that fetch fails, only the progress dialog
        // is dismissed and no popup appears.
        provinceDisposable = RxBus.getInstance().toObservable(TargetCheckEvent.class).observeOn(AndroidSchedulers.a())
                .subscribe(new xse<TargetCheckEvent>() {
                    @Override
                    public void accept(TargetCheckEvent evt) throws Exception {
                        if (TextUtils.isEmpty(quizTitle)) {
                            ZJApi.getApi().getProvinceInfo(provinceId)
                                    .subscribeOn(eye.b())
                                    .observeOn(AndroidSchedulers.a())
                                    .doOnSubscribe((disposable) -> showLoading(disposable))
                                    .y0((rsp) -> onProvinceDataLoaded(rsp), (throwable) -> onProvinceDataFailed(throwable));
                        } else {
                            showChangePopup();
                        }
                    }

                    private void showLoading(mse disposable) throws Exception {
                        getDialogManager().showProgress(getActivity(), "");
                    }

                    private void onProvinceDataLoaded(BaseRsp<AreaBean> rsp) throws Exception {
                        // The province name becomes quizTitle, so the popup's left button and note
                        // read with that name.
                        quizTitle = rsp.getData().name;
                        showChangePopup();
                        getDialogManager().dismissProgress();
                    }

                    private void onProvinceDataFailed(Throwable throwable) throws Exception {
                        getDialogManager().dismissProgress();
                    }
                });
        // Opens the more menu on request from elsewhere. The type follows the views on screen:
        // type 1 when viewMoreDes is visible, else type 0 with the app bar expanded, the same as a
        // direct click on the matching view.
        moreMenuDisposable = RxBus.getInstance().toObservable(ShowMoreMenuEvent.class).subscribe(new xse<ShowMoreMenuEvent>() {
            @Override
            public void accept(ShowMoreMenuEvent evt) throws Exception {
                if (cardAdapter == null) {
                    return;
                }
                boolean maskShowing = viewMoreDes.getVisibility() == View.VISIBLE;
                int type = maskShowing ? 1 : 0;
                if (!maskShowing) {
                    viewTop.setExpanded(true);
                }
                showMoreMenu(type);
            }
        });
        // The more menu's close event brings the two "more" views back, undoing hideMoreViews from
        // showMoreMenu.
        tabResetDisposable = RxBus.getInstance().toObservable(MoreMenuClosedEvent.class).subscribe(new xse<MoreMenuClosedEvent>() {
            @Override
            public void accept(MoreMenuClosedEvent evt) throws Exception {
                restoreMoreViews();
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The newly selected tab's page is asked to refresh its card data; refreshCardPage
                // ignores pages that are not HomeCardFragment.
                refreshCardPage(cardAdapter.getFragment(tab.getPosition()));
                ViewTracker.getInstance().trackClick(tab.getText(), "home.practice");
                EventLogger.log(10010400, new Object[]{});
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 搜索界面.
     *
     * @param v 点击的view.
     */
    private void onSearchClick(View v) {
        if (cardAdapter == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The card is looked up by the selected tab position; with no card, the event is logged
        // without a title and search is not opened.
        Card c = cardAdapter.getCard(tabLayout.getSelectedTabPosition());
        if (c == null) {
            EventLogger.log(10010200L, new Object[]{});
        } else {
            EventLogger.log(10010200L, new Object[]{"目标考试类别", c.genCardTitle()});
        }

        if (c != null) {
            SearchHelper.toSearch(c.getCourseSetPrefix(), getActivity(), c.courseList);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSubjectChooseClick(View v) {
        StudyTargetSetActivity.start(getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showMoreMenu(int type) {
        Bundle args = new Bundle();
        // The menu gets the card of the pager's current page under the Card class name, plus the
        // type that tells it which entry opened it.
        HomeCardPagerAdapter hpa = (HomeCardPagerAdapter) viewPager.getAdapter();
        args.putParcelable(Card.class.getName(), hpa.getCard(viewPager.getCurrentItem()));
        args.putInt("type", type);

        // The menu class comes from getMoreMenuClass, so a subclass can show its own menu through
        // the same path.
        getHostActivity().getFragmentHelper().showFragment(getMoreMenuClass(), args);
        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_more_item", false);
        Card c = cardAdapter.getCard(tabLayout.getSelectedTabPosition());
        if (c == null) {
            EventLogger.log(10010300, new Object[]{});
        } else {
            EventLogger.log(10010300, new Object[]{"目标考试类别", c.genCardTitle()});
        }

        // The "more" views stay hidden while the menu is open; restoreMoreViews runs on
        // MoreMenuClosedEvent.
        hideMoreViews();
    }

    private void showChangePopup() {
        // The popup fills the screen and is focusable; the background drawable with outside touch
        // enabled lets a tap outside its content dismiss it.
        if (changePopup == null) {
            final View v = LayoutInflater.from(getActivity()).inflate(R.layout.app_tikuhome_change_pop_item, viewRoot, false);
            changePopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            changePopup.setBackgroundDrawable(new BitmapDrawable());
            changePopup.setOutsideTouchable(true);

            // The right button posts TargetChangedEvent, which reloads the user config and
            // rebuilds the cards, then closes the popup.
            v.findViewById(R.id.viewRight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getInstance().post(new TargetChangedEvent());
                    changePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            popupTitleView = v.findViewById(com.vallenix.android.ke.R.id.viewTitle);
            popupContentView = v.findViewById(R.id.viewContent);
            popupLeftView = v.findViewById(R.id.viewLeft);
            // The left button keeps the current target: it submits the stored target fields again
            // and then triggers a reload.
            popupLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePopup.dismiss();
                    targetSubmitDisposable = ZJApi.getApi().targetConfigSubmit(examDirect, schoolSection, subject, provinceId, cityId)
                            .map(new bte<BaseRsp<UserTargetConfigs>, BaseRsp<UserTargetConfigs>>() {
                                @Override
                                public BaseRsp<UserTargetConfigs> apply(BaseRsp<UserTargetConfigs> rsp) throws Exception {
                                    // Non-success codes are passed through unchanged, without
                                    // saving anything.
                                    if (rsp.getCode() != 1) {
                                        return rsp;
                                    }
                                    UserTargetConfigs targetConfigs = rsp.getData();
                                    if (targetConfigs == null || targetConfigs.subjectExts == null || targetConfigs.subjectExts.size() == 0) {
                                        return null;
                                    }
                                    // The saved config is rebuilt from the submitted fields rather
                                    // than from the response, so it matches exactly what was sent.
                                    UserTargetConfig targetConfig = new UserTargetConfig();
                                    targetConfig.examDirect = examDirect;
                                    targetConfig.schoolSection = schoolSection;
                                    targetConfig.subject = subject;
                                    targetConfig.provinceId = provinceId;
                                    targetConfig.cityId = cityId;
                                    PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_user_config", targetConfig);
                                    if (targetConfigs.bannerTikuInfo != null) {
                                        PrefUtils.put("sp_name_zhaojiao", "sp_zj_key_banner_config", targetConfigs.bannerTikuInfo);
                                    } else {
                                        PrefUtils.remove("sp_name_zhaojiao", "sp_zj_key_banner_config");
                                    }
                                    return rsp;
                                }
                            })
                            .subscribeOn(eye.b())
                            .observeOn(AndroidSchedulers.a())
                            .doOnSubscribe(disposable -> showLoading(disposable))
                            .y0(new xse<BaseRsp<UserTargetConfigs>>() {
                                @Override
                                public void accept(BaseRsp<UserTargetConfigs> rsp) throws Exception {
                                    // TargetChangedEvent is posted on success and on error alike,
                                    // so the home reloads from the server either way.
                                    RxBus.getInstance().post(new TargetChangedEvent());
                                }
                            }, throwable -> {
                                RxBus.getInstance().post(new TargetChangedEvent());
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                private void showLoading(mse disposable) throws Exception {
                    getDialogManager().showProgress(getActivity(), "");
                }
            });

        }
        // The texts are set on every call, even when the popup already exists, so they reflect the
        // current quizTitle.
        popupTitleView.setText(Html.fromHtml("您的特训营目标考试为<font color=\"#3C7CFC\"> 全国通用 </font>，是否将题目目标也切换为全国？"));
        popupLeftView.setText("仍选择" + quizTitle);
        String content = "<font color=\"#FF6D25\">注：</font>选择" + quizTitle + "的题目练习可能会对特训营预测分造成影响";
        popupContentView.setText(Html.fromHtml(content));
        // showAtLocation is skipped while the popup is already showing, so repeated events do not
        // show it twice.
        if (changePopup != null && !changePopup.isShowing()) {
            changePopup.showAtLocation(viewRoot, Gravity.TOP, 0, 0);
        }
    }

    /*************************************** 拼团 ****************************************************/
    private void loadPintuanEntry() {
        // Called on each onResume; a failed request hides the group-buy entry.
        PintuanApis.getApi().getGroupEntryConfig().subscribe(new ApiObserverNew<BaseRsp<PintuanApis.GroupConfig>>() {
            @Override
            public void onSuccess(BaseRsp<PintuanApis.GroupConfig> config) {
                showPintuanEntry(config.getData());
            }

            @Override
            public void onFailed(Throwable e) {
                pintuanArea.setVisibility(View.GONE);
            }
        });
    }

    private void showPintuanEntry(PintuanApis.GroupConfig config) {
        // The entry shows only for a non-null config with onOff set; the HomeHelper float view is
        // hidden so only the entry shows.
        if (config == null || !config.onOff) {
            pintuanArea.setVisibility(View.GONE);
        } else {
            if (homeHelper != null) {
                homeHelper.hideFloatView();
            }
            pintuanArea.setVisibility(View.VISIBLE);
            pintuanClose.setOnClickListener((v) -> onPintuanCloseClick(v));
            pintuanImage.setOnClickListener((v) -> onPintuanImageClick(v));
            playPintuanAnim(config.title);
        }
    }


    private void onPintuanCloseClick(View v) {
        StatLogger.log(60011201L, new Object[]{});
        pintuanArea.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPintuanImageClick(View v) {
        if (LoginHelper.getInstance().isGuest()) {
            // 登录
            LoginHelper.toLogin(getHostActivity(), false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            StatLogger.log(60011200L, new Object[]{});
            // 拼团入口
            Router.getInstance().open(getContext(), "/group/buy/home");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }


    private void playPintuanAnim(String title) {
        // Both SVGA assets are decoded in parallel and zipped, so the animation starts only when
        // both are ready; either decode failing hides the entry.
        vre.X0(vre.w((emitter) -> loadPintuanVisibleSvga(emitter)),
                vre.w((emitter) -> loadPintuanLoopSvga(emitter)),
                (visible, loop) -> zipImages(visible, loop))
                .y0((rdVList) -> showPintuanContent(title, (List<SVGAVideoEntity>) rdVList), (e) -> hidePintuanArea(e));
    }

    private void loadPintuanVisibleSvga(wre emitter) throws Exception {
        new SVGAParser(this.getContext()).decodeFromAssets("pintuan_visible.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity rdVideo) {
                // Each decode emits its entity once and completes, which is what the zip needs to
                // pair the two results.
                emitter.onNext(rdVideo);
                emitter.onComplete();
            }

            @Override
            public void onError() {
                emitter.onError(new Throwable());
            }
        });
    }

    private void loadPintuanLoopSvga(wre emitter) throws Exception {
        new SVGAParser(this.getContext()).decodeFromAssets("pintuan_loop.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity rdVideo) {
                emitter.onNext(rdVideo);
                emitter.onComplete();
            }

            @Override
            public void onError() {
                emitter.onError(new Throwable());
            }
        });
    }

    private List<SVGAVideoEntity> zipImages(Object visible, Object loop) throws Exception {
        // The order matters: index 0 is the intro item and index 1 the loop item, as
        // showPintuanContent reads them.
        return new ArrayList<SVGAVideoEntity>() {{
            add((SVGAVideoEntity) visible);
            add((SVGAVideoEntity) loop);
        }};
    }

    private void showPintuanContent(String content, List<SVGAVideoEntity> imageList) throws Exception {
        // Starts the intro and then sets the title text from the config.
        playPintuanVideo(imageList.get(0), imageList.get(1));
        viewPintuanContent.setText(content);
    }

    private void hidePintuanArea(Throwable e) throws Exception {
        pintuanArea.setVisibility(View.GONE);
    }

    private void playPintuanVideo(SVGAVideoEntity visibleImg, SVGAVideoEntity loopImg) {
        pintuanImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onFinished() {
                playLoopVideo(loopImg);
            }

            @Override
            public void onRepeat() {
            }
        });
        // The intro item plays once. When the callback's onFinished() fires, playLoopVideo swaps in the
        // loop item with a loop count of 0.
        pintuanImage.setLoops(1);
        pintuanImage.setVideoItem(visibleImg);
        pintuanImage.startAnimation();
    }

    private void playLoopVideo(SVGAVideoEntity loopImg) {
        // stopAnimation(true) is called on the image view before the loop item is set and restarted.
        pintuanImage.stopAnimation(true);
        pintuanImage.setVideoItem(loopImg);
        pintuanImage.setLoops(0);
        pintuanImage.startAnimation();
    }

    /*************************************** 生命周期 ********************************************************/

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment can still be resumed with its activity; in that case the current card
        // stays paused until onHiddenChanged shows it.
        if (!isHidden()) {
            resumeCurrentCard();
        }

        // Refetched on each resume, so a change in the entry's on/off state shows the next time
        // the screen returns.
        loadPintuanEntry();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseCurrentCard();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses the current card; showing resumes it only if the fragment is resumed,
        // matching the check in onResume.
        if (hidden) {
            pauseCurrentCard();
        } else if (isResumed()) {
            resumeCurrentCard();
        }
    }


    private void pauseCurrentCard() {
        if (cardAdapter == null) {
            return;
        }
        // Only the page at the pager's current item is paused, since it is the one on screen.
        Fragment fragment = cardAdapter.getFragment(viewPager.getCurrentItem());
        // Only page fragments that implement PageLifecycle are told about visibility.
        if (fragment != null && fragment instanceof PageLifecycle) {
            ((PageLifecycle) fragment).onPageInvisible();
        }

        if (homeHelper != null) {
            homeHelper.onPause();
        }
    }


    private void resumeCurrentCard() {
        if (homeHelper != null) {
            homeHelper.onResume();
        }
        if (cardAdapter == null || viewPager == null) {
            return;
        }
        Fragment fragment = cardAdapter.getFragment(viewPager.getCurrentItem());

        // A page becoming visible also gets its card data refreshed through refreshCardPage.
        if (fragment != null && fragment instanceof PageLifecycle) {
            ((PageLifecycle) fragment).onPageVisible();
            refreshCardPage(fragment);
        }
    }

    /**
     * Loads the card of a card page: the zhaojiao home's pages are loaded its own way.
     */
    protected void refreshCardPage(Fragment page) {
        if (page instanceof HomeCardFragment) {
            ((HomeCardFragment) page).refreshCardData();
        }
    }

    /**
     * The more menu's class: the zhaojiao home shows its own.
     */
    protected Class<? extends DialogFragment> getMoreMenuClass() {
        return HomeMoreMenuFragment.class;
    }

    private void reloadCards() {
        buildCards();
    }

    private void buildCards() {
        // Each course becomes one card. All cards share the first favourite quiz and the full
        // course list and differ only in currentCourse; for three courses this gives three tabs.
        List<Card> cardList = new ArrayList<>();
        List<FavoriteQuiz> favoriteQuizList = FavoriteQuizManager.getInstance().getFavoriteQuizzes();
        FavoriteQuiz favoriteQuiz = null;
        if (favoriteQuizList != null && favoriteQuizList.size() > 0) {
            favoriteQuiz = favoriteQuizList.get(0);
        }
        List<CourseWithConfig> courses = CourseManager.getInstance().getCourses();
        CourseManager.getInstance().getCurrentCourseId();
        if (courses != null && courses.size() > 0 && favoriteQuiz != null) {
            for (int i = 0; i < courses.size(); i++) {
                Card cardData = new Card();
                cardData.favoriteQuiz = favoriteQuiz;
                cardData.currentCourse = courses.get(i).getId();
                cardData.courseList = courses;
                cardList.add(cardData);
            }
        }

        // An empty card list, from no courses or no favourite quiz, sends the user to set a
        // target; the adapter is still set up below with the empty list.
        if (!EmptyChecker.isNotEmpty(cardList)) {
            openTargetSet();
        }

        // A new adapter is created when loadUserConfig has cleared it; otherwise the existing
        // adapter gets the new cards and is notified.
        if (cardAdapter == null) {
            cardAdapter = new HomeCardPagerAdapter(this, getChildFragmentManager(), cardList);
            viewPager.setAdapter(cardAdapter);
            // The offscreen limit equals the card count, so every card page is kept alive while
            // switching tabs.
            viewPager.setOffscreenPageLimit(cardList.size());
            if (pagerChangeListener != null) {
                viewPager.removeOnPageChangeListener(pagerChangeListener);
            }
            pagerChangeListener = new PagerChangeListener(viewPager);
            viewPager.addOnPageChangeListener(pagerChangeListener);
        } else {
            cardAdapter.setCards(cardList);
            cardAdapter.notifyDataSetChanged();
        }
        // Tabs are rebuilt from the adapter and the first page is selected after each build.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public ReceiverConfig createReceiverConfig() {
        // Registers onTabIntent for the "home.tab.click" broadcast next to the receivers set up by
        // the base class.
        return super.createReceiverConfig()
                .register("home.tab.click", this::onTabIntent);
    }

    private void onTabIntent(Intent intent) {
        // Any index other than 0, including the -1 used when the extra is missing, pauses the
        // current card when this fragment is visible.
        int index = intent.getIntExtra("home.tab.index", -1);
        if (index != 0 && !isHidden()) {
            pauseCurrentCard();
        }
    }

    public void refreshCard(Card card) {
        if (homeHelper != null && card != null) {
            homeHelper.updateCard(card);
        }
    }

    public HomeHelper getHomeHelper() {
        return homeHelper;
    }

    public TargetHelper getTargetHelper() {
        return targetHelper;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and a non-empty "pic_path" extra is passed to
        // PictureHelper.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                String pictureId = data.getStringExtra("pic_path");
                if (!EmptyChecker.isEmpty((CharSequence) pictureId)) {
                    PictureHelper.handlePicture(getContext(), "ZJ", pictureId);
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return "tc_home";
    }

    private void openTargetSet() {
        StudyTargetSetActivity.start(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each stored subscription is disposed if still active, which stops the event and request
        // callbacks from reaching the destroyed fragment's views.
        if (userConfigDisposable != null && !userConfigDisposable.isDisposed()) {
            userConfigDisposable.dispose();
        }
        if (provinceDisposable != null && !provinceDisposable.isDisposed()) {
            provinceDisposable.dispose();
        }
        if (targetSubmitDisposable != null && !targetSubmitDisposable.isDisposed()) {
            targetSubmitDisposable.dispose();
        }

        if (moreMenuDisposable != null && !moreMenuDisposable.isDisposed()) {
            moreMenuDisposable.dispose();
        }

        if (tabResetDisposable != null && !tabResetDisposable.isDisposed()) {
            tabResetDisposable.dispose();
        }

        // homeHelper is created in initViews and gets its own destroy call last.
        if (homeHelper != null) {
            homeHelper.onDestroy();
        }
    }
}
