/*
 * Shows the outcome of a finished PK match and lets the user review answers, share a screenshot of
 * the result, or start another round. onCreate calls loadResultData, which registers a socket
 * listener, copies the route parameters from pkQuestionBean into fields, fills in avatars and
 * renders pkResultBean through showResult. showResult sorts the entries into myResult and
 * opponentResult by comparing user ids with the session, then shows either the final result layout
 * or a waiting layout with a countdown. Socket messages that arrive later re-enter showResult or
 * open a rematch dialog. The rematch paths call PkApi and then route to another screen, finishing
 * this activity.
 */
package com.vallenix.android.zjpk.result;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.callbackhost.VallenixShareActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zhaojiao.common.share.QrCodeBean;
import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.ZJPkMatchActivity;
import com.vallenix.android.zjpk.data.ExerciseRspBean;
import com.vallenix.android.zjpk.data.PKQuestionBean;
import com.vallenix.android.zjpk.data.PKResultBean;
import com.vallenix.android.zjpk.data.PKUserResultBean;
import com.vallenix.android.zjpk.data.UserInfoBean;
import com.vallenix.android.zjpk.data.UserSimpleBean;
import com.vallenix.android.zjpk.databinding.ZjpkResultActivityBinding;
import com.vallenix.android.zjpk.home.ZJPkHomeActivity;
import com.vallenix.android.zjpk.result.bean.RoomAgainBean;
import com.vallenix.android.zjpk.room.data.PKRoomCheckBean;
import com.vallenix.android.zjpk.room.data.PKRoomInfoBean;
import com.vallenix.android.zjpk.socket.data.PkMessageRspBase;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import unnamed.AppHolder;
import unnamed.AppLifecycleManager;
import unnamed.BaseDialog;
import unnamed.Consumer;
import unnamed.Consumer3;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.Function;
import unnamed.GsonProvider;
import unnamed.ImageLoader;
import unnamed.MainScheduler;
import unnamed.ObservableSource;
import unnamed.Observable;
import unnamed.PkApi;
import unnamed.PkRoomJoiner;
import unnamed.QrCodeUtils;
import unnamed.RequestOptions;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.Schedulers;
import unnamed.ScreenUtil;
import unnamed.ShareApiManager;
import unnamed.ShareBitmapCallback;
import unnamed.ShareLogger;
import unnamed.ShareUtils;
import unnamed.StatusBarHelper;
import unnamed.ToastHelper;
import unnamed.UserInfoApi;
import unnamed.UserSession;

/**
 * PK结果页
 */
@Route({"/{tiCourse}/zjpk/result/{courseId}"})
public class ZJPkResultActivity extends BaseActivity implements View.OnClickListener {
    // Dispatches clicks by view id; the start button does different work per sourceType, and a
    // sourceType other than 101 or 102 makes that button do nothing; the click is reported to the
    // analytics helper after any branch has run.
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.solution_wrong) {
            EventTracker.track(60011764L);
            // Passing true for the mode sets the "onlyError" extra, so the solution screen is
            // opened for wrong answers only; the all-answers button below passes false with the
            // same exerciseId, index 0 and from 1.
            openSolution(exerciseId, 0, true, 1, tiCourse);
        } else if (v.getId() == R.id.solution_all) {
            openSolution(exerciseId, 0, false, 1, tiCourse);
            EventTracker.track(60011765L);
        } else if (v.getId() == R.id.start_pk_btn) {
            // 再来一局
            if(this.sourceType == 101){
                // Checks through the server whether a new match may start before leaving this
                // screen; see startMatchWithPoints.
                startMatchWithPoints();
                EventTracker.track(60011763L);
            }else if(this.sourceType == 102){
                // In friend mode the rematch reuses the room identified by bizId rather than
                // matching a new opponent.
                joinFriendRoom();
            }
        } else if (v.getId() == R.id.action_btn) {
            // The bottom action button shares to the in-app share screen, while the title bar's
            // right icon opens the share-channel dialog through showShareDialog.
            shareResult();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 倒计时
     */
    public PkCountDownTimer countDownTimer;
    //viewBinding
    @ViewBinding
    public ZjpkResultActivityBinding binding;
    //学科
    @PathVariable
    public String tiCourse;
    //课程id
    @PathVariable
    public int courseId;
    //请求参数
    @RequestParam
    public PKResultBean pkResultBean;
    //请求参数
    @RequestParam
    public PKQuestionBean pkQuestionBean;
    //我的结果
    public PKUserResultBean myResult = null;
    //对方的结果
    public PKUserResultBean opponentResult = null;
    //试卷Id-用于查看答案
    public long exerciseId;
    //来源类型（在线对决|好友对决）
    public int sourceType;
    //pk记录（试卷）id
    public long pkInfoId;
    //房间id(好友邀请)
    public String bizId;
    //邀请时房主id
    public int roomCreaterId;
    //是否是房主
    public boolean isRoomCreater;

    //是否收到了好友的新房间邀请
    public boolean newRoomCreated;
    //用户简要信息
    public List<UserSimpleBean> userSimpleBeans;

    //socket
    public AppLifecycleManager socketClient;
    // Kept in a field so onDestroy can remove this exact instance from the shared
    // AppLifecycleManager; a new anonymous listener would not match.
    public AppLifecycleManager.Listener socketListener;

    /**
     * 设置状态栏为透明
     */
    @Override
    public void setupStatusBar() {
        // Colour 0 is a fully transparent ARGB value, so content draws under the status bar.
        StatusBarHelper.setTransparent(this.getWindow());
        StatusBarHelper.setColor(this.getWindow(), 0);
    }


    /**
     * 回收计时器
     */
    public final void cancelCountDown() {
        // The timer only exists once startCountDown has run. The reference is not cleared after
        // cancel, so this may cancel an already stopped timer again.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }


    /**
     * socket消息
     *
     * @param type
     * @param obj
     * @param id
     * @param sourceType
     * @param bizId
     */
    public final void handleSocketMessage(int type, JsonElement obj, long id, int sourceType, String bizId) {
        // Type 204 carries a final result and is applied only when its sheet id equals this
        // match's pkInfoId. The socket listener passes the activity's own sourceType, so on that
        // path the second comparison does not filter anything.
        if (type == 204) {
            if (id == this.pkInfoId && sourceType == this.sourceType) {//单场PK的id
                // The payload is parsed as ExerciseRspBean and only its pkResult is used; a null
                // pkResult or an empty list makes showResult return without changing the screen.
                PKResultBean pkResultBean = GsonProvider.get().fromJson(obj, ExerciseRspBean.class).pkResult;
                showResult(pkResultBean);
            }
        } else if(type == 306){
            // Type 306 is only acted on for the room this screen came from; bizId is null-checked
            // first because equals is called on it.
            if(bizId != null && bizId.equals(this.bizId)){
                RoomAgainBean roomAgainBean = GsonProvider.get().fromJson(obj, RoomAgainBean.class);
                if(roomAgainBean != null && roomAgainBean.newRoom != null){
                    // The dialog needs a non-null newRoom because its accept button checks
                    // newRoom.id.
                    this.showRematchDialog(roomAgainBean);
                    // Once set, onBackPressed stops warning a non-creator that leaving may miss a
                    // rematch invite.
                    this.newRoomCreated = true;
                }
            }
        }
    }

    /**
     * 显示分享弹框
     */
    public final void showShareDialog() {
        // Fetches a share code, turns its codeUrl into a QR drawable on the io scheduler, then on
        // the main thread puts the QR into the share container, captures the page and opens the
        // share-channel dialog. The same first steps are repeated in shareResult.
        ShareApiManager.get().getShareCode(6, 0L).
                map(new Function<BaseRsp<QrCodeBean>, Drawable>() {
                @Override
                public Drawable apply(BaseRsp<QrCodeBean> QrCodeBeanRsp) throws Exception {
                    // getData() must be non-null here, since its codeUrl is read directly.
                    return QrCodeUtils.createDrawable(ZJPkResultActivity.this, QrCodeBeanRsp.getData().codeUrl, 118.0F, 150.0F);
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(MainScheduler.get())
            .subscribe(new Consumer3<Drawable>() {
                @Override
                public void accept(Drawable drawable) throws Exception {
                    if (drawable != null) {
                        binding.viewQrCode.setImageDrawable(drawable);
                    }
                    //截屏并分享
                    Bitmap bitmap = captureViewBitmap(binding.rootView, binding.rootView.getMeasuredWidth(), binding.rootView.getMeasuredHeight());
                    // The dialog is given a factory, so each chosen share type gets its own
                    // ShareBitmapCallback built around the same captured bitmap.
                    new ShareDialog(ZJPkResultActivity.this, ZJPkResultActivity.this.getDialogManager(),
                            shareType -> new ShareBitmapCallback(ZJPkResultActivity.this, bitmap, shareType),
                            new int[]{5, 0, 1, 2, 3, 4}).show(false);
                }
            });
    }

    /**
     * 对整个view进行截屏
     *
     * @param view
     * @param width
     * @param height
     * @return
     */
    public final Bitmap captureViewBitmap(View view, int width, int height) {
        //隐藏标题并显示分享
        binding.titleBar.setVisibility(View.INVISIBLE);
        // The two button states are saved because they differ between the result and waiting
        // layouts; the title bar and both solution buttons are simply set back to VISIBLE
        // afterwards.
        int actionviewState = binding.actionBtn.getVisibility();
        int goonviewState = binding.startPkBtn.getVisibility();
        binding.actionBtn.setVisibility(View.INVISIBLE);
        binding.startPkBtn.setVisibility(View.INVISIBLE);
        binding.solutionWrong.setVisibility(View.GONE);
        binding.solutionAll.setVisibility(View.GONE);
        // The share container, holding the QR code, is visible only while the bitmap is drawn.
        binding.viewShareContainer.setVisibility(View.VISIBLE);
        // Exact screen width with unspecified height lets the content take its full natural height
        // before it is laid out at the requested size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.rootView.measure(widthSpec, heightSpec);
        binding.rootView.layout(0, 0, width, height);
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 2000 capture takes 1080 × 2000 × 4 =
        // 8,640,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view that was passed in; both callers pass binding.rootView, the same view
        // that was measured and laid out above.
        view.draw(canvas);
        //恢复隐藏和未显示的视图
        binding.titleBar.setVisibility(View.VISIBLE);
        // Restores the saved visibility so a waiting screen does not show its hidden buttons after
        // sharing.
        binding.actionBtn.setVisibility(actionviewState);
        binding.startPkBtn.setVisibility(goonviewState);
        binding.solutionWrong.setVisibility(View.VISIBLE);
        binding.solutionAll.setVisibility(View.VISIBLE);
        // The share container goes back to INVISIBLE, not GONE, so it keeps its space in the
        // layout.
        binding.viewShareContainer.setVisibility(View.INVISIBLE);
        return bitmap;
    }

    /**
     * 加载数据
     */
    public final void loadResultData() {
        //数据初始化
        //websocket
        initSocket();
        // initSocket runs before these fields are set, but socket messages are handled through
        // runOnUiThread. They therefore run on the main thread and cannot interleave with this
        // onCreate call, so handleSocketMessage sees the copied values.
        this.sourceType = pkQuestionBean.sourceType;
        this.userSimpleBeans = pkQuestionBean.simpleBeans;
        this.exerciseId = pkQuestionBean.exerciseId;
        this.pkInfoId = pkQuestionBean.pkInfoId;
        this.bizId = pkQuestionBean.bizId;
        this.roomCreaterId = pkQuestionBean.roomCreaterId;
        // 判断是不是房主
        this.isRoomCreater = UserSession.get().getUserId() == roomCreaterId;
        // Avatars and names may be filled in later, once an asynchronous user-info lookup
        // completes.
        resolveUserList(this.userSimpleBeans);
        // finish() only asks for the activity to close, so after the error toast the lines below
        // still run.
        if (pkResultBean.userResultList != null && pkResultBean.userResultList.size() > 0) {
            showResult(pkResultBean);
        } else {
            ToastUtils.showShort("数据异常");
            this.finish();
        }
        // Shows the title bar's right icon, whose click setupClickListeners wires to
        // showShareDialog.
        binding.titleBar.getRightImgageView().setVisibility(View.VISIBLE);
        if (this.sourceType == 102) {
            if (this.isRoomCreater) {
                EventTracker.track(60011760L, "用户身份", "房主", "PK方式", "好友PK");
            } else {
                EventTracker.track(60011760L, "用户身份", "对手", "PK方式", "好友PK");
            }
        } else if (this.sourceType == 101) {
            EventTracker.track(60011760L, "PK方式", "在线PK");
        }
        ShareLogger.log(1007);
    }

    /**
     * 展示结果
     *
     * @param pkResultBean
     */
    public final void showResult(PKResultBean pkResultBean) {
        // Returns without changing the screen on a null bean or an empty result list, so an empty
        // socket payload is ignored.
        if (pkResultBean == null || pkResultBean.userResultList == null || pkResultBean.userResultList.size() == 0) {
            return;
        }
        // Entries matching the session user become myResult; every other entry overwrites
        // opponentResult, so with entries for me, A and B, the opponent is B. Neither field is
        // reset first, so a later call keeps older values for users missing from the new list.
        for (PKUserResultBean userResult : pkResultBean.userResultList
        ) {
            if (userResult.userId == UserSession.get().getUserId()) {
                this.myResult = userResult;
            } else {
                this.opponentResult = userResult;
            }
        }
        // Only sourceType 101 gets the new-match label; any other value gets the
        // play-with-friend-again label.
        if (this.sourceType == 101) {
            binding.startPkBtn.setText("开始新的PK");
        } else {
            binding.startPkBtn.setText("和好友再来一局");
        }
        if (this.myResult != null) {
            // Statuses 2002, 2005 and 2003 show the matching image, the result text and the crown
            // (on my avatar for 2002, on the rival's for 2003, on neither for 2005), stop the
            // timer and show the result layout. Status 2007 shows the waiting layout with a
            // countdown. Any other status leaves the views as they are.
            switch (this.myResult.userStatus) {
                case 2002:
                    binding.pkResult.setImageResource(R.drawable.zjpk_icon_pk_win);
                    binding.pkInfo.setVisibility(View.VISIBLE);
                    binding.pkInfo.setText(this.myResult.resultStr);
                    binding.viewCrownMine.setVisibility(View.VISIBLE);
                    binding.viewCrownRival.setVisibility(View.GONE);
                    this.cancelCountDown();
                    this.showResultLayout();
                    break;
                case 2005:
                    binding.pkResult.setImageResource(R.drawable.zjpk_icon_pk_even);
                    binding.pkInfo.setVisibility(View.VISIBLE);
                    binding.pkInfo.setText(this.myResult.resultStr);
                    binding.viewCrownMine.setVisibility(View.GONE);
                    binding.viewCrownRival.setVisibility(View.GONE);
                    this.cancelCountDown();
                    this.showResultLayout();
                    break;
                case 2003:
                    binding.pkResult.setImageResource(R.drawable.zjpk_icon_pk_fail);
                    binding.pkInfo.setVisibility(View.VISIBLE);
                    binding.pkInfo.setText(this.myResult.resultStr);
                    binding.viewCrownMine.setVisibility(View.GONE);
                    binding.viewCrownRival.setVisibility(View.VISIBLE);
                    this.cancelCountDown();
                    this.showResultLayout();
                    break;
                case 2007:
                    binding.pkResult.setImageResource(R.drawable.zjpk_icon_pk_unknow);
                    binding.pkInfo.setVisibility(View.GONE);
                    // surplusTime is read as seconds; startCountDown multiplies it by 1000.
                    this.startCountDown(pkResultBean.surplusTime);
                    binding.viewCrownMine.setVisibility(View.GONE);
                    binding.viewCrownRival.setVisibility(View.GONE);
                    this.showWaitLayout();
                    break;
            }

        }
    }

    //socket初始化
    public final void initSocket() {
        // Only onMessage does any work; the other callbacks are empty, so socket errors and closes
        // do not change this screen. The listener is added between connect and start on the shared
        // client.
        this.socketClient = AppLifecycleManager.get();
        this.socketListener = new AppLifecycleManager.Listener() {

            @Override
            public void onClosing(int code, String message) {

            }

            @Override
            public void onOpen() {

            }

            @Override
            public void onFailure(Throwable t, @Nullable Response r) {

            }

            @Override
            public void onMessage(PkMessageRspBase message) {
                // Moves to the main thread because handleSocketMessage updates views and starts
                // timers.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message's sheetId is compared with pkInfoId; the activity's current
                        // sourceType is passed through as is.
                        handleSocketMessage(message.type, message.payLoad, message.sheetId, sourceType, message.bizId);
                    }
                });
            }

            @Override
            public void onClosed(int close, String message) {

            }
        };
        this.socketClient.connect();
        this.socketClient.addListener(this.socketListener);
        this.socketClient.start();
    }

    /**
     * 开启计数器
     *
     * @param totalTime
     */
    public final void startCountDown(int totalTime) {
        // Cancels any running timer first so that only one timer writes to the wait views.
        this.cancelCountDown();
        // The tick interval is one second and no finish callback is given, so at zero the views
        // keep the last value shown. With totalTime 125, ticks show "2" and "4" once truncation
        // turns 124,990 ms into 124 seconds; seconds are not zero-padded.
        this.countDownTimer = new PkCountDownTimer(totalTime * 1000, null, new Consumer<Long>() {
            @Override
            public void accept(Long result) {
                String minute = String.valueOf(result / 60);
                String second = String.valueOf(result % 60);
                binding.viewTimeMinuteWait.setText(minute);
                binding.viewSecondWait.setText(second);
            }
        });
        this.countDownTimer.start();
    }

    /**
     * 处理userList
     *
     * @param userList
     */
    public final void resolveUserList(List<UserSimpleBean> userList) {
        // Users with neither an avatar nor a name are looked up by id; all others are bound as
        // given. A null or empty list leaves the user views unchanged.
        if (userList == null || userList.size() == 0) {
            return;
        }
        List<Integer> getUserIdList = new ArrayList<Integer>();
        final List<UserSimpleBean> data = new ArrayList<UserSimpleBean>();
        for (UserSimpleBean user : userList) {
            if (TextUtils.isEmpty(user.headUrl) && TextUtils.isEmpty(user.name)) {
                getUserIdList.add(user.userId);
            } else {
                data.add(user);
            }
        }
        if (getUserIdList.size() > 0) {
            // The ids are passed with "," as separator, so ids 12 and 34 become one request for
            // both users.
            UserInfoApi.get().getUserInfos(tiCourse, PkRoomJoiner.join(getUserIdList, ",")).subscribeOn(Schedulers.io()).
                    observeOn(MainScheduler.get())
                    .subscribe(new Consumer3<Map<Integer, UserInfoBean>>() {
                        @Override
                        public void accept(Map<Integer, UserInfoBean> userInfoBeanMap) throws Exception {
                            // Fetched users are appended to the same list that holds the complete
                            // users, so bindUsers receives everyone in one call.
                            for (Map.Entry<Integer, UserInfoBean> entry : userInfoBeanMap.entrySet()) {
                                UserSimpleBean userSimpleBean = new UserSimpleBean();
                                userSimpleBean.headUrl = entry.getValue().headUrl;
                                userSimpleBean.name = entry.getValue().nickName;
                                userSimpleBean.userId = entry.getValue().userId;
                                data.add(userSimpleBean);
                            }
                            bindUsers(data);
                        }
                    });
        } else {
            // With nothing to look up, the users are bound at once on the current thread.
            this.bindUsers(data);
        }
    }

    /**
     * 显示好友再来一局弹框
     */
    public final void showRematchDialog(RoomAgainBean data) {
        // The dialog cannot be cancelled, so the user must accept or decline the invitation
        // explicitly.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setDialogManager(getDialogManager());
        builder.setMessage(data.msg);
        builder.setPositiveButton("接受挑战");
        builder.setNegativeButton("我想歇歇");
        builder.setCancelable(false);
        builder.setListener(new  AlertDialog.Listener() {
            @Override
            public void onPositiveClick() {
                EventTracker.track(60011841L);
                // Accepting checks the new room on the server first; a progress dialog is shown on
                // subscribe and dismissed in onFinish.
                PkApi.get().checkRoom(data.newRoom.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainScheduler.get())
                        .doOnSubscribe(disposable -> ZJPkResultActivity.this.getDialogManager().show(ZJPkResultActivity.this, ""))
                        .subscribe(new ApiObserverCommon<BaseRsp<PKRoomCheckBean>>(ZJPkResultActivity.this) {
                            @Override
                            public void onSuccess(BaseRsp<PKRoomCheckBean> baseRsp) {
                                // Routes to the friend room with the checked room data and the
                                // course values; CLEAR_TOP is set and this screen finishes.
                                RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
                                routeRequestBuilder.setPath("/pk/friendRoom");
                                routeRequestBuilder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                routeRequestBuilder.putExtra("pkRoomInfoBean", baseRsp.getData().room);
                                routeRequestBuilder.putExtra("coursePrefix", tiCourse);
                                routeRequestBuilder.putExtra("courseId", courseId);
                                RouteRequest request = routeRequestBuilder.build();
                                Router.get().navigate(ZJPkResultActivity.this, request);
                                ZJPkResultActivity.this.finish();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                ZJPkResultActivity.this.getDialogManager().dismiss();
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                // An ApiRspContentException is taken to mean the room is no longer
                                // usable, and the user is offered to create a new room instead;
                                // other errors use the default handling.
                                if(e instanceof ApiRspContentException){
                                    showRoomDialog("哎呀～该房间已失效，创建一个新房间和好友PK吧！");
                                }else{
                                    super.onFailed(e);
                                }
                            }
                        });
            }
            @Override
            public void onNegativeClick() { EventTracker.track(60011842L); }
        });
        builder.create().show();
    }

    /**
     * 好友再来一局
     */
    public final void joinFriendRoom() {
        // Reads the hit points first and asks for room info only when the count is above zero.
        // Otherwise it builds a response with no data and the marker message "NoHitPoint", which
        // onFailed matches below.
        PkApi.get().getHitPoint()
                .flatMap(new Function<BaseRsp<Integer>, ObservableSource<BaseRsp<PKRoomInfoBean>>>() {
                    @Override
                    public ObservableSource<BaseRsp<PKRoomInfoBean>> apply(BaseRsp<Integer> baseRsp) throws Exception {
                        if(baseRsp.getData() > 0){
                            // bizId must be a numeric string; Long.parseLong throws for null or
                            // non-digits.
                            return PkApi.get().getRoomInfo(Long.parseLong(bizId));
                        }else{
                            BaseRsp<PKRoomInfoBean> pkRoomInfoBeanBaseRsp = new BaseRsp<>();
                            pkRoomInfoBeanBaseRsp.setMsg("NoHitPoint");
                            return Observable.just(pkRoomInfoBeanBaseRsp);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(disposable -> getDialogManager().show(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<PKRoomInfoBean>>(ZJPkResultActivity.this) {
                    @Override
                    public void onSuccess(BaseRsp<PKRoomInfoBean> baseRsp) {
                        // A response without room data shows a server-error toast and stays on
                        // this screen.
                        if(baseRsp.getData() != null){
                            RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
                            routeRequestBuilder.setPath("/pk/friendRoom");
                            routeRequestBuilder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // public static final int FLAG_ACTIVITY_CLEAR_TOP = 0x04000000;
                            routeRequestBuilder.putExtra("pkRoomInfoBean", baseRsp.getData());
                            routeRequestBuilder.putExtra("coursePrefix", tiCourse);
                            routeRequestBuilder.putExtra("courseId", courseId);
                            RouteRequest request = routeRequestBuilder.build();
                            Router.get().navigate(ZJPkResultActivity.this, request);
                            ZJPkResultActivity.this.finish();
                        }else{
                            ToastHelper.show("服务器异常");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The no-hit-point case shows a toast here; other errors go to the default handling.
                        if(e instanceof ApiRspContentException && "NoHitPoint".equals(((ApiRspContentException) e).message)){
                            ToastHelper.show("没有体力啦～稍后再来吧");
                        }else{
                            super.onFailed(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ZJPkResultActivity.this.getDialogManager().dismiss();
                    }
                });
    }
    /**
     * 再来一局-请求
     */
    public final void startMatchWithPoints() {
        // The server answers whether a new match may start; either way this screen finishes, going
        // to the match screen with the same sourceType when allowed, or to the PK home with a
        // no-hit-point toast when not.
        PkApi.get().canStartMatch()
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .doOnSubscribe(disposable -> getDialogManager().show(this, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> baseRsp) {
                        // The progress dialog is dismissed explicitly on both success and failure,
                        // because this observer does not override onFinish.
                        ZJPkResultActivity.this.getDialogManager().dismiss();
                        if (baseRsp.getData()) {
                            ZJPkMatchActivity.start(ZJPkResultActivity.this.getActivity(), sourceType);
                        }else{
                            ToastUtils.showShort("没有体力啦～稍后再来吧");
                            //回到pk首页
                            ZJPkHomeActivity.start(ZJPkResultActivity.this.getActivity());
                        }
                        ZJPkResultActivity.this.finish();
                    }
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        ZJPkResultActivity.this.getDialogManager().dismiss();
                    }
                });
    }
    /**
     * 绑定头像
     */
    public final void bindUserView(ImageView imageView, String headPath, TextView textName, String name) {
        // An empty path loads only the default avatar as placeholder; otherwise the image loads
        // with that default while it is pending. Both branches crop to a circle, and the name is
        // set in either case.
        if (TextUtils.isEmpty(headPath)) {
            ImageLoader.with(imageView).placeholder(getResources().getDrawable(R.drawable.user_avatar_default)).
                    apply(new RequestOptions().circleCrop()).
                    into(imageView);
        } else {
            ImageLoader.with(imageView).load(headPath)
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(imageView);
        }
        textName.setText(name);
    }

    /**
     * 绑定用户
     *
     * @param data
     */
    public final void bindUsers(List<UserSimpleBean> data) {
        // Uses the same user-id rule as showResult; with several other users, the last one ends up
        // in the rival views.
        for (UserSimpleBean user : data) {
            if (UserSession.get().getUserId() == user.userId) {
                bindUserView(binding.myAvatar, user.headUrl, binding.myName, user.name);
            } else {
                bindUserView(binding.rivalAvatar, user.headUrl, binding.rivalName, user.name);
            }
        }
    }

    /**
     * 显示结果页
     */
    public final void showResultLayout() {
        // Re-anchors the wrong-answers button below the result block with a 24dp margin;
        // showWaitLayout anchors it below the wait block instead.
        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) binding.solutionWrong.getLayoutParams();
        layout.topToBottom = R.id.viewContentResult;
        layout.topMargin = DensityUtils.dp2px(24);
        binding.solutionWrong.setLayoutParams(layout);
        binding.actionBtn.setVisibility(View.VISIBLE);
        // In friend mode only the room creator gets the rematch button; the other player waits for
        // an invitation, which handleSocketMessage turns into a dialog.
        if (this.sourceType == 101) {
            binding.startPkBtn.setVisibility(View.VISIBLE);
        } else {
            if(this.isRoomCreater) {
                binding.startPkBtn.setVisibility(View.VISIBLE);
            }else{
                binding.startPkBtn.setVisibility(View.GONE);
            }
        }
        // The opponent may be missing, in which case the rival values keep whatever they showed
        // before.
        if (this.opponentResult != null) {
            binding.rivalScore.setNumber(this.opponentResult.score, true);
            binding.viewRightRival.setText(String.valueOf(this.opponentResult.winCount));
            // Time is split into minutes and seconds, so 95 seconds shows as "1'" and "35".
            String minute = String.valueOf(this.opponentResult.time / 60);
            String second = String.valueOf(this.opponentResult.time % 60);
            binding.viewTimeRival.setText(minute + "'");
            binding.viewTimeSecondRival.setText(second);
        }
        // myResult is non-null here because showResult calls this only inside its myResult != null
        // branch.
        binding.myScore.setNumber(this.myResult.score, true);
        binding.viewRightCountMine.setText(String.valueOf(this.myResult.winCount));
        String minute = String.valueOf(this.myResult.time / 60);
        String second = String.valueOf(this.myResult.time % 60);
        binding.viewTimeMine.setText(minute + "'");
        binding.viewTimeSecondMine.setText(second);
        binding.viewContentResult.setVisibility(View.VISIBLE);
        binding.viewContentResultWait.setVisibility(View.GONE);
    }

    /**
     * 显示等待页
     */
    public final void showWaitLayout() {
        // Hides the share and rematch buttons while waiting, and replaces the rival score with
        // "--" only when an opponent entry exists.
        ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) binding.solutionWrong.getLayoutParams();
        layout.topToBottom = R.id.viewContentResultWait;
        layout.topMargin = DensityUtils.dp2px(45);
        binding.solutionWrong.setLayoutParams(layout);
        binding.actionBtn.setVisibility(View.GONE);
        binding.startPkBtn.setVisibility(View.GONE);
        binding.myScore.setNumber(this.myResult.score, true);
        if (opponentResult != null) {
            binding.rivalScore.setText("--");
        }
        binding.viewContentResult.setVisibility(View.GONE);
        binding.viewContentResultWait.setVisibility(View.VISIBLE);
    }

    /**
     * 点击事件
     */
    public final void setupClickListeners() {
        // Called after loadResultData, so the listeners are attached even when the data check has
        // already asked the activity to finish.
        binding.solutionWrong.setOnClickListener(this);
        binding.solutionAll.setOnClickListener(this);
        binding.actionBtn.setOnClickListener(this);
        binding.startPkBtn.setOnClickListener(this);
        binding.titleBar.setListener(new TitleBar.Listener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });
    }


    /**
     * 分享结果
     */
    public final void shareResult() {
        // Same QR and capture steps as showShareDialog, but the bitmap is saved through ShareUtils
        // and handed to the in-app share screen inside a ShareInfo.
        ShareApiManager.get().getShareCode(6, 0L).
                map(new Function<BaseRsp<QrCodeBean>, Drawable>() {
                    @Override
                    public Drawable apply(BaseRsp<QrCodeBean> QrCodeBeanRsp) throws Exception {
                        return QrCodeUtils.createDrawable(ZJPkResultActivity.this, QrCodeBeanRsp.getData().codeUrl, 118.0F, 150.0F);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer3<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        if (drawable != null) {
                            binding.viewQrCode.setImageDrawable(drawable);
                        }
                        Bitmap bitmap = captureViewBitmap(binding.rootView, binding.rootView.getMeasuredWidth(), binding.rootView.getMeasuredHeight());
                        ShareInfo shareInfo = new ShareInfo();
                        shareInfo.setJumpText("查看PK战绩");
                        shareInfo.setFrom(402);
                        shareInfo.setImageUrl(ShareUtils.saveBitmap(bitmap));
                        Application application = AppHolder.get().getApplication();
                        Intent intent = new Intent(application, VallenixShareActivity.class);
                        intent.putExtra(ShareInfo.class.getName(), shareInfo);
                        // NEW_TASK is needed because the activity is started from the Application
                        // context rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                        EventTracker.track(60011762L, "分享方式", "圈子");
                    }
                });
    }

    /**
     * 显示创建房间弹框
     **/
    public final void showRoomDialog(String title) {
        // Builds a non-cancelable dialog from the shared result layout with its title hidden. The
        // accept button opens the friend-room screen and finishes this one; the close button only
        // dismisses the dialog.
        EventTracker.track(60011845L);
        BaseDialog pkDialog;
        pkDialog = new BaseDialog(this, getDialogManager(), null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View rootView = getLayoutInflater().inflate(R.layout.zjpk_dialog_result_item, null);
                View viewTitleView = rootView.findViewById(R.id.viewTitle);
                viewTitleView.setVisibility(View.GONE);
                TextView btnView = (TextView) rootView.findViewById(R.id.viewRewardAccept);
                btnView.setText("创建我的房间");
                // findViewById on a view with the matching id returns that view itself, so the
                // listener is attached to btnView.
                btnView.findViewById(R.id.viewRewardAccept).setOnClickListener(v -> {
                    EventTracker.track(60011846L);
                    dismiss();
                    Router.get().open(ZJPkResultActivity.this, "/pk/friendRoom");
                    ZJPkResultActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                View closeView = rootView.findViewById(R.id.viewClose);
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(v -> {
                    this.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                TextView contentView = (TextView) rootView.findViewById(R.id.viewRewardContent);
                // The text comes from the caller; showRematchDialog passes the room-expired
                // message.
                contentView.setText(title);
                Typeface font = Typeface.DEFAULT_BOLD;
                contentView.setTypeface(font);
                setContentView(rootView);
                setCancelable(false);
            }
        };
        pkDialog.show();
    }

    /**
     * 查看答案-辅导
     *
     * @param exerciseId
     * @param mode
     */
    public void openSolution(long exerciseId, int index, boolean mode, int from, String tiCourse) {
        // Builds the path from the course and exercise id, so course "abc" and exercise 42 give
        // "/abc/exercise/42/solution"; the mode becomes the "onlyError" extra.
        RouteRequest.Builder routeRequestBuilder = new RouteRequest.Builder();
        routeRequestBuilder.setPath(String.format("/%s/exercise/%s/solution", tiCourse, exerciseId));
        routeRequestBuilder.putExtra("onlyError", mode);
        routeRequestBuilder.putExtra("index", index);
        routeRequestBuilder.putExtra("from", from);
        RouteRequest request = routeRequestBuilder.build();
        Router.get().navigate(this, request);
    }
    /**
     * 返回按钮
     */
    @Override
    public void onBackPressed() {
        // Leaves directly in online mode, for the room creator, or once a new-room invitation has
        // arrived; a friend-mode opponent without an invitation gets a warning dialog, and only
        // its positive button finishes the activity.
        if(this.sourceType == 101 || this.isRoomCreater || this.newRoomCreated){
            super.onBackPressed();
        } else {
            EventTracker.track(60011843L);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setDialogManager(getDialogManager());
            builder.setMessage("此时返回有可能错过好友再次PK邀请哦~");
            builder.setPositiveButton("坚持离开");
            builder.setCancelable(false);
            builder.setListener(new AlertDialog.Listener() {
                    @Override
                    public void onPositiveClick() {
                        EventTracker.track(60011844L);
                        ZJPkResultActivity.this.finish();
                    }
                }); builder.create().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadResultData must run first because it sets sourceType and the other fields that the
        // click handlers read.
        super.onCreate(savedInstanceState);
        this.loadResultData();
        this.setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // socketClient is set by initSocket, which loadResultData calls during onCreate. Only this
        // listener is removed; the shared client itself is not closed here.
        this.socketClient.removeListener(this.socketListener);
        this.cancelCountDown();
    }

    /**
     * PK-计时器- 覆盖原生组件，提供接口
     */
    public class PkCountDownTimer extends CountDownTimer {
        /**
         * Both callbacks are optional and null-checked before use.
         */
        public Consumer<Void> onFinishCallback;
        public Consumer<Long> onTickCountback;

        public PkCountDownTimer(long millisInFuture, Consumer<Void> finishCallback, Consumer<Long> tickCountback) {
            // Ticks once per second; onTick converts the remaining milliseconds to whole seconds
            // before calling the tick callback.
            super(millisInFuture, 1000L);
            this.onFinishCallback = finishCallback;
            this.onTickCountback = tickCountback;
        }

        @Override
        public void onFinish() {
            // startCountDown passes null here, so reaching zero does nothing beyond the last tick.
            if (this.onFinishCallback != null) {
                this.onFinishCallback.accept(null);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,999 ms left gives 59 seconds.
            long temp = millisUntilFinished / 1000;
            if (this.onTickCountback != null) {
                this.onTickCountback.accept(temp);
            }
        }
    }
}
