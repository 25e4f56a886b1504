/*
 * Payload for the paper list screen: an optional lecture, identified by id and name, plus the file
 * list.
 */
package com.vallenix.android.module.zhaojiao.zjpintuan.paper;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes fileList, so its Paper elements must be serializable
 * too.
 */
public class PaperListData extends BaseData implements Serializable {
    public int lectureId;
    public String lectureName;
    public List<Paper> fileList;

    public List<Paper> getFileList() {
        return fileList;
    }

    public int getLectureId() {
        return lectureId;
    }

    public String getLectureName() {
        return lectureName;
    }
}
