/*
 * Plain data holder for a group entry tied to a lecture and a course, with a title, a code, an
 * enabled flag and a nested QqGroupEntity; it has only getters and setters and, unlike the models
 * beside it, no Parcel support.
 */
package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

public class EpisodeQQGroup extends BaseData {

    private int lectureId;
    private int courseId;
    private String title;
    private String code;
    /**
     * Boolean flag read through isEnabledTag; false until set.
     */
    private boolean enabledTag;

    /**
     * Stays null until set, so callers of getQqGroup should check it before reading the nested
     * fields.
     */
    private QqGroupEntity qqGroup;

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnabledTag(boolean enabledTag) {
        this.enabledTag = enabledTag;
    }

    public void setQqGroup(QqGroupEntity qqGroup) {
        this.qqGroup = qqGroup;
    }

    public int getLectureId() {
        return lectureId;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public boolean isEnabledTag() {
        return enabledTag;
    }

    public QqGroupEntity getQqGroup() {
        return qqGroup;
    }


    /**
     * Nested holder for the group id and one key per client platform, all kept as strings with no
     * validation.
     */
    public static class QqGroupEntity extends BaseData{

        private String qqGroupId;
        private String androidKey;
        private String iosKey;

        public void setQqGroupId(String qqGroupId) {
            this.qqGroupId = qqGroupId;
        }

        public void setAndroidKey(String androidKey) {
            this.androidKey = androidKey;
        }

        public void setIosKey(String iosKey) {
            this.iosKey = iosKey;
        }

        public String getQqGroupId() {
            return qqGroupId;
        }

        public String getAndroidKey() {
            return androidKey;
        }

        public String getIosKey() {
            return iosKey;
        }
    }
}
