/*
 * Holds the client-side state of one live classroom: the class start time, counts, teacher and
 * assistant ids, and the microphone queue with the logged-in user's own mic status. Presence
 * events (userEnter, userQuit) and mic events (micApplied, micApproved, micCanceled,
 * closeMicQueue, openMicQueue, micCancelAll) all change the shared fields currMicUserId, micQueue
 * and myMicStatus, so each of these methods keeps the three consistent with one another. When no
 * speaker has been set directly, the current speaker is taken lazily from the head of the queue.
 * The object is passed between components as a Parcelable, and the Parcel constructor must read
 * fields in the same order that writeToParcel writes them.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoomInfo implements Parcelable{
    @SuppressWarnings("unused")
    private static final String TAG = "RoomInfo";

    /**
     * 排麦状态
     */
    public static final int MIC_STATUS_IDLE = 10;

    /**
     * 正在申请中
     */
    public static final int MIC_STATUS_APPLY = 20;

    /**
     * 排麦队列中
     */
    public static final int MIC_STATUS_APPLIED = 25;

    /**
     * 上麦中
     */
    public static final int MIC_STATUS_APPROVED = 30;

    /**
     * 排麦队列已关闭
     */
    public static final int MIC_STATUS_QUEUE_CLOSE = 60;

    /**
     * closeMicQueue sets the local user to this status while the queue is closed, and openMicQueue
     * puts it back to MIC_STATUS_IDLE.
     */
    public static final int MIC_STATUS_UNAVAILABILITY = 999;


    /**
     * isClassStart treats any value above zero as a class that has started, so zero or a negative
     * value means not started.
     */
    private long startTime;

    /**
     * 记录最新聊天消息的编号
     */
    private long latestMessageId;

    /**
     * 记录最新笔画的编号
     */
    private long latestStrokeId;

    private int studentCount;

    private int teacherCount;

    private int userCount;

    private int roomId;
    private int teacherId;
    private String teacherName;

    /**
     * Id of the local user: mic events whose userId equals it also update myMicStatus.
     */
    private int loginUserId;

    /**
     * 老师是否在线
     */
    private boolean isTeacherOnline = false;
    /**
     * isAssistant searches this list with contains, so an int argument is boxed and compared by
     * value.
     */
    private List<Integer> assistantList = new ArrayList<Integer>();

    /**
     * userEnter and userQuit each change this by one, and setOnlineUserCount can overwrite it.
     */
    private int onlineUserCount = 0;

    /**
     * 以下字段为排麦相关字段
     */

    /**
     * 排麦队列
     */
    private ArrayList<UserInfo> micQueue = new ArrayList<UserInfo>();

    /**
     * 当前上麦用户id
     */
    private int currMicUserId;

    /**
     * 是否关闭了排麦队列
     */
    private boolean isMicQueueClosed = false;

    /**
     * 自己的排麦状态
     * 10 空闲时候的状态
     * 20 申请时候的状态
     * 30 上麦时候的状态
     */
    private int myMicStatus = MIC_STATUS_IDLE;

    private int micTime;

    private int micTimeRemain;

    public RoomInfo() {

    }

    public List<Integer> getAssistantList() {
        return assistantList;
    }
    public void setAssistantList(List<Integer> assistants) {
        this.assistantList = assistants;
    }
    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    /**
     * 是否有用户正在上麦
     */
    public boolean isMicBusy() {
        // Goes through getMicCurrUserId, so a non-empty queue with no speaker set counts as busy
        // and also makes the queue head the current speaker.
        return 0 != getMicCurrUserId();
    }

    /**
     * Returns the speaker if one is set. Otherwise it stores the first queued user's id in
     * currMicUserId and returns it, or returns 0 when the queue is empty. Example: with
     * currMicUserId 0 and a queue of ids [7, 9], it returns 7, and later calls keep returning 7
     * until userQuit, micCanceled, micCancelAll or closeMicQueue resets the field to 0.
     */
    public int getMicCurrUserId() {
        if (currMicUserId != 0) {
            return currMicUserId;
        }
        if (micQueue.size() > 0) {
            currMicUserId = micQueue.get(0).getId();
        }
        return currMicUserId;
    }

    public ArrayList<UserInfo> getMicQueue() {
        return micQueue;
    }

    /**
     * 初始化排麦队列
     * @param micQueue
     */
    public void setMicQueue(ArrayList<UserInfo> micQueue) {
        // Stores the caller's list reference as is, so later queue changes act on that same list.
        this.micQueue = micQueue;
    }

    /**
     * 获取排麦队列的size
     */
    public int getMicQueueSize() {
        // Reports 0 when setMicQueue was given null.
        return micQueue == null ? 0 : micQueue.size();
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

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

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public boolean isTeacherOnline() {
        return isTeacherOnline;
    }

    public boolean isTeacher(int userId) {
        return teacherId == userId;
    }
    public boolean isAssistant(int userId) {
        return assistantList.contains(userId);
    }

    public void setTeacherOnline(boolean isTeacherOnline) {
        this.isTeacherOnline = isTeacherOnline;
    }

    public boolean isMicQueueClosed() {
        return isMicQueueClosed;
    }

    public void setMicQueueClosed(boolean isMicQueueClosed) {
        Log.d("RoomInfo", "setMicQueueClosed isMicQueueClosed:" + isMicQueueClosed);
        // This is not a plain setter. Passing true clears the queue and the speaker and marks the
        // local status unavailable, while passing false only reopens the queue and sets the local
        // status to idle.
        if (isMicQueueClosed) {
            closeMicQueue();
        } else {
            openMicQueue();
        }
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

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(int loginUserId) {
        this.loginUserId = loginUserId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setOnlineUserCount(int onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }

    public int getMyMicStatus() {
        return myMicStatus;
    }

    public void setMyMicStatus(int myMicStatus) {
        this.myMicStatus = myMicStatus;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Takes the same path as any user. userEnter recognizes the teacher only by matching
     * teacherId, so isTeacherOnline changes only if that id is set first.
     */
    public void teacherEnter(int userId) {
        userEnter(userId);
    }

    public void teacherQuit(int userId) {
        userQuit(userId);
    }

    /**
     * Counts every call, so a duplicate enter event for the same id raises onlineUserCount twice.
     */
    public void userEnter(int userId) {
        if (teacherId == userId) {
            isTeacherOnline = true;
        }
        onlineUserCount++;
    }

    public void userQuit(int userId) {
        if (teacherId == userId) {
            isTeacherOnline = false;
        }
        // Clears a leaving speaker even when that user is not in the queue; micQueueRemove only
        // runs for queued users.
        if (currMicUserId == userId) {
            currMicUserId = 0;
        }
        if (isMicQueueContains(userId)) {
            micQueueRemove(userId);
        }
        onlineUserCount--;
    }

    /**
     * Marks the local user as queued unless they are already on mic, so an apply event cannot
     * demote an approved speaker. A queue entry is added only if the id is absent, which keeps
     * entries unique.
     */
    public void micApplied(int userId) {
        if (isCurrUser(userId)) {
            if (RoomInfo.MIC_STATUS_APPROVED != myMicStatus) {
                myMicStatus = RoomInfo.MIC_STATUS_APPLIED;
            }
        }
        if (!isMicQueueContains(userId)) {
            micQueueAdd(userId);
        }
    }

    /**
     * Sets the speaker directly and leaves the queue alone, so the approved user keeps any queue
     * entry they have.
     */
    public void micApproved(int userId) {
        if (isCurrUser(userId)) {
            myMicStatus = RoomInfo.MIC_STATUS_APPROVED;
        }
        currMicUserId = userId;
    }

    /**
     * Clears the local status and the speaker slot for this id, and removes its queue entry. An id
     * that is not queued leaves the queue unchanged.
     */
    public void micCanceled(int userId) {
        if (isCurrUser(userId)) {
            myMicStatus = RoomInfo.MIC_STATUS_IDLE;
        }
        if (currMicUserId == userId) {
            currMicUserId = 0;
        }
        micQueueRemove(userId);
    }

    public void closeMicQueue() {
        isMicQueueClosed = true;
        micQueue.clear();
        currMicUserId = 0;
        myMicStatus = RoomInfo.MIC_STATUS_UNAVAILABILITY;
    }

    public void openMicQueue() {
        isMicQueueClosed = false;
        myMicStatus = RoomInfo.MIC_STATUS_IDLE;
    }

    /**
     * Differs from closeMicQueue in that the queue stays open and the local status goes to idle
     * instead of unavailable.
     */
    public void micCancelAll() {
        micQueue.clear();
        currMicUserId = 0;
        myMicStatus = RoomInfo.MIC_STATUS_IDLE;
    }

    private boolean isCurrUser(int userId) {
        return loginUserId == userId;
    }

    private boolean isMicQueueContains(int userId) {
        for (UserInfo user : micQueue) {
            if (user.getId() == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entries hold only the id; the other UserInfo fields keep their defaults.
     */
    private void micQueueAdd(int userId) {
        UserInfo user = new UserInfo();
        user.setId(userId);
        micQueue.add(user);
    }

    /**
     * Returns the removed entry, or null when the id is absent. Only the first match is removed,
     * which is the only match when entries are added only through micApplied.
     */
    private UserInfo micQueueRemove(int userId) {
        if (userId == currMicUserId) {
            currMicUserId = 0;
        }
        Iterator<UserInfo> iterator = micQueue.iterator();
        while (iterator.hasNext()) {
            UserInfo user = iterator.next();
            if (user.getId() == userId) {
                micQueue.remove(user);
                return user;
            }
        }
        return null;
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    /**
     * Booleans are read back as true for any nonzero byte.
     */
    RoomInfo(Parcel in) {
        startTime = in.readLong();
        latestMessageId = in.readLong();
        latestStrokeId = in.readLong();
        studentCount = in.readInt();
        teacherCount = in.readInt();
        userCount = in.readInt();
        roomId = in.readInt();
        teacherId = in.readInt();
        teacherName = in.readString();
        isTeacherOnline = in.readByte() != 0;
        onlineUserCount = in.readInt();
        // Each list is created fresh before readList fills it. The class loaders passed in let it
        // rebuild Integer and UserInfo entries.
        assistantList = new ArrayList<Integer>();
        in.readList(assistantList, Integer.class.getClassLoader());
        micQueue = new ArrayList<UserInfo>();
        in.readList(micQueue, UserInfo.class.getClassLoader());
        currMicUserId = in.readInt();
        isMicQueueClosed = in.readByte() != 0;
        loginUserId = in.readInt();
        myMicStatus = in.readInt();
        micTime = in.readInt();
        micTimeRemain = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(latestMessageId);
        dest.writeLong(latestStrokeId);
        dest.writeInt(studentCount);
        dest.writeInt(teacherCount);
        dest.writeInt(userCount);
        dest.writeInt(roomId);
        dest.writeInt(teacherId);
        dest.writeString(teacherName);
        // Booleans are stored as a single byte, 1 or 0.
        dest.writeByte((byte) (isTeacherOnline ? 1 : 0));
        dest.writeInt(onlineUserCount);
        dest.writeList(assistantList);
        dest.writeList(micQueue);
        dest.writeInt(currMicUserId);
        dest.writeByte((byte) (isMicQueueClosed ? 1 : 0));
        dest.writeInt(loginUserId);
        dest.writeInt(myMicStatus);
        dest.writeInt(micTime);
        dest.writeInt(micTimeRemain);
    }
}
