package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/** The solutions of the questions of one corrected mock interview exercise. */
public class CorrectionViewModel extends SolutionViewModel {

    public final long exerciseId;
    public final String extraParams;

    public CorrectionViewModel(Args args) {
        super(args.tiCourse);
        this.exerciseId = args.exerciseId;
        this.extraParams = args.extraParams;
    }

    /** The course, exercise and extra parameters the view model is made with. */
    public static class Args implements ViewModelProvider.ViewModelFactory {
        public final String tiCourse;
        public final long exerciseId;
        public final String extraParams;

        public Args(String tiCourse, long exerciseId, String extraParams) {
            this.tiCourse = tiCourse;
            this.exerciseId = exerciseId;
            this.extraParams = extraParams;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> type) {
            return (T) new CorrectionViewModel(this);
        }
    }
}
