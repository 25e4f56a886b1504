package com.vallenix.android.uni.config;

/**
 * The course app's setup: which paper lists it shows.
 */
public class UniConfig {
    private final PaperConfig paperConfig = new PaperConfig(PaperConfig.PaperListType.RECOMMEND, PaperConfig.PaperListType.LABEL);

    public PaperConfig getPaperConfig() {
        return paperConfig;
    }
}
