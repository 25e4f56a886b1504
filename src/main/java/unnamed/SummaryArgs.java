package unnamed;

import com.vallenix.android.training_camp.summary.CampSummaryActivity;

/** What a camp summary is shown for: the course, product and exercise, and the loaded summary. */
public class SummaryArgs {
    public final String tiCourse;
    public final long productId;
    public final long exerciseId;
    public final CampSummaryActivity.Summary summary;

    public SummaryArgs(String tiCourse, long productId, long exerciseId, CampSummaryActivity.Summary summary) {
        this.tiCourse = tiCourse;
        this.productId = productId;
        this.exerciseId = exerciseId;
        this.summary = summary;
    }
}
