package com.vallenix.android.business.advert.assistant;

/** The floating assistant entrance of a page: whether it shows, its picture and the link it opens. */
public class AssistantEntranceInfo {
    private boolean show;
    private String picUrl;
    private String link;

    public boolean isShow() {
        return show;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getLink() {
        return link;
    }
}
