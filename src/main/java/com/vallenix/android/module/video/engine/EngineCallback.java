/*
 * Lists every event a room engine can report to a screen, from connection, paging and class start
 * through whiteboard strokes, users, the mic queue, bans, chat, media frames, questions,
 * exercises, lotteries and groups. Every method has an empty default body, so an implementation
 * overrides only the events it reacts to, and a new event added here with a default body leaves
 * existing listeners compiling unchanged.
 */
package com.vallenix.android.module.video.engine;

import com.vallenix.android.module.video.data.BizAttr;
import com.vallenix.android.module.video.data.GeneralMessage;
import com.vallenix.android.module.video.data.GroupActionInfo;
import com.vallenix.android.module.video.data.GroupCreateInfo;
import com.vallenix.android.module.video.data.GroupDissolutionInfo;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.KickUserMessage;
import com.vallenix.android.module.video.data.LotteryBrief;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomExtraInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.RotationBitmap;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import unnamed.YuvData;

/**
 * A listener of the room engine's events, as Callback hands them out; a listener overrides the
 * events it cares about.
 */
public interface EngineCallback {
    /**
     * A listener that overrides nothing still receives each event and simply does nothing with it.
     */
    default void onConnected() {}
    default void onPageTo(int pageIndex) {}
    default void onStartClass(long startTime) {}
    default void onEndClass() {}
    default void onError(int errorCode) {}
    default void onRoomInfo(RoomInfo roomInfo) {}
    default void onKeynoteInfo(KeynoteInfo keynoteInfo) {}
    /**
     * A stroke arrives as a whole object, but onEraseStroke below carries only its id, so a
     * listener that draws strokes must keep them by id to remove one.
     */
    default void onSyncStroke(Stroke stroke) {}
    default void onEraseStroke(int strokeId) {}
    default void onUserEntered(int userId) {}
    default void onUserQuited(int userId) {}
    default void onSyncUserCount(int userCount) {}
    default void onMediaInfo(MediaInfo mediaInfo) {}
    default void onSyncMedia() {}
    default void onMicApplied(UserInfo userInfo) {}
    default void onMicCanceled(int lastPosition, int userId) {}
    /**
     * Approval carries the granted time and four separate flags for audio, video, TTS and
     * handwriting, and a listener has to check each flag before turning on that input.
     */
    default void onMicApproved(UserInfo userInfo, int timeDuration, boolean hasAudioPermission, boolean hasVideoPermission, boolean hasTTSPermission, boolean hasHandWritePermission) {}
    default void onMicQueueOpened() {}
    default void onMicQueueClosed() {}
    default void onMicCancelAll() {}
    default void onMicrophoneSetTime(int timeDuration) {}
    /**
     * Bans come in two pairs, room-wide here and per user below, so a listener tracking who may
     * chat has to handle both pairs.
     */
    default void onAllUserBanned() {}
    default void onAllUserUnBanned() {}
    default void onUserBanned(int userId) {}
    default void onUserUnBanned(int userId) {}
    default void onChatMessagedReceived(Message message) {}
    default void onTopMessageCanceled() {}
    default void onSystemMessage(Message message) {}
    default void onNetStatistics(int time, float responseTime, int audio, int video, int network) {}
    default void onRunAsync(long msSinceEpochOffset) {}
    default void onDataLoading() {}
    default void onDataLoaded() {}
    /**
     * Video reaches listeners in two forms, a bitmap paired with its rotation here or a raw YUV
     * frame next; both name the stream by type and the user by uid.
     */
    default void onVideoBitmap(int type, int uid, RotationBitmap bitmap) {}
    default void onVideoYUV(int type, int uid, YuvData.Frame frame) {}
    default void onVideoStyleEvent(int largeUid) {}
    default void onVideoMicEvent(boolean enabled) {}
    default void onDeviceEvent(int userId, boolean audioOpen, boolean videoOpen) {}
    default void onUserVideoSwitchChanged(int userId, boolean videoOpen) {}
    default void onRoomEvent(RoomEvent roomEvent) {}
    default void onFilterMedia(int userId, int srcUserId, boolean audioFiltered, boolean videoFiltered) {}
    default void onAddQuestion(VideoQuestion videoQuestion) {}
    default void onRemoveQuestion(long questionId) {}
    default void onEndQuestion(long questionId) {}
    default void onAnswerSummary(VideoQuestionSummary answerSummary) {}
    default void onMyAnswer(VideoQuestionAnswer answer) {}
    default void onMuteMic(int userId, boolean enabled) {}
    /**
     * Study-room info and the start of an exercise carry the same room-info type, so one handler
     * can serve both.
     */
    default void onStudyRoomInfo(TrumanZixiRoomInfo roomInfo) {}
    default void onExerciseStart(TrumanZixiRoomInfo roomInfo) {}
    default void onExerciseEnd() {}
    default void onQAStart() {}
    default void onStudentEndExercise() {}
    default void onPublishExerciseResult() {}
    default void onAimedShuaTiRoomInfo(TrumanShuaTiRoomInfo roomInfo) {}
    default void onActivityStart(LotteryBrief brief) {}
    default void onActivityEnd(LotteryBrief brief) {}
    default void onGeneralMsgPkt(GeneralMessage generalMessage) {}
    default void onKickUserPkt(KickUserMessage kickUserMessage) {}
    default void onRoomExtraInfo(RoomExtraInfo roomExtraInfo) {}
    default void onBizAttrAction(BizAttr bizAttr) {}
    default void onUploadAudioStatsInfo(String info) {}
    default void onGroupCreate(GroupCreateInfo groupCreateInfo) {}
    default void onGroupAction(GroupActionInfo groupActionInfo) {}
    default void onGroupDissolution(GroupDissolutionInfo groupDissolutionInfo) {}
    /**
     * These two events pass their payloads as raw bytes; nothing in this interface parses them, so
     * any decoding is left to the listener.
     */
    default void onRespondents(byte[] data) {}
    default void onMicApplyPause(byte[] data) {}
}
