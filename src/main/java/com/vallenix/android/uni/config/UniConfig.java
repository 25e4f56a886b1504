package com.vallenix.android.uni.config;

/**
 * The course app's setup: which paper lists it shows.
 */
public class UniConfig {
    private final PaperConfig paperConfig = new PaperConfig(PaperConfig.PaperListType.RECOMMEND, PaperConfig.PaperListType.LABEL);

    private final TipConfig tipConfig = new TipConfig();

    public PaperConfig getPaperConfig() {
        return paperConfig;
    }

    public TipConfig getTipConfig() {
        return tipConfig;
    }

    /**
     * Which tips the course screens show: the search screen's tip is shown.
     */
    public static class TipConfig {
        public boolean isShowSearchTip() {
            return true;
        }
    }
}
