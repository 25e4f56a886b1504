/*
 * Extends the MP4 player presenter for this page: it floors the starting progress at a skip
 * offset, pauses when the allowed clip ends, and on each progress tick either refreshes the live
 * clock or releases due replay messages. Released messages are taken from the activity's
 * timMessages queue, parsed from JSON with Gson and added to the activity's messageData; when the
 * queue runs dry it asks the activity for the next page. A PausePlayEvent posted on the EventBus
 * pauses both the view and the player until onDestroy disposes the subscription.
 */
package com.vallenix.android.module.zhaojiao.video.mp4;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.mp4.Mp4PlayerPresenter;
import com.vallenix.android.module.zhaojiao.video.data.MessageInfo;
import com.vallenix.android.module.zhaojiao.video.data.MessageOriginBean;
import com.vallenix.android.module.zhaojiao.video.data.TimMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.PageContext;
import unnamed.eye;
import unnamed.PlayerProvider;
import unnamed.jse;
import unnamed.mse;
import unnamed.EventBus;
import unnamed.PausePlayEvent;

public class ZJVideoPlayerPresenter extends PlayerPresenterZ {
    public long maxSeconds;
    /**
     * Next second at which messages are released; it only moves forward, so the release runs at
     * most about once per second until resetSyncSecond sets it back to 0.
     */
    public int lastSyncSecond;
    public Gson gson;
    public int skipSeconds;
    public final mse eventDisposable;
    public long videoDuration;
    public int videoType;

    public ZJVideoPlayerPresenter(FbActivity fbActivity, PageContext pageContext, Mp4PlayerPresenter.PlayerView playerView, Mp4PlayerPresenter.Player player, PlayerProvider playerProvider, Episode episode, List<MediaMeta> list, long videoDuration, int skipSeconds, int videoType) {
        super(fbActivity, pageContext, playerView, player, playerProvider, episode, list);
        this.gson = new Gson();
        this.skipSeconds = skipSeconds;
        this.videoDuration = videoDuration;
        this.videoType = videoType;
        this.eventDisposable = EventBus.getInstance().observe(PausePlayEvent.class).s(eye.b()).g(jse.a()).o(event -> {
            playerView.onPaused();
            player.pause();
        }, th -> th.printStackTrace());
        // maxSeconds is still 0 here, so live sessions use skipSeconds and replays use the larger
        // of 0 and skipSeconds, e.g. skip 30 seeds progress at 30000 ms.
        if (videoType == 0) {
            this.maxSeconds = this.skipSeconds;
        } else if (this.maxSeconds < this.skipSeconds) {
            this.maxSeconds = this.skipSeconds;
        }
        this.progressHelper.update(((int) this.maxSeconds) * 1000, ((int) this.maxSeconds) * 1000);
    }

    @Override
    public void onProgressChanged(int durationMs, int positionMs) {
        // A non-positive duration leaves the stored progress unchanged.
        if (durationMs > 0) {
            this.progressHelper.update(durationMs, positionMs);
        }
        if (!this.userSeeking) {
            this.progressView.updateProgress(this.progressHelper.getPosition(), this.progressHelper.getDuration());
        }
        // stop once the allowed clip (skip offset plus duration) has been played
        if (this.videoDuration != 0 && positionMs >= (this.skipSeconds * 1000) + this.videoDuration) {
            this.player.pause();
            this.playerView.onPaused();
            this.progressHelper.update(durationMs, durationMs);
        }
        syncMessages(positionMs);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        super.onDestroy();
        mse disposable = this.eventDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.eventDisposable.dispose();
        }
    }

    public final void syncMessages(int positionMs) {
        if (this.activity instanceof ZJVideoPlayActivity) {
            final ZJVideoPlayActivity activity = (ZJVideoPlayActivity) this.activity;
            // Live sessions only refresh the elapsed-time label; no messages are synced.
            if (this.videoType == 0) {
                activity.updateLiveTime();
                return;
            }
            int second = positionMs / 1000;
            // Rounds the position up to a whole second: 12500 ms sets lastSyncSecond to 13, while
            // exactly 12000 ms sets it to 12.
            if (second >= this.lastSyncSecond) {
                if (positionMs % 1000 == 0) {
                    this.lastSyncSecond = second;
                } else {
                    this.lastSyncSecond = second + 1;
                }
                List<TimMessage> list = ((ZJVideoPlayActivity) this.activity).timMessages;
                int lastIndex = list.size() - 1;
                // An empty queue or a queue whose last message is already due triggers a forced
                // incremental fetch instead of a release this tick.
                if (list.size() == 0 || list.get(lastIndex).seekSecond < this.lastSyncSecond) {
                    activity.loadMessagesFrom(0L, true);
                    return;
                }
                int splitIndex = 0;
                // The queue is assumed ordered by seekSecond, so the split stops at the first
                // message still in the future.
                while (splitIndex < list.size() && list.get(splitIndex).seekSecond <= this.lastSyncSecond) {
                    splitIndex++;
                }
                List dueMessages = new ArrayList(list.subList(0, splitIndex));
                if (splitIndex <= list.size() - 1) {
                    list = new ArrayList(list.subList(splitIndex, list.size()));
                } else {
                    list.clear();
                }
                // The activity's list is replaced, not edited, so later appends by the activity go
                // to the remaining queue.
                activity.timMessages = list;
                if (dueMessages.size() > 0) {
                    Iterator<TimMessage> it = dueMessages.iterator();
                    while (it.hasNext()) {
                        for (TimMessage.TimMessageItem item : it.next().items) {
                            MessageOriginBean messageOriginBean = (MessageOriginBean) this.gson.fromJson(item.originalContent, MessageOriginBean.class);
                            // Only custom elements are shown; their Data payload is a second JSON
                            // document parsed into MessageInfo.
                            if (messageOriginBean != null && "TIMCustomElem".equals(messageOriginBean.MsgType)) {
                                final String data = messageOriginBean.MsgContent.Data;
                                final MessageInfo messageInfo = (MessageInfo) this.gson.fromJson(data, MessageInfo.class);
                                activity.messageData.addMessage(messageInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when a seek resets the message queue, so the next tick can release messages from any
     * position again.
     */
    public void resetSyncSecond() {
        this.lastSyncSecond = 0;
    }
}
