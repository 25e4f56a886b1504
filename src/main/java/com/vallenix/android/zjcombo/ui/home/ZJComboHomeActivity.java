/*
 * Runs the combo challenge home screen: it sets up a full-screen page, loads the challenge config
 * and a scrolling rank list at creation, and reloads the user's hit points and profile on every
 * resume. Pressing start, or a ChallengeEvent on the event bus, goes through tryStartRound, which
 * spends a hit point and plays the hit animation whose end callback opens the exercise; when none
 * are left it offers a dialog to spend a stored point or to open the promo page. comboConfig and
 * userInfo arrive asynchronously, so code that uses them checks for null or runs only from a
 * dialog shown after userInfo is set.
 */
package com.vallenix.android.zjcombo.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjcombo.R;
import com.vallenix.android.zjcombo.ui.exercise.bean.ComboConfigBean;
import com.vallenix.android.zjcombo.ui.home.bean.UserInfoBean;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;
import com.vallenix.android.zjcombo.ui.home.widget.RankItemView;
import com.vallenix.android.zjcombo.ui.home.widget.VerticalAutoScrollView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.List;

import unnamed.TextHighlighter;
import unnamed.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.eye;
import unnamed.ChallengeEvent;
import com.opensource.svgaplayer.SVGACallback;
import unnamed.jse;
import com.opensource.svgaplayer.SVGADrawable;
import unnamed.mse;
import unnamed.DensityUtils;
import unnamed.StatsTracker;
import unnamed.StatusBarHelper;
import unnamed.ComboApi;
import unnamed.HitPointView;
import unnamed.BaseDialog;
import unnamed.AppContext;
import unnamed.StatusBarUtils;
import unnamed.EventBus;
import unnamed.ClickStatHelper;
import unnamed.zxe;

@Route("/zjcombo/home")
public class ZJComboHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Course segment put into the exercise route; when the router leaves it empty, initViews falls
     * back to the course CourseManager reports as current.
     */
    @RequestParam
    public String tiCourse;
    @BindView(R.id.viewStartAni)
    public SVGAImageView viewStartAni;
    @BindView(R.id.viewStart)
    public View viewStart;
    @BindView(R.id.viewBack)
    public View viewBack;
    @BindView(R.id.viewStar1)
    public ImageView viewStar1;
    @BindView(R.id.viewStar2)
    public ImageView viewStar2;
    @BindView(R.id.viewStar3)
    public ImageView viewStar3;
    @BindView(R.id.viewStar4)
    public ImageView viewStar4;
    @BindView(R.id.viewStar5)
    public ImageView viewStar5;
    @BindView(R.id.viewSubHitStartAni)
    public ImageView viewSubHitStartAni;
    @BindView(R.id.viewSubHitEndAni)
    public SVGAImageView viewSubHitEndAni;
    @BindView(R.id.viewStartLocation)
    public View viewStartLocation;
    @BindView(R.id.viewMall)
    public View viewMall;
    @BindView(R.id.viewRule)
    public View viewRule;
    @BindView(R.id.viewNick)
    public TextView viewNick;
    @BindView(R.id.viewAvator)
    public ImageView viewAvator;
    @BindView(R.id.viewTopLeft)
    public View viewTopLeft;
    @BindView(R.id.viewRank)
    public View viewRank;
    @BindView(R.id.viewRankContainer)
    public VerticalAutoScrollView viewRankContainer;

    @BindView(R.id.viewRooter)
    public ViewGroup viewRooter;

    /**
     * Challenge count shown by comboHelper; it is 0 until loadUserInfo copies userInfo.hitPoint,
     * tryStartRound decrements it locally, and the next loadUserInfo overwrites it.
     */
    public int currentHitPoint;
    /**
     * starIds and starViews are parallel arrays of the five star IDs and views, index i of one
     * matching index i of the other, both handed to comboHelper.init.
     */
    public int[] starIds;
    public ImageView[] starViews;
    /**
     * Created in initViews, so it is null until onCreate has run initViews; onPause and onResume
     * depend on that order.
     */
    public HitPointView comboHelper;
    /**
     * Null until loadComboConfig succeeds, which is why startExercise, openPromoActivity and the
     * rule button check it.
     */
    public ComboConfigBean comboConfig;

    /**
     * Subscription to ChallengeEvent made in initListeners and disposed in onDestroy so events
     * stop reaching a destroyed activity.
     */
    public mse eventDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.zjcombo_home_activity;
    }

    @Override
    public String getPageName() {
        return "tc_standpractice";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarHelper.layoutFullScreen(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        StatusBarHelper.setLightStatusBar(getWindow());
        initViews();
        loadData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewStartAni.stopAnimation();
        viewRankContainer.stopScroll();
        if (eventDisposable != null) {
            eventDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        comboHelper.setActive(false);
    }

    /**
     * Reactivates comboHelper paused in onPause; because onResume also follows onCreate, this
     * reload is where hit points first arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        comboHelper.setActive(true);
        // 程序退到后台再回来，刷新一下数据
        loadUserInfo();
    }

    /**
     * Starts a round by spending one point. With usePoint true, reached only from the supply
     * dialog that appears when userInfo is non-null and storePoint is above 0, it decrements the
     * stored points and opens the exercise at once. Otherwise it spends a challenge point and
     * plays the hit animation, and the exercise opens from viewSubHitEndAni's finish callback. At
     * 0 challenge points it shows the stored-point dialog if any remain, the invite dialog if
     * none, or a toast when user info has not loaded. Example: hitPoint 0 with storePoint 3 shows
     * the dialog with 3.
     */
    public final void tryStartRound(boolean usePoint) {
        if (usePoint) {
            // 使用储备体力，开始挑战
            userInfo.storePoint--;
            startExercise();
        } else {
            // 优先使用挑战次数
            if (currentHitPoint > 0) {
                // 扣减挑战次数并播放动画
                currentHitPoint--;
                // setHitPoint and playHitAnimation both receive the already decremented count; the
                // exercise opens only when the end animation's onFinished fires.
                comboHelper.setHitPoint(currentHitPoint);
                comboHelper.playHitAnimation(currentHitPoint, viewStart, viewStartLocation, false);
            } else {
                // 挑战次数已用完
                if (userInfo != null) {
                    if (userInfo.storePoint > 0) {
                        showSupplyDialog(userInfo.storePoint);
                    } else {
                        showSupplyShareDialog();
                    }
                } else {
                    ToastUtils.showShort("挑战次数已用完，明天继续吧");
                }
            }
        }
    }

    /**
     * Decodes the start-button SVGA asset asynchronously and, once parsed, plays it 99999 times on
     * viewStartAni until onDestroy stops it; on a parse error the callback does nothing and no
     * animation is shown.
     */
    public final void loadStartAnimation() {
        try {
            SVGAParser parser = new SVGAParser(AppContext.get());
            parser.decodeFromAssets("zjcombo_svg_start.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    viewStartAni.setImageDrawable(drawable);
                    viewStartAni.setLoops(99999);
                    viewStartAni.startAnimation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With config loaded, opens its promo URL only if one is set, otherwise nothing happens;
     * before config loads a loading toast is shown instead.
     */
    public final void openPromoActivity() {
        if (comboConfig != null) {
            if (!TextUtils.isEmpty(comboConfig.newUserPromoActUrl)) {
                Router.getInstance().open(this, comboConfig.newUserPromoActUrl);
            }
        } else {
            ToastUtils.showShort("数据加载中...");
        }
    }

    /**
     * Fetches the rank list and feeds it to the auto-scrolling container as RankItemView rows; a
     * null or empty list hides the container, and an error leaves it as it was.
     */
    public final void loadRank() {
        ComboApi.getInstance().getRankList()
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new zxe<BaseRsp<List<UserRankBean>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseRsp<List<UserRankBean>> rsp) {
                        if (rsp.getData() != null && rsp.getData().size() > 0) {
                            // The typed list is copied through an Object array into a raw List,
                            // the form passed to setChildRes.
                            List viewDatas = Arrays.asList(rsp.getData().toArray());
                            viewRankContainer.setChildRes(RankItemView.class, 1000, 2000, viewDatas);
                            viewRankContainer.setVisibility(View.VISIBLE);
                        } else {
                            viewRankContainer.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads only config and ranks; user info is fetched by onResume, which follows onCreate, so it
     * is not requested twice at start-up.
     */
    public final void loadData() {
        // 加载combo配置
        loadComboConfig();
        // 加载排行榜
        loadRank();
    }

    /**
     * Latest profile from loadUserInfo, replaced on each success; storePoint is decremented
     * locally when a stored point is spent.
     */
    public UserInfoBean userInfo;

    /**
     * 请求用户信息
     */
    public final void loadUserInfo() {
        // A progress dialog is shown when the request is subscribed and dismissed in onFinish;
        // onSuccess copies hitPoint into currentHitPoint before updating comboHelper, and keeps
        // the existing nickname text when the server's is empty.
        ComboApi.getInstance()
                .getUserInfo()
                .C0(eye.b())
                .j0(jse.a())
                .H(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<UserInfoBean>>(this) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }

                    @Override
                    public void onSuccess(BaseRsp<UserInfoBean> rsp) {
                        ZJComboHomeActivity.this.userInfo = rsp.getData();
                        currentHitPoint = userInfo.hitPoint;
                        if (!TextUtils.isEmpty(rsp.getData().nickname)) {
                            viewNick.setText(rsp.getData().nickname);
                        }
                        Glide.with(viewAvator)
                                .load(rsp.getData().headImage)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(viewAvator);
                        comboHelper.setHitPoint(currentHitPoint);
                    }
                });
    }

    /**
     * Stores the config on success; until then features needing it show a loading toast or do
     * nothing.
     */
    public final void loadComboConfig() {
        ComboApi.getInstance()
                .getComboConfig()
                .C0(eye.b())
                .j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<ComboConfigBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ComboConfigBean> rsp) {
                        comboConfig = rsp.getData();
                    }
                });
    }

    public final void initListeners() {
        viewStart.setOnClickListener(this);
        viewBack.setOnClickListener(this);
        // 跳转到排行榜
        viewRank.setOnClickListener(this);
        // 动画结束的回调
        viewSubHitEndAni.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // 动画播放结束，开始练习
                viewStart.setEnabled(true);
                startExercise();
            }
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onRepeat() {
            }
        });
        // 打开活动页
        viewMall.setOnClickListener(this);
        // 显示规则弹窗
        viewRule.setOnClickListener(this);
        // 开启挑战
        eventDisposable = EventBus
                .getInstance()
                .toObservable(ChallengeEvent.class)
                .n(event -> tryStartRound(false));
    }

    /**
     * Shows the rule text through TextHighlighter in a dialog that closes on its accept button, on
     * back, or on a touch outside.
     */
    public final void showRuleDialog(String rule) {
        Dialog dialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                View v = getLayoutInflater().inflate(R.layout.zjcombo_dialog_mark, null);
                v.findViewById(R.id.viewRewardAccept).setOnClickListener(v1 -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                TextView viewContent = (TextView) v.findViewById(R.id.viewRewardContent);
                TextHighlighter.highlight(ZJComboHomeActivity.this, viewContent, rule, 10, 2);

                setContentView(v);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }

    /**
     * Fills the star arrays, creates comboHelper showing 0 hit points until user info arrives, and
     * pushes the back button down by the status-bar height because the window draws under the
     * status bar.
     */
    public final void initViews() {
        // 加载开始按钮动画
        loadStartAnimation();
        starViews = new ImageView[5];
        starViews[0] = viewStar1;
        starViews[1] = viewStar2;
        starViews[2] = viewStar3;
        starViews[3] = viewStar4;
        starViews[4] = viewStar5;
        starIds = new int[5];
        starIds[0] = R.id.viewStar1;
        starIds[1] = R.id.viewStar2;
        starIds[2] = R.id.viewStar3;
        starIds[3] = R.id.viewStar4;
        starIds[4] = R.id.viewStar5;
        comboHelper = new HitPointView();
        comboHelper.init(this, null, viewSubHitEndAni, viewSubHitStartAni, starIds, starViews);
        comboHelper.setHitPoint(currentHitPoint);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewBack.getLayoutParams();
        lp.topMargin = lp.topMargin + StatusBarUtils.getStatusBarHeight(this);
        viewBack.setLayoutParams(lp);

        ConstraintLayout.LayoutParams topLeftLp = (ConstraintLayout.LayoutParams) viewTopLeft.getLayoutParams();
        // viewTopLeft sits 25dp above the back button's new margin: a 20px margin with a 60px
        // status bar becomes 80px, giving viewTopLeft 80 minus dp2px(25).
        topLeftLp.topMargin = lp.topMargin - DensityUtils.dp2px(25);
        viewTopLeft.setLayoutParams(topLeftLp);

        if (TextUtils.isEmpty(tiCourse)) {
            tiCourse = CourseManager.getInstance().getCurrentTiCourse();
        }
    }

    /**
     * Offers to spend one stored point; it is not cancelable by back, so it closes through the
     * background view or the commit button, which calls tryStartRound(true) before dismissing.
     * Showing and committing each send a tracking event with the same window type.
     */
    public final void showSupplyDialog(int point) {
        Dialog dialog = new BaseDialog(ZJComboHomeActivity.this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.zjcombo_dialog_supply);
                findViewById(R.id.viewBg).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                findViewById(R.id.viewCommit).setOnClickListener(v -> {
                    tryStartRound(true);
                    dismiss();

                    StatsTracker tracker = StatsTracker.getInstance();
                    tracker.addParam("tc_windowtype", "使用储备体力弹窗");
                    tracker.track("tc_standpractice_window_button");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TextView viewPoint = (TextView) findViewById(R.id.viewPoint);
                viewPoint.setText(String.valueOf(point));
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewPoint.getLayoutParams();
                // Counts of two or more digits get a 3dp right margin, single digits none: 7 gives
                // 0, 12 gives dp2px(3).
                if (point < 10) {
                    lp.rightMargin = 0;
                } else {
                    lp.rightMargin = DensityUtils.dp2px(3);
                }
                viewPoint.setLayoutParams(lp);
                // The digits are painted with a vertical gradient between the two colours over the
                // first 56dp, clamped beyond that.
                viewPoint.getPaint().setShader(new LinearGradient(0, 0, 0, DensityUtils.dp2px(56), 0xFFFF732B, 0xFFFF1700, Shader.TileMode.CLAMP));

                TextView viewLabel = (TextView) findViewById(R.id.viewPointlabel);
                viewLabel.setText("您剩余" + point + "个储备体力\n本次挑战将使用1个储备体力哦");
            }
        };
        dialog.setCancelable(false);
        dialog.show();

        StatsTracker tracker = StatsTracker.getInstance();
        tracker.addParam("tc_windowtype", "使用储备体力弹窗");
        tracker.track("tc_standpractice_window");
    }
    /**
     * Opens the exercise route with course and time limit, e.g. tiCourse "math" and timeLimit 60
     * give "/math/zjcombo/exercise?timeLimit=60"; without config it returns without feedback.
     */
    public final void startExercise() {
        if (comboConfig == null) {
            return;
        }
        Router.getInstance().open(this, String.format("/%s/zjcombo/exercise?timeLimit=%d", tiCourse, comboConfig.timeLimit));
    }

    /**
     * Shown when neither challenge nor stored points remain; the commit button opens the promo
     * page, and tracking mirrors showSupplyDialog with a different window type.
     */
    public final void showSupplyShareDialog() {
        Dialog dialog = new BaseDialog(ZJComboHomeActivity.this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                setContentView(R.layout.zjcombo_dialog_supply_share);
                findViewById(R.id.viewBg).setOnClickListener(v -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                findViewById(R.id.viewCommit).setOnClickListener(v -> {
                    openPromoActivity();
                    dismiss();

                    StatsTracker tracker = StatsTracker.getInstance();
                    tracker.addParam("tc_windowtype", "邀请好友弹窗");
                    tracker.track("tc_standpractice_window_button");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                TextView viewPoint = ((TextView) findViewById(R.id.viewPoint));
                TextPaint paint = viewPoint.getPaint();

                paint.setShader(new LinearGradient(0, 0, 0, DensityUtils.dp2px(56), 0xFFFF732B, 0xFFFF1700, Shader.TileMode.CLAMP));
            }
        };
        dialog.setCancelable(false);
        dialog.show();

        StatsTracker tracker = StatsTracker.getInstance();
        tracker.addParam("tc_windowtype", "邀请好友弹窗");
        tracker.track("tc_standpractice_window");
    }

    /**
     * Dispatches by view ID; every click, matched or not, ends with the analytics view-click hook,
     * and the rule button needs loaded config.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewStart) {
            tryStartRound(false);
            ClickStatHelper.trackClick(v, "tc_standpractice_play");
        } else if (v.getId() == R.id.viewMall) {
            openPromoActivity();
            ClickStatHelper.trackClick(v, "tc_standpractice_add");
        } else if (v.getId() == R.id.viewRule) {
            if (comboConfig != null) {
                showRuleDialog(comboConfig.rule);
            } else {
                ToastUtils.showShort("数据加载中...");
            }
            ClickStatHelper.trackClick(v, "tc_standpractice_rule");
        } else if (v.getId() == R.id.viewRank) {
            Router.getInstance().open(this, "/zjcombo/rank?type=1");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
