/*
 * Holds one reminder's state. The times are kept as an hour and minute of the day, not as dates.
 * snooze() sets the snooze flag and derives the snooze hour and minute from the current clock,
 * while clearSnooze() only drops the flag. triggerAt is not a constructor argument, so it stays 0
 * until setTriggerAt is called.
 */
package com.vallenix.android.uni.data.alarm;

import com.vallenix.android.common.data.BaseData;

/**
 * A practice reminder: its time, whether it rings (or only vibrates), whether it is on, its type
 * and its snooze time while snoozed.
 */
public class AlarmInfo extends BaseData {
    private int id;
    private int hour;
    private int minute;
    private boolean snooze;
    private int snoozeHour;
    private int snoozeMinute;
    private boolean ring;
    private boolean enable;
    private int type;
    private String extraInfo;
    /** The moment (ms) a mock exam's reminder (type 3) is set for. */
    private long triggerAt;

    /**
     * The parameter order differs from the field order: the snooze hour and minute come before the
     * hour and minute, and swapping them compiles without error.
     */
    public AlarmInfo(int id, int snoozeHour, int snoozeMinute, int hour, int minute, boolean snooze,
                     boolean ring, boolean enable, int type, String extraInfo) {
        this.id = id;
        this.snoozeHour = snoozeHour;
        this.snoozeMinute = snoozeMinute;
        this.hour = hour;
        this.minute = minute;
        this.snooze = snooze;
        this.ring = ring;
        this.enable = enable;
        this.type = type;
        this.extraInfo = extraInfo;
    }

    /**
     * The time of day now, as {hour, minute}.
     */
    public static int[] getCurrTime() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // HOUR_OF_DAY gives 0–23 in the device's default time zone.
        return new int[]{now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE)};
    }

    /**
     * Puts the reminder off by the minutes from now.
     */
    public void snooze(int minutes) {
        java.util.Calendar later = java.util.Calendar.getInstance();
        // Calendar rolls past midnight: at 23:50, snooze(15) stores 0:05, and since only hour and
        // minute are kept, the change of day is not recorded.
        later.add(java.util.Calendar.MINUTE, minutes);
        snooze = true;
        snoozeHour = later.get(java.util.Calendar.HOUR_OF_DAY);
        snoozeMinute = later.get(java.util.Calendar.MINUTE);
    }

    public void clearSnooze() {
        // snoozeHour and snoozeMinute keep their last values; only the flag is cleared.
        snooze = false;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public long getTriggerAt() {
        return triggerAt;
    }

    public void setTriggerAt(long triggerAt) {
        this.triggerAt = triggerAt;
    }

    public boolean isSnooze() {
        return snooze;
    }

    public int getSnoozeHour() {
        return snoozeHour;
    }

    public int getSnoozeMinute() {
        return snoozeMinute;
    }

    public int getId() {
        return id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isRing() {
        return ring;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }
}
