package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Which questions of a course are the user's favourites; a question is added and taken out on the server. */
public class FavoriteViewModel extends ViewModel {

    /** The favourites of a course: GET collects?ids= answers the ids among them that are favourites. */
    public interface Api {
        @GET("collects")
        vre<List<Long>> getCollected(@Query("ids") String ids);

        @POST("collects/{id}")
        vre<Boolean> add(@Path("id") long id);

        @DELETE("collects/{id}")
        vre<Boolean> remove(@Path("id") long id);
    }

    public String course;
    public List<Long> questionIds;
    public final MutableLiveData<Set<Long>> favorites = new MutableLiveData<>(new HashSet<>());

    public void setCourse(String course) {
        this.course = course;
    }

    /** Asks which of the questions are favourites. */
    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
        StringBuilder ids = new StringBuilder();
        for (Long id : questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        api().getCollected(ids.toString()).C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<List<Long>>(0) {
            @Override
            public void onSuccess(List<Long> collected) {
                favorites.setValue(new HashSet<>(collected));
            }
        });
    }

    public boolean isFavorite(long questionId) {
        return favorites.getValue().contains(questionId);
    }

    /** Adds the question to the favourites, or takes it out; told the new state once the server has it. */
    public void toggle(long questionId, ValueCallback<Boolean> done) {
        boolean add = !isFavorite(questionId);
        (add ? api().add(questionId) : api().remove(questionId)).C0(eye.b()).j0(jse.a()).subscribe(new ApiObserverCommon<Boolean>(1) {
            @Override
            public void onSuccess(Boolean ok) {
                Set<Long> set = new HashSet<>(favorites.getValue());
                if (add) {
                    set.add(questionId);
                } else {
                    set.remove(questionId);
                }
                favorites.setValue(set);
                done.onValue(add);
            }
        });
    }

    private Api api() {
        return ApiServiceFactory.getInstance().create(ApiHosts.getPrefixedUrl(course) + "/", Api.class);
    }

    public interface ValueCallback<T> {
        void onValue(T value);
    }
}
