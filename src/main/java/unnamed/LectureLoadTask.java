package unnamed;

import com.vallenix.truman.data.Lecture;

import org.json.JSONObject;

/**
 * A lecture in full (teachers, episodes, whether the user has it), by id.
 */
public class LectureLoadTask extends BaseObjectApi<Object> {

    public LectureLoadTask(int lectureId) {
        super(ApiUrl.HOST + "/lectures/" + lectureId, RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        return GsonProvider.fromJson(json.optJSONObject("data"), Lecture.class);
    }
}
