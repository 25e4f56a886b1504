/*
 * Models a lecture with its sale, publish and play state, pricing, schedule, enrolment counts,
 * teachers and episodes. Beyond getters and setters, it checks whether the current time falls
 * within the scheduled window, extracts quoted http links from the description and joins teacher
 * names for display. writeToParcel and the Parcel constructor mirror each other field by field,
 * with the teacher and episode lists written last, and CREATOR routes unparcelling to that
 * constructor.
 */
package com.vallenix.truman.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.StringUtils;

public class Lecture extends BaseData implements Parcelable {

    /**
     * Sale-status codes for salesStatus; the class stores the int as given and never compares it
     * with these.
     */
    public static final int SALE_STATUS_EXPIRED = -1;
    public static final int SALE_STATUS_AVAILABLE = 0;
    public static final int SALE_STATUS_END = 1;
    public static final int SALE_STATUS_PREPARED = 2;

    /**
     * Publish-status codes for status, stored unchecked like the sale codes.
     */
    public static final int STATUS_EDITING = 0;
    public static final int STATUS_PUBLISHED = 1;
    public static final int STATUS_OFFLINE = -1;

    /**
     * Play-status codes for playStatus; isPlaying ignores playStatus and works only from startTime
     * and endTime.
     */
    public static final int PLAY_STATUS_NOT_READY = 0;
    public static final int PLAY_STATUS_PLAYING = 1;
    public static final int PLAY_STATUS_FINISHED = 2;
    public static final int PLAY_STATUS_EXPIRED = 3;

    /**
     * Lecture type codes for type, stored as a plain int.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TRAIN = 1;
    public static final int TYPE_STUDY_GROUP = 2;
    public static final int TYPE_TEST = 3;
    public static final int TYPE_HOT_SALE = 4;

    private int id;
    private int type;
    private String title;
    private String brief;
    private String desc;
    private ArrayList<Teacher> teachers;
    private int classHours;
    private long startSaleTime;
    private long stopSaleTime;
    private float price;
    private boolean free;
    private boolean paid;
    private boolean hasAddress;
    private int salesStatus;
    private long startTime;
    private long endTime;
    private long tutoringStartTime;
    private long tutoringEndTime;
    private int availableCount;
    private int studentCount;
    private int studentLimit;
    private int status;
    private int playStatus;
    private float playProgress;
    private ArrayList<Episode> episodes;

    /**
     * Matches src="..." attributes whose value starts with http, which includes https, and
     * captures everything up to the next double quote; single-quoted attributes are not matched.
     * Being an instance field, each Lecture compiles its own copy, and the field initializer
     * rebuilds it rather than the Parcel carrying it.
     */
    private Pattern urlPattern = Pattern.compile("src=\"(http[^\\\"]+)\"");

    /**
     * Both bounds are inclusive and are compared with System.currentTimeMillis, so startTime and
     * endTime must be epoch milliseconds: with startTime 1000 and endTime 2000, a now of 2000
     * returns true and 2001 returns false.
     */
    public boolean isPlaying() {
        long now = System.currentTimeMillis();
        return now >= startTime && now <= endTime;
    }

    /**
     * Collects every match of urlPattern in document order; desc must be non-null, since
     * Pattern.matcher throws on null. For desc a src="httpA" b src="httpB" the result is [httpA,
     * httpB], and text with no match gives an empty list.
     */
    public ArrayList<String> parseDescUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        Matcher matcher = urlPattern.matcher(desc);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public ArrayList<Teacher> getTeachers() {
        return teachers;
    }

    /**
     * Copies each teacher's name into an array in list order and joins them with a full-width
     * comma, so teachers named A and B give A，B; teachers must be non-null.
     */
    public String getTeacherStr() {
        String[] _teachers = new String[teachers.size()];
        for (int i = 0; i < teachers.size(); i++) {
            _teachers[i] = teachers.get(i).getName();
        }
        return StringUtils.join(_teachers, "，");
    }

    public void setTeachers(ArrayList<Teacher> teachers) {
        this.teachers = teachers;
    }

    public int getClassHours() {
        return classHours;
    }

    public void setClassHours(int classHours) {
        this.classHours = classHours;
    }

    public long getStartSaleTime() {
        return startSaleTime;
    }

    public void setStartSaleTime(long startSaleTime) {
        this.startSaleTime = startSaleTime;
    }

    public long getStopSaleTime() {
        return stopSaleTime;
    }

    public void setStopSaleTime(long stopSaleTime) {
        this.stopSaleTime = stopSaleTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public int getSalesStatus() {
        return salesStatus;
    }

    public void setSalesStatus(int salesStatus) {
        this.salesStatus = salesStatus;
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

    public long getTutoringEndTime() {
        return tutoringEndTime;
    }

    public void setTutoringEndTime(long tutoringEndTime) {
        this.tutoringEndTime = tutoringEndTime;
    }

    public long getTutoringStartTime() {
        return tutoringStartTime;
    }

    public void setTutoringStartTime(long tutoringStartTime) {
        this.tutoringStartTime = tutoringStartTime;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
    }

    public int getStudentLimit() {
        return studentLimit;
    }

    public void setStudentLimit(int studentLimit) {
        this.studentLimit = studentLimit;
    }

    public float getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(float playProgress) {
        this.playProgress = playProgress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format and must match Lecture(Parcel) exactly; for example,
     * classHours comes between brief and desc here, and the reader follows the same sequence.
     * Booleans go out as the ints 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeString(brief);
        parcel.writeInt(classHours);
        parcel.writeString(desc);
        parcel.writeLong(startSaleTime);
        parcel.writeLong(stopSaleTime);
        parcel.writeFloat(price);
        parcel.writeInt(free ? 1 : 0);
        parcel.writeInt(paid ? 1 : 0);
        parcel.writeInt(hasAddress ? 1 : 0);
        parcel.writeInt(salesStatus);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeLong(tutoringStartTime);
        parcel.writeLong(tutoringEndTime);
        parcel.writeInt(availableCount);
        parcel.writeInt(studentCount);
        parcel.writeInt(studentLimit);
        parcel.writeInt(status);
        parcel.writeInt(playStatus);
        parcel.writeFloat(playProgress);
        // The two lists go last through writeList, which writes each element's type along with its
        // value; a null list is written as a length of -1.
        parcel.writeList(teachers);
        parcel.writeList(episodes);
    }

    public static final Creator<Lecture> CREATOR = new Creator<Lecture>() {
        @Override
        public Lecture createFromParcel(Parcel parcel) {
            return new Lecture(parcel);
        }

        @Override
        public Lecture[] newArray(int i) {
            return new Lecture[i];
        }
    };

    /**
     * Empty instance for filling through the setters; teachers, episodes and desc start null, so
     * getTeacherStr and parseDescUrls need them set first.
     */
    public Lecture() {
    }

    /**
     * Package-private, so code outside the package gets parcelled instances through CREATOR.
     */
    Lecture(Parcel parcel) {
        this.id = parcel.readInt();
        this.type = parcel.readInt();
        this.title = parcel.readString();
        this.brief = parcel.readString();
        this.classHours = parcel.readInt();
        this.desc = parcel.readString();
        this.startSaleTime = parcel.readLong();
        this.stopSaleTime = parcel.readLong();
        this.price = parcel.readFloat();
        // Only an exact 1 reads as true, matching the 1 or 0 written by writeToParcel.
        this.free = parcel.readInt() == 1;
        this.paid = parcel.readInt() == 1;
        this.hasAddress = parcel.readInt() == 1;
        this.salesStatus = parcel.readInt();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.tutoringStartTime = parcel.readLong();
        this.tutoringEndTime = parcel.readLong();
        this.availableCount = parcel.readInt();
        this.studentCount = parcel.readInt();
        this.studentLimit = parcel.readInt();
        this.status = parcel.readInt();
        this.playStatus = parcel.readInt();
        this.playProgress = parcel.readFloat();
        // Fresh lists are created before readList fills them, so a list written as null comes back
        // empty rather than null.
        this.teachers = new ArrayList<Teacher>();
        // The class loader lets readList rebuild elements whose classes belong to the app.
        parcel.readList(this.teachers, Teacher.class.getClassLoader());
        this.episodes = new ArrayList<Episode>();
        parcel.readList(this.episodes, Episode.class.getClassLoader());
    }
}
