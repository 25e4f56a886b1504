package unnamed;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Where the course data of the user is kept.
 */
public class CourseDataManager {
    private static final CourseDataManager INSTANCE = new CourseDataManager();

    // The user's notes and collected questions, by "courseId.questionId", as last loaded or saved.
    private final Map<String, String> notes = new HashMap<>();
    private final Set<String> collects = new HashSet<>();

    public static CourseDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * The store of the course chosen per user and course set.
     */
    public CommonPrefs getCoursePrefStore() {
        return DataSource.getPrefStore();
    }

    private static String key(int courseId, int questionId) {
        return courseId + "." + questionId;
    }

    /**
     * The user's note on a question, or null.
     */
    public synchronized String getNote(int courseId, int questionId) {
        return notes.get(key(courseId, questionId));
    }

    private synchronized void putNote(int courseId, int questionId, String note) {
        if (note == null || note.isEmpty()) {
            notes.remove(key(courseId, questionId));
        } else {
            notes.put(key(courseId, questionId), note);
        }
    }

    public synchronized boolean isCollected(int courseId, int questionId) {
        return collects.contains(key(courseId, questionId));
    }

    private synchronized void putCollected(int courseId, int questionId, boolean collected) {
        if (collected) {
            collects.add(key(courseId, questionId));
        } else {
            collects.remove(key(courseId, questionId));
        }
    }

    /**
     * Loads whether the user collected the questions and their notes; runs on the calling thread.
     * GET <base>/android/courses/{courseId}/questions/marks?ids=1,2,3 answering
     * {"datas":[{"questionId":1,"collected":true,"note":"..."}]} (note null or absent when none).
     */
    public void loadMarks(int courseId, int[] questionIds) throws ApiException {
        if (questionIds.length == 0) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (int id : questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/questions/marks?ids=" + ids;
        JSONArray datas = (JSONArray) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                JSONArray array = jsonData.optJSONArray("datas");
                return array == null ? new JSONArray() : array;
            }
        }.get();
        for (int i = 0; i < datas.length(); i++) {
            JSONObject mark = datas.optJSONObject(i);
            int questionId = mark.optInt("questionId");
            putCollected(courseId, questionId, mark.optBoolean("collected"));
            putNote(courseId, questionId, mark.isNull("note") ? null : mark.optString("note"));
        }
    }

    /**
     * Collects a question (POST <base>/android/courses/{courseId}/collects/{questionId}) or
     * takes it back (DELETE there); runs on the calling thread and keeps the new state.
     */
    public void saveCollected(int courseId, int questionId, final boolean collected) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/collects/" + questionId;
        new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Request.Builder buildRequest() {
                return collected ? super.buildRequest().post(RequestBody.create(new byte[0])) : super.buildRequest().delete();
            }

            @Override
            public Object parse(String rawData) {
                return rawData;
            }
        }.get();
        putCollected(courseId, questionId, collected);
    }

    /**
     * Saves the user's note on a question (PUT <base>/android/courses/{courseId}/notes/{questionId}
     * with {"content":"..."}), or deletes it when empty (DELETE there); runs on the calling thread
     * and keeps the new note.
     */
    public void saveNote(int courseId, int questionId, final String note) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/notes/" + questionId;
        new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Request.Builder buildRequest() {
                if (note == null || note.isEmpty()) {
                    return super.buildRequest().delete();
                }
                JsonObject body = new JsonObject();
                body.addProperty("content", note);
                return super.buildRequest().put(RequestBody.create(body.toString(), mediaType));
            }

            @Override
            public Object parse(String rawData) {
                return rawData;
            }
        }.get();
        putNote(courseId, questionId, note);
    }
}
