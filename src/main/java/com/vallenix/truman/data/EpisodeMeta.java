/*
 * Holds timing, chunk counts, a keynote id, page count, data version and offline size for one
 * episode, and builds an instance from a JSON string through valueOf. Unlike Episode it is not
 * Parcelable, but it applies the same lazy byte-size rule to offlineSize.
 */
package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.GsonProvider;

public class EpisodeMeta extends BaseData {

    private int id;
    private String originalMeta;
    private long startTimeMs;
    private long durationMs;
    private int rtpChunkCount;
    private int cmdChunkCount;
    private int keynoteId;
    private float offlineSize;
    /**
     * Cache for getOfflineSizeBytes; 0 means not yet computed.
     */
    private long offlineSizeBytes = 0;
    private int pageCount;
    private int dataVersion;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginalMeta() {
        return originalMeta;
    }

    public void setOriginalMeta(String originalMeta) {
        this.originalMeta = originalMeta;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public void setStartTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public int getCmdChunkCount() {
        return cmdChunkCount;
    }

    public void setCmdChunkCount(int cmdChunkCount) {
        this.cmdChunkCount = cmdChunkCount;
    }

    public int getRtpChunkCount() {
        return rtpChunkCount;
    }

    public void setRtpChunkCount(int rtpChunkCount) {
        this.rtpChunkCount = rtpChunkCount;
    }

    public int getKeynoteId() {
        return keynoteId;
    }

    public void setKeynoteId(int keynoteId) {
        this.keynoteId = keynoteId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public float getOfflineSize() {
        return offlineSize;
    }

    public void setOfflineSize(float offlineSize) {
        this.offlineSize = offlineSize;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    /**
     * Scales offlineSize by 1024 × 1024 and truncates, so 2.25 gives 2359296. The value is cached
     * only when positive, so a zero offlineSize is recomputed on each call, and a positive value
     * already in the field, for example from deserialization, is returned without recomputing.
     */
    public long getOfflineSizeBytes() {
        if (offlineSizeBytes <= 0) {
            offlineSizeBytes = (long) (offlineSize * 1024 * 1024);
        }
        return offlineSizeBytes;
    }

    /**
     * Uses the same shared GsonProvider instance as the API classes, so any settings it has apply
     * here too.
     */
    public static EpisodeMeta valueOf(String json) {
        return GsonProvider.gson().fromJson(json, EpisodeMeta.class);
    }
}
