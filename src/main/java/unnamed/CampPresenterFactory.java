package unnamed;

import android.widget.TextView;

import com.vallenix.android.module.training_camp.R;

/** The summary presenter of a camp type: its title, and the right answers out of the questions. */
public final class CampPresenterFactory {
    private CampPresenterFactory() {
    }

    public static Presenter createPresenter(int campType, SummaryArgs args) {
        return activity -> {
            ((TextView) activity.findViewById(R.id.summary_title)).setText(args.summary.title);
            ((TextView) activity.findViewById(R.id.summary_score)).setText(activity.getString(
                    R.string.training_camp_score, args.summary.correctCount, args.summary.questionCount));
        };
    }
}
