package com.vallenix.android.module.share;

/**
 * What is shared to a channel: a title and text, an image (a local path or a URL) and the page it
 * leads to.
 */
public class ShareInfo implements java.io.Serializable {
    private String title;
    private String text;
    private String description;
    private String imageUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    private String jumpText;
    private int from;

    /** The text of the link to the page, under the shared image. */
    public String getJumpText() {
        return jumpText;
    }

    public void setJumpText(String jumpText) {
        this.jumpText = jumpText;
    }

    /** Which page shares (a page code). */
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
