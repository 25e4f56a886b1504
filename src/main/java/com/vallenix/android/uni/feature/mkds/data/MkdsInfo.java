/*
 * Holds one exam's data and passes it between components as a Parcelable. getExamStatus maps a
 * timestamp to one of five phases using startTime, endTime and the two window lengths, and
 * MkdsNotifyActivity repeats the late test inline. writeToParcel and the Parcel constructor must
 * write and read fields in the same order with the same types, because a Parcel stores no field
 * names, so any mismatch shifts every later value.
 */
package com.vallenix.android.uni.feature.mkds.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.solution.IdName;

public class MkdsInfo extends BaseData implements Parcelable {
    /**
     * 300,000 ms: the window before startTime in which getExamStatus reports the preview phase.
     */
    public static long PREVIEW_QUESTION_TIME = 60 * 5 * 1000;    // 5分钟
    /**
     * 1,800,000 ms after startTime. Beyond this point getExamStatus reports STATUS_EXAM_NOT_ENTER
     * and MkdsNotifyActivity shows its late notice.
     */
    public static long LATE_TIME = 60 * 30 * 1000;   // 30分钟
    // 考试报名阶段
    public static final int STATUS_EXAM_ENROLL = 1;
    // 考试开始阶段
    public static final int STATUS_EXAM_START = 2;
    // 考试预览题目阶段
    public static final int STATUS_EXAM_PREVIEW = 3;
    // 考试晚到阶段
    public static final int STATUS_EXAM_NOT_ENTER = 4;
    // 考试结束阶段
    public static final int STATUS_EXAM_FINISH = 5;

    /**
     * Checks run in a fixed order with strict comparisons. With startTime 10,000,000 and endTime
     * 20,000,000: 9,800,000 is above 9,700,000, so PREVIEW; exactly 9,700,000 gives ENROLL;
     * exactly startTime gives START; 11,900,000 is past 11,800,000, so NOT_ENTER. Exactly endTime
     * is still NOT_ENTER, and only 20,000,001 gives FINISH. Every branch assigns ret, so its first
     * value is never returned.
     */
    public int getExamStatus(long current) {
        int ret = STATUS_EXAM_ENROLL;
        if (current < startTime) {
            if (current > startTime - PREVIEW_QUESTION_TIME) {
                ret = STATUS_EXAM_PREVIEW;
            }
            else {
                ret = STATUS_EXAM_ENROLL;
            }
        }
        else if (current > endTime) {
            ret = STATUS_EXAM_FINISH;
        }
        else if (current > startTime + LATE_TIME) {
            ret = STATUS_EXAM_NOT_ENTER;
        }
        else {
            ret = STATUS_EXAM_START;
        }
        return ret;
    }

    /**
     * 课程ID
     */
    private int courseId;
    /**
     * 课程编码
     */
    private String coursePrefix;
    /**
     * 考试ID
     */
    private int id;
    /**
     * 已报名数目
     */
    private int enrollNum;
    /**
     * 答题卡ID
     */
    private int sheetId;
    /**
     * 活动开始时间
     */
    private long startTime;
    /**
     * 活动结束时间
     */
    private long endTime;
    /**
     * 考试描述
     */
    private String desc;
    /**
     * 是否已报名
     */
    private boolean jamEnrolled;
    /**
     * 是否已生成
     */
    private boolean jamCreated;
    /**
     * 是否已提交
     */
    private boolean jamSubmitted;
    /**
     * 报名提示
     */
    private String enrollTip;
    /**
     * 科目
     */
    private String subject;
    /**
     * 标题
     */
    private String title;
    /**
     * 分享内容
     */
    private String shareText;
    /**
     * 广告图片ID
     */
    private String bannerImageId;
    /**
     * 广告链接
     */
    private String bannerLink;
    /**
     * 广告图片ID2
     */
    private String bannerImageId2;
    /**
     * 广告链接2
     */
    private String bannerLink2;
    /**
     * 考试说明
     */
    private String jamDesc;
    /**
     * 考试奖励
     */
    private String awardDesc;
    /**
     * 考试标签
     */
    private IdName jamLabel;
    /**
     * 移动端描述
     */
    private String mobileDesc;
    /**
     * 报名后分享文案
     */
    private String enrollShareText;
    /**
     * 满分
     */
    private int fullMark;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public void setCoursePrefix(String coursePrefix) {
        this.coursePrefix = coursePrefix;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(int enrollNum) {
        this.enrollNum = enrollNum;
    }

    public int getSheetId() {
        return sheetId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    /**
     * Compared with System.currentTimeMillis() in MkdsNotifyActivity and used as the reference
     * point in getExamStatus, so it is treated as epoch milliseconds.
     */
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

    public String getEnrollTip() {
        return enrollTip;
    }

    public void setEnrollTip(String enrollTip) {
        this.enrollTip = enrollTip;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getBannerImageId() {
        return bannerImageId;
    }

    public void setBannerImageId(String bannerImageId) {
        this.bannerImageId = bannerImageId;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getBannerImageId2() {
        return bannerImageId2;
    }

    public void setBannerImageId2(String bannerImageId2) {
        this.bannerImageId2 = bannerImageId2;
    }

    public String getBannerLink2() {
        return bannerLink2;
    }

    public void setBannerLink2(String bannerLink2) {
        this.bannerLink2 = bannerLink2;
    }

    public String getJamDesc() {
        return jamDesc;
    }

    public void setJamDesc(String jamDesc) {
        this.jamDesc = jamDesc;
    }

    public String getAwardDesc() {
        return awardDesc;
    }

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    public String getMobileDesc() {
        return mobileDesc;
    }

    public void setMobileDesc(String mobileDesc) {
        this.mobileDesc = mobileDesc;
    }

    public String getEnrollShareText() {
        return enrollShareText;
    }

    public void setEnrollShareText(String enrollShareText) {
        this.enrollShareText = enrollShareText;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public IdName getJamLabel() {
        return jamLabel;
    }

    public void setJamLabel(IdName jamLabel) {
        this.jamLabel = jamLabel;
    }

    public int getFullMark() {
        return fullMark;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    /**
     * Returns 0 because only plain values and a nested Parcelable are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the layout the Parcel constructor expects. A new field has
        // to go at the same position in both.
        dest.writeInt(this.courseId);
        dest.writeString(this.coursePrefix);
        dest.writeInt(this.id);
        dest.writeInt(this.enrollNum);
        dest.writeInt(this.sheetId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.desc);
        // Each boolean takes one byte, 1 or 0, and the constructor reads it back as true for any
        // non-zero byte.
        dest.writeByte(jamEnrolled ? (byte) 1 : (byte) 0);
        dest.writeByte(jamCreated ? (byte) 1 : (byte) 0);
        dest.writeByte(jamSubmitted ? (byte) 1 : (byte) 0);
        dest.writeString(this.enrollTip);
        dest.writeString(this.subject);
        dest.writeString(this.title);
        dest.writeString(this.shareText);
        dest.writeString(this.bannerImageId);
        dest.writeString(this.bannerLink);
        dest.writeString(this.bannerImageId2);
        dest.writeString(this.bannerLink2);
        dest.writeString(this.jamDesc);
        dest.writeString(this.awardDesc);
        // The label is written as a nested Parcelable with the caller's flags. A null label is
        // written as null and comes back as null.
        dest.writeParcelable(this.jamLabel, flags);
        dest.writeString(this.mobileDesc);
        dest.writeString(this.enrollShareText);
        dest.writeInt(this.fullMark);
    }

    /**
     * Leaves every field at its default: zero times, null strings, false flags. With startTime and
     * endTime both 0, getExamStatus returns STATUS_EXAM_FINISH for any positive current time.
     */
    public MkdsInfo() {
    }

    /**
     * Mirrors writeToParcel read for read. Reading a field out of turn would give later fields the
     * wrong values or types.
     */
    protected MkdsInfo(Parcel in) {
        this.courseId = in.readInt();
        this.coursePrefix = in.readString();
        this.id = in.readInt();
        this.enrollNum = in.readInt();
        this.sheetId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.desc = in.readString();
        this.jamEnrolled = in.readByte() != 0;
        this.jamCreated = in.readByte() != 0;
        this.jamSubmitted = in.readByte() != 0;
        this.enrollTip = in.readString();
        this.subject = in.readString();
        this.title = in.readString();
        this.shareText = in.readString();
        this.bannerImageId = in.readString();
        this.bannerLink = in.readString();
        this.bannerImageId2 = in.readString();
        this.bannerLink2 = in.readString();
        this.jamDesc = in.readString();
        this.awardDesc = in.readString();
        // IdName's class loader is passed so the nested label object can be recreated.
        this.jamLabel = in.readParcelable(IdName.class.getClassLoader());
        this.mobileDesc = in.readString();
        this.enrollShareText = in.readString();
        this.fullMark = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable mechanism uses to rebuild instances from a
     * Parcel. newArray lets typed arrays of MkdsInfo be read back too.
     */
    public static final Creator<MkdsInfo> CREATOR = new Creator<MkdsInfo>() {
        public MkdsInfo createFromParcel(Parcel source) {
            return new MkdsInfo(source);
        }

        public MkdsInfo[] newArray(int size) {
            return new MkdsInfo[size];
        }
    };
}
