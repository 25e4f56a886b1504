package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * A member article as lists show it: its title, card type, its score (the list's paging key),
 * its audio and the column it comes from.
 */
public class Article extends BaseData {
    private long id;
    private String title;
    private int cardType;
    private long score;
    private boolean read;
    private Audio audio;
    private SourceInfo sourceInfo;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCardType() {
        return cardType;
    }

    public long getScore() {
        return score;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public Audio getAudio() {
        return audio;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    /** The column an article belongs to. */
    public static class SourceInfo extends BaseData {
        private long id;

        public long getId() {
            return id;
        }
    }
}
