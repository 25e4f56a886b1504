package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * A question with its solution: the question's content and accessories, the correct answer, the
 * solution text (UBB) and its labelled accessories, keypoints, flags and source.
 */
public class Solution extends BaseData {
    public long id;
    public int type;
    public String content;
    public Accessory[] accessories;
    public Material material;
    public Answer correctAnswer;
    public String solution;
    public Accessory[] solutionAccessories;
    public List<Keypoint> keypoints;
    public IdName[] flags;
    public String source;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Accessory[] getAccessories() {
        return accessories;
    }

    /** Whether UBB text is missing or blank. */
    public static boolean isEmptyUbb(String ubb) {
        return ubb == null || ubb.trim().isEmpty();
    }

    /** The material a question is asked on, with its own accessories. */
    public static class Material extends BaseData {
        public long id;
        public String content;
        public Accessory[] accessories;
    }
}
