package unnamed;

import com.vallenix.android.common.data.BaseData;

/**
 * What exercise to create: a practice on a keypoint or on the questions of a keypoint the user got
 * wrong (with a number of questions), or a quick practice picked by the server. Passed to the question screen as JSON ("exercise.request").
 */
public class ExerciseRequest extends BaseData {
    public static final String TYPE_KEYPOINT = "keypoint";
    public static final String TYPE_QUICK = "quick";
    public static final String TYPE_ERROR = "error";

    private String type;
    private int keypointId;
    private int questionCount;

    private ExerciseRequest(String type, int keypointId, int questionCount) {
        this.type = type;
        this.keypointId = keypointId;
        this.questionCount = questionCount;
    }

    public static ExerciseRequest forKeypoint(int keypointId, int questionCount) {
        return new ExerciseRequest(TYPE_KEYPOINT, keypointId, questionCount);
    }

    /**
     * A practice on the questions of a keypoint the user got wrong.
     */
    public static ExerciseRequest forErrorKeypoint(int keypointId, int questionCount) {
        return new ExerciseRequest(TYPE_ERROR, keypointId, questionCount);
    }

    public static ExerciseRequest quick() {
        return new ExerciseRequest(TYPE_QUICK, 0, 0);
    }
}
