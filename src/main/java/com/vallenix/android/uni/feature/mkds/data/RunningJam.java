/*
 * Holds one running jam's id, a raw status code and a delta time, and exposes the status reduced
 * to its last three digits so it can be compared with the STATUS constants.
 */
package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;

public class RunningJam extends BaseData{
    public static final int STATUS_ENROLLED = 11;

    /** 报名开始，还没有报名 */
    public static final int STATUS_ENROLL_UNDERWAY_NOT_ENROLLED = 10;
    /** 查看报名信息 */
    public static final int STATUS_LOAD_DATA_ENABLE = 12;
    /** 考前时间-能进入考试 */
    public static final int STATUS_ENTER_EXAM_AHEAD = 13;
    /** 考试进行中，需要续考 */
    public static final int STATUS_EXAM_IN_PROGRESS = 20;
    /** 考前时间-考试过期，已经缺考 */
    public static final int STATUS_ENTER_EXAM_EXPIRED = 21;
    /** 已交卷 */
    public static final int STATUS_SUBMITTED = 22;
    /** 联考等分析报告 */
    public static final int STATUS_UNIONJAM_WAITING_REPORT = 51;

    /** 没有报名 */
    public static final int STATUS_ENROLL_END_NOT_ENROLLED = 14;

    private int id;
    private int s;
    private long dt;

    public int getId() {
        return id;
    }

    public int getStatus() {
        // 状态码取后三位
        return s % 1000;
    }

    public long getDeltaTime() {
        return dt;
    }
}
