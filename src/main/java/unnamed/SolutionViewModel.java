/*
 * Fetches a course's solutions one question at a time over Retrofit and keeps them in a map,
 * pushing each into a per-question LiveData that pages observe. tiCourse must be set, by the
 * constructor or setCourse, before requestSolution, because it picks the host. getSolutionLiveData
 * creates entries lazily, so an observer can subscribe before the data arrives and still receive
 * it.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The solutions of a question bank course's questions, asked for by id and kept once they arrive. */
public class SolutionViewModel extends ViewModel {

    /** The solutions of a course: GET <course host>/solutions?ids=1,2 answers their list. */
    public interface Api {
        @GET("solutions")
        vre<List<Solution>> getSolutions(@Query("ids") String ids);
    }

    public String tiCourse;
    public List<Long> questionIds;
    /**
     * The latest solution per question id; a repeated request overwrites the entry.
     */
    private final Map<Long, Solution> solutions = new HashMap<>();
    private final Map<Long, MutableLiveData<Solution>> liveData = new HashMap<>();

    public SolutionViewModel(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public SolutionViewModel() {
    }

    public void setCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    /** A question was answered again elsewhere: its solution is asked for anew. */
    public void onQuestionResult(long questionId) {
        requestSolution(questionId);
    }

    /** The solution already here; null before it arrives. */
    public Solution getSolution(long questionId) {
        return solutions.get(questionId);
    }

    public LiveData<Solution> getSolutionLiveData(long questionId) {
        MutableLiveData<Solution> data = liveData.get(questionId);
        // Created on first request and then kept, so later callers and onSuccess share the same
        // LiveData.
        if (data == null) {
            data = new MutableLiveData<>();
            liveData.put(questionId, data);
        }
        return data;
    }

    public void requestSolution(long questionId) {
        // The trailing slash gives Retrofit a base URL ending in "/", which the relative path
        // "solutions" needs. Only one id is sent, so a request for 42 asks for ids=42.
        ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(tiCourse) + "/", Api.class)
                .getSolutions(String.valueOf(questionId))
                .C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<List<Solution>>(1) {
                    @Override
                    public void onSuccess(List<Solution> list) {
                        for (Solution solution : list) {
                            // LiveData.setValue only works on the main thread, so onSuccess has to
                            // be delivered there.
                            solutions.put(solution.getId(), solution);
                            ((MutableLiveData<Solution>) getSolutionLiveData(solution.getId())).setValue(solution);
                        }
                    }
                });
    }
}
