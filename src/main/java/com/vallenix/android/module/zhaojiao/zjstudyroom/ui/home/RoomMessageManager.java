/*
 * Runs a two-tab message dialog: one tab for received messages and one for sent messages, each
 * with its own page counter, has-more flag, adapter and load-more layout. The dialog's view fields
 * are filled only inside its onCreate, which runs when reload first shows it, so switchTab,
 * loadMessages and updateSwitchIcon depend on that having happened. switchTab decides which list
 * or empty view is visible and starts the first load for an empty tab. loadMessages appends one
 * server page and advances that tab's counter, and its result can call switchTab again.
 * fetchUserInfo and toggleSwitch read or flip the server-side message switch and redraw its icon.
 */
package com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.zhaojiao.zjstudyroom.R;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.MessageListBean;
import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.UserInfoBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.CollectionUtils;
import unnamed.MessageAdapter;
import unnamed.PageContext;
import unnamed.StudyRoomApi;
import unnamed.eye;
import unnamed.jse;

public class RoomMessageManager {

    /**
     * Server switch value: 1 draws the unselected icon and any other value draws the selected one;
     * toggleSwitch requests 1 only when this is 0.
     */
    public int msgSwitch;
    public FbActivity activity;
    /**
     * 1表示 收到的信件 ，2表示 发出的信件
     */
    public int selectedTab = 1;
    /**
     * Next page to request for each tab, starting at 1; only a successful response advances it, so
     * a failed request asks for the same page again.
     */
    public int receivedPage = 1;
    public int sendPage = 1;
    /**
     * Cleared only when page 1 comes back empty, meaning the tab has no messages at all; switchTab
     * then shows the empty view instead of the list.
     */
    public boolean receivedHasMore = true;
    public boolean sendHasMore = true;
    public DialogManager dialogManager;
    /**
     * Checked by loadMessages so no request starts once the activity is destroyed.
     */
    public PageContext lifecycleOwner;

    /**
     * All view fields below stay null until the dialog's onCreate runs.
     */
    public View tabLayout;
    public View noMessageView;
    public View noMessageTipView;
    public SmartRefreshLayout receivedRefresh;
    public SmartRefreshLayout sendRefresh;
    public MessageAdapter receivedAdapter;
    public MessageAdapter sendAdapter;
    public RecyclerView receivedRecycler;
    public RecyclerView sendRecycler;
    public TextView switchView;
    public TextView receivedTab;
    public TextView sendTab;
    public BaseDialog dialog;

    /**
     * Only builds the dialog object; nothing is inflated or requested until the dialog is first
     * shown.
     */
    public RoomMessageManager(final FbActivity activity) {
        this.activity = activity;
        this.lifecycleOwner = activity;
        dialogManager = activity.getDialogManager();
        dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View viewRoot = getLayoutInflater().inflate(R.layout.zjstudyroom_layout_message, null);
                //信件开关背景，点击切换开关
                viewRoot.findViewById(R.id.viewMessageControllBg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSwitch();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                switchView = viewRoot.findViewById(R.id.viewMessageSwitch);
                viewRoot.findViewById(R.id.viewMessageClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                //收到的信件
                receivedRefresh = viewRoot.findViewById(R.id.viewSmartReceived);
                // Pull-to-refresh and auto load are off, so a new page loads only when the user
                // pulls the footer; false selects the received list.
                receivedRefresh.setEnableRefresh(false);
                receivedRefresh.setEnableAutoLoadMore(false);
                receivedRefresh.setRefreshFooter(new BallPulseFooter(activity));
                receivedRefresh.setEnableLoadMore(true);
                receivedRefresh.setOnLoadMoreListener(refreshLayout -> loadMessages(false));
                receivedRecycler = viewRoot.findViewById(R.id.viewContentReceived);
                receivedRecycler.setLayoutManager(new LinearLayoutManager(activity));
                receivedAdapter = new MessageAdapter();
                receivedRecycler.setAdapter(receivedAdapter);
                noMessageView = viewRoot.findViewById(R.id.viewNoMessage);
                noMessageTipView = viewRoot.findViewById(R.id.viewNoMessageTip);
                //收到的信件 tab
                receivedTab = viewRoot.findViewById(R.id.viewMessageReceived);
                //发出的信件 tab
                sendTab = viewRoot.findViewById(R.id.viewMessageSend);
                tabLayout = viewRoot.findViewById(R.id.viewMessageTab);
                sendRefresh = viewRoot.findViewById(R.id.viewSmartSend);
                sendRefresh.setEnableRefresh(false);
                sendRefresh.setEnableAutoLoadMore(false);
                sendRefresh.setRefreshFooter(new BallPulseFooter(activity));
                sendRefresh.setEnableLoadMore(true);
                // true selects the sent list for this footer.
                sendRefresh.setOnLoadMoreListener(refreshLayout -> loadMessages(true));
                //收到的信件 tab 点击区域
                View receivedMockView = viewRoot.findViewById(R.id.viewReceivedMock);
                //发出的信件 tab 点击区域
                View sendMockView = viewRoot.findViewById(R.id.viewSendMock);
                receivedMockView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the tab before switching, because loadMessages re-renders
                        // whatever selectedTab holds when a response arrives.
                        selectedTab = 1;
                        switchTab(selectedTab);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sendMockView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTab = 2;
                        switchTab(selectedTab);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sendRecycler = viewRoot.findViewById(R.id.viewContentSend);
                sendRecycler.setLayoutManager(new LinearLayoutManager(activity));
                sendAdapter = new MessageAdapter();
                sendRecycler.setAdapter(sendAdapter);
                // The received adapter is empty here, so this starts the first page load;
                // fetchUserInfo then sets the switch icon on the switchView found above.
                switchTab(selectedTab);
                fetchUserInfo();
                setContentView(viewRoot);
                setCanceledOnTouchOutside(true);
                setCancelable(false);
            }
        };
    }

    /**
     * @param tab 点击 1 2 切换为的tab
     */
    public final void switchTab(int tab) {
        // The underline's left and right edges are both constrained to the chosen tab, so it sits
        // exactly under that tab's text.
        ConstraintLayout.LayoutParams paramsUnderinling = (ConstraintLayout.LayoutParams) tabLayout.getLayoutParams();
        if (tab == 1) {
            if (receivedHasMore) {
                receivedRefresh.setVisibility(View.VISIBLE);
                noMessageView.setVisibility(View.GONE);
                noMessageTipView.setVisibility(View.GONE);
                // Loads only when the list is empty, so switching back to a filled tab neither
                // refetches nor duplicates items.
                if (receivedAdapter.messages.size() == 0) {
                    loadMessages(false);
                }
            } else {
                receivedRefresh.setVisibility(View.GONE);
                noMessageView.setVisibility(View.VISIBLE);
                noMessageTipView.setVisibility(View.VISIBLE);
            }
            // The other tab's list is hidden whatever state this tab is in.
            sendRefresh.setVisibility(View.GONE);
            receivedTab.setTextColor(activity.getResources().getColor(R.color.zjcommon_3c464f));
            receivedTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            sendTab.setTextColor(activity.getResources().getColor(R.color.zjcommon_8A9095));
            sendTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            paramsUnderinling.rightToRight = paramsUnderinling.leftToLeft = R.id.viewMessageReceived;
        } else {
            receivedRefresh.setVisibility(View.GONE);
            if (sendHasMore) {
                sendRefresh.setVisibility(View.VISIBLE);
                noMessageView.setVisibility(View.GONE);
                noMessageTipView.setVisibility(View.GONE);
                if (sendAdapter.messages.size() == 0) {
                    loadMessages(true);
                }
            } else {
                sendRefresh.setVisibility(View.GONE);
                noMessageView.setVisibility(View.VISIBLE);
                noMessageTipView.setVisibility(View.VISIBLE);
            }
            sendTab.setTextColor(activity.getResources().getColor(R.color.zjcommon_3c464f));
            sendTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            receivedTab.setTextColor(activity.getResources().getColor(R.color.zjcommon_8A9095));
            receivedTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            paramsUnderinling.rightToRight = paramsUnderinling.leftToLeft = R.id.viewMessageSend;
        }
        // Setting the params back is what makes the new constraints take effect in layout.
        tabLayout.setLayoutParams(paramsUnderinling);
    }

    public final void loadMessages(final boolean send) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // The page number is captured now; e.g. with receivedPage 2 the request and the page-1
        // check in onSuccess both use 2, even if the counter changes before the reply.
        final int pageNum = send ? sendPage : receivedPage;
        final SmartRefreshLayout refresh = send ? sendRefresh : receivedRefresh;
        final MessageAdapter target = send ? sendAdapter : receivedAdapter;
        // The progress dialog appears at subscription and is dismissed in onFinish.
        StudyRoomApi.getInstance().getMessages(send, pageNum).C0(eye.b()).j0(jse.a())
                .H(disposable -> dialogManager.showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<MessageListBean>>(activity) {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogManager.dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<MessageListBean> rsp) {
                // An empty first page means the tab has no messages: its flag goes false, the
                // footer stops offering more, and switchTab redraws the current tab so the empty
                // view can replace the list.
                if (pageNum == 1 && (rsp.getData() == null || CollectionUtils.isEmpty(rsp.getData().list))) {
                    if (send) {
                        sendHasMore = false;
                    } else {
                        receivedHasMore = false;
                    }
                    refresh.finishLoadMoreWithNoMoreData();
                    switchTab(selectedTab);
                } else {
                    // The counter advances even when a later page is empty; e.g. received page 3
                    // empty makes receivedPage 4 and marks the footer as having no more data.
                    if (send) {
                        sendPage++;
                    } else {
                        receivedPage++;
                    }
                    if (rsp.getData() == null || CollectionUtils.isEmpty(rsp.getData().list)) {
                        refresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // now is taken from each new page before the items are appended to the
                        // existing list.
                        target.now = rsp.getData().now;
                        target.messages.addAll(rsp.getData().list);
                        target.notifyDataSetChanged();
                        refresh.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The footer spinner stops; the page counter is unchanged, so the next pull
                // retries the same page.
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Requests the user's switch state without a progress dialog and stores it in msgSwitch before
     * redrawing the icon.
     */
    public final void fetchUserInfo() {
        StudyRoomApi.getInstance().getUserInfo().C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<UserInfoBean>>(activity) {
            @Override
            public void onSuccess(BaseRsp<UserInfoBean> rsp) {
                msgSwitch = rsp.getData().msgSwitch;
                updateSwitchIcon(msgSwitch);
            }
        });
    }

    public final void toggleSwitch() {
        // 0 becomes 1 and any other value becomes 0, e.g. 1 → 0 and 2 → 0.
        final int target = msgSwitch == 0 ? 1 : 0;
        StudyRoomApi.getInstance().updateMessageSwitch(target).C0(eye.b()).j0(jse.a())
                .H(disposable -> activity.getDialogManager().showProgress(activity, ""))
                .subscribe(new ApiObserverCommon<BaseRsp<JsonElement>>(activity) {
            @Override
            public void onFinish() {
                super.onFinish();
                activity.getDialogManager().dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<JsonElement> rsp) {
                // State and icon change only when the server returns a plain value; for any other
                // response shape both stay as they were.
                if (rsp.getData() instanceof JsonPrimitive) {
                    msgSwitch = rsp.getData().getAsInt();
                    updateSwitchIcon(msgSwitch);
                }
            }
        });
    }

    /**
     * Takes the value as a parameter, so callers pass the freshly stored msgSwitch.
     */
    public final void updateSwitchIcon(int msgSwitch) {
        if (msgSwitch == 1) {
            switchView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjstudyroom_icon_unselected,
                    0, 0, 0);
        } else {
            switchView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.zjstudyroom_icon_selected,
                    0, 0, 0);
        }
    }

    /**
     * On the first call the views are still null, so this only shows the dialog and its onCreate
     * does the initial load; on later calls both tabs are reset first.
     */
    public void reload() {
        if (dialog != null && receivedRefresh != null) {
            // Resetting flags, pages and adapters before switchTab means switchTab finds an empty
            // received list with more to load and requests page 1 again.
            selectedTab = 1;
            receivedHasMore = true;
            sendHasMore = true;
            receivedPage = 1;
            sendPage = 1;
            sendAdapter.messages.clear();
            sendAdapter.notifyDataSetChanged();
            receivedAdapter.messages.clear();
            receivedAdapter.notifyDataSetChanged();
            // Re-enables footer loading that an earlier finishLoadMoreWithNoMoreData turned off.
            sendRefresh.setNoMoreData(false);
            receivedRefresh.setNoMoreData(false);
            switchTab(selectedTab);
            fetchUserInfo();
        }
        // Shows the dialog only if it is not already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
