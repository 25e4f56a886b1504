package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.UserInfo;

/**
 * The events of a live room engine; a listener takes those it needs.
 */
public interface EngineCallback {

    default void onConnected() {
    }

    default void onRoomInfo(RoomInfo roomInfo) {
    }

    default void onError(int code) {
    }

    default void onRunAsync(long handle) {
    }

    default void onStartClass(long startTime) {
    }

    default void onEndClass() {
    }

    default void onMicApproved(UserInfo userInfo, int sequence, boolean audioOn, boolean videoOn, boolean audioMuted, boolean videoMuted) {
    }

    default void onMicCanceled(int sequence, int userId) {
    }

    default void onMuteMic(int userId, boolean muted) {
    }

    default void onDeviceEvent(int userId, boolean audioOpen, boolean videoOpen) {
    }

    default void onChatMessagedReceived(Message message) {
    }

    default void onGeneralMsgPkt(GeneralMessage message) {
    }

    default void onKickUserPkt(KickUserMessage message) {
    }

    default void onBizAttrAction(BizAttr bizAttr) {
    }

    default void onDataLoaded() {
    }

    default void onMediaInfo(MediaInfo mediaInfo) {
    }
}
