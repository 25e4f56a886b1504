package unnamed;

import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;

import java.util.Arrays;

/**
 * The solutions of every question of a material (a passage several questions share):
 * GET <base>/android/courses/{courseId}/materials/{materialId}/solutions answering
 * {"datas":[QuestionWithSolution..]}; syncCall gives them as a list.
 */
public class MaterialSolutionTask {
    private final SolutionApi api;

    public MaterialSolutionTask(int courseId, int materialId) {
        api = new SolutionApi(HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/materials/" + materialId + "/solutions",
                0, 0, new int[0]) {
        };
    }

    /**
     * Sends the request on this thread.
     */
    public Object syncCall(Object caller) throws ApiException {
        return Arrays.asList(api.getSolutions());
    }
}
