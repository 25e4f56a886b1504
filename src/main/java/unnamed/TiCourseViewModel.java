package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.business.question.data.Question;

import java.util.List;

/** A question bank course's questions, asked for by id: the last one asked for is in {@link #question}. */
public class TiCourseViewModel extends ViewModel {

    public final String tiCourse;
    public final MutableLiveData<Question> question = new MutableLiveData<>();

    public TiCourseViewModel(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void loadQuestion(long questionId) {
        QuestionTimeApi.getInstance().getQuestionsByIds(tiCourse, String.valueOf(questionId)).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserver<List<Question>>() {
                    @Override
                    public void onSuccess(List<Question> questions) {
                        if (!questions.isEmpty()) {
                            question.setValue(questions.get(0));
                        }
                    }
                });
    }

    /**
     * Makes the course's view model; a screen makes it before its pages ask for it. The flag its
     * callers pass (false) is read by none of them.
     */
    public static class Factory implements androidx.lifecycle.ViewModelProvider.Factory {
        private final String tiCourse;

        public Factory(String tiCourse, boolean flag) {
            this.tiCourse = tiCourse;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TiCourseViewModel(tiCourse);
        }
    }
}
