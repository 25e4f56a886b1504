/*
 * Drives the group-buy home screen. It loads the user's group state from the server and renders
 * the member grid, action buttons, countdown, brochures and rewarded-phone ticker. It also routes
 * button taps to the invite, claim, address or logistics flows. onResume calls loadHomeData, which
 * replaces the shared data object, takes the current user's member entry into selectedCourseId and
 * selfGroupUser, and refreshes the views. The click handlers then branch on data.getStatus(),
 * data.getGroupType(), hasAddress and selectedCourseId. Status codes 0 to 4 and group types 1 and
 * 2 are compared as raw ints throughout, so the labels in updateActionButtons and the branches in
 * onNextClick must stay in step.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.GroupBuyUtil;
import com.vallenix.android.module.zhaojiao.zjpintuan.PintuanApis;
import com.vallenix.android.module.zhaojiao.zjpintuan.R;
import com.vallenix.android.module.zhaojiao.zjpintuan.history.ExpressInfoUtil;
import com.vallenix.android.module.zhaojiao.zjpintuan.widget.VerticalAutoScrollView;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AndroidSchedulers;
import unnamed.AppSettings;
import unnamed.ClaimGiftCallback;
import unnamed.DeliveryGiftCallback;
import unnamed.DensityUtils;
import unnamed.EmptyChecker;
import unnamed.EventTracker;
import unnamed.GiftDialog;
import unnamed.Glide;
import unnamed.GridSpacingDecoration;
import unnamed.Observable;
import unnamed.RequestOptions;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.ShareGiftCallback;
import unnamed.StatusBarHelper;
import unnamed.UserSession;
import unnamed.mse;

@Route("/group/buy/home")
public class GroupBuyHomeActivity extends BaseActivity {


    /**
     * Replaced by each successful loadHomeData response. inviteFriends and the title-bar share
     * button refuse to act while its activityId is 0.
     */
    public GroupBuyHomeData data = new GroupBuyHomeData();

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.titleBar)
    public GroupBuyHomeTitleBar titleBar;
    @BindView(R.id.stepRegister)
    public TextView stepRegister;
    @BindView(R.id.stepDesc)
    public TextView stepDesc;
    @BindView(R.id.collectionRule)
    public View collectionRule;
    @BindView(R.id.members)
    public RecyclerView members;
    @BindView(R.id.header)
    public ImageView header;
    @BindView(R.id.invite)
    public SVGAImageView invite;
    @BindView(R.id.timeLimit)
    public TextView timeLimit;
    @BindView(R.id.brochureList)
    public LinearLayout brochureView;
    @BindView(R.id.next)
    public TextView next;
    @BindView(R.id.bottomInvitePanel)
    public View bottomInvitePanel;
    @BindView(R.id.viewPhone)
    public VerticalAutoScrollView viewPhone;
    @BindView(R.id.aboveBottomInviteSpace)
    public View aboveBottomInviteSpace;
    @BindView(R.id.changeQuestionType)
    public TextView changeQuestionType;
    @BindView(R.id.contentIntroductionPanel)
    public View contentIntroductionPanel;

    /**
     * Reused buffer for getLocationInWindow in the scroll listener, so no array is allocated on
     * each scroll event.
     */
    public int[] locationInWindow = new int[2];

    /**
     * Holds the current home-data and countdown subscription. loadHomeData disposes it before
     * starting a new one, so repeated onResume calls do not leave several countdowns ticking.
     */
    public mse refreshDisposable;
    // 关闭页面销毁observer
    public mse destroyDisposable;

    /**
     * Course chosen by the current user. It is taken from their member entry in loadHomeData or
     * set through setSelectedCourseId. A value of 0 makes onNextClick open the gift selection
     * dialog first.
     */
    public int selectedCourseId;
    /**
     * The current user's member entry. While it is null, onNextClick does nothing in the default
     * group-type branch.
     */
    public GroupBuyHomeData.GroupUsersBean selfGroupUser;

    /**
     * Brochures are built at most once per activity instance. This flag becomes false after the
     * first response that carries ad images; empty responses leave it true so a later load can try
     * again.
     */
    public boolean shouldShowBrochure = true;

    /**
     * These three entry points each log the same event with the selected course's name before
     * running their own action.
     */
    public void openCourse() {
        EventTracker.trackEvent(60011211L, "试卷类型", data.getSelectCourseName(selectedCourseId));
        GroupBuyUtil.openPaperList(this, data.getActivityId(), selectedCourseId);
    }

    public void handleDeliveryAction(int status) {
        EventTracker.trackEvent(60011211L, "试卷类型", data.getSelectCourseName(selectedCourseId));
        handleDeliveryClick(status);
    }

    public void onClaimClick() {
        EventTracker.trackEvent(60011211L, "试卷类型", data.getSelectCourseName(selectedCourseId));
        claimGift();
    }

    public void setSelectedCourseId(int selectedCourseId) {
        this.selectedCourseId = selectedCourseId;
    }

    /**
     * Without an address, the shipping-address page opens with request code 100. With an address,
     * only status 2 shows the logistics info, and any other status does nothing.
     */
    public final void handleDeliveryClick(int status) {
        if (!data.isHasAddress()) {
            GroupBuyUtil.openShippingAddress(this, data.getActivityId(), selectedCourseId, data.getSelectCourseName(selectedCourseId), 100);
        } else if (status == 2 && data.isHasAddress()) {
            ExpressInfoUtil.showExpressInfo(this, data.getActivityId(), data.getGroupId());
        }
    }

    @Override
    public void setupWindowStyle() {
        // Draws content under the status bar and sets the bar color to 0, which is fully
        // transparent, so the page header shows behind it.
        StatusBarHelper.applyImmersive(getWindow());
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        StatusBarHelper.applyStatusBarTextStyle(getWindow());
    }

    public final void onNextClick() {
        // Statuses 2 and 4 take the claim path, and any other status invites friends. For status 2
        // the group type picks the flow: type 2 opens the paper list, type 1 goes to address or
        // logistics, and any other type claims a course. In each case a selectedCourseId of 0
        // first opens the gift dialog, with a callback that continues the flow. Status 4 only logs
        // the event.
        int status = data.getStatus();
        if (status == 2 || status == 4) {
            if (status == 2) {
                if (data.getGroupType() == 2) {
                    if (selectedCourseId == 0) {
                        showGiftDialog(new ShareGiftCallback(this));
                    } else {
                        GroupBuyUtil.openPaperList(this, data.getActivityId(), selectedCourseId);
                    }
                } else if (data.getGroupType() == 1) {
                    if (selectedCourseId == 0) {
                        showGiftDialog(new DeliveryGiftCallback(this, status));
                    } else {
                        handleDeliveryClick(status);
                    }
                } else {
                    if (selfGroupUser == null) {
                        return;
                    }

                    // The dialog appears only when no course is chosen and the user's own entry
                    // has status 1. Otherwise, an existing address leads straight to the user's
                    // course list, and a missing one claims the gift.
                    if (selectedCourseId == 0 && selfGroupUser.getStatus() == 1) {
                        showGiftDialog(new ClaimGiftCallback(this));
                    } else {
                        if (data.isHasAddress()) {
                            String toGiftPath = String.format("/%s/lecture/mine", AppSettings.getInstance().getCoursePrefix());
                            Router.getInstance().open(this, toGiftPath);
                        } else {
                            claimGift();
                        }
                    }
                }
            }
            // For statuses 2 and 4 the event is logged after the action, labeled by whether an
            // address exists.
            EventTracker.trackEvent(60011202L, "按钮类型", data.isHasAddress() ? "查看资料按钮" : "领取资料按钮");
        } else {
            EventTracker.trackEvent(60011202L, "按钮类型", "邀请好友按钮");
            inviteFriends();
        }
    }

    public final void inviteFriends() {
        // Guards against taps before the first load by showing the "数据加载中" (loading) toast.
        if (data.getActivityId() == 0) {
            ToastUtils.showShort("数据加载中");
            return;
        }
        int status = data.getStatus();
        // Statuses 0 and 3 call initGroupBuy first to obtain an invitation URL. Other statuses
        // reuse data.getInvitationUrl() from the last load.
        if (status == 0 || status == 3) {
            getDialogManager().showProgress(this, null);
            PintuanApis.getApi().initGroupBuy(data.getActivityId())
                    .subscribe(new ApiObserver<BaseRsp<GroupBuyHomeData>>() {
                @Override
                public void onSuccess(BaseRsp<GroupBuyHomeData> baseRsp) {
                    getDialogManager().closeProgress();
                    // Status becomes 1 locally on any success callback, before the code check, so
                    // a later tap goes straight to shareInvitation.
                    data.setStatus(1);
                    if (baseRsp == null) {
                        ToastUtils.showShort("加载失败");
                    } else if (baseRsp.getCode() == 1) {
                        if (baseRsp.getData() != null) {
                            data.setInvitationUrl(baseRsp.getData().getInvitationUrl());
                            shareInvitation();
                        } else {
                            ToastUtils.showShort("加载失败");
                        }
                    } else {
                        ToastUtils.showShort(baseRsp.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    String msg = null;
                    if (e instanceof ApiFailException) {
                        msg = ((ApiFailException) e).getMsg();
                    }
                    ToastUtils.showShort(EmptyChecker.isEmpty(msg) ? "加载失败" : msg);
                    getDialogManager().closeProgress();
                }
            });
        } else {
            shareInvitation();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yingyu_group_buy_home;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        shouldShowBrochure = true;
        // The three-column grid uses the adapter created by its field initializer, with spacing 12
        // between cells.
        members.setAdapter(memberAdapter);
        members.setLayoutManager(new GridLayoutManager(this, 3));
        new GridSpacingDecoration(12).attachTo(members);
        titleBar.setOnClickShareListener(() -> {
            if (data.getActivityId() == 0) return;
            EventTracker.trackEvent(60011203L);
            inviteFriends();
        });

        // The rules text ends with the rule icon and "了解详情" (learn more). This points at the
        // collectionRule view, whose click opens data.getRuleUrl().
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("1.受邀好友需为示例学堂APP新用户\n" +
                "2.示例学堂APP老用户可以团长身份参加本活动\n" +
                "3.参团人员去APP活动页确认领取\n" +
                "4.活动结束时未前往APP领取，视为主动放弃\n" +
                "5.更多问题请点击右上方");
        spanUtils.appendImage(R.drawable.yingyu_group_buy_home_collection_rule);
        spanUtils.append("了解详情");
        stepDesc.setText(spanUtils.create());

        // The floating invite button starts hidden until the scroll listener shows it. h is the
        // countdown's equal top and bottom padding of 9.5dp.
        invite.setVisibility(View.GONE);
        int h = DensityUtils.dp2px(9.5f);
        timeLimit.setPadding(0, h, 0, h);

        // 底部按钮滚出屏幕上方时显示悬浮邀请按钮
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // updateActionButtons hides the buttons for status 4, so the floating invite must stay
            // hidden too.
            if (data.getStatus() == 4) {
                return;
            }

            next.getLocationInWindow(locationInWindow);
            // A negative y means the top of the next button has scrolled above the top edge of the
            // window.
            boolean shouldShowInvite = locationInWindow[1] < 0;

            invite.setVisibility(shouldShowInvite ? View.VISIBLE : View.GONE);
            // Bottom padding drops to 0 while the floating invite shows, and returns to h when it
            // hides.
            timeLimit.setPadding(0, h, 0, shouldShowInvite ? 0 : h);

        });

        collectionRule.setOnClickListener(v -> {
            GroupBuyUtil.openLink(this, data.getRuleUrl());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        changeQuestionType.setOnClickListener(v -> {
            EventTracker.trackEvent(60011210L);
            // No callback is passed, so this dialog attaches none of the follow-up flows that
            // onNextClick uses.
            showGiftDialog(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        invite.setOnClickListener(v -> {
            EventTracker.trackEvent(60011204L);
            inviteFriends();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        next.setOnClickListener(v -> {
            onNextClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onDestroy() {
        // The ticker is stopped before super, which unbinds the views.
        viewPhone.stop();
        super.onDestroy();
        // Disposed only if it was ever set.
        if (destroyDisposable != null) {
            destroyDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the state after the user returns from the address
        // page, the claim flow or sharing.
        loadHomeData();
    }

    public final void loadHomeData() {
        // In the chain, the Q callback handles the groupBuyHome response. It updates every view
        // and returns either the one-second stream from a0 for the countdown or a single -1 from
        // d0. m0 maps errors to -1 as well. onSuccess treats any non-negative value as a tick and
        // -1 as the signal to hide timeLimit.
        getDialogManager().showProgress(this, null);

        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        PintuanApis.getApi().groupBuyHome().j0(AndroidSchedulers.mainThread())
                .Q(rsp -> {
                    getDialogManager().closeProgress();
                    if (rsp == null || rsp.getData() == null) {
                        // An empty response keeps the previous data and views and ends in -1,
                        // which hides the countdown.
                        return Observable.d0(-1L);
                    }
                    data = rsp.getData();
                    showRewardedPhones(data.mockUserPhones);
                    stepRegister.setText("邀≥" + data.getInviteCount() + "名新用户\n参团");
                    List<GroupBuyHomeData.GroupUsersBean> groupUsersBeans = data.getGroupUsers();
                    int status = data.getStatus();
                    updateActionButtons(data.getGroupType(), status, data.isHasAddress());
                    // Unless the status is 4, an extra entry with localViewType 1 is appended.
                    // MemberViewHolder renders it as the "待就位" (awaiting) add cell, which triggers
                    // inviteFriends.
                    if (status != 4) {
                        GroupBuyHomeData.GroupUsersBean addBean = new GroupBuyHomeData.GroupUsersBean();
                        addBean.setLocalViewType(1);
                        groupUsersBeans.add(addBean);
                    }

                    // Counts members with status 1 or 3, the same pair MemberViewHolder shows as
                    // registered, and finds the current user's entry. If no entry matches,
                    // selectedCourseId and selfGroupUser keep their previous values. For example,
                    // two entries with status 1 or 3 give a count of 2, which hides the
                    // introduction panel.
                    int successCount = 0;
                    for (GroupBuyHomeData.GroupUsersBean bean : groupUsersBeans) {
                        if (bean.getStatus() == 1
                                || bean.getStatus() == 3) {
                            successCount++;
                        }
                        if (bean.getUserId() == UserSession.getInstance().getUserId()) {
                            setSelectedCourseId(bean.getCourseId());
                            selfGroupUser = bean;
                        }
                    }
                    if (successCount >= 2) {
                        contentIntroductionPanel.setVisibility(View.GONE);
                    } else {
                        contentIntroductionPanel.setVisibility(View.VISIBLE);
                    }

                    // The adapter keeps this list object itself, including the appended add entry.
                    memberAdapter.setGroupUsers(groupUsersBeans);

                    Glide.with(header)
                            .load(data.getHeadImg())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.logo_gray)
                                    .error(R.drawable.logo_gray))
                            .into(header);

                    List<String> adImgs = data.getAdImgs();
                    if (shouldShowBrochure) {
                        showBrochures(adImgs);
                    }
                    if (EmptyChecker.isNotEmpty(adImgs)) {
                        shouldShowBrochure = false;
                    }
                    // Only a status other than 4 starts the one-second ticks. Status 4 ends in -1,
                    // so the countdown is hidden.
                    if (status != 4) {
                        return Observable.a0(1L, TimeUnit.SECONDS)
                                .C0(Schedulers.b())
                                .j0(AndroidSchedulers.mainThread());
                    } else {
                        return Observable.d0(-1L);
                    }
                })
                .m0(throwable -> {
                    // Any error closes the progress dialog and is turned into -1, so the observer
                    // hides the countdown instead of receiving an error.
                    getDialogManager().closeProgress();
                    return Observable.d0(-1L);
                })
                .H(disposable -> refreshDisposable = disposable)
                .subscribe(new ApiObserver<Long>(this) {
                    @Override
                    public void onSuccess(Long second) {
                        // curTime advances by 1000 ms on every emission, including -1. Each tick
                        // rebuilds the text from curTime up to activityEndTime, starting from the
                        // curTime in the loaded response.
                        data.setCurTime(data.getCurTime() + 1000L);
                        if (second >= 0) {
                            timeLimit.setText(GroupBuyUtil.buildCountdownText(data.getCurTime(), data.getActivityEndTime()));
                        } else {
                            timeLimit.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Claims the course for selectedCourseId in the current activity. The progress dialog opens in
     * the H callback and closes in onFinish. onResult shows a non-cancelable dialog whose positive
     * button opens /<coursePrefix>/lecture/mine.
     */
    public final void claimGift() {
        PintuanApis.getApi().obtainLecture(data.getActivityId(), selectedCourseId)
                .C0(Schedulers.b())
                .j0(AndroidSchedulers.mainThread())
                .H(disposable -> {
                    getDialogManager().showProgress(GroupBuyHomeActivity.this, "");
                })
                .subscribe(new ApiObserverCommon<BaseRsp>(this) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().closeProgress();
                    }

                    @Override
                    public void onResult(BaseRsp baseRsp) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GroupBuyHomeActivity.this);
                        builder.setDialogManager(getDialogManager());
                        builder.setMessage("领取成功\n前往我的课程中查看");
                        builder.setPositiveButton("去看课");
                        builder.setNegativeButton("");
                        builder.setCancelable(false);
                        builder.setListener(new AlertDialog.Listener() {
                            @Override
                            public void onPositiveClick() {
                                String toMyCoursePath = String.format("/%s/lecture/mine", AppSettings.getInstance().getCoursePrefix());
                                Router.getInstance().open(GroupBuyHomeActivity.this, toMyCoursePath);
                            }
                        });
                        builder.build().show();
                    }
                });
    }

    public final void showBrochures(List<String> adImgs) {
        // Previous items are cleared first, so a second call replaces them rather than appending.
        // A null list leaves the container empty.
        brochureView.removeAllViews();
        for (int i = 0; adImgs != null && i < adImgs.size(); i++) {
            getActivity();
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.yingyu_group_buy_home_brochure_item, null);
            brochureView.addView(view);
            ImageView imageView = view.findViewById(R.id.image);
            Glide.with(imageView)
                    .load(adImgs.get(i))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_gray)
                            .error(R.drawable.logo_gray))
                    .into(imageView);
        }
    }

    /**
     * 根据活动的状态和是否填写物流信息，更新action button的视图
     */
    public final void updateActionButtons(int groupType, int status, boolean hasAddress) {
        // Every view is reset to visible first, so a reload after status 4 brings them back.
        // Status 0 sets the invite label, status 2 picks a label by address and group type, and
        // status 4 hides all five views. Any other status keeps the previous label. For example,
        // status 2 with no address and group type 1 gives "去填地址" (fill in address), with
        // changeQuestionType visible.
        next.setVisibility(View.VISIBLE);
        bottomInvitePanel.setVisibility(View.VISIBLE);
        titleBar.setShareViewVisibility(View.VISIBLE);
        changeQuestionType.setVisibility(View.VISIBLE);
        aboveBottomInviteSpace.setVisibility(View.VISIBLE);

        if (status == 0) {
            next.setText("邀请好友免费领");
        } else if (status == 2) {
            if (hasAddress) {
                changeQuestionType.setVisibility(View.GONE);
                if (groupType == 2) {
                    next.setText("查看资料");
                } else if (groupType == 1) {
                    next.setText("查看物流");
                } else {
                    next.setText("已领取，去看课");
                }
            } else {
                changeQuestionType.setVisibility(View.VISIBLE);
                if (groupType == 2) {
                    next.setText("领取资料");
                } else if (groupType == 1) {
                    next.setText("去填地址");
                } else {
                    next.setText("组团成功，领取课程");
                }
            }
        } else if (status == 4) {
            next.setVisibility(View.GONE);
            bottomInvitePanel.setVisibility(View.GONE);
            titleBar.setShareViewVisibility(View.GONE);
            changeQuestionType.setVisibility(View.GONE);
            aboveBottomInviteSpace.setVisibility(View.GONE);
        }


    }

    public final void showRewardedPhones(List<String> phoneNumbers) {
        // A null or empty list returns early and leaves the ticker showing what it had.
        if (phoneNumbers == null || phoneNumbers.size() == 0) {
            return;
        }
        List<String> texts = new ArrayList<>();
        for (String phoneNumber : phoneNumbers) {
            // Each number is shown with the suffix " 领取成功" (claimed successfully).
            texts.add(phoneNumber + " 领取成功");
        }
        viewPhone.setTexts(texts, 1000, 2000);
        viewPhone.setTextView(R.layout.zjgroup_auto_scroll_text_item);
    }

    /**
     * A field initializer creates it before onCreate attaches it to the grid. A tap on the add
     * cell goes to inviteFriends.
     */
    public MemberAdapter memberAdapter = new MemberAdapter(this::inviteFriends);

    /**
     * Renders one MemberViewHolder cell per entry in groupUsers. It passes addClickListener to
     * every bind so the add cell can call it.
     */
    public static class MemberAdapter extends RecyclerView.Adapter<MemberViewHolder> {
        public List<GroupBuyHomeData.GroupUsersBean> groupUsers;
        public GroupBuyHomeTitleBar.OnShareClickListener addClickListener;

        public MemberAdapter(GroupBuyHomeTitleBar.OnShareClickListener addClickListener) {
            groupUsers = new ArrayList<>();
            this.addClickListener = addClickListener;
        }

        /**
         * This constructor copies the given list and leaves addClickListener unset.
         */
        public MemberAdapter(List<GroupBuyHomeData.GroupUsersBean> users) {
            groupUsers = new ArrayList<>();
            groupUsers.addAll(users);
        }

        @Override
        public int getItemCount() {
            return groupUsers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
            GroupBuyHomeData.GroupUsersBean usersBean = groupUsers.get(position);
            holder.bind(usersBean, addClickListener);
        }

        @Override
        @NonNull
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberViewHolder(parent);
        }

        public void setGroupUsers(List<GroupBuyHomeData.GroupUsersBean> users) {
            // A null argument keeps the current list. A non-null list is stored as-is, not copied,
            // and the whole grid is redrawn either way.
            if (users != null) {
                groupUsers = users;
            }
            notifyDataSetChanged();
        }
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView starIcon;
        public ImageView leaderIcon;
        public TextView statusText;
        public TextView nameText;
        public ImageView registerIcon;

        public MemberViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.yingyu_group_buy_home_member_item, parent, false));

            avatar = itemView.findViewById(R.id.avatar);
            leaderIcon = itemView.findViewById(R.id.leaderIcon);
            starIcon = itemView.findViewById(R.id.starIcon);
            registerIcon = itemView.findViewById(R.id.registerIcon);
            statusText = itemView.findViewById(R.id.status);
            nameText = itemView.findViewById(R.id.name);
        }

        /**
         * Leader and star icons are hidden at the start of every bind because holders are reused
         * between rows. Entries with localViewType 1 become the add cell. Other entries show their
         * registration state and the leader badges for type 1. They also show a status message in
         * one of two text colors chosen by whether colorStatus is 1, and a circle-cropped avatar.
         */
        public void bind(GroupBuyHomeData.GroupUsersBean bean, GroupBuyHomeTitleBar.OnShareClickListener addClickListener) {
            if (bean == null) {
                return;
            }
            leaderIcon.setVisibility(View.GONE);
            starIcon.setVisibility(View.GONE);
            boolean isAddItem = bean.getLocalViewType() == 1;
            // The avatar click is reattached on each bind. Only the add cell forwards it to the
            // share listener; other cells just log the click.
            avatar.setOnClickListener(v -> {
                if (isAddItem) {
                    addClickListener.onShare();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (isAddItem) {
                registerIcon.setVisibility(View.GONE);
                nameText.setText("待就位");
                avatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                avatar.setImageResource(R.drawable.yingyu_group_buy_home_member_item_add);
            } else {
                registerIcon.setVisibility(View.VISIBLE);
                // Type 1 shows the leader and star icons and hides the registration icon, though
                // the icon's image is still set below.
                if (bean.getType() == 1) {
                    leaderIcon.setVisibility(View.VISIBLE);
                    starIcon.setVisibility(View.VISIBLE);
                    registerIcon.setVisibility(View.GONE);
                }
                if (bean.getStatus() == 1
                        || bean.getStatus() == 3) {
                    registerIcon.setImageResource(R.drawable.yingyu_group_buy_home_member_item_avatar_registered);
                } else {
                    registerIcon.setImageResource(R.drawable.yingyu_group_buy_home_member_item_avatar_unregistered);
                }
                boolean highlightText = bean.getColorStatus() == 1;
                statusText.setText(bean.getMsg());
                statusText.setTextColor(highlightText ? 0xFF14B36E : 0xFFAA6B0E);
                nameText.setText(bean.getNickName());
                Glide.with(itemView)
                        .load(bean.getHeadUrl())
                        .apply(new RequestOptions()
                                .circleCrop()
                                .placeholder(R.drawable.yingyu_avatar_default)
                                .error(R.drawable.yingyu_avatar_default))
                        .into(avatar);
            }
        }
    }

    /**
     * 显示试卷类型选择弹窗
     */
    public final void showGiftDialog(GiftDialog.Callback callback) {
        // Passes data.getGiftItems() and the current selectedCourseId along with the callback,
        // which may be null.
        new GiftDialog(this, dialogManager, callback, data.getGiftItems(), selectedCourseId).show();
    }

    public final void shareInvitation() {
        // diff is inviteCount + 1 minus (groupUsers size − 1), and stays 0 when there is no member
        // list. For example, inviteCount 3 with a list of 3 entries gives 3 + 1 − 2 = 2.
        int diff = 0;
        if (data.getGroupUsers() != null) {
            diff = data.getInviteCount() + 1 - (data.getGroupUsers().size() - 1);
        }

        GroupBuyUtil.shareGroupBuy(this, getDialogManager(),
                data.getActivityTitle(), data.getInvitationUrl(), data.getAppIconUrl(),
                data.getActivityDesc(), data.getGroupUsers(),
                data.weChatMomentShareGiftImage, diff);
    }
}
