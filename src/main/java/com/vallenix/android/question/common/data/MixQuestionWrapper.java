package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Questions fetched by id, in the order asked for.
 */
public class MixQuestionWrapper extends BaseData {
    public List<MixQuestion> questions;
    /** The materials of all the questions; a question names its own by their places here. */
    public List<Material> materials;

    public static class MixQuestion extends Question {
        public int[] materialIndexes;
    }
}
