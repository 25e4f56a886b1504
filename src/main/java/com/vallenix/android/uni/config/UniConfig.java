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
     * Whether this is the judicial exam app, which can clear the practice records and choose the
     * exam years.
     */
    public boolean isSikao() {
        return "com.vallenix.android.sikao".equals(unnamed.AppRuntime.getContext().getPackageName());
    }

    /**
     * Whether the app offers more than one course set to choose from.
     */
    public boolean isMultiCourseSet() {
        return unnamed.CurrentCourseSetHolder.getInstance().courseSets.size() > 1;
    }

    /**
     * Whether the current course set has quizzes to choose from.
     */
    public boolean isMultiQuiz() {
        com.vallenix.android.uni.data.course.CourseSet set = unnamed.CurrentCourseSetHolder.getInstance().getCurrentCourseSet();
        return set != null && set.isMultiQuiz();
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
