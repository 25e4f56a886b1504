/*
 * Builds a GET request for the solutions of a slice of question ids and parses the reply into an
 * array of QuestionWithSolution; getSolutions runs it and casts the result.
 */
package unnamed;

import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The solutions of fetchSize questions from index on in a list of question ids of a course:
 * GET <base>/android/courses/{courseId}/solutions?ids=1,2,3 answering
 * {"datas":[QuestionWithSolution..]}.
 */
public class SolutionApi extends BaseApi {

    public SolutionApi(int courseId, int index, int fetchSize, int[] questionIds) {
        this(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/solutions", index, fetchSize, questionIds);
    }

    protected SolutionApi(String url, int index, int fetchSize, int[] questionIds) {
        super(url + "?ids=" + joinIds(questionIds, index, fetchSize), RequestPolicy.NORMAL);
    }

    private static String joinIds(int[] questionIds, int index, int fetchSize) {
        StringBuilder ids = new StringBuilder();
        // The upper bound is clamped to the array length. For example, 5 ids with index 3 and
        // fetchSize 10 give indices 3 and 4 only. An index at or past the end gives an empty ids
        // value.
        for (int i = index; i < Math.min(questionIds.length, index + fetchSize); i++) {
            ids.append(ids.length() == 0 ? "" : ",").append(questionIds[i]);
        }
        return ids.toString();
    }

    @Override
    protected Object parseResult(JSONObject jsonData) {
        JSONArray datas = jsonData.optJSONArray("datas");
        // A missing datas array parses as an empty array, never null.
        return GsonProvider.get().fromJson(datas == null ? "[]" : datas.toString(), QuestionWithSolution[].class);
    }

    /**
     * Sends the request on this thread.
     */
    public QuestionWithSolution[] getSolutions() throws ApiException {
        return (QuestionWithSolution[]) get();
    }
}
