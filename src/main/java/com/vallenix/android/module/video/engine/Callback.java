/*
 * Receives room, media and classroom events, logs most of them through VideoLogger tagged with the
 * current room id and video type, and passes each one on to every registered EngineCallback.
 * Events that change room state first update the shared RoomInfo, then post the listener loop to
 * the handler's thread, so listeners read state that is already current. Most handlers dereference
 * roomInfo without a null check, so onRoomInfo must run before them. Video frames take two other
 * paths: onVideoData converts on IoScheduler and delivers on MainScheduler, while onVideoYuvData
 * calls listeners at once on the calling thread. Once release() is called, nothing more is posted.
 */
package com.vallenix.android.module.video.engine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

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
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Stroke;
import com.vallenix.android.module.video.data.TrumanShuaTiRoomInfo;
import com.vallenix.android.module.video.data.TrumanZixiRoomInfo;
import com.vallenix.android.module.video.data.UserInfo;
import com.vallenix.android.module.video.data.VideoQuestion;
import com.vallenix.android.module.video.data.VideoQuestionAnswer;
import com.vallenix.android.module.video.data.VideoQuestionSummary;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppLogger;
import unnamed.GsonHolder;
import unnamed.IoScheduler;
import unnamed.JsonUtils;
import unnamed.LogUploader;
import unnamed.MainScheduler;
import unnamed.RspObservable;
import unnamed.UserSession;
import unnamed.VideoLogger;
import unnamed.YuvData;

public class Callback {

    public static final int CALLBACK_ON_CONNECTED = 1;
    public static final int CALLBACK_ON_RUN_ASYNC = 2;
    public static final int CALLBACK_ON_ROOM_INFO = 10;
    public static final int CALLBACK_ON_ERROR = 999;
    public static final int CALLBACK_ON_STATISTICS = 980;

    /**
     * One-way stop flag. runOnUiThread reads it before each post, and onRunAsync also reads it
     * inside its loop. Nothing in this class sets it back to false. It is atomic, so a release()
     * on one thread is seen by the threads that post events.
     */
    private AtomicBoolean release = new AtomicBoolean(false);
    /**
     * Null until onRoomInfo runs. Handlers such as onStartClass, onUserEntered, the microphone and
     * ban handlers, onVideoStyleEvent, onVideoMicEvent and onDeviceEvent write to it without
     * checking for null. Of the handlers that touch it, only onMuteMic guards against null.
     */
    private RoomInfo roomInfo;
    /**
     * A plain ArrayList read by the posted loops on the handler's thread, by the onVideoData
     * subscriber on MainScheduler and by onVideoYuvData on the caller's thread. If the list
     * changes while a for-each loop is walking it, that loop throws
     * ConcurrentModificationException. Only onVideoYuvData catches it.
     */
    private List<EngineCallback> engineCallbackList = new ArrayList<>();
    private Handler handler;
    /**
     * Passed as a tag on every VideoLogger call. It is fixed at construction.
     */
    private String videoType = VIDEO_TYPE_UNKNOWN;
    /**
     * Stays 0 until onRoomInfo receives a non-null RoomInfo, so events logged before that carry
     * room id 0.
     */
    private long roomId;

    public static final String VIDEO_TYPE_UNKNOWN = "unknown";
    public static final String VIDEO_TYPE_LIVE = "live";
    public static final String VIDEO_TYPE_TEST = "test";
    public static final String VIDEO_TYPE_OFFLINE = "offline";

    /**
     * Binds dispatch to the main looper, so every posted listener loop runs on the main thread.
     */
    public Callback(String videoType) {
        this(new Handler(Looper.getMainLooper()), videoType);
    }

    /**
     * The handler decides which thread runs every listener loop posted by runOnUiThread.
     */
    public Callback(Handler handler, String videoType) {
        this.handler = handler;
        this.videoType = videoType;
    }

    /**
     * contains() compares with equals, so a listener that is already registered is not added again
     * and gets each event only once. Listeners are called in the order they were registered.
     */
    public void addCallback(EngineCallback callback) {
        if (!engineCallbackList.contains(callback)) {
            engineCallbackList.add(callback);
        }
    }

    /**
     * Does nothing if the listener is absent. Posted loops read the list when they run, not when
     * they are posted, so a listener removed before a queued event runs does not receive that
     * event.
     */
    public void removeCallback(EngineCallback callback) {
        engineCallbackList.remove(callback);
    }


    /**
     * Returns the live object that the event handlers change. It is null before onRoomInfo.
     */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    /**
     * Carries no state change: the event is logged and then forwarded to listeners with no
     * arguments.
     */
    void onConnected() {
        VideoLogger.log(roomId, videoType, "onConnected","");
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onConnected();
            }
        });
    }

    void onPageTo(int pageIndex) {
        VideoLogger.log(roomId, videoType, "onPageTo", "page_index:" + pageIndex);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onPageTo(pageIndex);
            }
        });
    }

    /**
     * startTime is written before the post, so listeners that read roomInfo see the new value.
     * This throws if onRoomInfo has not run yet.
     */
    void onStartClass(long startTime) {
        VideoLogger.log(roomId, videoType, "onStartClass", "start_time:" + startTime);
        roomInfo.startTime = startTime;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStartClass(startTime);
            }
        });
    }

    void onEndClass() {
        VideoLogger.log(roomId, videoType, "onEndClass", "");
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEndClass();
            }
        });
    }

    void onError(int errorCode) {
        VideoLogger.log(roomId, videoType, "onError", "error_code:" + errorCode);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Replaces the shared state wholesale. A null roomInfo is stored, but roomId keeps its
     * previous value, and later handlers that dereference roomInfo would then throw.
     */
    void onRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        if(roomInfo!=null) {
            this.roomId = roomInfo.getRoomId();
        }
        // Logged after roomId is updated, so this entry already carries the new room's id.
        VideoLogger.log(roomId, videoType, "onRoomInfo", JsonUtils.toJson(roomInfo));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomInfo(roomInfo);
            }
        });
    }

    void onKeynoteInfo(KeynoteInfo keynoteInfo) {
        VideoLogger.log(roomId, videoType, "onKeynoteInfo", JsonUtils.toJson(keynoteInfo));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onKeynoteInfo(keynoteInfo);
            }
        });
    }

    /**
     * The catch only covers an IllegalArgumentException thrown while posting. An exception inside
     * a listener happens later on the handler's thread and is not caught here.
     */
    void onSyncStroke(Stroke stroke) {
        try {
            runOnUiThread(() -> {
                for (EngineCallback callback : engineCallbackList) {
                    callback.onSyncStroke(stroke);
                }
            });
        } catch (IllegalArgumentException e) {
        }

    }

    void onEraseStroke(int strokeId) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEraseStroke(strokeId);
            }
        });
    }

    /**
     * The user joins roomInfo before listeners are told. No log entry is written for entries or
     * quits.
     */
    void onUserEntered(int userId) {
        roomInfo.userEnter(userId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserEntered(userId);
            }
        });
    }

    void onUserQuitted(int userId) {
        roomInfo.userQuit(userId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserQuited(userId);
            }
        });
    }

    /**
     * Forwards only the count. roomInfo is not updated here.
     */
    void onSyncRoomInfo(int userCount) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSyncUserCount(userCount);
            }
        });
    }

    void onMediaInfo(MediaInfo mediaInfo) {
        VideoLogger.log(roomId, videoType, "onMediaInfo", JsonUtils.toJson(mediaInfo));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMediaInfo(mediaInfo);
            }
        });
    }

    void onSyncMedia() {
        VideoLogger.log(roomId, videoType, "onSyncMedia", "");
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSyncMedia();
            }
        });
    }

    /**
     * The applicant is added to roomInfo before listeners are notified, so they can read the
     * updated list.
     */
    void onMicrophoneApplied(UserInfo userInfo) {
        VideoLogger.log(roomId, videoType, "onMicrophoneApplied", JsonUtils.toJson(userInfo));
        roomInfo.micApplied(userInfo);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApplied(userInfo);
            }
        });
    }

    void onMicrophoneCanceled(int userId) {
        VideoLogger.log(roomId, videoType, "onMicrophoneCanceled", "user_id:" + userId);
        // The position must be read before micCanceled, because after the cancel the user's old
        // slot can no longer be looked up. Listeners receive the index the user had, together with
        // the id.
        int lastPosition = roomInfo.getPositionInSpeakingUserList(userId);
        roomInfo.micCanceled(userId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicCanceled(lastPosition, userId);
            }
        });
    }

    void onMicrophoneApproved(UserInfo userInfo, int timeDuration, boolean hasAudioPermission, boolean hasVideoPermission, boolean hasTTSPermission, boolean hasHandWritePermission) {
        String log = String.format("mic_id:%s, user_id:%s, hasAudioPermission:%s, hasVideoPermission:%s, isAudioOpened:%s, isVideoOpened:%s",
                timeDuration, userInfo.getId(), hasAudioPermission, hasVideoPermission, hasTTSPermission, hasHandWritePermission);
        VideoLogger.log(roomId, videoType, "onMicrophoneApproved", log);
        // Stores the approval and every permission flag in roomInfo before listeners receive the
        // same six values.
        roomInfo.micApproved(userInfo, timeDuration, hasAudioPermission, hasVideoPermission, hasTTSPermission, hasHandWritePermission);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApproved(userInfo, timeDuration, hasAudioPermission, hasVideoPermission, hasTTSPermission, hasHandWritePermission);
            }
        });
    }

    void onMicrophoneQueueOpened(int maxSpeakers, int micMode) {
        VideoLogger.log(roomId, videoType, "onMicrophoneQueueOpened", "mic_mode:" + micMode);
        // The mode is stored on roomInfo before the queue is opened. Listeners get no arguments,
        // so roomInfo is the only place the new mode is kept.
        roomInfo.setMicMode(micMode);
        roomInfo.openMicQueue();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicQueueOpened();
            }
        });
    }

    void onMicrophoneQueueClosed() {
        VideoLogger.log(roomId, videoType, "onMicrophoneQueueClosed", "");
        roomInfo.closeMicQueue();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicQueueClosed();
            }
        });
    }

    void onMicrophoneCancelAll() {
        VideoLogger.log(roomId, videoType, "onMicrophoneCancelAll", "");
        roomInfo.micCancelAll();
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicCancelAll();
            }
        });
    }

    void onMicrophoneSetTime(int timeDuration) {
        VideoLogger.log(roomId, videoType, "onMicrophoneSetTime", "time:" + timeDuration);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicrophoneSetTime(timeDuration);
            }
        });
    }

    void onAllUserBanned() {
        VideoLogger.log(roomId, videoType, "onAllUserBanned", "");
        // The flag is set before the post, so listeners that check roomInfo already see the ban.
        roomInfo.banAllMessage = true;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAllUserBanned();
            }
        });
    }

    void onAllUserUnBanned() {
        VideoLogger.log(roomId, videoType, "onAllUserUnBanned", "");
        roomInfo.banAllMessage = false;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAllUserUnBanned();
            }
        });
    }

    void onUserBanned(int userId) {
        VideoLogger.log(roomId, videoType, "onUserBanned", "user_id:" + userId);
        // Sticky OR: once the current user is banned, the flag stays true when other users are
        // banned. For example, if the current user is banned and user 42 is banned afterwards, the
        // flag remains true. Only onUserUnBanned for the current user clears it.
        roomInfo.isMineChatBanned = roomInfo.isMineChatBanned || UserSession.isCurrentUser(userId);
        Speaker speaker = roomInfo.getSpeakerByUid(userId);
        // A banned speaker loses audio permission. Users who are not in the speaker list are left
        // unchanged.
        if (speaker != null) {
            speaker.setAudioPermission(false);
        }
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserBanned(userId);
            }
        });
    }

    void onUserUnBanned(int userId) {
        VideoLogger.log(roomId, videoType, "onUserUnBanned", "user_id:" + userId);
        // The flag is cleared only when the unbanned id is the current user's. Unbanning anyone
        // else leaves it as it is.
        if (roomInfo.isMineChatBanned && UserSession.isCurrentUser(userId)) {
            roomInfo.isMineChatBanned = false;
        }
        Speaker speaker = roomInfo.getSpeakerByUid(userId);
        // Unbanning does not give audio permission back here. It only marks the speaker's audio as
        // closed.
        if (speaker != null) {
            speaker.setAudioOpen(false);
        }
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onUserUnBanned(userId);
            }
        });
    }

    /**
     * Passed through with no logging and no state change.
     */
    void onChatMessageReceived(Message message) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onChatMessagedReceived(message);
            }
        });
    }

    void onTopMessageCanceled() {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onTopMessageCanceled();
            }
        });
    }

    void onSystemMessage(byte[] msg) {
        // The String form is used only for the log. Listeners get the raw bytes as the message
        // content.
        VideoLogger.log(roomId, videoType, "onSystemMessage", new String(msg));
        Message message = new Message();
        message.setMessageType(2);
        message.setContent(msg);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onSystemMessage(message);
            }
        });
    }

    void onNetStatistics(int time, int bitRate, int audio, int video, int network) {
        // Divides in double and then narrows to a boxed Float. For example, bitRate 512 gives 2.0
        // and 1000 gives 3.90625. Listeners receive this value in place of the raw bitRate.
        Float responseTime = (float) (bitRate * 1d / 256);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onNetStatistics(time, responseTime, audio, video, network);
            }
        });
    }

    void onRunAsync(long msSinceEpochOffset) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Checked for each listener, not just at post time, so a release() made by an
                // earlier listener in the same loop skips all the rest.
                if (release.get()) {
                    break;
                }
                callback.onRunAsync(msSinceEpochOffset);
            }
        });
    }

    void onMediaDataReady(long seekTo) {
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // A negative seekTo means loading; zero or more means loaded. For example, -1
                // calls onDataLoading and 0 calls onDataLoaded.
                if (seekTo < 0) {
                    callback.onDataLoading();
                } else {
                    callback.onDataLoaded();
                }
            }
        });
    }


    // Converts the row-padded 3-byte-per-pixel frame into a bitmap off the main thread
    public void onVideoData(int type, int uid, byte[] data, int width, int height, int rotation, int pixelWidth) {
        // just(1) only starts the chain. The map runs on IoScheduler and the result reaches the
        // subscriber on MainScheduler. The release flag is not checked on this path, and errors
        // are only printed.
        RspObservable.just(1)
                .map(integer -> {
                    // One int per pixel. Pixels that are never written stay 0.
                    int[] pixels = new int[width * height];
                    int offset = 3 * width;
                    // Rounds each row's byte count up to a multiple of 4. For example, width 5
                    // gives offset 15, (18 & ~3) = 16 and padding 1, while width 4 gives offset 12
                    // and padding 0.
                    int padding = ((offset + 3) & ~3) - offset;
                    int index = 0;
                    for (int i = 0; i < height; i++) {
                        for (int j = 0; j < width; j++) {
                            // A row stops as soon as fewer than 3 bytes remain from index. Pixels
                            // not written stay 0, which is fully transparent. The break only
                            // leaves the inner loop, so later rows also stop at once because index
                            // never shrinks.
                            if ((index + 2) < data.length && (j + i * width) < pixels.length) {
                                int r = data[index++] & 0xff;
                                int g = data[index++] & 0xff;
                                // The first byte of each triple goes into the low blue bits and
                                // the third into bits 16–23, which hold red. The source is
                                // therefore read in BGR order, whatever the local names say, and
                                // alpha is forced to opaque.
                                pixels[j + i * width] = 0xff000000 | ((data[index++] & 0xff) << 16) | (g << 8) | r;
                            } else {
                                break;
                            }
                        }
                        index += padding;
                    }
                    // ARGB_4444 keeps only 4 bits per channel, so colour depth is lower than the
                    // 8-bit input. The bitmap is built from the pixel array.
                    Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_4444);
                    return new RotationBitmap(rotation, bitmap);
                })
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(bitmap -> {
                    // Runs on the MainScheduler thread, not through the handler, so the release
                    // flag does not stop delivery here.
                    for (EngineCallback callback : engineCallbackList) {
                        callback.onVideoBitmap(type, uid, bitmap);
                    }

                }, e -> e.printStackTrace());
    }

    public void onVideoYuvData(int type, int uid, int width, int height, int rotation, byte[] yuv) {
        // Expects planar 4:2:0 data: a full Y plane followed by quarter-size U and V planes. For
        // 640x480, len is 307200 and uvLen is 76800, U starts at 307200, V at 384000, and 460800
        // bytes are needed. A shorter buffer makes System.arraycopy throw.
        int len = width * height;
        int uvLen = len / 4;
        byte[] yData = new byte[len];
        System.arraycopy(yuv, 0, yData, 0, len);
        byte[] uData = new byte[uvLen];
        System.arraycopy(yuv, len, uData, 0, uvLen);
        byte[] vData = new byte[uvLen];
        System.arraycopy(yuv, len + uvLen, vData, 0, uvLen);
        // The planes are copied out, so the frame does not share the caller's buffer.
        YuvData.Frame frame = new YuvData.Frame(width, height, rotation, yData, uData, vData);
        try {
            // Called at once on the calling thread, with no handler post and no release check. A
            // ConcurrentModificationException is swallowed, and the remaining listeners miss that
            // frame.
            for (EngineCallback callback : engineCallbackList) {
                callback.onVideoYUV(type, uid, frame);
            }
        } catch (ConcurrentModificationException e) {
        }
    }

    public void onVideoStyleEvent(int largeUid, int style) {
        VideoLogger.log(roomId, videoType, "onVideoStyleEvent", "user_id:" + largeUid + ",style:" + style);
        // Only the large-view user id is kept. style is logged but neither stored nor forwarded.
        roomInfo.largeUid = largeUid;
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onVideoStyleEvent(largeUid);
            }
        });
    }

    public void onVideoMicEvent(boolean enabled) {
        VideoLogger.log(roomId, videoType, "onVideoMicEvent", "video_opened:"+enabled);
        roomInfo.videoMainSwitchChanged(enabled);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onVideoMicEvent(enabled);
            }
        });
    }

    public void onDeviceEvent(int userId, boolean audioOpen, boolean videoOpen) {
        VideoLogger.log(roomId, videoType, "onDeviceEvent", String.format("user_id:%s,audio_opened:%s,video_opened:%s", userId, audioOpen, videoOpen));
        // Both roomInfo updates happen before the post. Each listener then receives two calls in a
        // fixed order: the device event first, then the video switch change.
        roomInfo.onDeviceEvent(userId, audioOpen, videoOpen);
        roomInfo.videoSwitchChanged(userId, videoOpen);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onDeviceEvent(userId, audioOpen, videoOpen);
                callback.onUserVideoSwitchChanged(userId, videoOpen);
            }
        });
    }

    public void onRoomEvent(byte[] msg) {
        String json = new String(msg);
        VideoLogger.log(roomId, videoType, "onRoomEvent", json);
        // Parsing happens on the calling thread before anything is posted, so a malformed payload
        // throws here and no listener is called.
        RoomEvent roomEvent = GsonHolder.get().fromJson(json, RoomEvent.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomEvent(roomEvent);
            }
        });
    }

    public void onFilterMedia(int userId, int srcUserId, boolean audioFiltered, boolean videoFiltered) {
        VideoLogger.log(roomId, videoType, "onFilterMedia",String.format("user_id:%s,target_user_id:%s,audio_filtered:%s,video_filtered:%s",userId, srcUserId, audioFiltered, videoFiltered));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onFilterMedia(userId, srcUserId, audioFiltered, videoFiltered);
            }
        });
    }

    void onUploadClientLog(byte[] data) {
        // The payload is treated as a URL string. The upload result is ignored, the release flag
        // is not checked, and nothing is dispatched.
        String url = new String(data);
        if (LogUploader.upload(url)) {
        }
    }

    void onAddQuestion(byte[] data) {
        String json = new String(data);
        VideoLogger.log(roomId, videoType, "onAddQuestion", json);
        // Parsed with the shared Gson instance on the calling thread before posting.
        VideoQuestion videoQuestion = GsonHolder.get().fromJson(json, VideoQuestion.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAddQuestion(videoQuestion);
            }
        });
    }

    void onRemoveQuestion(long questionId) {
        VideoLogger.log(roomId, videoType, "onRemoveQuestion", "question_id:" + questionId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRemoveQuestion(questionId);
            }
        });
    }

    void onEndQuestion(long questionId) {
        VideoLogger.log(roomId, videoType, "onEndQuestion", "question_id:" + questionId);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onEndQuestion(questionId);
            }
        });
    }

    void onAnswerSummary(byte[] data) {
        String json = new String(data);
        VideoLogger.log(roomId, videoType, "onAnswerSummary", json);
        VideoQuestionSummary answerSummary = GsonHolder.get().fromJson(json, VideoQuestionSummary.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAnswerSummary(answerSummary);
            }
        });
    }

    void onMyAnswer(byte[] data) {
        String json = new String(data);
        VideoLogger.log(roomId, videoType, "onMyAnswer", json);
        VideoQuestionAnswer answer = GsonHolder.get().fromJson(json, VideoQuestionAnswer.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMyAnswer(answer);
            }
        });
    }

    void onMuteMic(int userId, boolean enabled) {
        // The log entry is written before the null check, so a mute that arrives before room info
        // is still recorded. It is then dropped without notifying listeners.
        VideoLogger.log(roomId, videoType, "onMuteMic", "user_id:" + userId+",mute:"+enabled);
        if(roomInfo==null){
            return;
        }
        // user id 0 applies to every speaker
        if (userId == 0){
            for(Speaker speaker: roomInfo.getSpeakingUserList()) {
                speaker.setAudioPermission(!enabled);
                speaker.setAudioOpen(!enabled);
            }
        }else {
            Speaker speaker = roomInfo.getSpeakerByUid(userId);
            if (speaker != null) {
                // enabled true means muted: permission and open state are both set to its inverse.
                // For example, onMuteMic(7, true) leaves speaker 7 with audio not permitted and
                // not open.
                speaker.setAudioPermission(!enabled);
                speaker.setAudioOpen(!enabled);
            }
        }
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMuteMic(userId, enabled);
            }
        });
    }

    void onStudyRoomInfo(byte[] data) {
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onStudyRoomInfo", dataElement);
        // This local shadows the roomInfo field. The field is not changed, and the parsed object
        // only goes to listeners.
        TrumanZixiRoomInfo roomInfo = JsonUtils.fromJson(dataElement, TrumanZixiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStudyRoomInfo(roomInfo);
            }
        });
    }

    void onExerciseStart(byte[] data) {
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onExerciseStart", dataElement);
        // Parsed into the same type as onStudyRoomInfo. The shared room state is not touched.
        TrumanZixiRoomInfo roomInfo = JsonUtils.fromJson(dataElement, TrumanZixiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onExerciseStart(roomInfo);
            }
        });
    }

    void onExerciseEnd(byte[] data) {
        // The payload is only logged. Listeners get a call with no arguments.
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onExerciseEnd", dataElement);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onExerciseEnd();
            }
        });
    }

    void onQAStart(byte[] data) {
        VideoLogger.log(roomId, videoType, "onQAStart", new String(data));
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onQAStart();
            }
        });
    }

    void onStudentEndExercise(byte[] data) {
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onStudentEndExercise", dataElement);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onStudentEndExercise();
            }
        });
    }

    void onPublishExerciseResult(byte[] data) {
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onPublishExerciseResult", dataElement);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onPublishExerciseResult();
            }
        });
    }

    void onAimedShuaTiRoomInfo(byte[] data) {
        String dataElement = new String(data);
        VideoLogger.log(roomId, videoType, "onAimedShuaTiRoomInfo", dataElement);
        TrumanShuaTiRoomInfo roomInfo = JsonUtils.fromJson(dataElement, TrumanShuaTiRoomInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onAimedShuaTiRoomInfo(roomInfo);
            }
        });
    }

    public void onActivityStart(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onActivityStart", element);
        // Also written to AppLogger at debug level under a different label from the VideoLogger
        // entry.
        AppLogger.get().log("debug", "video", null, "onLotteryStart:" + element);
        LotteryBrief brief = JsonUtils.fromJson(element, LotteryBrief.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onActivityStart(brief);
            }
        });
    }

    public void onActivityEnd(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onActivityEnd", element);
        AppLogger.get().log("debug", "video", null, "onLotteryEnd:" + element);
        LotteryBrief brief = JsonUtils.fromJson(element, LotteryBrief.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onActivityEnd(brief);
            }
        });
    }

    public void onGeneralMsgPkt(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onGeneralMsgPkt", element);
        // Parsed with JsonUtils rather than GsonHolder, on the calling thread before posting.
        GeneralMessage generalMessage = JsonUtils.fromJson(element, GeneralMessage.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGeneralMsgPkt(generalMessage);
            }
        });
    }

    public void onKickUserPkt(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onKickUserPkt", element);
        KickUserMessage kickUserMessage = JsonUtils.fromJson(element, KickUserMessage.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onKickUserPkt(kickUserMessage);
            }
        });
    }

    public void onRoomExtraInfo(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onRoomExtraInfo", element);
        RoomExtraInfo roomExtraInfo = JsonUtils.fromJson(element, RoomExtraInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onRoomExtraInfo(roomExtraInfo);
            }
        });
    }

    public void onBizAttrAction(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onBizAttrAction", element);
        BizAttr bizAttr = JsonUtils.fromJson(element, BizAttr.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onBizAttrAction(bizAttr);
            }
        });
    }

    public void onUploadAudioStatsInfo(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onUploadAudioStatsInfo", element);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Forwards the decoded string itself rather than a parsed object.
                callback.onUploadAudioStatsInfo(element);
            }
        });
    }

    public void onGroupCreate(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onGroupCreate", element);
        GroupCreateInfo groupCreateInfo = JsonUtils.fromJson(element, GroupCreateInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupCreate(groupCreateInfo);
            }
        });
    }

    public void onGroupAction(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onGroupAction", element);
        GroupActionInfo groupActionInfo = JsonUtils.fromJson(element, GroupActionInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupAction(groupActionInfo);
            }
        });
    }

    public void onGroupDissolution(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onGroupDissolution", element);
        GroupDissolutionInfo groupDissolutionInfo = JsonUtils.fromJson(element, GroupDissolutionInfo.class);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onGroupDissolution(groupDissolutionInfo);
            }
        });
    }

    public void onRespondents(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onRespondents", element);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                // Listeners receive the same byte array that was passed in, not a copy. The String
                // form is only for the log.
                callback.onRespondents(data);
            }
        });
    }

    public void onMicApplyPause(byte[] data) {
        String element = new String(data);
        VideoLogger.log(roomId, videoType, "onMicApplyPause", element);
        runOnUiThread(() -> {
            for (EngineCallback callback : engineCallbackList) {
                callback.onMicApplyPause(data);
            }
        });
    }

    // Posts to the handler; dropped once released
    private void runOnUiThread(Runnable runnable) {
        // Only new posts are dropped. Runnables already queued on the handler still run, and apart
        // from onRunAsync their loops do not check the flag again.
        if (release.get()) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * Does not clear the listener list or remove messages already queued on the handler, and it
     * does not stop the video paths, which do not use runOnUiThread.
     */
    public void release() {
        release.set(true);
    }

    /**
     * True from the first release() on. The flag is never reset.
     */
    public boolean isRelease() {
        return release.get();
    }
}
