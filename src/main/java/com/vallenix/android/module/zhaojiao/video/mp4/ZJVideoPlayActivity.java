/*
 * Runs the MP4 player page for live sessions (videoType 0, which sets the bottom bar's isLive) and
 * replays (videoType 1), and adds chat, mic and comment panels around the shared player. initViews
 * builds the comment views, message presenter, mic presenter and chat component in dependency
 * order. Its last step, startPlayback, joins the IM group for live sessions or loads the first
 * page of recorded messages for replays. Replay messages are fetched in pages into timMessages,
 * which ZJVideoPlayerPresenter drains as playback passes each message's seekSecond. Any seek, by
 * swipe or by seek bar, resets that queue through loadMessagesFrom with force false. Watch state
 * is reported as 1 when chat starts and 2 on destroy, and on destroy a live session leaves its
 * group and deletes the local conversation.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.mp4.Mp4BottomBar;
import com.vallenix.android.module.video.play.page.mp4.Mp4PlayerPresenter;
import com.vallenix.android.module.video.play.page.mp4.Mp4TopBar;
import com.vallenix.android.module.zhaojiao.video.R;
import com.vallenix.android.module.zhaojiao.video.data.SigData;
import com.vallenix.android.module.zhaojiao.video.data.TimMessage;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.PageContext;
import unnamed.TimeFormatter;
import unnamed.EpisodeProgressHelper;
import unnamed.eye;
import unnamed.PlayerProvider;
import unnamed.ZJMessageData;
import unnamed.jse;
import unnamed.ZJVideoApi;
import unnamed.ZJChatDelegate;
import unnamed.ZJChatHost;
import unnamed.mse;
import unnamed.TimLoginHelper;
import unnamed.GroupMemberCountEvent;
import unnamed.OrientationAware;
import unnamed.GroupJoinedEvent;
import unnamed.VideoLayoutHelper;
import unnamed.EventBus;
import unnamed.VideoGestureHelper;
import unnamed.AppHolder;

@Route({"/zjvideo/{keCourse}/episode/{episodeId}"})
public class ZJVideoPlayActivity extends Mp4ActivityZ {
    @RequestParam
    public long zjEpisodeId;
    @RequestParam
    public String groupId;
    @RequestParam
    public long startTime;
    @RequestParam
    public long duration;
    @RequestParam
    public int skipProgress;
    @PathVariable
    public int videoType;
    // Message presenter shared with the mic presenter, chat component and chat delegate;
    // loadUserRole writes its userRole.
    public ZJVideoMessagePresenter messagePresenter;
    public ZJMicPresenter micPresenter;
    public ZJChatComponent chatComponent;
    public ZJMessageData messageData;
    public ViewGroup rightAreaView;
    public ViewGroup portraitCommentView;
    // Queue of fetched replay messages in the order the server returned them;
    // ZJVideoPlayerPresenter.syncMessages removes the due head of this list and replaces the field
    // with the remainder.
    public List<TimMessage> timMessages = new ArrayList();
    // Each listener is told of every orientation change by applyOrientation; initViews registers
    // the chat component here.
    public List<OrientationAware> orientationListeners = new ArrayList();
    // Starts true but initViews sets it false; the bottom bar toggle later sets it to the opposite
    // of its enabled flag, and layoutVideo passes its negation to the layout helper.
    public boolean portraitMode = true;
    // Guards incremental fetches so only one forced load runs at a time; a non-forced load clears
    // it before starting.
    public boolean isLoading = false;
    // Paging cursor: id of the last message of the last accepted page, sent with every fetch so
    // the server can continue from it.
    public long lastMessageId = 0;
    // Handle of the in-flight message fetch, disposed when a seek restarts loading and on destroy.
    public mse fetchDisposable;
    // seekSecond of the last message of the latest accepted page; a seek resets it to 0.
    public long lastSeekSecond = 0;

    @Override
    public VideoGestureHelper createGestureHelper() {
        // Live sessions get no horizontal seek and a no-op double tap; only brightness, volume and
        // tap-to-toggle bars are handled.
        if (this.videoType == 0) {
            return new VideoGestureHelper(binding.videoContainer, new VideoGestureHelper.Callback() {
                @Override
                public void onBrightnessScroll(float f) {
                    ZJVideoPlayActivity.this.brightnessController.adjust(f);
                }

                @Override
                public void onHorizontalScroll(float f) {
                }

                @Override
                public void onVolumeScroll(float f) {
                    ZJVideoPlayActivity.this.volumeController.adjust(f);
                }

                @Override
                public void onGestureEnd() {
                    ZJVideoPlayActivity.this.brightnessController.hide();
                    ZJVideoPlayActivity.this.volumeController.hide();
                }

                @Override
                public boolean onSingleTap() {
                    // When the control bar is not VISIBLE (0) this shows the bars and logs the
                    // event; otherwise it hides them.
                    int i = ZJVideoPlayActivity.this.binding.controlBarContainer.getVisibility() != 0 ? 1 : 0;
                    ZJVideoPlayActivity.this.setBarsVisible(i != 0);
                    if (i != 0) {
                        EventTracker.logEvent(40011710L, "page", ZJVideoPlayActivity.this.getPageName());
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap() {
                    return true;
                }
            });
        }
        return new VideoGestureHelper(binding.videoContainer, new VideoGestureHelper.Callback() {
            // -1 means the start position has not been captured yet. It is cleared again when the
            // gesture ends.
            public long startSeconds = -1;
            public boolean isSeeking = false;

            @Override
            public void onBrightnessScroll(float f) {
                ZJVideoPlayActivity.this.brightnessController.adjust(f);
            }

            @Override
            public void onHorizontalScroll(float f) {
                // The first scroll of a gesture pauses playback once, so the player does not
                // advance while the user drags.
                if (!this.isSeeking) {
                    this.isSeeking = true;
                    ZJVideoPlayActivity.this.playerPresenter.pause();
                }
                int totalSeconds = ZJVideoPlayActivity.this.bottomBar.getTotalSeconds();
                if (this.startSeconds < 0) {
                    this.startSeconds = ZJVideoPlayActivity.this.bottomBar.getCurrentSeconds();
                }
                // a full-width swipe moves the position by 180 seconds
                int i = (int) (this.startSeconds + (f * 180.0f));
                if (i < 0) {
                    i = 0;
                }
                if (i > totalSeconds) {
                    i = totalSeconds;
                }
                ZJVideoPlayActivity activity = ZJVideoPlayActivity.this;
                long j = i;
                // The last argument tells the preview whether the drag is forward (target at or
                // past the start) or backward.
                activity.showSeekPreview(totalSeconds, j, j - this.startSeconds >= 0);
                ZJVideoPlayActivity.this.bottomBar.updateProgress(i, totalSeconds);
            }

            @Override
            public void onVolumeScroll(float f) {
                ZJVideoPlayActivity.this.volumeController.adjust(f);
            }

            @Override
            public void onGestureEnd() {
                ZJVideoPlayActivity.this.brightnessController.hide();
                ZJVideoPlayActivity.this.volumeController.hide();
                if (this.isSeeking) {
                    this.isSeeking = false;
                    this.startSeconds = -1;
                    ZJVideoPlayActivity.this.hideSeekPreview();
                    // skipProgress is a floor: dragging to 10 s with skipProgress 30 seeks to 30 s
                    // instead, so the skipped head is never replayed.
                    if (ZJVideoPlayActivity.this.skipProgress > ZJVideoPlayActivity.this.bottomBar.getCurrentSeconds()) {
                        ZJVideoPlayActivity.this.playerPresenter.seekTo(ZJVideoPlayActivity.this.skipProgress);
                    } else {
                        ZJVideoPlayActivity.this.playerPresenter.seekTo(ZJVideoPlayActivity.this.bottomBar.getCurrentSeconds());
                    }
                    ZJVideoPlayActivity.this.playerPresenter.play();
                    ZJVideoPlayActivity activity = ZJVideoPlayActivity.this;
                    // Restarts message loading from the new position (non-forced, which clears the
                    // queue), then resets the message presenter so it shows messages from the new
                    // position.
                    activity.loadMessagesFrom(activity.bottomBar.getCurrentSeconds(), false);
                    ZJVideoPlayActivity.this.messagePresenter.reset();
                }
            }

            @Override
            public boolean onSingleTap() {
                int i = ZJVideoPlayActivity.this.binding.controlBarContainer.getVisibility() != 0 ? 1 : 0;
                ZJVideoPlayActivity.this.setBarsVisible(i != 0);
                if (i != 0) {
                    EventTracker.logEvent(40011710L, "page", ZJVideoPlayActivity.this.getPageName());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap() {
                ZJVideoPlayActivity.this.playerPresenter.togglePlay();
                return true;
            }
        });
    }

    @Override
    public void onSeekFinished(int i) {
        hideSeekPreview();
        if (this.skipProgress > this.bottomBar.getCurrentSeconds()) {
            this.playerPresenter.seekTo(this.skipProgress);
        } else {
            this.playerPresenter.seekTo(this.bottomBar.getCurrentSeconds());
        }
        this.playerPresenter.play();
        loadMessagesFrom(this.bottomBar.getCurrentSeconds(), false);
        this.messagePresenter.reset();
    }

    // Creates the comment views on first use so the layout helper always gets non-null views, then
    // lays out for orientation i with a 16:9 video area.
    public final void layoutVideo(int i, ViewGroup viewGroup) {
        ensureCommentViews();
        VideoLayoutHelper.layout(viewGroup, this.rightAreaView, this.portraitCommentView, getWindowManager(), i, !this.portraitMode, "16:9");
    }

    // Inflates both panels only once, guarded by portraitCommentView being null. The portrait
    // panel spans the full width from below video_area to the parent's bottom (height 0 lets the
    // constraints size it). The right area wraps its content and is pinned to the parent's end.
    // Both are inserted at fixed child indices 2 and 3 rather than appended.
    public final void ensureCommentViews() {
        if (this.portraitCommentView == null) {
            this.portraitCommentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.zjvideo_item_comment_portrait, binding.contentLayout, false);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
            layoutParams.bottomToBottom = 0;
            layoutParams.topToBottom = R.id.video_area;
            binding.contentLayout.addView(this.portraitCommentView, 2, layoutParams);
            this.rightAreaView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.zjvideo_item_rightarea, binding.contentLayout, false);
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(-2, -2);
            layoutParams2.endToEnd = 0;
            binding.contentLayout.addView(this.rightAreaView, 3, layoutParams2);
        }
    }

    // Builds a placeholder engine for the mic presenter whose room contains only the episode's
    // teacher, audio on and video off; speech level is always 0 and dispose does nothing.
    public final BaseEngine createTeacherEngine() {
        return new BaseEngine() {
            @Override
            public int getSpeechOutputLevel(int i) {
                return 0;
            }

            @Override
            public RoomInfo getRoomInfo() {
                RoomInfo roomInfo = new RoomInfo();
                UserInfo userInfo = new UserInfo();
                // Reads episode.getTeacher() each time getRoomInfo is called, so the episode must
                // be set and have a teacher by then.
                userInfo.setName(ZJVideoPlayActivity.this.episode.getTeacher().getName());
                userInfo.setId(ZJVideoPlayActivity.this.episode.getTeacher().getUserId());
                userInfo.setType(1);
                roomInfo.setMockTeacherSpeaker(new Speaker(userInfo));
                roomInfo.getTeacherSpeaker().setVideoOpen(false);
                roomInfo.getTeacherSpeaker().setAudioOpen(true);
                return roomInfo;
            }

            @Override
            public void dispose() {
            }
        };
    }

    @Override
    public void applyOrientation(int i) {
        // Relays out the video, notifies every listener and hides extraPanel on every
        // orientation change.
        layoutVideo(i, binding.videoContainer);
        for (OrientationAware listener : this.orientationListeners) {
            listener.onOrientationChanged(i);
        }
        binding.extraPanel.setVisibility(View.GONE);
    }

    @Override
    public Mp4BottomBar createBottomBar(Context context) {
        return new ZJVideoBottomBarView(context);
    }

    @Override
    public Mp4TopBar createTopBar(Context context) {
        return new ZJVideoTopbar(context);
    }

    @Override
    public Mp4PlayerPresenter createPlayerPresenter(FbActivity fbActivity, PageContext pageContext, Mp4PlayerPresenter.PlayerView playerView, Mp4PlayerPresenter.Player player, PlayerProvider playerProvider, Episode episode, List<MediaMeta> list) {
        // Passes duration, skipProgress and videoType through so the presenter can floor the start
        // position and stop at the end of the allowed clip.
        return new ZJVideoPlayerPresenter(fbActivity, pageContext, playerView, player, playerProvider, episode, list, this.duration, this.skipProgress, this.videoType);
    }

    // Hook run right after joinGroup2 is started; the join itself is asynchronous, so it may run
    // before the join completes.
    public void onGroupJoined() {
    }

    @Override
    public void restoreProgress() {
        // Only replays restore saved progress; live sessions keep the position the player starts
        // at.
        if (this.videoType == 1) {
            super.restoreProgress();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before the chat component is built, because the component and the bottom bar
        // receive rightAreaView and portraitCommentView.
        ensureCommentViews();
        this.portraitMode = false;
        this.messageData = new ZJMessageData(this.videoType);
        // Created before the mic presenter and chat component, which both take it; startPlayback
        // also relies on it through initGroupChat.
        this.messagePresenter = createMessagePresenter(this.messageData);
        ZJMicPresenter micPresenter = new ZJMicPresenter(this, createTeacherEngine(), null, null, null, getMicContainer());
        this.micPresenter = micPresenter;
        this.chatComponent = new ZJChatComponent(this.episode, this.keCourse, this.messagePresenter, micPresenter, this.rightAreaView, this.portraitCommentView, new ZJChatDelegate(this, this.messagePresenter, this.episode, this.playerComponent), new ZJChatHost(this), this, this.videoType);
        List<OrientationAware> list = this.orientationListeners;
        list.add(this.chatComponent);
        Mp4BottomBar mp4BottomBar = this.bottomBar;
        if (mp4BottomBar instanceof ZJVideoBottomBarView) {
            ((ZJVideoBottomBarView) mp4BottomBar).isLive = this.videoType == 0;
            ((ZJVideoBottomBarView) this.bottomBar).applyLiveMode();
            ((ZJVideoBottomBarView) this.bottomBar).rightAreaView = this.rightAreaView;
            ((ZJVideoBottomBarView) this.bottomBar).onToggleListener = enabled -> {
                this.portraitMode = !enabled;
                layoutVideo(getResources().getConfiguration().orientation, binding.videoContainer);
            };
        }
        // Pushes the current orientation to the player component, the chat component and the
        // layout so all three start in the same state.
        this.playerComponent.onOrientationChanged(getResources().getConfiguration().orientation);
        this.chatComponent.onOrientationChanged(getResources().getConfiguration().orientation);
        applyOrientation(getResources().getConfiguration().orientation);
        // Runs last, after all presenters exist.
        startPlayback();
    }

    @Override
    public void setBarsVisible(boolean z) {
        super.setBarsVisible(z);
        // The extra control view stays hidden whenever the bars change, even when they are shown.
        extraControlView.setVisibility(View.GONE);
    }

    public final void startPlayback() {
        initGroupChat();
        loadUserRole();
        if (this.videoType == 1) {
            // Replay start point is the larger of the saved progress and skipProgress, e.g. saved
            // 20 s and skip 45 s gives 45 s.
            int progress = EpisodeProgressHelper.getProgressSeconds(this.episode);
            if (progress < this.skipProgress) {
                progress = this.skipProgress;
            }
            loadMessagesFrom(progress, true);
        }
    }

    public final void loadUserRole() {
        // Runs only when the app's package name is this exact value; other hosts skip the role
        // lookup.
        if (!"com.vallenix.android.zhaojiao".equals(AppHolder.getInstance().getContext().getPackageName())) {
            return;
        }
        ZJVideoApi.getInstance().getSigData().C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<BaseRsp<SigData>>(0) {
            @Override
            public void onFailed(Throwable th) {
                th.printStackTrace();
            }

            @Override
            public void onSuccess(BaseRsp<SigData> baseRsp) {
                if (baseRsp.getData() != null) {
                    // Assistants and teachers get role 1, everyone else role 2; a response without
                    // data leaves the role unchanged and a failure only prints the stack trace.
                    if (baseRsp.getData().isAssistant || baseRsp.getData().isTeacher) {
                        ZJVideoPlayActivity.this.messagePresenter.userRole = 1;
                    } else {
                        ZJVideoPlayActivity.this.messagePresenter.userRole = 2;
                    }
                }
            }
        });
    }

    // With force false this is a reset for a new position: it drops any pending fetch, clears the
    // queue, resets the presenter's sync second and requests messages from that second. With force
    // true the seconds argument is not sent; the request continues from lastMessageId and is
    // skipped while another load is running.
    public void loadMessagesFrom(long seconds, boolean force) {
        if (!"com.vallenix.android.zhaojiao".equals(AppHolder.getInstance().getContext().getPackageName())) {
            return;
        }
        Long fromSecond = null;
        if (!force) {
            isLoading = false;
            fromSecond = Long.valueOf(seconds);
            lastSeekSecond = 0;
            mse disposable = fetchDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                fetchDisposable.dispose();
            }
            timMessages.clear();
            if (this.playerPresenter instanceof ZJVideoPlayerPresenter) {
                ((ZJVideoPlayerPresenter) this.playerPresenter).resetSyncSecond();
            }
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Only a non-empty page with a new last message appends, advances lastMessageId and
        // lastSeekSecond, and clears isLoading. An empty page, a repeated last message or an error
        // leaves isLoading true, which blocks further forced fetches until the next reset.
        fetchDisposable = ZJVideoApi.getInstance().getMessages(zjEpisodeId, lastMessageId, fromSecond).C0(eye.c()).j0(jse.a()).y0(baseRsp -> {
            if (baseRsp.getData() != null && baseRsp.getData().size() > 0) {
                long j = baseRsp.getData().get(baseRsp.getData().size() - 1).seekSecond;
                // same last message as before: nothing new to load (a reset takes any page)
                if (force && ZJVideoPlayActivity.this.lastMessageId == baseRsp.getData().get(baseRsp.getData().size() - 1).id) {
                    ZJVideoPlayActivity.this.isLoading = true;
                    return;
                }
                ZJVideoPlayActivity.this.timMessages.addAll(baseRsp.getData());
                ZJVideoPlayActivity.this.lastMessageId = baseRsp.getData().get(baseRsp.getData().size() - 1).id;
                ZJVideoPlayActivity.this.isLoading = false;
                ZJVideoPlayActivity.this.lastSeekSecond = j;
                return;
            }
            ZJVideoPlayActivity.this.isLoading = true;
        }, th -> ZJVideoPlayActivity.this.isLoading = true);
    }

    public ZJVideoMessagePresenter createMessagePresenter(ZJMessageData data) {
        return new ZJVideoMessagePresenter(this, data);
    }

    // Live only: shows the elapsed time since startTime, e.g. a startTime 90000 ms before now
    // formats 90000 ms into the bottom bar's live time string.
    public void updateLiveTime() {
        if (this.videoType == 1) {
            return;
        }
        if (this.bottomBar != null && (this.bottomBar instanceof ZJVideoBottomBarView)) {
            ((ZJVideoBottomBarView) this.bottomBar).setTime(String.format(getString(com.vallenix.android.module.video.R.string.play_live_time_play), TimeFormatter.formatDuration(System.currentTimeMillis() - this.startTime)));
        }
    }

    public final void initGroupChat() {
        // The group id is handed to the message presenter and data for replays too; only the join
        // below is limited to live sessions.
        this.messagePresenter.setGroupId(this.groupId);
        this.messageData.groupId = this.groupId;
        // Reports state 1 at start; onDestroy reports 2.
        reportPlayState(1);
        if (this.videoType == 1) {
            return;
        }
        // A V2 login status of 1 joins the group at once; any other status logs in first, and a
        // login error leaves the group unjoined and skips onGroupJoined.
        if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            joinGroup2(this.groupId);
            onGroupJoined();
            return;
        }
        TimLoginHelper.getInstance().login(new TIMCallBack() {
            @Override
            public void onSuccess() {
                ZJVideoPlayActivity activity = ZJVideoPlayActivity.this;
                activity.joinGroup2(activity.groupId);
                ZJVideoPlayActivity.this.onGroupJoined();
            }

            @Override
            public void onError(int i, String desc) {
            }
        });
    }

    public final void reportPlayState(int i) {
        if ("com.vallenix.android.zhaojiao".equals(AppHolder.getInstance().getContext().getPackageName())) {
            // Fire-and-forget report with no result handling; it only runs in the same package as
            // the other server calls.
            ZJVideoApi.getInstance().reportWatchState(this.zjEpisodeId, i).C0(eye.b()).j0(jse.a()).w0();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportPlayState(2);
        // Only live sessions joined a group, so only they leave it and delete the group
        // conversation and its local messages.
        if (this.videoType == 0) {
            V2TIMManager.getInstance().quitGroup(this.groupId, null);
            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.Group, this.groupId);
        }
        // Disposes a message fetch still in flight.
        mse disposable = this.fetchDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.fetchDisposable.dispose();
        }
    }

    public final void joinGroup2(final String targetGroupId) {
        // Success and the already-a-member error are handled the same way: both post
        // GroupJoinedEvent and fetch the member count. Other errors are ignored.
        V2TIMManager.getInstance().joinGroup(targetGroupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                EventBus.getInstance().post(new GroupJoinedEvent());
                ZJVideoPlayActivity.this.loadGroupMemberCount(targetGroupId);
            }

            @Override
            public void onError(int code, String desc) {
                // 10013: already a member of the group
                if (code == 10013) {
                    EventBus.getInstance().post(new GroupJoinedEvent());
                    ZJVideoPlayActivity.this.loadGroupMemberCount(targetGroupId);
                }
            }
        });
    }

    // Asks for one group's details and posts the member count of the first result; an empty result
    // or an error posts nothing.
    public final void loadGroupMemberCount(String targetGroupId) {
        List<String> groupIds = new ArrayList<>();
        groupIds.add(targetGroupId);
        TIMGroupManager.getInstance().getGroupInfo(groupIds, new TIMValueCallBack<List<TIMGroupDetailInfoResult>>() {
            @Override
            public void onSuccess(List<TIMGroupDetailInfoResult> list) {
                if (list != null && list.size() > 0) {
                    GroupMemberCountEvent event = new GroupMemberCountEvent();
                    event.count = list.get(0).getMemberNum();
                    EventBus.getInstance().post(event);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
