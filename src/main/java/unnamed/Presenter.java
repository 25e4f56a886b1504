package unnamed;

import com.vallenix.android.training_camp.summary.CampSummaryActivity;

/** Shows a camp summary on its page. */
public interface Presenter {
    void present(CampSummaryActivity activity);
}
