package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.Question;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's exercises and the questions they are made of: copies kept for the signed-in user,
 * and loading from the server (GET <base>/android/courses/{courseId}/exercises/{id}, GET
 * <base>/android/courses/{courseId}/questions?ids=1,2,3 answering {"datas":[Question..]}). The
 * load methods run on the calling thread.
 */
public class ExerciseStore {
    private static final ExerciseStore INSTANCE = new ExerciseStore();

    public static ExerciseStore getInstance() {
        return INSTANCE;
    }

    /**
     * The prefix of the keys this store keeps its exercises under.
     */
    protected String getKeyPrefix() {
        return "exercise";
    }

    private String exerciseKey(int courseId, int exerciseId) {
        return getKeyPrefix() + "." + courseId + "." + exerciseId;
    }

    private static String questionKey(int courseId, int questionId) {
        return "question." + courseId + "." + questionId;
    }

    /**
     * The kept copy, or null.
     */
    public Exercise getExercise(int courseId, int exerciseId) {
        return CacheStore.getInstance().get(exerciseKey(courseId, exerciseId), new TypeToken<Exercise>() {
        }, true);
    }

    public void saveExercise(int courseId, Exercise exercise) {
        CacheStore.getInstance().put(exerciseKey(courseId, exercise.getId()), exercise);
    }

    /**
     * The exercise as the server has it; the copy is kept.
     */
    public Exercise loadExercise(int courseId, int exerciseId) throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/exercises/" + exerciseId;
        Exercise exercise = (Exercise) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                return GsonProvider.fromJson(jsonData, Exercise.class);
            }
        }.get();
        saveExercise(courseId, exercise);
        return exercise;
    }

    /**
     * The kept copy of a question, or null.
     */
    public Question getQuestion(int courseId, int questionId) {
        return CacheStore.getInstance().get(questionKey(courseId, questionId), new TypeToken<Question>() {
        }, false);
    }

    /**
     * The questions of the ids in their order, asking the server only for those not kept yet.
     */
    public Question[] loadQuestions(int courseId, int[] questionIds) throws ApiException {
        Question[] questions = new Question[questionIds.length];
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < questionIds.length; i++) {
            questions[i] = getQuestion(courseId, questionIds[i]);
            if (questions[i] == null) {
                missing.append(missing.length() == 0 ? "" : ",").append(questionIds[i]);
            }
        }
        if (missing.length() > 0) {
            String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/questions?ids=" + missing;
            @SuppressWarnings("unchecked")
            List<Question> loaded = (List<Question>) new BaseApi(url, RequestPolicy.NORMAL) {
                @Override
                protected Object parseResult(JSONObject jsonData) {
                    JSONArray datas = jsonData.optJSONArray("datas");
                    return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(), new TypeToken<List<Question>>() {
                    }.getType());
                }
            }.get();
            for (Question question : loaded) {
                CacheManager.getInstance().put(questionKey(courseId, question.getId()), question.writeJson(), false);
                for (int i = 0; i < questionIds.length; i++) {
                    if (questionIds[i] == question.getId()) {
                        questions[i] = question;
                    }
                }
            }
        }
        return questions;
    }
}
