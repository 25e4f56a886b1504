package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.uni.data.question.Exercise;
import com.vallenix.android.uni.data.question.Question;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.report.ExerciseReport;

/**
 * The signed-in user's exercise data of a course: exercises and reports (kept copies and loading
 * them), whether the questions can be shown, and the questions the user marked.
 */
public class UserConfig {
    private static final UserConfig INSTANCE = new UserConfig();

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    private static String reportKey(int courseId, int exerciseId) {
        return "report." + courseId + "." + exerciseId;
    }

    private static String markKey(int courseId, int questionId) {
        return "marked." + courseId + "." + questionId;
    }

    public Exercise getLocalExercise(int courseId, int exerciseId) {
        return ExerciseStore.getInstance().getExercise(courseId, exerciseId);
    }

    /**
     * From the server (the copy is kept); runs on the calling thread.
     */
    public Exercise loadExercise(int courseId, int exerciseId) throws ApiException {
        return ExerciseStore.getInstance().loadExercise(courseId, exerciseId);
    }

    /**
     * Keeps the exercise; broadcast tells the lists of exercises ("update.exercise") to reload.
     */
    public void saveExercise(int courseId, Exercise exercise, boolean broadcast) {
        ExerciseStore.getInstance().saveExercise(courseId, exercise);
        if (broadcast) {
            BroadcastHelper.send("update.exercise");
        }
    }

    /**
     * For each question id, the id itself when the question can be shown, 0 when not. local reads
     * only the kept questions and gives null unless all are kept; otherwise the missing ones are
     * loaded from the server (on the calling thread), and those that cannot be had give 0.
     */
    public int[] loadQuestionData(int courseId, int[] questionIds, boolean local) {
        int[] result = new int[questionIds.length];
        Question[] questions = new Question[questionIds.length];
        for (int i = 0; i < questionIds.length; i++) {
            questions[i] = ExerciseStore.getInstance().getQuestion(courseId, questionIds[i]);
            if (questions[i] == null && local) {
                return null;
            }
        }
        if (!local) {
            try {
                questions = ExerciseStore.getInstance().loadQuestions(courseId, questionIds);
            } catch (ApiException e) {
                android.util.Log.w("UserConfig", "questions not loaded", e);
            }
        }
        for (int i = 0; i < questionIds.length; i++) {
            result[i] = questions[i] == null ? 0 : questionIds[i];
        }
        return result;
    }

    public ExerciseReport getLocalReport(int courseId, int exerciseId) {
        return CacheStore.getInstance().get(reportKey(courseId, exerciseId), new TypeToken<ExerciseReport>() {
        }, true);
    }

    /**
     * From the server (see ExerciseReportManager); the copy is kept. Runs on the calling thread.
     */
    public ExerciseReport loadReport(int courseId, int exerciseId) throws ApiException {
        ExerciseReport report = ExerciseReportManager.getInstance().getReport(courseId, exerciseId);
        CacheStore.getInstance().put(reportKey(courseId, exerciseId), report);
        return report;
    }

    /**
     * The kept report, or else the server's.
     */
    public ExerciseReport getExerciseReport(int courseId, int exerciseId) throws ApiException {
        ExerciseReport report = getLocalReport(courseId, exerciseId);
        return report != null ? report : loadReport(courseId, exerciseId);
    }

    public void saveReport(int courseId, ExerciseReport report) {
        CacheStore.getInstance().put(reportKey(courseId, report.getExerciseId()), report);
    }

    public boolean isMarked(int courseId, int questionId) {
        return "1".equals(CacheManager.getInstance().get(markKey(courseId, questionId), true));
    }

    public void setMarked(int courseId, int questionId, boolean marked) {
        CacheManager.getInstance().put(markKey(courseId, questionId), marked ? "1" : null, true);
    }

    /**
     * For each question id, the state (see AnswerStates) of the user's latest answer to it, which
     * the server keeps; local asks no server and gives all not answered. Runs on the calling thread.
     */
    public int[] getAnswerStates(int courseId, int[] questionIds, boolean local) throws ApiException {
        int[] states = new int[questionIds.length];
        if (local || questionIds.length == 0) {
            return states;
        }
        StringBuilder ids = new StringBuilder();
        for (int id : questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/answers?questionIds=" + ids;
        @SuppressWarnings("unchecked")
        java.util.List<UserAnswer> answers = (java.util.List<UserAnswer>) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(org.json.JSONObject jsonData) {
                org.json.JSONArray datas = jsonData.optJSONArray("datas");
                return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(),
                        new TypeToken<java.util.List<UserAnswer>>() {
                        }.getType());
            }
        }.get();
        for (UserAnswer answer : answers) {
            for (int i = 0; i < questionIds.length; i++) {
                if (questionIds[i] == answer.getQuestionId()) {
                    states[i] = AnswerStates.of(answer);
                }
            }
        }
        return states;
    }
}
