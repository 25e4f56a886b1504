/*
 * Runs the PK home screen. On create it builds the star views and a HitPointView, loads home data
 * from PkApi into the labels, and starts a one-second timer that restores hit points up to five.
 * hitPoint, recoverCountdown and hitInterval are shared by the timer, the server responses and the
 * start buttons, and all of them change on the main thread. Online PK first asks the server to
 * consume a point; when it refuses, or friend PK is tapped with no points, a share-egg check may
 * offer sharing, and after a share onRestart asks the server for the reward point. Friend PK
 * reuses the current room or creates one and shares it to a mini app.
 */
package com.vallenix.android.zjpk.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.PicUrls;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.ZJPkMatchActivity;
import com.vallenix.android.zjpk.data.PKShareInfoBean;
import com.vallenix.android.zjpk.databinding.ZjpkHomeActivityBinding;
import com.vallenix.android.zjpk.databinding.ZjpkLayoutRewardBinding;
import com.vallenix.android.zjpk.home.data.HomeData;
import com.vallenix.android.zjpk.home.data.ShareEggData;
import com.vallenix.android.zjpk.rank.ZJPkRankActivity;
import com.vallenix.android.zjpk.record.ZJPkRecordActivity;
import com.vallenix.android.zjpk.room.data.MiniAppShareBean;
import com.vallenix.android.zjpk.room.data.PKRoomCheckBean;
import com.vallenix.android.zjpk.room.data.PKRoomInfoBean;
import com.vallenix.android.zjpk.room.data.PKRoomShareBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import unnamed.AppContext;
import unnamed.AppLifecycleManager;
import unnamed.BaseDialog;
import unnamed.CircleCropTransform;
import unnamed.ClickStatHelper;
import unnamed.Consumer3;
import unnamed.Disposable;
import unnamed.EventTracker;
import unnamed.Function;
import unnamed.HitPointView;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.MiniAppShareHelper;
import unnamed.Observable;
import unnamed.ObservableEmitter;
import unnamed.ObservableOnSubscribe;
import unnamed.ObservableSource;
import unnamed.PkApi;
import unnamed.PkRoomJoiner;
import unnamed.RequestOptions;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ShareApiManager;
import unnamed.StatusBarHelper;
import unnamed.ToastHelper;
import unnamed.UserManager;

/**
 * The route declares tiCourse and courseId path segments, but this class's code reads neither;
 * course values come from CourseManager when a friend room is checked or created.
 */
@Route({"/pk/home/{tiCourse}/{courseId}"})
public class ZJPkHomeActivity extends BaseActivity implements View.OnClickListener {
    // Circle-crop options for the avatar. They are built in initViews, which onCreate calls before
    // startHitPointTimer requests the avatar image.
    private RequestOptions avatarOptions;
    // Created on the first showMemberTipDialog call and reused by later calls, so the dialog body
    // is only inflated once.
    private Dialog rewardDialog;
    // Set inside the sharePk chain after the QR code reply and before the share info request. It
    // is read when the share image is rendered.
    private String codeUrl;
    // Set when the share dialog's provider runs. onRestart reads it once and clears it, so one
    // share leads to at most one reward request.
    private boolean pendingEggCheck;

    @ViewBinding
    private ZjpkHomeActivityBinding binding;
    // Parallel to starIds: five star views in the same order, handed together to
    // HitPointView.init.
    private ImageView[] starViews;
    private int[] starIds;
    private HitPointView hitPointView;
    // Seconds between point recoveries, taken from the server. While it is zero, the timer never
    // resets an expired countdown and never adds a point.
    private int hitInterval;
    // Current hit points. Local changes keep it within 0..5: it is decremented only above 0 and
    // incremented only below 5. The server value from bindHomeData replaces it as is.
    private int hitPoint;
    // Seconds until the next recovery. It stays -1 until the first home data arrives, and the
    // timer ignores every tick while it is -1.
    private int recoverCountdown = -1;
    // Held so onDestroy can stop the tick timer and no tick touches views after the activity is
    // gone.
    private Disposable timerDisposable;
    // The nickname from home data, later sent to createFriendRoom as the room creator's name.
    private String nickname;
    // Null until the first home data reply. The rule button and both reward views do nothing while
    // it is null.
    private HomeData homeData;
    // Captured only when the member tip dialog's onCreate runs, which is why showMemberTipDialog
    // checks it for null before updating the text.
    private TextView rewardDialogText;
    // True after the user taps share in the egg dialog. The next reward reply shows its popContent
    // toast only when this is set, then clears it.
    private boolean eggPopupShown;

    public static void start(Context context) {
        Intent intent = new Intent(context, ZJPkHomeActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task has the activities
        // above it cleared and receives the intent, instead of a second home screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    // Builds "mm:ss" with both parts zero-padded to two digits. For example, 125 gives 2 minutes
    // and 5 seconds, so "02:05". Minutes are not capped at 59: 3600 gives "60:00".
    private String formatCountdown(int seconds) {
        StringBuilder sb = new StringBuilder();
        int minutes = seconds / 60;
        int secs = seconds % 60;
        sb.append(minutes < 10 ? "0" + minutes : String.valueOf(minutes));
        sb.append(":");
        sb.append(secs < 10 ? "0" + secs : String.valueOf(secs));
        return sb.toString();
    }

    // Starts the screen's live state: it loads home data with a spinner, refreshes the strength
    // label, starts the one-second recovery timer and loads the avatar off the main thread.
    private void startHitPointTimer() {
        loadHomeData(true);
        updateHitPointView();
        // Ticks every second: counts down to the next hit point and recovers one when it reaches zero.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Consumer3<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // A countdown of -1 means no home data yet, so nothing is counted.
                        if (recoverCountdown != -1) {
                            // The countdown only runs while below five points. At full points it
                            // stays frozen and the label is hidden.
                            if (hitPoint < 5 && recoverCountdown > 0) {
                                recoverCountdown--;
                                updateHitPointView();
                            }
                            // Example with an interval of 300, a countdown of 1 and 3 points: the
                            // tick above lowers the countdown to 0 and shows "00:00". This branch
                            // then resets the countdown to 300, raises the points to 4, plays the
                            // recover animation and shows "05:00".
                            if (recoverCountdown == 0 && hitInterval != 0) {
                                recoverCountdown = hitInterval;
                                if (hitPoint < 5) {
                                    hitPoint++;
                                    hitPointView.updateHitPoint(hitPoint);
                                    hitPointView.playRecover(hitPoint);
                                }
                                // At exactly five points this call hides the countdown label
                                // instead of showing it.
                                if (hitPoint <= 5) {
                                    updateHitPointView();
                                }
                            }
                        }
                    }
                });
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The avatar URL is read on an io thread. A null local URL is emitted as an empty
                // string rather than null.
                PicUrls picUrls = UserManager.getInstance().getPicUrls(true);
                emitter.onNext(picUrls.getLocalAvatarUrl() == null ? "" : picUrls.getLocalAvatarUrl());
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserverCommon<String>(this) {
            @Override
            public void onSuccess(String url) {
                // Loads into the avatar view with the circle-crop options, showing the default
                // avatar drawable as the placeholder.
                ImageLoader.with(binding.viewAvator)
                        .load(url).apply(avatarOptions)
                        .placeholder(R.drawable.user_avatar_default)
                        .into(binding.viewAvator);
            }
        });
    }

    // Only the first load in startHitPointTimer shows a spinner. Refreshes from onRestart and
    // after a reward choice pass false, and the dismiss on success or failure then has no spinner
    // of its own to close.
    private void loadHomeData(boolean showLoading) {
        if (showLoading) {
            getDialogManager().showProgress(this, "");
        }
        PkApi.get().getHomeData().subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserverCommon<BaseRsp<HomeData>>(this) {
            @Override
            public void onSuccess(BaseRsp<HomeData> homeDataBaseRsp) {
                getDialogManager().dismissProgress();
                // Stored before binding so the rule button and the reward views can read
                // rewardExplain and memberTip later.
                homeData = homeDataBaseRsp.getData();
                bindHomeData(homeData);
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                getDialogManager().dismissProgress();
            }
        });
    }

    // Copies the server state into the view and into the local hit-point fields. A refresh
    // therefore replaces any countdown progress or locally added point with the server's values.
    private void bindHomeData(HomeData data) {
        nickname = data.nickname;
        binding.viewNick.setText(nickname);
        hitPoint = data.hitPoint;
        hitPointView.updateHitPoint(hitPoint);
        hitInterval = data.hitTimeInterval;
        // Assigning the server duration also lifts the -1 guard, so the timer starts counting down
        // from this value.
        recoverCountdown = data.hitPointRecoverDuration;
        binding.viewStrengthInfo.setText(formatCountdown(recoverCountdown) + "后体力值+1");
        binding.viewWinInfo.setText("获胜" + data.rewardGoal + "次即可得粉币");
        // The reward progress view gets the server timestamp and clock-offs. Its reward position
        // is used later to place the reward animation.
        binding.viewRewordInfos.updateRewards(data.timestamp, data.clockOffs);
        binding.viewRemindSwitch.setChecked(data.remind);
        if (data.todayStatistics != null) {
            binding.viewWinCount.setText(String.valueOf(data.todayStatistics.winCount));
        } else {
            binding.viewWinCount.setText("0");
        }
        binding.viewWinCoin.setText(String.valueOf(data.valleNixAmount));
        // "今日已PK" needs a sumCount of at least 1. Missing statistics count as not played and as
        // zero wins.
        if (data.todayStatistics != null && data.todayStatistics.sumCount >= 1) {
            binding.viewDailyLabel.setText("今日已PK");
        } else {
            binding.viewDailyLabel.setText("今日未PK");
        }
        binding.viewRemindSwitch.setChecked(data.remind);
        // A memberStatus of -1 starts the reward animations. Any other value hides both reward
        // views.
        if (data.memberStatus == -1) {
            loadRewardAnimations();
        } else {
            binding.rewardAni.setVisibility(View.GONE);
            binding.rewardAniSuspend.setVisibility(View.GONE);
        }
    }

    // At exactly five points the countdown label is hidden. Below five it shows the remaining time
    // as "mm:ss" followed by the recovery text.
    private void updateHitPointView() {
        if (hitPoint == 5) {
            binding.viewStrengthInfo.setVisibility(View.GONE);
        } else {
            binding.viewStrengthInfo.setText(formatCountdown(recoverCountdown) + "后体力值+1");
            binding.viewStrengthInfo.setVisibility(View.VISIBLE);
        }
    }

    // Must run before startHitPointTimer, because the timer ticks and bindHomeData call
    // hitPointView and the avatar request uses avatarOptions.
    private void initViews() {
        avatarOptions = RequestOptions.bitmapTransform(new CircleCropTransform());
        starViews = new ImageView[]{binding.viewStar1, binding.viewStar2, binding.viewStar3, binding.viewStar4, binding.viewStar5};
        starIds = new int[]{R.id.viewStar1, R.id.viewStar2, R.id.viewStar3, R.id.viewStar4, R.id.viewStar5};
        // Hidden until updateHitPointView or bindHomeData decides what to show.
        binding.viewStrengthInfo.setVisibility(View.GONE);
        hitPointView = new HitPointView();
        hitPointView.init(this, binding.viewPKContent, binding.viewSubHitEndAni, binding.viewSubHitStartAni, starIds, starViews);
    }

    // Most buttons share onClick. The remind switch and the two reward views use their own
    // lambdas, and the consume end animation gets a callback.
    private void bindClickListeners() {
        binding.viewBack.setOnClickListener(this);
        binding.viewPkStart.setOnClickListener(this);
        binding.viewRankCup.setOnClickListener(this);
        binding.viewRecord.setOnClickListener(this);
        binding.viewShare.setOnClickListener(this);
        binding.viewRule.setOnClickListener(this);
        binding.viewPkFriendStart.setOnClickListener(this::onClick);

        // Matchmaking opens only when this end animation finishes, not when the consume request
        // returns. The start button is re-enabled then, and the match screen is opened for result
        // with request code 101.
        binding.viewSubHitEndAni.setCallback(new SVGACallback() {
            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.viewPkStart.setEnabled(true);
                ZJPkMatchActivity.startForResult(ZJPkHomeActivity.this, 101);
                EventTracker.track(60011742L);
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        // The switch's checked state is then set from the server's reply in loadRemindStatus: a
        // value of 1 checks it and any other value unchecks it.
        binding.viewRemindSwitch.setOnClickListener(view -> {
            loadRemindStatus();
            ClickStatHelper.trackClick(view, "tc_home_reward_fight_book");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Both the one-shot and the looping reward view open the same member tip dialog. Taps
        // before home data arrives are ignored.
        binding.rewardAni.setOnClickListener(view -> {
            if (homeData != null) {
                showMemberTipDialog(homeData.memberTip);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.rewardAniSuspend.setOnClickListener(view -> {
            if (homeData != null) {
                showMemberTipDialog(homeData.memberTip);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Dispatches on the view id. Each branch records its own tracking event, and the Sensors
        // click at the end runs for every view.
        if (view.getId() == R.id.viewBack) {
            finish();
        } else if (view.getId() == R.id.viewPkStart) {
            startOnlinePk();
            EventTracker.track(60011740L);
            ClickStatHelper.trackClick(view, "tc_home_reward_fight_online");
        } else if (view.getId() == R.id.viewRankCup) {
            ZJPkRankActivity.start(this);
            EventTracker.track(60011710L);
            ClickStatHelper.trackClick(view, "tc_home_reward_fight_rank");
        } else if (view.getId() == R.id.viewRecord) {
            ZJPkRecordActivity.start(this);
            EventTracker.track(60011720L);
        } else if (view.getId() == R.id.viewShare) {
            sharePk();
            ClickStatHelper.trackClick(view, "tc_home_reward_fight_share");
        } else if (view.getId() == R.id.viewRule) {
            // Does nothing until home data has loaded, since the rule text comes from
            // rewardExplain.
            if (homeData != null) {
                showResultDialog(homeData.rewardExplain);
                ClickStatHelper.trackClick(view, "tc_home_reward_fight_rules");
            }
        } else if (view.getId() == R.id.viewPkFriendStart) {
            // Friend PK checks only the local count: with no points it goes straight to the
            // share-egg check. Online PK asks the server to consume a point first.
            if (hitPoint <= 0) {
                triggerShareEggCheck();
            } else {
                startFriendPk();
            }
            EventTracker.track(60011800L);
            ClickStatHelper.trackClick(view, "tc_home_reward_fight_wechat");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: views and hitPointView are built first, then data and the timer
        // start, then listeners are bound.
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTransparent(getWindow());
        StatusBarHelper.setColor(getWindow(), 0);
        StatusBarHelper.setLightMode(getWindow());
        initViews();
        startHitPointTimer();
        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the tick timer so later ticks cannot update the destroyed activity's views.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        binding.viewSubHitEndAni.stopAnimation(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // hitPointView is switched inactive while paused and active again in onResume.
        hitPointView.setActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hitPointView.setActive(true);
        // Resume also asks the app lifecycle manager to update its state.
        AppLifecycleManager.getInstance().update();
    }

    // Runs when the user comes back from another screen, such as a share target or the match
    // screen. Home data is reloaded without a spinner.
    @Override
    public void onRestart() {
        super.onRestart();
        loadHomeData(false);

        if (pendingEggCheck) {
            // This request and loadHomeData above run at the same time. Whichever reply arrives
            // last decides hitPoint: a later home data reply overwrites the locally added point.
            PkApi.get().getShareEggReward()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(disposable -> getDialogManager().showProgress(this, ""))
                    .subscribe(new ApiObserverCommon<BaseRsp<ShareEggData>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<ShareEggData> response) {
                            getDialogManager().dismissProgress();
                            // When pop is set, one point is added locally, capped at five, with
                            // the recover animation. The toast appears only if the share came from
                            // the egg dialog.
                            if (response.getData().pop) {
                                if (eggPopupShown) {
                                    ToastHelper.show(response.getData().popContent);
                                    eggPopupShown = false;
                                }
                                if (hitPoint < 5) {
                                    hitPoint++;
                                    hitPointView.updateHitPoint(hitPoint);
                                    hitPointView.playRecover(hitPoint);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            super.onFailure(error);
                            getDialogManager().dismissProgress();
                        }
                    });

            // Cleared right after subscribing, not in the callbacks, so a failed reward request is
            // not retried on the next restart.
            pendingEggCheck = false;
        }
    }

    // The server decides whether a point can be spent. True lowers the local count and plays the
    // consume animation. False records an event and falls through to the share-egg check.
    private void startOnlinePk() {
        PkApi.get().consumeHitPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> response) {
                        if (response.getData()) {
                            // On a false reply the spinner stays up here and is closed by
                            // triggerShareEggCheck's onFinish.
                            getDialogManager().dismissProgress();
                            // Keeps the local count from going below zero even if the server
                            // allowed the consume.
                            if (hitPoint > 0) {
                                hitPoint--;
                            }
                            // The end animation's callback in bindClickListeners opens matchmaking
                            // once it finishes.
                            hitPointView.playConsume(hitPoint, binding.viewPkStart, binding.viewPkStart, true);
                            hitPointView.updateHitPoint(hitPoint);
                        } else {
                            EventTracker.track(60011741L);
                            triggerShareEggCheck();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        getDialogManager().dismissProgress();
                    }
                });
    }

    // Asks the server whether a share reward is on offer. If pop is set, a dialog that cannot be
    // cancelled has a single share button that runs sharePk and marks eggPopupShown. Otherwise an
    // out-of-stamina toast is shown.
    private void triggerShareEggCheck() {
        PkApi.get().checkShareEgg()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<ShareEggData>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<ShareEggData> response) {
                        if (response.getData().pop) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ZJPkHomeActivity.this);
                            builder.dialogManager(ZJPkHomeActivity.this.getDialogManager());
                            builder.message(response.getData().popContent);
                            builder.positiveButton("立即分享");
                            builder.cancelable(false);
                            builder.listener(new AlertDialog.Listener() {
                                @Override
                                public void onPositive() {
                                    sharePk();
                                    eggPopupShown = true;
                                }
                            });
                            builder.build().show();
                            EventTracker.track(60011801L);
                        } else {
                            ToastUtils.showShort("没有体力啦～稍后再来吧");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This method starts no spinner of its own. The dismiss here also closes
                        // the one left open by startOnlinePk's false branch.
                        getDialogManager().dismissProgress();
                    }
                });
    }

    private void sharePk() {
        // Two requests run in sequence: the QR code reply supplies codeUrl, then flatMap fetches
        // the PK share info. Only the share info reaches onSuccess.
        ShareApiManager.get().getQrCode(6, 0L).flatMap(new Function<BaseRsp<QrCodeBean>, ObservableSource<BaseRsp<PKShareInfoBean>>>() {
            @Override
            public ObservableSource<BaseRsp<PKShareInfoBean>> apply(BaseRsp<QrCodeBean> qrCodeBeanBaseRsp) throws Exception {
                codeUrl = qrCodeBeanBaseRsp.getData().codeUrl;
                return PkApi.get().getShareInfo();
            }
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).doOnSubscribe(disposable -> getDialogManager().showProgress(this, "")).subscribe(new ApiObserverCommon<BaseRsp<PKShareInfoBean>>(this) {
            @Override
            public void onSuccess(BaseRsp<PKShareInfoBean> response) {
                // With no share info data, nothing is shown and onFinish just removes the spinner.
                if (response.getData() != null) {
                    Observable.create(new ObservableOnSubscribe<ShareInfo>() {
                        @Override
                        public void subscribe(ObservableEmitter<ShareInfo> emitter) throws Exception {
                            ShareInfo shareInfo = new ShareInfo();
                            // Rendering the share image runs on an io thread. saveShareImage's
                            // return value becomes the image URL the share dialog hands out.
                            shareInfo.setImageUrl(PKHomeShareView.saveShareImage(ZJPkHomeActivity.this, response.getData(), codeUrl));
                            emitter.onNext(shareInfo);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new Consumer3<ShareInfo>() {
                        @Override
                        public void accept(ShareInfo shareInfo) throws Exception {
                            // The provider returns the same prepared ShareInfo for every channel
                            // type, and the int array gives the channel codes the dialog offers.
                            new ShareDialog(ZJPkHomeActivity.this, ZJPkHomeActivity.this.getDialogManager(), channelType -> () -> {
                                // Remembered so onRestart asks for the share reward.
                                pendingEggCheck = true;
                                return shareInfo;
                            }, new int[]{5, 0, 1, 2, 3, 4}).show(false);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager().dismissProgress();
            }
        });
    }

    // Calls switchRemind and sets the switch from the reply. The spinner is closed in onFinish on
    // both success and failure.
    private void loadRemindStatus() {
        getDialogManager().showProgress(this, "");
        PkApi.get().switchRemind().subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new ApiObserverCommon<BaseRsp<Integer>>(this) {
            @Override
            public void onSuccess(BaseRsp<Integer> baseRsp) {
                if (baseRsp.getData() == 1) {
                    binding.viewRemindSwitch.setChecked(true);
                } else {
                    binding.viewRemindSwitch.setChecked(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getDialogManager().dismissProgress();
            }
        });
    }

    // Builds a new dialog on each call, with the given text in the content view. The accept
    // button, a tap outside or back closes it.
    private void showResultDialog(String content) {
        new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View rootView = getLayoutInflater().inflate(R.layout.zjpk_dialog_result_item, null);
                rootView.findViewById(R.id.viewRewardAccept).setOnClickListener(view -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                TextView contentView = rootView.findViewById(R.id.viewRewardContent);
                contentView.setText(content);

                setContentView(rootView);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        }.show();
    }

    // The dialog's onCreate only runs on its first show. On the first call rewardDialogText is
    // still null, so onCreate sets the text. On later calls the captured view is updated before
    // show.
    private void showMemberTipDialog(String content) {
        if (rewardDialog == null) {
            rewardDialog = new BaseDialog(this, getDialogManager(), null) {
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // This local binding shadows the activity's field. Inside onCreate, binding
                    // refers to the reward dialog layout.
                    ZjpkLayoutRewardBinding binding = ZjpkLayoutRewardBinding.inflate(getLayoutInflater());

                    setContentView(binding.getRoot());

                    binding.receive.setOnClickListener(view -> {
                        // Receive sends accept and reject sends refuse through handleRewardChoice.
                        // Each button then closes the dialog.
                        handleRewardChoice(true);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                    binding.reject.setOnClickListener(view -> {
                        handleRewardChoice(false);
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });

                    rewardDialogText = binding.memberTip;
                    rewardDialogText.setText(content);

                    // The dialog cannot be cancelled, so only the receive or reject buttons close
                    // it.
                    setCancelable(false);
                }
            };
        }
        if (rewardDialogText != null) {
            rewardDialogText.setText(content);
        }
        rewardDialog.show();
    }

    // Looks for a friend room for the current course. A room with status 3 is resumed through
    // PkRoomJoiner with request code 102. Any other room opens the friend room screen. No data or
    // no room leads to creating one in shareFriendRoom.
    private void startFriendPk() {
        int courseId = CourseManager.getInstance().getCurrentCourseId();
        final String tiCourse = CourseManager.getInstance().getCurrentTiCourse();
        PkApi.get().checkFriendRoom(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<PKRoomCheckBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PKRoomCheckBean> response) {
                        if (response.getData() != null) {
                            PKRoomInfoBean room = response.getData().room;
                            if (room != null) {
                                if (room.status == 3) {
                                    PkRoomJoiner.recover(response.getData().pkInfoRecover, ZJPkHomeActivity.this, 102, room.id, room.creator, tiCourse, courseId);
                                } else {
                                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                                    builder.uri("/pk/friendRoom");
                                    builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    // The existing room is passed as the "pkRoomInfoBean" extra,
                                    // the same key that shareFriendRoom uses for a new room.
                                    builder.extra("pkRoomInfoBean", response.getData().room);
                                    RouteRequest request = builder.build();
                                    Router.getInstance().open(ZJPkHomeActivity.this, request);
                                }
                                // Returning here stops a second room from being created when one
                                // already exists.
                                return;
                            }
                        }
                        shareFriendRoom();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    // Creates a room with the current course values and the home data nickname. It opens the
    // friend room screen with the new room, then launches the mini app share for it.
    private void shareFriendRoom() {
        EventTracker.track(60011811L);
        int courseId = CourseManager.getInstance().getCurrentCourseId();
        final String tiCourse = CourseManager.getInstance().getCurrentTiCourse();
        PkApi.get().createFriendRoom(courseId, tiCourse, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe(disposable -> getDialogManager().showProgress(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<PKRoomShareBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PKRoomShareBean> response) {
                        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                        builder.uri("/pk/friendRoom");
                        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder.extra("pkRoomInfoBean", response.getData().room);
                        RouteRequest request = builder.build();
                        Router.getInstance().open(ZJPkHomeActivity.this, request);

                        MiniAppShareBean share = response.getData().share;
                        try {
                            // The href is URL-decoded before it is passed to the mini app share.
                            // The other share fields are passed unchanged.
                            MiniAppShareHelper.share(share.defaultUrl, share.originId,
                                    URLDecoder.decode(share.href, "UTF-8"), share.title,
                                    share.desc, R.drawable.zjpk_icon_share_miniapp);
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is always supported.
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();

                    }
                });
    }

    // Decodes two SVGA assets. The show animation plays once, and its finish callback hides it and
    // reveals the looping suspended one. onError does nothing, so a failed decode leaves that view
    // as it was.
    private void loadRewardAnimations() {
        try {
            new SVGAParser(AppContext.get()).decodeFromAssets("zjpk_reward_show.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.rewardAni.setImageDrawable(drawable);
                    // A single loop lets onFinished fire, which swaps in the suspended animation.
                    binding.rewardAni.setLoops(1);
                    binding.rewardAni.startAnimation();
                    binding.rewardAni.setVisibility(View.VISIBLE);

                    // Center the reward animation over the reward position of the progress view.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rewardAni.getLayoutParams();
                    // Centers the animation on the reward position. For example, a reward margin
                    // of 300 and a view width of 80 give a left margin of 300 - 40 = 260.
                    layoutParams.leftMargin = (int) (binding.viewRewordInfos.getRewardMargin() - binding.rewardAni.getWidth() / 2);
                    binding.rewardAni.setLayoutParams(layoutParams);
                }
            });

            new SVGAParser(AppContext.get()).decodeFromAssets("zjpk_reward_suspand.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                }

                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    binding.rewardAniSuspend.setImageDrawable(drawable);
                    // The large loop count keeps the suspended animation cycling while it is
                    // visible.
                    binding.rewardAniSuspend.setLoops(99999);
                    binding.rewardAniSuspend.startAnimation();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The swap from the show view to the suspended view happens only through this callback.
        // Without it the suspended view would stay hidden.
        binding.rewardAni.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                binding.rewardAni.setVisibility(View.INVISIBLE);
                binding.rewardAniSuspend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    // Sends 1 for accept and 2 for reject. On success it shows a toast, reloads home data without
    // a spinner and hides both reward views. bindHomeData then decides their visibility again from
    // the new memberStatus.
    private void handleRewardChoice(boolean accept) {
        final int status = accept ? 1 : 2;
        getDialogManager().showProgress(this, "");
        PkApi.get().handleMemberReward(status)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp>(this) {
                    @Override
                    public void onSuccess(BaseRsp response) {
                        if (accept) {
                            ToastUtils.showShort("领取成功!");
                        } else {
                            ToastUtils.showShort("拒绝成功!");
                        }
                        loadHomeData(false);
                        binding.rewardAniSuspend.setVisibility(View.GONE);
                        binding.rewardAni.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });

    }

}
