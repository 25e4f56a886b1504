package unnamed;

/**
 * The solutions of a mock exam's questions, given once the exam is over: GET
 * <base>/android/{coursePrefix}/mkds/exercises/{exerciseId}/solutions?ids=1,2,3 answering
 * {"datas":[QuestionWithSolution..]}; the mock exam screens name the exam's exercise by the exam's
 * id.
 */
public class MkdsSolutionApi extends SolutionApi {

    public MkdsSolutionApi(int index, int fetchSize, int[] questionIds, int exerciseId) {
        super(MkdsApi.baseUrl() + "/exercises/" + exerciseId + "/solutions", index, fetchSize, questionIds);
    }
}
