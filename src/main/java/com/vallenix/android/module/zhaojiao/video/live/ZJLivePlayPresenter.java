/*
 * Starts a live class for an episode and watches the engine while it plays. startLive fetches the
 * episode info and parses its JSON detail into an Episode. It then requests the ticket and the
 * server config together, attaches the config to the ticket and enters the room on the main
 * thread. In the same call it registers an engine callback for room info, class start and end, and
 * network statistics. The network statistics are kept in a 15-second window to judge whether the
 * network is weak.
 */
package com.vallenix.android.module.zhaojiao.video.live;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.ServerConfig;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.KeApi;
import com.vallenix.android.module.video.refact.LiveApi;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.module.zhaojiao.video.ZJApi;
import com.vallenix.android.module.zhaojiao.video.data.EpisodeInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.Commodity;
import unnamed.IoSchedulers;
import unnamed.MainThreadSchedulers;
import unnamed.MapFunction;
import unnamed.RspObservable;
import unnamed.RspObservableSource;
import unnamed.ToastUtils;

public class ZJLivePlayPresenter extends LivePlayerPresenter {
    /**
     * Set by the creating activity after construction. startLive uses it to fetch the episode
     * info.
     */
    public long episodeId;
    public ZJLivePlayPresenter(FbActivity activity, Live live, Commodity commodity, PlayerPresenter.PlayerCallback callback, LivePlayerPresenter.LiveCallback listener,
                               String tikuPrefix, long episodeId, long classId, int sourcePage) {
        super(activity, live, commodity, callback, listener, tikuPrefix, episodeId, classId, sourcePage);
    }

    @Override
    public void startLive() {
        liveView.showLoading();
        tracker.start();
        final ZJLivePlayPresenter self = this;
        ZJApi.getInstance().getZJEpisodeInfo(episodeId)
                .map(new MapFunction<BaseRsp<EpisodeInfo>, BaseRsp<Episode>>() {
                    @Override
                    public BaseRsp<Episode> apply(BaseRsp<EpisodeInfo> baseRsp) throws Exception {
                        BaseRsp<Episode> rsp = new BaseRsp<>();
                        // A code of 1 counts as success, and the detail string is parsed as
                        // Episode JSON. Any other code becomes -1 and keeps the server message, so
                        // the isSuccess check in loadEpisodeAndTicket can fail the chain with that
                        // message.
                        if (baseRsp.getCode() == 1) {
                            rsp.setCode(1);
                            rsp.setData(new Gson().fromJson(baseRsp.getData().detail, Episode.class));
                        } else {
                            rsp.setCode(-1);
                            rsp.setMsg(baseRsp.getMsg());
                        }
                        return rsp;
                    }
                })
                .flatMap(rsp -> self.loadEpisodeAndTicket(rsp))
                .flatMap(results -> self.applyServerConfig(results))
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new ApiObserverNew<Ticket>(activity) {
                    @Override
                    public void onSuccess(Ticket ticket) {
                        if (ticket == null) {
                            liveView.showError();
                            return;
                        }
                        // The player callback hears about the room before enterRoom is tried. A
                        // negative return from enterRoom is treated as failure and shows the error
                        // view.
                        playerCallback.onEnterRoom(kePrefix, episode, live);
                        if (live.enterRoom(ticket) < 0) {
                            liveView.showError();
                            return;
                        }
                        logEvent("enter room succ");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // ApiRspContentException is what this chain throws for unsuccessful
                        // responses, so its server message is shown as a toast. Other errors get
                        // the observer's default handling, and both paths end on the error view.
                        if (e instanceof ApiRspContentException) {
                            ToastUtils.show(((ApiRspContentException)e).message);
                        } else {
                            super.onFailed(e);
                        }

                        liveView.showError();
                    }
                });

        //事件监听
        live.addEngineCallback(new EngineCallback() {

            @Override
            public void onRoomInfo(RoomInfo info) {
                roomInfo = info;
                // A positive startTime means the class was already under way when the room info
                // arrived, so class start is reported right away.
                if (roomInfo != null && roomInfo.startTime > 0) {//上课了
                    playerCallback.onClassStart();
                }
            }

            @Override
            public void onStartClass(long startTime) {
                playerCallback.onClassStart();
            }

            @Override
            public void onEndClass() {
                tracker.track("onEndClass");
                // Only a flag is set here; no view is changed on class end.
                classEnded = true;
            }

            @Override
            public void onNetStatistics(int ploss, float bitrate, int bitratecount, int fps, int fpsCount) {//网络状况处理
                // Each sample stores the bitrate argument as its value. No verdict is given until
                // the oldest sample is at least 15 s old. After that, samples 15 s or older are
                // dropped, and the network is weak when at least 3 of the rest have a value of
                // 0.03 or more. Example: at now=20000 with samples at 4000, 6000, 10000, 14000 and
                // 18000, valued 0.02, 0.05, 0.01, 0.04 and 0.03, the sample at 4000 is dropped and
                // three of the rest count, so weak is true.
                long nowTimeMillis = System.currentTimeMillis();
                netSamples.add(new LivePlayerPresenter.NetSample(nowTimeMillis, bitrate));
                LivePlayerPresenter.NetSample item = netSamples.peekFirst();
                if (item == null || nowTimeMillis - item.time < 15_000) {//开始15秒内不做相关处理
                    return;
                }
                boolean weak = false;
                int weakCount = 0;//弱网标识
                for (LivePlayerPresenter.NetSample pl : netSamples) {
                    if (nowTimeMillis - pl.time >= 15_000) {//15秒以外的时间段移除
                        netSamples.remove(pl);
                    } else if (pl.value >= 0.03f) {//对下行于3%的判断为弱网
                        ++weakCount;
                    }
                }
                if (weakCount >= 3) {
                    weak = true;
                }
                ((LivePlayerPresenter.LiveCallback)playerCallback).onWeakNetwork(weak);
            }
        });
    }

    /**
     * Runs on the IO scheduler inside the chain. A failed episode response throws here so the
     * observer's onFailed receives it. The episode and its bizType are stored before the ticket
     * and config requests, which use bizType.
     */
    private RspObservableSource<ArrayList> loadEpisodeAndTicket(BaseRsp<Episode> episodeRsp) throws Exception {
        if (!episodeRsp.isSuccess()) {
            throw new ApiRspContentException(episodeRsp.getCode(), episodeRsp.getMessage());
        }
        logInfo("episode load succ");
        episode = episodeRsp.getData();
        bizType = episode.getBizType();
        playerContext.episodeHolder.set(episode);
        final ZJLivePlayPresenter self = this;
        // Called from a background thread, so the episode is handed to the player callback on the
        // main thread.
        runOnMainThread(() -> self.showEpisode());
        // Zip emits only after both the ticket and the server config responses arrive, and
        // combineTicketResults checks them both.
        return RspObservable.zip(KeApi.getInstance().ticket(kePrefix, liveEpisodeId, bizId, bizType), LiveApi.getInstance().serverConfig(kePrefix, liveEpisodeId, bizId, bizType), (ticketRsp, serverRsp) -> combineTicketResults(ticketRsp, serverRsp));
    }

    private void showEpisode() {
        playerCallback.onEpisodeLoaded(episode);
    }

    /**
     * The ticket is checked before the server config, so when both fail the ticket's error is the
     * one reported. The untyped list holds the ticket at index 0 and the config at index 1, and
     * applyServerConfig reads them by those positions.
     */
    private static ArrayList combineTicketResults(BaseRsp<Ticket> ticketRsp, BaseRsp<ServerConfig> serverRsp) throws Exception {
        if (!ticketRsp.isSuccess()) {
            throw new ApiRspContentException(ticketRsp.getCode(), ticketRsp.getMsg());
        }
        if (!serverRsp.isSuccess()) {
            throw new ApiRspContentException(serverRsp.getCode(), serverRsp.getMsg());
        }
        ArrayList result = new ArrayList();
        result.add(ticketRsp.getData());
        result.add(serverRsp.getData());
        return result;
    }

    private RspObservableSource<Ticket> applyServerConfig(ArrayList results) throws Exception {
        logEvent("ticket and server list succ");
        // The ticket goes through the inherited prepareTicket before the server config is
        // attached, and the result is emitted as a single value.
        Ticket ticket = prepareTicket((Ticket)results.get(0));
        ticket.setServer((ServerConfig)results.get((1)));
        return RspObservable.just(ticket);
    }
}
