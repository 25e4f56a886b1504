package com.vallenix.android.uni.data;

import com.vallenix.android.common.data.BaseData;

/**
 * What is shared: a title, a description or plain text, the page it links to (and its link text),
 * an image, where it is shared from, and the id the server gave the shared item.
 */
public class ShareInfo extends BaseData implements java.io.Serializable {
    private String title;
    private String description;
    private String text;
    private String jumpUrl;
    private String imageUrl;
    private String sharedId;
    private String jumpText;
    private int from;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getSharedId() {
        return sharedId;
    }
}
