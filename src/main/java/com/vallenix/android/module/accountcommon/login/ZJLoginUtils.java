/*
 * Static helpers that drive what happens after a login on this app. loginAndCheckBind is the
 * common finish step: for the "zj" app name it first runs loadUserConfig, and only then fetches
 * the WeChat bind state, which decides between a bind-suggestion page and home. loadUserConfig
 * caches banner and exam-direction data in preferences and picks the subject list, either from the
 * server response or from a cached earlier selection. It then hands that list through
 * submitTargetConfig to applyTargetConfig, which returns only after request.syncCall and stores
 * favorite quizzes, quiz, course set, course list and selected course. Tourist login, WeChat
 * login, login-page prefetch and tracking events feed into or sit beside this flow.
 */
package com.vallenix.android.module.accountcommon.login;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.login.tourist.TouristInfo;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.accountcommon.area.UpdateAllSubjectsApi;
import com.vallenix.android.module.account.area.data.HomeTitleBean;
import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.exception.ApiException;
import com.vallenix.android.network.exception.RequestAbortedException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.zhaojiao.common.user.BannerConfig;
import com.vallenix.android.zhaojiao.common.user.TargetSchool;
import com.vallenix.android.zhaojiao.common.user.TargetSubject;
import com.vallenix.android.zhaojiao.common.user.TargetType;
import com.vallenix.android.zhaojiao.common.user.UserConfigAll;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfigs;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.bte;
import unnamed.CacheStrategy;
import unnamed.Router;
import unnamed.ApiParams;
import unnamed.CourseCache;
import unnamed.LoginApi;
import unnamed.eye;
import unnamed.jse;
import unnamed.AppSettings;
import unnamed.FavoriteQuizCache;
import unnamed.UserConfigApi;
import unnamed.PrefUtils;
import unnamed.CourseSetHolder;
import unnamed.UserSession;
import unnamed.AccountHolder;
import unnamed.WechatConfig;
import unnamed.TimeUtils;
import unnamed.vre;
import unnamed.yre;
import unnamed.RouteRequest;
import unnamed.AppHolder;
import unnamed.PrivacyApi;
import unnamed.TouristApi;

public class ZJLoginUtils {

    /**
     * Thin entry that forwards to applyTargetConfig with raw List parameters, so loadUserConfig
     * can pass its lists; RequestAbortedException and ApiException from the remote call propagate
     * unchanged to the caller.
     */
    public static BaseRsp submitTargetConfig(
            List mSubjects,
            UserTargetConfig mUserTargetConfig,
            List mSchoolList,
            List mExamDirectionList) throws RequestAbortedException, ApiException {



        return applyTargetConfig(mSubjects, mUserTargetConfig, mSchoolList, mExamDirectionList);
    }

    /**
     * Normal post-login path: logout is fixed to false, so the WeChat bind suggestion may still be
     * shown.
     */
    public static void loginAndNavigate(FbActivity activity, boolean isNew) {
        loginAndCheckBind(activity, isNew,false);
    }

    /**
     * Shows a progress dialog, builds the bind-state request and subscribes to it; when logout is
     * true the bind suggestion is never shown.
     */
    public static void loginAndCheckBind(FbActivity activity, boolean isNew, boolean logout) {
        activity.getDialogManager().showProgress(activity, "");

        vre<BaseRsp<Integer>> o;
        // Only the "zj" app loads the user config before the bind state; the response passed to
        // the callback is not read, so the config step's own code or message does not change which
        // page opens.
        if ("zj".equals(FbAppConfig.getInstance().getAppName())) {
            o = loadUserConfig().Q(new bte<BaseRsp<HomeTitleBean>, yre<BaseRsp<Integer>>>() {
                @Override
                public yre<BaseRsp<Integer>> apply(BaseRsp<HomeTitleBean> rsp) throws Exception {
                    return LoginApi.getInstance().fetchBindState();
                }
            });
        } else {
            o = LoginApi.getInstance().fetchBindState();
        }

        o.C0(eye.c()).j0(jse.a()).y0(rsp -> {
            // Suggest binding only when this is not a logout flow, the bind state has no data, and
            // the last suggestion was not recent; the current activity is finished and the route
            // uses NEW_TASK|CLEAR_TASK so the login screens are gone from the back stack.
            if (!logout && rsp.getData() == null && shouldSuggestWechatBind()) {
                activity.finish();
                Router.getInstance().navigate(activity, new RouteRequest.RouteRequestBuilder()
                        .setPath("/login/wechat/suggest/bind")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putBoolean("isNew", isNew)
                        .build()
                );
            } else {
                navigateToHome(isNew, activity);
            }
        }, e -> {
            // Any error in the chain, including a failed config load, still opens home, so a login
            // never stalls on this check.
            navigateToHome(isNew, activity);
        });
    }

    /**
     * Precondition: mSubjects must hold at least one element; its first entry supplies the course
     * prefix, quiz subject id and course id used for the remote request and the quiz. An empty
     * list throws at get(0).
     */
    public static BaseRsp<HomeTitleBean> applyTargetConfig(List<TargetSubject> mSubjects, UserTargetConfig mUserTargetConfig, List<TargetSchool> mSchoolList, List<TargetType> mExamDirectionList) throws RequestAbortedException, ApiException {

        final String coursePrefix = mSubjects.get(0).tikuCoursetPrefix;
        final int quizSubjectId = mSubjects.get(0).quizId;
        final int quizCourseId = mSubjects.get(0).tikuCoursetId;

        // 远程提交个人配置
        AbstractApi<ApiParams.Body, List<FavoriteQuiz>> request =
                new UpdateAllSubjectsApi(coursePrefix,
                        new UpdateAllSubjectsApi.IdSubject[]
                                {
                                        new UpdateAllSubjectsApi.IdSubject(quizCourseId, quizSubjectId)
                                });
        // The returned favorite list may be null; the save below receives it as is, and the search
        // at 153 guards for null and empty.
        List<FavoriteQuiz> favoriteQuizzes = request.syncCall(null);

        // 保存收藏的题库信息、备考考试信息
        FavoriteQuizCache.getInstance().save(favoriteQuizzes);

        // Cached course configs for this prefix and subject, loaded with an expiry argument of
        // 60*60*2 = 7200; the result may be null.
        List<CourseWithConfig> mCourseConfigs = CourseCache.getInstance().load(coursePrefix, quizSubjectId, CacheStrategy.expireIn(60 * 60 * 2)).fetch();
        final List<CourseWithConfig> mNewCourseConfigs = new ArrayList<>();
        // Builds one CourseWithConfig per subject in input order, copying id, name, prefix and the
        // subject id as a string. type and topColumn come from the cached config with the same id
        // when one exists; otherwise they keep their defaults.
        for (int i = 0; i < mSubjects.size(); ++i) {
            CourseWithConfig config = new CourseWithConfig();
            config.setId(mSubjects.get(i).tikuId);
            config.setName(mSubjects.get(i).name);
            config.setPrefix(mSubjects.get(i).tikuPrefix);
            config.courseSubjectId = String.valueOf(mSubjects.get(i).id);
            if (mCourseConfigs != null) {
                for (int j = 0; j < mCourseConfigs.size(); ++j) {
                    if (mCourseConfigs.get(j).getId() == config.getId()) {
                        config.type = mCourseConfigs.get(j).type;
                        config.topColumn = mCourseConfigs.get(j).topColumn;
                        break;
                    }
                }
            }
            config.typeCommon = (int) mSubjects.get(i).type;
            mNewCourseConfigs.add(config);

        }
        // The first favorite whose course and subject ids match the first subject is used; later
        // matches are ignored.
        FavoriteQuiz favoriteQuiz = null;
        if (favoriteQuizzes != null && favoriteQuizzes.size() > 0) {
            for (FavoriteQuiz fq : favoriteQuizzes) {
                if (fq.equals(quizCourseId, quizSubjectId)) {
                    favoriteQuiz = fq;
                    break;
                }
            }
        }

        Quiz quiz = null;
        // The course set and the ke course set are only replaced when a matching favorite exists;
        // otherwise courseSetId at 182 is whatever CourseSetHolder already held.
        if (favoriteQuiz != null) {
            quiz = favoriteQuiz.getQuiz();

            // 课程
            CourseSetHolder.getInstance().setCourseSet(favoriteQuiz.getCourseSet());

            AppSettings.getInstance().setKeCourseSet(favoriteQuiz.getKeCourseSet());
        }

        // Covers both no matching favorite and a favorite with a null quiz, so the quiz saved
        // below is never null.
        if (quiz == null) {
            quiz = new Quiz(quizSubjectId, "");
        }

        // The quiz goes to AccountHolder in every case, and into the session user only when a user
        // is present.
        AccountHolder.getInstance().saveQuiz(quiz);
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            user.setQuiz(quiz);
            UserSession.getInstance().saveUser(user);
        }
        int courseSetId = CourseSetHolder.getInstance().getCourseSetId();
        CourseManager.getInstance().saveCourses(courseSetId, quizSubjectId, mNewCourseConfigs);
        // A stored selection is kept only if it is nonzero and among the new configs; e.g. new ids
        // [11, 12] with stored 30 resets the selection to 11. mNewCourseConfigs is non-empty
        // because mSubjects was.
        int targetId = CourseManager.getInstance().getSelectedCourseId(courseSetId, quizSubjectId);
        boolean isExist = false;
        for (CourseWithConfig config : mNewCourseConfigs) {
            if (config.getId() == targetId) {
                isExist = true;
                break;
            }
        }
        if (targetId == 0 || !isExist) {
            targetId = mNewCourseConfigs.get(0).getId();
        }
        CourseManager.getInstance().setSelectedCourseId(targetId);
        // Returns a fresh response with code 1 and no data; callers treat code 1 as success.
        BaseRsp<HomeTitleBean> baseRsp = new BaseRsp<>();
        baseRsp.setCode(1);
        return baseRsp;
    }

    /**
     * Returns without doing anything when checkEnvAvailable is false; otherwise it calls
     * accelerateLoginPage with 2000, and both listener callbacks are empty, so the outcome is
     * ignored.
     */
    public static void prefetchLoginPage(Context context) {
        PhoneNumberAuthHelper phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, null);
        if (!phoneNumberAuthHelper.checkEnvAvailable()) {
            return;
        }
        phoneNumberAuthHelper.accelerateLoginPage(2000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {

            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });
    }

    /**
     * Registers the app id, then requires both that WeChat is installed and that its supported API
     * level is at least the given constant; requestWechatLogin depends on this check.
     */
    public static boolean isWechatInstalled(FbActivity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        // 将该app注册到微信
        api.registerApp(WechatConfig.getInstance().getAppId());
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x22000001;
    }

    public static void reportLoginCanceled() {
        AppHolder.getInstance().track("login.canceled");
    }

    public static void reportLoginPageStarted() {
        AppHolder.getInstance().track("login.page.started");
    }

    /**
     * The callback on the fetched config returns the next step as another response stream: either
     * an immediate result wrapped by vre.d0, or a second request mapped through g0.
     */
    public static vre<BaseRsp<HomeTitleBean>> loadUserConfig() {
        return UserConfigApi.getInstance().fetchUserConfig().Q(new bte<BaseRsp<UserConfigAll>, yre<BaseRsp<HomeTitleBean>>>() {
            @Override
            public yre<BaseRsp<HomeTitleBean>> apply(BaseRsp<UserConfigAll> rsp) throws Exception {
                // A non-1 code passes code and message through with no data and leaves every
                // preference untouched.
                if (rsp.getCode() != 1) {
                    BaseRsp<HomeTitleBean> result = new BaseRsp<>();
                    result.setCode(rsp.getCode());
                    result.setMsg(rsp.getMsg());
                    return vre.d0(result);
                }
                UserConfigAll userConfig = rsp.getData();
                final List<TargetSubject> subjects = userConfig.subjectExts;
                final UserTargetConfig targetConfig = userConfig.userInfoPro;
                final List<TargetSchool> schools = userConfig.schoolSections;
                final List<TargetType> types = userConfig.examDirections;
                final List<BannerConfig> bannerConfigs = userConfig.bannerTikuInfos;
                // The banner cache mirrors the server: it is removed when the response has none.
                // Exam directions, by contrast, are only overwritten when present and never
                // removed.
                if (bannerConfigs != null) {
                    PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_banner_config", bannerConfigs);
                } else {
                    PrefUtils.remove("sp_name_zhaojiao", "sp_zj_key_banner_config");
                }
                if (types != null) {
                    PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_exam_directions", types);
                }
                // No subjects from the server means falling back to the target config cached by a
                // previous successful selection at 298.
                if (subjects == null || subjects.size() == 0) {
                    final UserTargetConfig targetConfigCache = (UserTargetConfig) PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class);
                    // With nothing cached, code 1 plus "msg_never_select" tells the caller the
                    // user never made a selection. It is not an error, so nothing is submitted.
                    if (targetConfigCache == null) {
                        BaseRsp<HomeTitleBean> baseRsp = new BaseRsp<>();
                        baseRsp.setMsg("msg_never_select");
                        baseRsp.setCode(1);
                        return vre.d0(baseRsp);
                    }
                    // Re-requests the subject list for the cached selection using its exam
                    // direction, school section, subject, province and city.
                    return UserConfigApi.getInstance().fetchUserTargetConfigs(targetConfigCache.examDirect, targetConfigCache.schoolSection, targetConfigCache.subject, targetConfigCache.provinceId, targetConfigCache.cityId)
                    .g0(new bte<BaseRsp<UserTargetConfigs>, BaseRsp<HomeTitleBean>>() {
                        @Override
                        public BaseRsp<HomeTitleBean> apply(BaseRsp<UserTargetConfigs> rsp) throws Exception {
                            if (rsp.getCode() == 1) {
                                UserTargetConfigs targetConfigs = rsp.getData();
                                if (targetConfigs != null) {
                                    final List<BannerConfig> bannerConfigs = targetConfigs.bannerTikuInfo;
                                    List<TargetSubject> subjects = targetConfigs.subjectExts;
                                    // Banner data is only updated, and the config only submitted,
                                    // when the re-fetch returns subjects. The schools and types
                                    // passed along are the ones from the first response.
                                    if (subjects != null && subjects.size() != 0) {
                                        if (bannerConfigs != null) {
                                            PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_banner_config", bannerConfigs);
                                        } else {
                                            PrefUtils.remove("sp_name_zhaojiao", "sp_zj_key_banner_config");
                                        }
                                        List<TargetSubject> reloadSubjects = subjects;
                                        return submitTargetConfig(reloadSubjects, targetConfigCache, schools, types);
                                    }
                                }
                                // Code 1 but with no data or no subjects is reported as code -1
                                // with a fixed message.
                                BaseRsp<HomeTitleBean> baseRsp = new BaseRsp<>();
                                baseRsp.setMsg("服务器数据异常");
                                baseRsp.setCode(-1);
                                return baseRsp;
                            } else {
                                BaseRsp<HomeTitleBean> baseRsp = new BaseRsp<>();
                                baseRsp.setMsg(rsp.getMsg());
                                baseRsp.setCode(-1);
                                return baseRsp;
                            }
                        }
                    });
                }
                // The config is cached before the submit so that a later response with no subjects
                // can rebuild from it at 259.
                PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", targetConfig);
                // Returns only after submitTargetConfig returns; its exceptions surface through
                // the callback.
                return vre.d0(submitTargetConfig(subjects, targetConfig, schools, types));
            }
        });
    }

    /**
     * 上次提示绑定微信的时间不在近期内时才再次提示
     * */
    public static boolean shouldSuggestWechatBind() {
        // Falls back to 0L when no suggestion time has been stored.
        final long lastSuggestTime = PrefUtils.getValue(
                "module.account", "last_suggest_bind_wx_time", 0L);
        return !TimeUtils.isRecent(lastSuggestTime);
    }

    /**
     * Delegates to AppHolder.goHome with the activity; isNew is not passed on.
     */
    public static void navigateToHome(boolean isNew, FbActivity activity) {
        AppHolder.getInstance().goHome(activity);
    }

    /**
     * 游客登录
     * @param activity FbActivity
     */
    public static void touristLogin(final FbActivity activity) {
        // Shows progress, sends the tourist login with an empty argument, and reports the privacy
        // version inside the callback before passing the tourist info on unchanged.
        activity.getDialogManager().showProgress(activity, "");
        TouristApi.getInstance().login("")
                .j0(eye.b())
                .Q(touristInfo -> {
                    PrivacyApi.getInstance().report(PrivacyManager.getVersion()).o0(new BaseRsp<>()).e();
                    return vre.d0(touristInfo);
                })
                .j0(jse.a())
                .subscribe(new ApiObserver<TouristInfo>() {
                    @Override
                    public void onFinish() {
                        // The progress dialog is dismissed here on finish, so it also closes when
                        // onSuccess returns early for null info.
                        super.onFinish();
                        activity.getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(TouristInfo touristInfo) {
                        if (touristInfo != null) {
                            // The tourist id and token are saved before loginAndNavigate, so the
                            // session already holds them when the bind-state request runs; isNew
                            // is true for tourists.
                            UserSession.getInstance().saveTourist(touristInfo.getUserId(),
                                    touristInfo.getTouristToken());
                            loginAndNavigate(activity, true);
                        }
                    }
                });
    }

    /**
     * 微信登录
     * @param activity FbActivity
     */
    public static void requestWechatLogin(FbActivity activity) {
        // Sends a SendAuth request with scope "snsapi_userinfo" and state "none". WeChat delivers
        // the result asynchronously, not through this method, and the progress dialog shown here
        // is not dismissed here. Without WeChat, a toast is shown instead.
        if (isWechatInstalled(activity)) {
            activity.getDialogManager().showProgress(activity, "");
            IWXAPI api = WXAPIFactory.createWXAPI(activity, WechatConfig.getInstance().getAppId());
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        } else {
            ToastUtils.showShort("您尚未安装微信");
        }
    }
}
