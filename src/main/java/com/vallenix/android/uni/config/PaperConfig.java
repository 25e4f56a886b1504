package com.vallenix.android.uni.config;

/**
 * The paper lists the papers screen shows, in order.
 */
public class PaperConfig {
    private final PaperListType[] paperLists;

    public PaperConfig(PaperListType... paperLists) {
        this.paperLists = paperLists;
    }

    public PaperListType[] getPaperLists() {
        return paperLists;
    }

    /**
     * A list of papers: the recommended papers of a category, or the papers by label.
     */
    public enum PaperListType {
        RECOMMEND("推荐真题"), LABEL("全部真题");

        public final String title;

        PaperListType(String title) {
            this.title = title;
        }
    }
}
