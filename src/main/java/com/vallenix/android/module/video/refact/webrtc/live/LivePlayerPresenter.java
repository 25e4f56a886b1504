package com.vallenix.android.module.video.refact.webrtc.live;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

import unnamed.AccountHolder;
import unnamed.Commodity;
import unnamed.EpisodeSource;

/**
 * The live classroom's presenter: it holds the episode and the room entered on the live engine,
 * and tells its screen (LiveCallback) how the live goes. startLive, which loads the episode and
 * the ticket and enters the room, is its subclasses'.
 */
public class LivePlayerPresenter {

    /** The screen's view of the live: loading, or failed to enter. */
    public interface LiveView {
        void showLoading();

        void showError();
    }

    /** The screen's side of the live: the episode loaded, the room entered, the class begun, the network. */
    public interface LiveCallback extends LiveView {
        void onEpisodeLoaded(Episode episode);

        void onEnterRoom(String kePrefix, Episode episode, Live live);

        void onClassStart();

        void onWeakNetwork(boolean weak);
    }

    /** A network sample of the engine: when it came and its value (the downlink's loss). */
    public static class NetSample {
        public final long time;
        public final float value;

        public NetSample(long time, float value) {
            this.time = time;
            this.value = value;
        }
    }

    /** What the player shows: the episode. */
    public static class PlayerContext {
        public final EpisodeSource<Episode> episodeHolder = new EpisodeSource<>();
    }

    /** The live's log: each step with the time since the start. */
    public static class Tracker {
        private long start;

        public void start() {
            start = System.currentTimeMillis();
        }

        public void track(String step) {
            Log.i("live", step + " +" + (System.currentTimeMillis() - start) + "ms");
        }
    }

    protected final FbActivity activity;
    protected final Live live;
    protected final Commodity commodity;
    protected final PlayerPresenter.PlayerCallback classroomCallback;
    protected final LiveCallback playerCallback;
    protected final LiveView liveView;
    protected final String kePrefix;
    protected final long liveEpisodeId;
    protected final long bizId;
    protected final int sourcePage;
    protected final Tracker tracker = new Tracker();
    protected final PlayerContext playerContext = new PlayerContext();
    protected final Deque<NetSample> netSamples = new ConcurrentLinkedDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected Episode episode;
    protected int bizType;
    protected RoomInfo roomInfo;
    protected boolean classEnded;

    public LivePlayerPresenter(FbActivity activity, Live live, Commodity commodity, PlayerPresenter.PlayerCallback callback,
            LiveCallback listener, String tikuPrefix, long episodeId, long classId, int sourcePage) {
        this.activity = activity;
        this.live = live;
        this.commodity = commodity;
        this.classroomCallback = callback;
        this.playerCallback = listener;
        this.liveView = listener;
        this.kePrefix = tikuPrefix;
        this.liveEpisodeId = episodeId;
        this.bizId = classId;
        this.sourcePage = sourcePage;
    }

    /** Loads the episode and ticket and enters the room; the subclasses' (no file holds this version's own). */
    public void startLive() {
    }

    /** The ticket enters as this user. */
    protected Ticket prepareTicket(Ticket ticket) {
        ticket.setId(AccountHolder.getInstance().getUserId());
        ticket.setUserType(0);
        return ticket;
    }

    protected void runOnMainThread(Runnable action) {
        mainHandler.post(action);
    }

    protected void logEvent(String event) {
        tracker.track(event);
    }

    protected void logInfo(String info) {
        tracker.track(info);
    }
}
