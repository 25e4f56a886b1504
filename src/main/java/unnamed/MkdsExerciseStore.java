package unnamed;

import com.vallenix.android.uni.data.course.CourseWithConfig;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.logic.CourseManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's mock exam exercises, kept apart from the other exercises; the exercise of an exam
 * is found with GET <base>/android/{prefix}/mkds/{mkdsId}/exercise (404 while the user has none).
 */
public class MkdsExerciseStore extends ExerciseStore {
    private static final MkdsExerciseStore INSTANCE = new MkdsExerciseStore();
    private static final Map<Integer, String> EXAM_PREFIXES = new HashMap<>();

    public static MkdsExerciseStore getInstance() {
        return INSTANCE;
    }

    @Override
    protected String getKeyPrefix() {
        return "mkds.exercise";
    }

    /**
     * The user's exercise in the exam of a course given by its prefix, or null when there is none
     * yet; its id is kept for the exam. Runs on the calling thread.
     */
    public Exercise findMkdsExercise(String coursePrefix, int mkdsId) throws ApiException {
        synchronized (EXAM_PREFIXES) {
            EXAM_PREFIXES.put(mkdsId, coursePrefix);
        }
        String url = HostConfig.getBaseUrl() + "/android/" + coursePrefix + "/mkds/" + mkdsId + "/exercise";
        Exercise exercise;
        try {
            exercise = (Exercise) new BaseApi(url, RequestPolicy.NORMAL) {
                @Override
                protected Object parseResult(JSONObject jsonData) {
                    return GsonProvider.fromJson(jsonData, Exercise.class);
                }
            }.get();
        } catch (HttpApiException e) {
            if (e.getStatusCode() == 404) {
                return null;
            }
            throw e;
        }
        MkdsProgressManager.getInstance().setExerciseId(mkdsId, exercise.getId());
        return exercise;
    }

    /**
     * The course prefix the exam was last looked up under, else the prefix of the loaded course,
     * else the current course's.
     */
    static String coursePrefix(int courseId, int mkdsId) {
        synchronized (EXAM_PREFIXES) {
            if (EXAM_PREFIXES.get(mkdsId) != null) {
                return EXAM_PREFIXES.get(mkdsId);
            }
        }
        CourseWithConfig[] courses = CourseManager.getInstance().courses;
        if (courses != null) {
            for (CourseWithConfig course : courses) {
                if (course.getId() == courseId) {
                    return course.getPrefix();
                }
            }
        }
        return CourseManager.getInstance().getCoursePrefix();
    }

    /**
     * The user's exercise in the exam of a course (null if none), kept under courseId.
     */
    public Exercise getMkdsExercise(int courseId, int mkdsId) throws ApiException {
        Exercise exercise = findMkdsExercise(coursePrefix(courseId, mkdsId), mkdsId);
        if (exercise != null) {
            saveExercise(courseId, exercise);
        }
        return exercise;
    }
}
