package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.question.Exercise;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Creates an exercise of a course: POST <base>/android/courses/{courseId}/exercises with the form
 * (a CreateExerciseForm or an ExerciseRequest) as JSON; the reply is the new Exercise.
 */
public class CreateExerciseApi extends BaseApi {

    public CreateExerciseApi(int courseId, BaseData form) {
        this(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/exercises", form.writeJson());
    }

    protected CreateExerciseApi(String url, String body) {
        super(url, body);
    }

    @Override
    protected Request.Builder buildRequest() {
        return super.buildRequest().post(RequestBody.create((String) form, mediaType));
    }

    @Override
    protected Object parseResult(JSONObject jsonData) {
        return GsonProvider.fromJson(jsonData, Exercise.class);
    }

    /**
     * Sends the request on this thread.
     */
    public Exercise create() throws ApiException {
        return (Exercise) get();
    }
}
