/*
 * Holds the client-side state of one live video room: timing and message cursors, online counts,
 * mic mode and queue flags, and the list of speakers on the mic. Room events come in through calls
 * such as micApplied, micApproved, micCanceled, closeMicQueue and onDeviceEvent. These edit
 * speakingUserList and set teacherSpeaker, mineSpeaker and currSpeaker from its entries. Query
 * methods like getSpeakerMicStatus then derive UI state from those fields. The whole object
 * round-trips through a Parcel, with the constructor reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.vallenix.android.module.video.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CollectionUtils;
import unnamed.LogSupport;
import unnamed.UserSession;

public class RoomInfo extends BaseData implements LogSupport, Parcelable {
    private static final String TAG = "RoomInfo";

    public static final int VIDEO_POSITION_TEACHER = 20;
    /**
     * getVideoSpeakerCount only counts this many entries from the front of speakingUserList.
     */
    public static final int VIDEO_SUTDENT_COUNT_MAX = 3;
    public int room_id;
    public long startTime;
    public long endTime = 0;
    public int startDuration;
    public long latestMessageId = 0;
    public long latestStrokeId = 0;
    public long latestTopMessageId = 0;
    public int userCount = 0;
    public int teacherId;                  // 老师的id
    public boolean isTeacherOnline = false;    // 老师是否在线
    public boolean isMicrophoneQueueOpen = false; // 麦克风队列是否打开
    public boolean isVideoMicOpen = false;        // 视频麦是否打开
    /**
     * User id shown in the large video slot, compared by isTeacherInBigVideo; micCanceled and
     * closeMicQueue reset it to 0, meaning none.
     */
    public int largeUid;
    /**
     * Keeps speakers in the order they were added. As a CopyOnWriteArrayList, the for-each loops
     * below iterate a snapshot, but the Parcel constructor replaces it with the plain ArrayList
     * from createTypedArrayList.
     */
    private List<Speaker> speakingUserList = new CopyOnWriteArrayList<>();
    /**
     * These three point at entries of speakingUserList when addSpeaker or micApproved sets them,
     * so changes made through the list show through them; removeSpeaker and the clear methods null
     * mineSpeaker and currSpeaker but not teacherSpeaker.
     */
    public Speaker teacherSpeaker;
    public Speaker mineSpeaker;
    public Speaker currSpeaker;
    public int micTime;
    public int micTimeRemain;
    public MicMode micMode = MicMode.UNKNOWN;
    public VideoQuestion question;
    public VideoQuestionSummary questionSummary;

    public HashMap<Integer, GroupInfo> groupInfoMap;
    public HashMap<String, BizAttr> bizAttrs;

    public boolean banAllMessage = false;      //是否禁言所有消息
    public boolean isMineChatBanned = false;    //是否禁言自己的消息
    /**
     * When true, userEnter and userQuit leave userCount unchanged.
     */
    private boolean userCountContainByTruman = false;

    /**
     * 0 means not yet known; getCurrUid then fills it from the session on first read.
     */
    private int currUid;

    public List<Integer> myAnswer;

    public boolean pauseMicApply;

    /**
     * Parcels store ordinal(), not mode, so reordering the constants changes how written parcels
     * decode; UNKNOWN is ordinal 0 while its mode is -99.
     */
    public enum MicMode {
        UNKNOWN(-99),
        ORDER_MIC(0),   //顺麦
        FREE_MIC(1),    //自由麦
        SCRAMBLE_MIC(2);//抢麦
        int mode;

        MicMode(int mode) {
            this.mode = mode;
        }
    }

    public RoomInfo() {
        Log.d(TAG, "RoomInfo constructor");
    }

    /**
     * Maps room codes: 1 gives FREE_MIC, 2 gives SCRAMBLE_MIC, and every other value, 0 and -99
     * included, gives ORDER_MIC, so this never sets UNKNOWN.
     */
    public void setMicMode(int mode) {
        log("setMicMode:" + mode);
        switch (mode) {
            case 1:
                micMode = MicMode.FREE_MIC;
                break;
            case 2:
                micMode = MicMode.SCRAMBLE_MIC;
                break;
            default:
                micMode = MicMode.ORDER_MIC;
                break;
        }
    }

    public boolean isTeacherAudioOpened() {
        return isTeacherOnline && teacherSpeaker != null && teacherSpeaker.isAudioOpen();
    }

    public boolean isTeacherVideoOpened() {
        return isTeacherOnline && teacherSpeaker != null && teacherSpeaker.isVideoOpen();
    }

    /**
     * Builds teacherSpeaker from a Teacher with user type 1 and both permissions granted, without
     * adding it to speakingUserList, so lookups by the teacher's id in the list return null until
     * micApplied or micApproved adds the teacher.
     */
    public void mockTeacherSpeaker(Teacher teacher) {
        UserInfo ui = new UserInfo();
        ui.setId(teacher.getId());
        ui.setType(1);
        ui.setName(teacher.getName());
        ui.setAvatar(teacher.getAvatar());
        teacherSpeaker = new Speaker(ui);
        teacherSpeaker.setAudioPermission(true);
        teacherSpeaker.setVideoPermission(true);
    }

    public int getUserCount() {
        return userCount;
    }

    public List<Speaker> getSpeakingUserList() {
        return speakingUserList;
    }

    public int getSpeakingUserListSize() {
        return speakingUserList == null ? 0 : speakingUserList.size();
    }

    public int getPositionInSpeakingUserList(int userId) {
        for (int i = 0; i < speakingUserList.size(); i++) {
            if (speakingUserList.get(i).getId() == userId) {
                return i;
            }
        }
        return -1;
    }

    public Speaker getSpeakerByIndex(int index) {
        if (index >= 0) {
            if (index < getSpeakingUserListSize()) {
                return speakingUserList.get(index);
            }
        }
        return null;
    }

    public Speaker getSpeakerByUid(int uid) {
        for (Speaker speaker : speakingUserList) {
            if (speaker.getId() == uid) {
                return speaker;
            }
        }
        return null;
    }

    /**
     * Looks the session user up in the list on every call, unlike the mineSpeaker field, which
     * getMineMicStatus reads instead.
     */
    public Speaker getMineSpeaker() {
        return getSpeakerByUid(UserSession.getInstance().getUserId());
    }

    /**
     * With five speakers whose entries 0 and 4 have video open, only entries 0 to 2 are checked
     * and the result is 1.
     */
    public int getVideoSpeakerCount() {
        int videoCount = 0;
        int limit = Math.min(VIDEO_SUTDENT_COUNT_MAX, getSpeakingUserListSize());
        for (int i = 0; i < limit; i++) {
            Speaker speaker = speakingUserList.get(i);
            if (speaker.isVideoOpen()) {
                videoCount += 1;
            }
        }
        return videoCount;
    }

    public boolean isUserCountContainByTruman() {
        return userCountContainByTruman;
    }

    public void setUserCountContainByTruman(boolean userCountContainByTruman) {
        this.userCountContainByTruman = userCountContainByTruman;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStartDuration() {
        return startDuration;
    }

    public void setStartDuration(int startDuration) {
        this.startDuration = startDuration;
    }

    /**
     * A startTime of 0 or below means the class has not started.
     */
    public boolean isClassStart() {
        return startTime > 0;
    }

    public long getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(long latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public long getLatestStrokeId() {
        return latestStrokeId;
    }

    public void setLatestStrokeId(long latestStrokeId) {
        this.latestStrokeId = latestStrokeId;
    }

    public long getLatestTopMessageId() {
        return latestTopMessageId;
    }

    public void setLatestTopMessageId(long latestTopMessageId) {
        this.latestTopMessageId = latestTopMessageId;
    }

    public boolean isTeacher(int userId) {
        return teacherId == userId;
    }

    public boolean isTeacherOnline() {
        return isTeacherOnline;
    }

    public void setTeacherOnline(boolean teacherOnline) {
        isTeacherOnline = teacherOnline;
    }

    public boolean isMicQueueClosed() {
        return !isMicrophoneQueueOpen;
    }

    public int getMicTime() {
        return micTime;
    }

    public void setMicTime(int micTime) {
        this.micTime = micTime;
    }

    public int getMicTimeRemain() {
        return micTimeRemain;
    }

    public void setMicTimeRemain(int micTimeRemain) {
        this.micTimeRemain = micTimeRemain;
    }

    public long getRoomId() {
        return room_id;
    }

    public void setRoomId(long room_id) {
        this.room_id = (int) room_id;
    }

    public VideoQuestion getQuestion() {
        return question;
    }

    public void setQuestion(VideoQuestion question) {
        this.question = question;
    }

    public int getCurrUid() {
        if (currUid == 0) {
            currUid = UserSession.getInstance().getUserId();
        }
        return currUid;
    }

    public void setCurrUid(int currUid) {
        this.currUid = currUid;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Deprecated
    public void userEnter(int userId) {
        if (teacherId == userId) {
            isTeacherOnline = true;
        }
        if (!userCountContainByTruman) {
            userCount++;
        }
    }

    @Deprecated
    public void userQuit(int userId) {
        if (teacherId == userId) {
            isTeacherOnline = false;
        }

        if (isInSpeakingUserList(userId)) {
            removeSpeaker(userId);
        }

        if (!userCountContainByTruman) {
            userCount--;
            // Clamped so a quit without a counted enter cannot drive the count below 0.
            if (userCount < 0) {
                userCount = 0;
            }
        }
    }

    /**
     * The mic counts as open when the queue is open or, whatever the queue flag, in FREE_MIC mode.
     */
    public boolean isMicOpen() {
        return isMicrophoneQueueOpen || micMode == MicMode.FREE_MIC;
    }

    /**
     * Creates and lists a speaker on the first apply; a repeat apply only resets the existing
     * entry's status to APPLIED. A user whose type is neither 1 nor 2 gets an APPLIED Speaker that
     * addSpeaker does not list.
     */
    public void micApplied(UserInfo userInfo) {
        Speaker speaker = getSpeakerByUid(userInfo.getId());
        if (speaker == null) {
            speaker = new Speaker(userInfo);
            addSpeaker(speaker);
        }
        speaker.setMicQueueStatus(Speaker.MIC_STATUS_QUEUE_MODE_APPLIED);
    }

    /**
     * Reuses the listed Speaker if there is one, so its name and avatar are kept and only mic id,
     * permissions and device states are overwritten before the shared path below.
     */
    public void micApproved(UserInfo userInfo, int micId, boolean hasAudioPerm, boolean hasVideoPerm, boolean isAudioOpen, boolean isVideoOpen) {
        Speaker speaker = getSpeakerByUid(userInfo.getId());
        if (speaker == null) {
            speaker = new Speaker(userInfo);
        }
        speaker.setMicId(micId);
        speaker.setAudioPermission(hasAudioPerm);
        speaker.setVideoPermission(hasVideoPerm);
        speaker.setAudioOpen(isAudioOpen);
        speaker.setVideoOpen(isVideoOpen);
        micApproved(speaker);
    }

    /**
     * Removing and then adding moves the speaker to the end of the list and swaps in this
     * instance, which the duplicate check in addSpeaker would otherwise skip. A speaker of a type
     * other than 1 or 2 is not listed, yet still gets APPROVED status and can become currSpeaker.
     */
    public void micApproved(Speaker speaker) {
        if (isInSpeakingUserList(speaker.getId())) {
            removeSpeaker(speaker.getId());
        }

        addSpeaker(speaker);
        speaker.setMicQueueStatus(Speaker.MIC_STATUS_QUEUE_MODE_APPROVED);
        // In ORDER_MIC and SCRAMBLE_MIC a non-teacher approval becomes currSpeaker; in FREE_MIC or
        // UNKNOWN currSpeaker is left as it was.
        if (micMode == MicMode.ORDER_MIC || micMode == MicMode.SCRAMBLE_MIC) {
            if (speaker.getId() != teacherId) {
                currSpeaker = speaker;
                // Backdates the start by the time already spoken: with speakDuration 30000 and the
                // clock at T, speakStart becomes T - 30000, so time measured from speakStart
                // includes the earlier 30 seconds.
                currSpeaker.speakStart = System.currentTimeMillis() - currSpeaker.speakDuration;
            }
        }
    }

    public void micCanceled(int userId) {
        if (largeUid == userId) {
            largeUid = 0;
        }
        removeSpeaker(userId);
    }

    /**
     * Only user types 1 and 2 are listed, and an id already present is ignored. A listed id equal
     * to the teacher's sets teacherSpeaker; otherwise one equal to the session user sets
     * mineSpeaker, so a teacher who is also the session user only sets teacherSpeaker.
     */
    private void addSpeaker(Speaker speaker) {
        int userType = speaker.getType();
        if (userType == 2 || userType == 1) {
            if (!isInSpeakingUserList(speaker.getId())) {
                speakingUserList.add(speaker);
                if (speaker.getId() == teacherId) {
                    teacherSpeaker = speaker;
                } else if (speaker.getId() == UserSession.getInstance().getUserId()) {
                    mineSpeaker = speaker;
                }
            }
        }
    }

    private void removeSpeaker(int userId) {
        if (CollectionUtils.isEmpty(speakingUserList)) {
            return;
        }
        // The loop ends right after the first match is removed, so at most one entry goes and the
        // iterator is never advanced past the change.
        for (Speaker s : speakingUserList) {
            if (s.getId() == userId) {
                speakingUserList.remove(s);
                if (mineSpeaker != null && mineSpeaker.getId() == userId) {
                    mineSpeaker = null;
                }
                if (currSpeaker != null && currSpeaker.getId() == userId) {
                    currSpeaker = null;
                }
                break;
            }
        }
    }

    private boolean isInSpeakingUserList(int userId) {
        if (CollectionUtils.isEmpty(speakingUserList)) {
            return false;
        }
        for (Speaker s : speakingUserList) {
            if (s.getId() == userId) {
                return true;
            }
        }
        return false;
    }

    public int getMineMicStatus() {
        return getSpeakerMicStatus(mineSpeaker);
    }

    /**
     * Checks run in order. If the queue is closed and the mode is not FREE_MIC, the result is
     * CLOSE. In FREE_MIC, a null speaker gives UNAVAILABILITY, no audio permission gives
     * FORBIDDEN, and otherwise the audio state picks FREE_MODE_OPEN or FREE_MODE_CLOSE.
     * SCRAMBLE_MIC gives 0, the same value as MIC_STATUS_UNAVAILABILITY. In any other mode, null
     * reads as CANCELED, no permission as FORBIDDEN, and otherwise the stored queue status is
     * returned. Example: open queue, ORDER_MIC and a permitted speaker after micApplied return 11.
     */
    public int getSpeakerMicStatus(Speaker speaker) {
        if (!isMicrophoneQueueOpen && micMode != MicMode.FREE_MIC) {
            return Speaker.MIC_STATUS_CLOSE;
        }
        if (MicMode.FREE_MIC == micMode) {
            if (speaker == null) {
                return Speaker.MIC_STATUS_UNAVAILABILITY;
            }
            if (!speaker.hasAudioPermission()) {
                return Speaker.MIC_STATUS_FORBIDDEN;
            }
            return speaker.isAudioOpen() ? Speaker.MIC_STATUS_FREE_MODE_OPEN : Speaker.MIC_STATUS_FREE_MODE_CLOSE;
        }
        if (MicMode.SCRAMBLE_MIC == micMode) {
            return 0;
        }
        if (speaker == null) {
            return Speaker.MIC_STATUS_QUEUE_MODE_CANCELED;
        }
        if (!speaker.hasAudioPermission()) {
            return Speaker.MIC_STATUS_FORBIDDEN;
        }
        return speaker.getMicQueueStatus();
    }

    public void openMicQueue() {
        isMicrophoneQueueOpen = true;
    }

    /**
     * Besides closing the queue, drops every listed speaker and the mine and current references;
     * largeUid survives only when it is the teacher's.
     */
    public void closeMicQueue() {
        isMicrophoneQueueOpen = false;
        speakingUserList.clear();
        mineSpeaker = null;
        currSpeaker = null;
        if (!isTeacher(largeUid)) {
            largeUid = 0;
        }
    }

    /**
     * Clears the same speaker state as closeMicQueue but leaves the queue flag and largeUid
     * untouched.
     */
    public void micCancelAll() {
        speakingUserList.clear();
        mineSpeaker = null;
        currSpeaker = null;
    }

    /**
     * Teacher changes go to teacherSpeaker; for anyone else only the listed entry with that id is
     * updated, and ids not in the list are ignored.
     */
    public void videoSwitchChanged(int userId, boolean isVideoOpen) {
        if (!isTeacher(userId)) {
            for (Speaker speaker : speakingUserList) {
                if (speaker.getId() == userId) {
                    speaker.setVideoOpen(isVideoOpen);
                    break;
                }
            }
        } else {
            teacherSpeaker.setVideoOpen(isVideoOpen);
        }
    }

    /**
     * Closing the main switch forces video off on every listed speaker; opening it only sets the
     * flag and turns no speaker's video back on.
     */
    public void videoMainSwitchChanged(boolean isVideoOpen) {
        this.isVideoMicOpen = isVideoOpen;
        if (!isVideoOpen) {
            for (Speaker speaker : speakingUserList) {
                speaker.setVideoOpen(false);
            }
        }
    }

    public boolean isTeacherInBigVideo() {
        return largeUid == teacherId;
    }

    /**
     * Sets audio and video together; non-teacher ids not in the list are ignored.
     */
    public void onDeviceEvent(int userId, boolean isAudioOpen, boolean isVideoOpen) {
        if (isTeacher(userId)) {
            teacherSpeaker.setAudioOpen(isAudioOpen);
            teacherSpeaker.setVideoOpen(isVideoOpen);
        } else {
            Speaker speaker = getSpeakerByUid(userId);
            if (speaker != null) {
                speaker.setAudioOpen(isAudioOpen);
                speaker.setVideoOpen(isVideoOpen);
            }
        }
    }

    /**
     * Returns the listed instance with the same id when there is one, otherwise the given object,
     * and null for null.
     */
    private Speaker findListedSpeaker(Speaker speaker) {
        if (speaker == null) {
            return null;
        }
        Speaker listed = getSpeakerByUid(speaker.getId());
        return listed != null ? listed : speaker;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one must be
     * added at the same position in the other.
     */
    protected RoomInfo(Parcel in) {
        room_id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        startDuration = in.readInt();
        latestMessageId = in.readLong();
        latestStrokeId = in.readLong();
        latestTopMessageId = in.readLong();
        userCount = in.readInt();
        teacherId = in.readInt();
        isTeacherOnline = in.readByte() != 0;
        isMicrophoneQueueOpen = in.readByte() != 0;
        isVideoMicOpen = in.readByte() != 0;
        largeUid = in.readInt();
        speakingUserList = in.createTypedArrayList(Speaker.CREATOR);
        teacherSpeaker = in.readParcelable(Speaker.class.getClassLoader());
        mineSpeaker = in.readParcelable(Speaker.class.getClassLoader());
        currSpeaker = in.readParcelable(Speaker.class.getClassLoader());
        // Each unparceled reference is a separate copy of the one in the list, so these lines swap
        // in the listed instance with the same id; without them, changes made through the list
        // would not show through teacherSpeaker, mineSpeaker or currSpeaker.
        teacherSpeaker = findListedSpeaker(teacherSpeaker);
        mineSpeaker = findListedSpeaker(mineSpeaker);
        currSpeaker = findListedSpeaker(currSpeaker);
        micTime = in.readInt();
        micTimeRemain = in.readInt();
        int tmpMicMode = in.readInt();
        // -1 was written for a null mode; any other value is an ordinal, so 2 decodes to FREE_MIC.
        micMode = tmpMicMode == -1 ? null : MicMode.values()[tmpMicMode];
        question = in.readParcelable(VideoQuestion.class.getClassLoader());
        questionSummary = in.readParcelable(VideoQuestionSummary.class.getClassLoader());
        // These maps go through Java serialization, so their GroupInfo and BizAttr values must be
        // Serializable when written.
        groupInfoMap = (HashMap<Integer, GroupInfo>) in.readSerializable();
        bizAttrs = (HashMap<String, BizAttr>) in.readSerializable();
        banAllMessage = in.readByte() != 0;
        isMineChatBanned = in.readByte() != 0;
        userCountContainByTruman = in.readByte() != 0;
        currUid = in.readInt();
        myAnswer = new ArrayList<>();
        in.readList(myAnswer, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(room_id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(startDuration);
        dest.writeLong(latestMessageId);
        dest.writeLong(latestStrokeId);
        dest.writeLong(latestTopMessageId);
        dest.writeInt(userCount);
        dest.writeInt(teacherId);
        dest.writeByte((byte) (isTeacherOnline ? 1 : 0));
        dest.writeByte((byte) (isMicrophoneQueueOpen ? 1 : 0));
        dest.writeByte((byte) (isVideoMicOpen ? 1 : 0));
        dest.writeInt(largeUid);
        dest.writeTypedList(speakingUserList);
        dest.writeParcelable(teacherSpeaker, flags);
        dest.writeParcelable(mineSpeaker, flags);
        dest.writeParcelable(currSpeaker, flags);
        dest.writeInt(micTime);
        dest.writeInt(micTimeRemain);
        // Writes ordinal() rather than the mode field, with -1 standing for null.
        dest.writeInt(micMode == null ? -1 : micMode.ordinal());
        dest.writeParcelable(question, flags);
        dest.writeParcelable(questionSummary, flags);
        dest.writeSerializable(groupInfoMap);
        dest.writeSerializable(bizAttrs);
        dest.writeByte((byte) (banAllMessage ? 1 : 0));
        dest.writeByte((byte) (isMineChatBanned ? 1 : 0));
        dest.writeByte((byte) (userCountContainByTruman ? 1 : 0));
        dest.writeInt(currUid);
        dest.writeList(myAnswer);
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    /**
     * True only while the queue is open and currSpeaker has video on and a type other than 15.
     */
    public boolean isCurrentSpeakVideoOpen() {
        return isMicrophoneQueueOpen && currSpeaker != null
                && currSpeaker.isVideoOpen() && currSpeaker.getType() != 15;
    }

    /**
     * Compares against the session user id, not the cached currUid.
     */
    public boolean isSelfSpeaker() {
        return currSpeaker != null && currSpeaker.getId() == UserSession.getInstance().getUserId();
    }

    /**
     * In SCRAMBLE_MIC a current speaker of type 15 is reported as null; other modes return the
     * field unchanged.
     */
    public Speaker getCurrSpeaker() {
        if (MicMode.SCRAMBLE_MIC != micMode) {
            return currSpeaker;
        }
        Speaker speaker = currSpeaker;
        if (speaker != null && speaker.getType() == 15) {
            return null;
        }
        return speaker;
    }


}
