/*
 * Opens a friend PK room in one of three ways. Without pkRoomInfoBean it creates a room and keeps
 * its share data; with a room the user isn't in, it joins that room; otherwise it shows the room
 * it was given. Every response goes through bindRoom, which stores the room and redraws the names
 * and the invite button. A one-second interval shows the time waited and, every third second while
 * a room is known and no start is under way, fetches the room again so a friend's arrival shows.
 * The invite button shares the room while it has fewer than two players, and lets the creator of a
 * full room start a 102 match.
 */
package com.vallenix.android.zjpk.room;

import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjpk.data.PKQuestionBean;
import com.vallenix.android.zjpk.data.UserSimpleBean;
import com.vallenix.android.zjpk.databinding.ZjpkRoomActivityBinding;
import com.vallenix.android.zjpk.room.data.MiniAppShareBean;
import com.vallenix.android.zjpk.room.data.PKRoomInfoBean;
import com.vallenix.android.zjpk.room.data.PKRoomShareBean;

import java.util.concurrent.TimeUnit;

import unnamed.Disposable;
import unnamed.MainScheduler;
import unnamed.MiniAppShareHelper;
import unnamed.Observable;
import unnamed.PkApi;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.UserSession;

/**
 * A friend PK room (pkRoomInfoBean; without one a new room is made): the players in it, the time
 * waited, inviting a friend, and, once the friend is in, the creator starts the PK; giving up
 * leaves the room. Who is in the room is asked again every few seconds while waiting.
 */
@Route("/pk/friendRoom")
public class ZJPkRoomActivity extends BaseActivity {
    /**
     * Null when a new room is to be made; each bindRoom replaces it, so later reads see the latest
     * copy from the server.
     */
    @RequestParam
    public PKRoomInfoBean pkRoomInfoBean;
    /**
     * If coursePrefix is not passed, onCreate takes both it and courseId from the current course;
     * a passed coursePrefix keeps the passed courseId.
     */
    @RequestParam
    public String coursePrefix;
    @RequestParam
    public int courseId;
    @ViewBinding
    public ZjpkRoomActivityBinding binding;
    /**
     * Set only when this screen created the room; for a joined or given room it stays null, and
     * the invite tap shares nothing.
     */
    private MiniAppShareBean share;
    private Disposable clock;
    /**
     * Seconds since the screen opened; it drives the mm:ss display and the refresh every third
     * second.
     */
    private int seconds;
    /**
     * True from the start request until that request fails; while it is true, the polling stops.
     */
    private boolean starting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (coursePrefix == null) {
            coursePrefix = CourseManager.getInstance().getCurrentTiCourse();
            courseId = CourseManager.getInstance().getCurrentCourseId();
        }
        binding.back.setOnClickListener(v -> finish());
        binding.giveup.setOnClickListener(v -> leave());
        binding.invite.setOnClickListener(v -> onInvite());
        binding.successAniView.setVisibility(View.GONE);
        if (pkRoomInfoBean == null) {
            PkApi.get().createFriendRoom(courseId, coursePrefix, null).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverCommon<BaseRsp<PKRoomShareBean>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<PKRoomShareBean> rsp) {
                            share = rsp.getData().share;
                            bindRoom(rsp.getData().room);
                        }
                    });
        } else if (!isInRoom(pkRoomInfoBean)) {
            // Joins by the room's id, and the server's reply then replaces the room that was
            // passed in.
            PkApi.get().joinRoom(pkRoomInfoBean.id).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                    .subscribe(new ApiObserverCommon<BaseRsp<PKRoomInfoBean>>(this) {
                        @Override
                        public void onSuccess(BaseRsp<PKRoomInfoBean> rsp) {
                            bindRoom(rsp.getData());
                        }
                    });
        } else {
            bindRoom(pkRoomInfoBean);
        }
        // Ticks arrive on the main thread, so views and fields are only touched there; errors are
        // ignored.
        clock = Observable.interval(1, TimeUnit.SECONDS).observeOn(MainScheduler.mainThread()).subscribeConsumers(tick -> {
            seconds++;
            // For example, 125 seconds shows "02" and "05".
            binding.minute.setText(String.format("%02d", seconds / 60));
            binding.second.setText(String.format("%02d", seconds % 60));
            // Refreshes on ticks 3, 6, 9 and so on, but only once a room is bound and no start is
            // pending.
            if (seconds % 3 == 0 && pkRoomInfoBean != null && !starting) {
                refresh();
            }
        }, error -> {
        });
    }

    /**
     * Compares each player's id with the logged-in user; a null user list counts as not being in
     * the room.
     */
    private static boolean isInRoom(PKRoomInfoBean room) {
        if (room.users != null) {
            for (UserSimpleBean user : room.users) {
                if (user.userId == UserSession.get().getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isCreator() {
        // Reads pkRoomInfoBean, so call it only after a room is bound.
        return pkRoomInfoBean.creator == UserSession.get().getUserId();
    }

    private void refresh() {
        PkApi.get().getRoomInfo(pkRoomInfoBean.id).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<PKRoomInfoBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PKRoomInfoBean> rsp) {
                        bindRoom(rsp.getData());
                    }
                });
    }

    /** Shows the room's players; a full room lets its creator start. */
    private void bindRoom(PKRoomInfoBean room) {
        // Stored first so that isCreator below reads this room's creator.
        pkRoomInfoBean = room;
        binding.roomLabel.setText("房间号 " + room.id);
        // The rival label is reset to the waiting text before the loop, and any player who is not
        // the user overwrites it.
        binding.nickRival.setText("等待好友加入");
        // room.users must be non-null here, unlike in isInRoom.
        for (UserSimpleBean user : room.users) {
            (user.userId == UserSession.get().getUserId() ? binding.nickMine : binding.nickRival).setText(user.name);
        }
        // Two or more players make the room full. With 1 player the button says "邀请好友"; with 2,
        // the creator sees "开始PK" and the friend sees "等待房主开始".
        boolean full = room.users.size() > 1;
        binding.invite.setText(full ? (isCreator() ? "开始PK" : "等待房主开始") : "邀请好友");
        // Enabled while the room waits, so anyone can invite, and for the creator of a full room;
        // the friend's button in a full room is disabled.
        binding.invite.setEnabled(!full || isCreator());
    }

    private void onInvite() {
        // Taps are ignored until the first room response arrives.
        if (pkRoomInfoBean == null) {
            return;
        }
        if (pkRoomInfoBean.users.size() < 2) {
            // Without share data, for a joined or given room, the tap does nothing.
            if (share != null) {
                MiniAppShareHelper.share(share.defaultUrl, share.originId, share.href, share.title, share.desc, 0);
            }
            return;
        }
        // Set before the request so the polling tick stops refreshing while the PK starts.
        starting = true;
        // Asks for a match with source type 102 and the room id as a string.
        PkApi.get().match(courseId, coursePrefix, 102, String.valueOf(pkRoomInfoBean.id)).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<PKQuestionBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<PKQuestionBean> rsp) {
                        binding.successAniView.setVisibility(View.VISIBLE);
                        binding.successAniView.bindUsers(rsp.getData().simpleBeans);
                        binding.successAniView.playCountDown(none -> {
                            Router.getInstance().open(ZJPkRoomActivity.this, new RouteRequest.Builder()
                                    .path(String.format("/%s/zjpk/question/%s", coursePrefix, courseId))
                                    .addParam("pkQuestionBean", rsp.getData())
                                    .build());
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        super.onFailure(error);
                        // Cleared on failure so polling resumes and the creator can press start
                        // again.
                        starting = false;
                    }
                });
    }

    private void leave() {
        // With no room yet there is nothing to leave, so the screen simply closes.
        if (pkRoomInfoBean == null) {
            finish();
            return;
        }
        PkApi.get().leaveRoom(pkRoomInfoBean.id).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        // The screen closes only after the leave request succeeds; if it fails,
                        // the screen stays open.
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing the interval stops further ticks from touching views or starting refreshes
        // after the screen is destroyed.
        if (clock != null) {
            clock.dispose();
        }
        binding.successAniView.releaseResources();
        super.onDestroy();
    }
}
