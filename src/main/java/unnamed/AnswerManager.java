package unnamed;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.data.list.QKeypoint;
import com.vallenix.android.uni.data.question.UserAnswer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The user's latest answer to each question (kept for the signed-in user, and loaded with GET
 * <base>/android/courses/{courseId}/answers?questionIds=1,2 answering {"datas":[UserAnswer..]}),
 * and the keypoints of the user's question lists (GET
 * <base>/android/courses/{courseId}/{collects|notes|errors}/keypoints answering
 * {"datas":[QKeypoint..]}).
 */
public class AnswerManager {
    private static final AnswerManager INSTANCE = new AnswerManager();

    public static AnswerManager getInstance() {
        return INSTANCE;
    }

    private static String answerKey(int courseId, int questionId) {
        return "answer." + courseId + "." + questionId;
    }

    private static String keypointsKey(int courseId, QuestionSource source) {
        return "keypoints." + source.getPath() + "." + courseId;
    }

    /**
     * The kept answers, in the order of the ids; null where none is kept.
     */
    public UserAnswer[] loadUserAnswers(int courseId, int[] questionIds) {
        UserAnswer[] answers = new UserAnswer[questionIds.length];
        for (int i = 0; i < questionIds.length; i++) {
            answers[i] = CacheStore.getInstance().get(answerKey(courseId, questionIds[i]), new TypeToken<UserAnswer>() {
            }, true);
        }
        return answers;
    }

    public void saveUserAnswers(int courseId, Collection<UserAnswer> answers) {
        for (UserAnswer answer : answers) {
            CacheStore.getInstance().put(answerKey(courseId, answer.getQuestionId()), answer);
        }
    }

    /**
     * The server's answers to the questions, kept under keepCourseId; runs on the calling thread.
     */
    public List<UserAnswer> fetchUserAnswers(int courseId, int[] questionIds, int keepCourseId) throws ApiException {
        StringBuilder ids = new StringBuilder();
        for (int id : questionIds) {
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/answers?questionIds=" + ids;
        @SuppressWarnings("unchecked")
        List<UserAnswer> answers = (List<UserAnswer>) new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                JSONArray datas = jsonData.optJSONArray("datas");
                return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(), new TypeToken<List<UserAnswer>>() {
                }.getType());
            }
        }.get();
        saveUserAnswers(keepCourseId, answers);
        return answers;
    }

    /**
     * The keypoints of one of the user's question lists. Off the main thread they are loaded from
     * the server and kept; on the main thread, or when loading fails, the kept list is given.
     */
    public List<QKeypoint> getKeypoints(int courseId, QuestionSource source) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/" + source.getPath() + "/keypoints";
            try {
                @SuppressWarnings("unchecked")
                List<QKeypoint> keypoints = (List<QKeypoint>) new BaseApi(url, RequestPolicy.NORMAL) {
                    @Override
                    protected Object parseResult(JSONObject jsonData) {
                        JSONArray datas = jsonData.optJSONArray("datas");
                        return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(), new TypeToken<List<QKeypoint>>() {
                        }.getType());
                    }
                }.get();
                CacheStore.getInstance().put(keypointsKey(courseId, source), keypoints);
                return keypoints;
            } catch (ApiException e) {
                android.util.Log.w("AnswerManager", "keypoints not loaded", e);
            }
        }
        List<QKeypoint> kept = CacheStore.getInstance().get(keypointsKey(courseId, source), new TypeToken<List<QKeypoint>>() {
        }, true);
        return kept == null ? new ArrayList<QKeypoint>() : kept;
    }

    /**
     * The keypoint with the id: the given one or one under it, else null.
     */
    public QKeypoint findMatchingKeypoint(QKeypoint keypoint, int keypointId) {
        if (keypoint == null) {
            return null;
        }
        if (keypoint.getId() == keypointId) {
            return keypoint;
        }
        if (keypoint.getChildren() != null) {
            for (QKeypoint child : keypoint.getChildren()) {
                QKeypoint match = findMatchingKeypoint(child, keypointId);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    /**
     * Loads the user's answers to some questions of a course from the server (see
     * AnswerManager.fetchUserAnswers), keeping them under the second course id.
     */
    public static class UserAnswerLoader {
        private final AnswerManager manager;
        private final int courseId;
        private final int[] questionIds;
        private final int keepCourseId;

        public UserAnswerLoader(AnswerManager manager, int courseId, int[] questionIds, int keepCourseId) {
            this.manager = manager;
            this.courseId = courseId;
            this.questionIds = questionIds;
            this.keepCourseId = keepCourseId;
        }

        /**
         * Runs on the calling thread; activity is the screen waiting, or null.
         */
        public List<UserAnswer> load(FbActivity activity) throws ApiException {
            return manager.fetchUserAnswers(courseId, questionIds, keepCourseId);
        }
    }
}
