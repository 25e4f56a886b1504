/*
 * Holds one jam's enrollment details as plain fields with getters and setters, with no logic
 * beyond storing and returning values; its nested JamEnrollPosition carries the position data.
 */
package com.vallenix.android.uni.feature.mkds.data;

import com.vallenix.android.common.data.BaseData;

public class JamEnrollMeta extends BaseData {
    private int jamId;
    private String subject;
    private String timeInfo;
    private int enrollNumber;
    private int enrollMode;
    private int status;
    /**
     * Exposed through getJamEnrollPosition and setJamEnrollPosition, whose names drop the VO
     * suffix, so a search by accessor name will not find this field.
     */
    private JamEnrollPosition jamEnrollPositionVO;
    /**
     * Read and written only through getDeltaTime and setDeltaTime, which are the accessor names
     * for this short field.
     */
    private long dt;

    public int getJamId() {
        return jamId;
    }

    public void setJamId(int jamId) {
        this.jamId = jamId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public int getEnrollNumber() {
        return enrollNumber;
    }

    public void setEnrollNumber(int enrollNumber) {
        this.enrollNumber = enrollNumber;
    }

    public int getEnrollMode() {
        return enrollMode;
    }

    public void setEnrollMode(int enrollMode) {
        this.enrollMode = enrollMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public JamEnrollPosition getJamEnrollPosition() {
        return jamEnrollPositionVO;
    }

    public void setJamEnrollPosition(JamEnrollPosition jamEnrollPosition) {
        this.jamEnrollPositionVO = jamEnrollPosition;
    }

    public void setDeltaTime(long deltaTime) {
        this.dt = deltaTime;
    }

    public long getDeltaTime() {
        return dt;
    }
}
