/*
 * Shows a live room's chat messages, keeping every message and a teacher-and-assistant subset in
 * two lists and giving one of them to the adapter depending on the filter toggle. Pages of older
 * messages are fetched by MessageLoader, and new ones arrive through addMessage; both paths sort
 * each message into the lists and may promote it to the top message. UI work after loads goes
 * through a Handler keyed by integer codes. The filter state is synced with other instances
 * through a local broadcast, and the viewReady and destroyed flags gate the callbacks that can
 * arrive before the views exist or after destruction.
 */
package com.vallenix.truman.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.base.VideoActivity;
import com.vallenix.truman.data.Message;
import com.vallenix.truman.data.RoomInfo;
import com.vallenix.truman.data.UserInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalBroadcastHelper;
import unnamed.MessageAdapter;
import unnamed.MessageLoader;
import unnamed.StatsLifecycle;
import unnamed.UserListListener;
import unnamed.UserManager;

/**
 * 直播聊天列表界面片段
 */

public class ChatFragment extends BaseFragment {
    @ViewId(R.id.message_list)
    protected ListView listView;
    @ViewId(R.id.message_top)
    protected TextView topMessageView;
    @ViewId(R.id.message_load_more_container)
    protected ViewGroup loadMoreContainer;
    @ViewId(R.id.message_loadmore_progress)
    protected ProgressBar loadMoreProgressView;
    @ViewId(R.id.message_loadmore_text)
    protected TextView loadMoreTextView;
    @ViewId(R.id.message_filter_teacher)
    protected CheckedTextView filterTeacherView;

    private int roomId;
    private int requestType = 33;
    /**
     * Starting point of the last page request; set from the arguments, then from the room info on
     * each reload and from each loadMessages call.
     */
    private long latestMessageId;

    Message topMessage;
    protected RoomInfo roomInfo;

    /**
     * viewReady turns true near the end of setupViews and destroyed turns true in onDestroy;
     * together they keep late callbacks away from the views.
     */
    boolean viewReady = false;
    boolean destroyed = false;
    boolean filterTeacherOnly = false;
    boolean scrollIdle = false;
    /**
     * Recomputed on every scroll; addMessage only trims history while the user sits at the bottom.
     */
    boolean atBottom = true;

    Handler handler;
    /**
     * The full history and its teacher-or-assistant subset, created in the constructor so they are
     * never null when the first message or broadcast arrives.
     */
    List<Message> teacherMessages;
    List<Message> allMessages;
    MessageAdapter messageAdapter;

    private BroadcastReceiver filterTeacherReceiver;

    /**
     * Registered between onStart and onStop; any change in the user list just redraws the current
     * rows.
     */
    private UserListListener userListListener = new UserListListener() {
        @Override
        public void onUserListChanged(List<UserInfo> userList) {
            StatsLifecycle.ensureInitialized();
            refreshMessageList();
        }
    };

    public ChatFragment() {
        StatsLifecycle.ensureInitialized();
        teacherMessages = new ArrayList<Message>();
        allMessages = new ArrayList<Message>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatsLifecycle.ensureInitialized();
        
        if (getArguments() != null) {
            roomId = getArguments().getInt("roomId");
            latestMessageId = getArguments().getLong("latestMessageId");
        }
        // Assumes the host is a VideoActivity; any other host fails this cast.
        roomInfo = ((VideoActivity) getActivity()).getRoomInfo();
        
        IntentFilter filter = new IntentFilter("video.chat.filterTeacher");
        // Registered here and unregistered in onDestroy. A broadcast that lands before the views
        // exist only stores the flag, which onStart applies later through setFilterTeacher.
        LocalBroadcastHelper.getInstance(getActivity()).registerReceiver(filterTeacherReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("video.chat.filterTeacher".equals(intent.getAction())) {
                    filterTeacherOnly = intent.getBooleanExtra("filterTeacher", false);
                    if (!destroyed && viewReady) {
                        setFilterTeacher(filterTeacherOnly);
                    }
                }
            }
        }, filter);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatsLifecycle.ensureInitialized();
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        StatsLifecycle.ensureInitialized();
        
        messageAdapter = new MessageAdapter(this, getActivity());
        listView.setAdapter(messageAdapter);
        // The top message stays hidden until updateTopMessageView finds one.
        if (topMessageView != null) {
            topMessageView.setVisibility(View.GONE);
        }
        listView.setVisibility(View.VISIBLE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 没有操作六秒后，直接滑动到最新的消息
                    handler.sendEmptyMessageDelayed(6, 6000);
                    scrollIdle = true;
                } else if (scrollIdle) {
                    handler.removeMessages(6);
                    scrollIdle = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // True when the last row is visible; for example, first 10 with 5 visible and 15
                // in total gives true.
                atBottom = ((firstVisibleItem + visibleItemCount) == totalItemCount);
            }
        });

        loadMoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is visible from code 1 until code 2, so this blocks a second
                // request while a page is in flight.
                if (loadMoreProgressView.getVisibility() == View.VISIBLE) {
                    return;
                }
                // 以当前加载到的最老的一条消息（第一条）的id为latestMessageId，加载更早的消息
                if (messageAdapter.getMessageCount() > 0) {
                    Message message = (Message) messageAdapter.getItem(0);
                    if (message != null) {
                        loadMessages(message.getId(), false);
                    }
                } else {
                    // With nothing loaded yet, -1 is passed as the starting id.
                    loadMessages(-1, false);
                }
            }
        });
        filterTeacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterTeacherOnly = !filterTeacherOnly;
                filterTeacherView.toggle();
                setFilterTeacher(filterTeacherOnly);
                if (!filterTeacherOnly) {
                    MobclickAgent.onEvent(getActivity(), "fb_chat_filterTeacher");
                }                
                // Every registered receiver, this fragment's own included, gets the new value;
                // here it re-applies the same filter, and other chat fragments follow it.
                Intent intent = new Intent("video.chat.filterTeacher");
                intent.putExtra("filterTeacher", filterTeacherOnly);
                LocalBroadcastHelper.getInstance(getActivity()).sendBroadcast(intent);
            }
        });
        viewReady = true;

        // Code 1 shows the loading row, and code 2, sent when the page arrives, restores the row
        // and positions the list. Code 5 redraws the top message and code 6 scrolls to the newest.
        // In code 2 a true flag moves to the bottom and false moves to the first row.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message msg) {
                switch (msg.what) {
                case 1:
                    MobclickAgent.onEvent(getActivity(), "fb_lecture_more");
                    loadMoreContainer.setVisibility(View.VISIBLE);
                    loadMoreProgressView.setVisibility(View.VISIBLE);
                    loadMoreTextView.setText(R.string.loading);
                    break;
                case 2:
                    boolean scrollToTop = (Boolean) msg.obj;
                    loadMoreProgressView.setVisibility(View.GONE);
                    loadMoreTextView.setText(R.string.chat_message_load_more);
                    // The rows are rebuilt before repositioning, so setSelection sees the new
                    // count.
                    refreshMessageList();

                    if (!scrollToTop) {
                        listView.setSelection(0);
                    } else {
                        scrollToBottom();
                    }
                    break;
                case 5:
                    updateTopMessageView();
                    break;
                case 6:
                    scrollToBottom();
                    break;
                default:
                    break;
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing here.
                return false;
            }
        });

        // This runs last because loadMessages posts code 1 to the handler, which must already
        // exist.
        reloadMessages();
    }

    @Override
    public void onStart() {
        super.onStart();
        UserManager.getInstance().addListener(userListListener);
        // Re-applies the filter, including one received by broadcast while the views were not
        // ready.
        setFilterTeacher(filterTeacherOnly);
    }

    @Override
    public void onStop() {
        super.onStop();
        UserManager.getInstance().removeListener(userListListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        LocalBroadcastHelper.getInstance(getActivity()).unregisterReceiver(filterTeacherReceiver);
    }

    public final void addMessage(Message m) {
        StatsLifecycle.ensureInitialized();
        // Messages pushed before setupViews, after onDestroy or without room info are dropped, not
        // queued.
        if (destroyed || !viewReady || roomInfo == null) {
            return;
        }
        handleTopMessage(m);
        // Assistants are grouped with teachers for the filter.
        boolean teacherMessage = roomInfo.isTeacher(m.getUserId());
        teacherMessage = teacherMessage || roomInfo.isAssistant(m.getUserId());
        if (teacherMessage) {
            teacherMessages.add(m);
        }
        allMessages.add(m);
        if (!filterTeacherOnly || teacherMessage) {
            // The adapter only gets the message when it passes the current filter.
            messageAdapter.messages.add(m);

            // 停在列表底部时，若消息过多，则只保留最近的消息。
            if (atBottom) {
                int maxSize = 600;
                int removeSize = 500;
                if (teacherMessages != null && teacherMessages.size() > maxSize) {
                    // Trimming keeps removeSize + 1 of the newest: with 601 messages the start is
                    // 100 and the copy holds indices 100 to 600, which is 501 messages; the
                    // adapter is pointed at the new list only if that list is the one on show.
                    int startIndex = teacherMessages.size() - 1 - removeSize;
                    int endIndex = teacherMessages.size();
                    teacherMessages = new ArrayList<Message>(teacherMessages.subList(startIndex, endIndex));
                    if (filterTeacherOnly) {
                        messageAdapter.setMessages(teacherMessages);
                    }
                }
                if (allMessages != null && allMessages.size() > maxSize) {
                    int startIndex = allMessages.size() - 1 - removeSize;
                    int endIndex = allMessages.size();
                    allMessages = new ArrayList<Message>(allMessages.subList(startIndex, endIndex));
                    if (!filterTeacherOnly) {
                        messageAdapter.setMessages(allMessages);
                    }
                }
            }
            refreshMessageList();
        }

    }

    public final void onRoomInfoChanged(RoomInfo ri) {
        StatsLifecycle.ensureInitialized();
        
        // A new room resets everything: the views are refreshed, then both lists and the top
        // message are cleared and the first page is requested.
        if (!destroyed && viewReady && ri != null) {
            roomInfo = ri;
            roomId = roomInfo.getRoomId();
            updateRoomViews();
            reloadMessages();
        }
    }

    public final void refreshRoomViews() {
        updateRoomViews();
    }

    private void setFilterTeacher(boolean filter) {
        filterTeacherOnly = filter;
        filterTeacherView.setChecked(filter);
        if (filterTeacherOnly) {
            messageAdapter.setMessages(teacherMessages);
        } else {
            messageAdapter.setMessages(allMessages);
        }
        refreshMessageList();
    }

    protected void updateRoomViews() {
    }

    /**
     * An empty adapter shows the no-content tip, and a subclass may override showTip to present it
     * differently.
     */
    final void refreshMessageList() {
        if (messageAdapter.getMessageCount() == 0) {
            showTip(getString(R.string.chat_not_content_tip), false);
        } else {
            hideTip();
        }

        messageAdapter.notifyDataSetChanged();
    }

    private void reloadMessages() {
        // Clearing happens before the request so that rows from the previous room do not mix into
        // the new page.
        teacherMessages.clear();
        allMessages.clear();
        setTopMessage(null);
        messageAdapter.clearMessages();
        refreshMessageList();
        updateTopMessageView();

        // Room info is re-read from the activity; without it the list stays empty with the tip
        // shown.
        roomInfo = ((VideoActivity) getActivity()).getRoomInfo();

        if (roomInfo != null) {
            latestMessageId = roomInfo.getLatestMessageId();
            // true makes code 2 scroll to the bottom once the first page is shown.
            loadMessages(latestMessageId, true);
        }
    }

    protected final void loadMessages(final long latestMessageId, final boolean scrollToTop) {
        if (roomInfo != null) {
            this.latestMessageId = latestMessageId;
            String.format("refreshData roomId:%d latestMessageId:%d ",
                    roomInfo.getRoomId(), latestMessageId);
            StatsLifecycle.ensureInitialized();

            handler.sendEmptyMessage(1);
            // Requests a page of 20 for this room starting from latestMessageId.
            new MessageLoader(requestType, roomId, latestMessageId, 20) {

                @Override
                protected void onSuccess(Object newContent) {
                    List<Message> list = (List<Message>) newContent;
                    super.onSuccess(list);
                    // A reply that comes after onDestroy is discarded before any list or handler
                    // use.
                    if (destroyed) {
                        return;
                    }

                    if (list == null || list.size() < 20) {
                        handler.sendEmptyMessage(3);
                    }

                    if (list != null) {
                        List<Message> newLess = new ArrayList<Message>();
                        // Each message is inserted at index 0, so the page is reversed and placed
                        // ahead of what is already held: delivered [c, b, a] before held [d] gives
                        // [a, b, c, d].
                        for (Message m : list) {
                            // Only the first type-1 message in the page becomes the top message,
                            // and only when none is set yet.
                            if (topMessage == null) {
                                handleTopMessage(m);
                            }
                            boolean teacherMessage = roomInfo.isTeacher(m.getUserId());
                            teacherMessage = teacherMessage || roomInfo.isAssistant(m.getUserId());
                            if (teacherMessage) {
                                teacherMessages.add(0, m);
                            }
                            allMessages.add(0, m);
                            if (!filterTeacherOnly || teacherMessage) {
                                newLess.clear();
                                newLess.add(m);
                                messageAdapter.messages.addAll(0, newLess);
                            }
                        }
                        refreshMessageList();
                    }
                    // Posted even for a null page, so the loading row is restored even when
                    // nothing came back.
                    handler.sendMessage(android.os.Message.obtain(handler, 2, scrollToTop));
                }

            }.start((FbActivity) getActivity());
        }
    }

    /**
     * Returns true only for type 1, which replaces the top message; code 5 then redraws it through
     * the handler.
     */
    final boolean handleTopMessage(Message m) {
        boolean ret = false;
        // 置顶消息替换正在显示的消息
        if (1 == m.getMessageType()) {
            setTopMessage(m);
            handler.sendEmptyMessage(5);
            ret = true;
        }
        return ret;
    }

    final void updateTopMessageView() {
        if (destroyed || !viewReady) {
            return;
        }
        if (topMessageView != null) {
            if (topMessage != null) {
                topMessageView.setVisibility(View.VISIBLE);
                // A sender other than the teacher id is shown as assistant, named from UserManager
                // and coloured blue; the teacher gets the room's teacher name in yellow.
                boolean isTeacher = topMessage.getUserId() == roomInfo.getTeacherId();
                String role = isTeacher ? getString(R.string.user_role_teacher)
                        : getString(R.string.user_role_assistant);
                String name = isTeacher ? roomInfo.getTeacherName() : UserManager.getInstance()
                        .getNickname(topMessage.getUserId());
                // The text is the formatted role, then the name, a colon string and the message
                // content.
                String content = String.format(getString(R.string.chat_role), role) + name
                        + getString(R.string.colon_zh) + topMessage.getContent();
                topMessageView.setText(content);
                if (isTeacher) {
                    topMessageView.setTextColor(getResources().getColor(R.color.yellow_default));
                } else {
                    topMessageView.setTextColor(getResources().getColor(R.color.blue_default));
                }

            } else {
                topMessageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Also hands the new top message, or null on reload, to the host activity.
     */
    private void setTopMessage(Message newTop) {
        topMessage = newTop;
        ((VideoActivity) getActivity()).handleOtherMessage(topMessage);
    }
    
    /**
     * After a message is sent from the input: back to the newest messages.
     */
    public final void resetInput() {
        if (viewReady && !destroyed) {
            scrollToBottom();
        }
    }

    public final void scrollToBottom() {
        // Selects the last row; used by code 6, by code 2 with a true flag and by resetInput.
        listView.setSelection(listView.getCount() - 1);
    }
}
