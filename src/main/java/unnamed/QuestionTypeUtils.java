/*
 * Static helpers for question data. They join IdName names, read a question's option-sub accessory
 * name, sort integer question type codes into groups, map codes to display labels, and test
 * whether answers or strings hold content. The groups overlap: isChoiceType is the union of four
 * other checks, and isSingleOrMultiType matches exactly the codes of isSingleChoiceType and
 * isMultiChoiceType together.
 */
package unnamed;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.OptionSubAccessory;

import java.util.List;

public class QuestionTypeUtils {

    /**
     * Returns an empty string when CollectionUtils.isEmpty reports the list empty; otherwise the
     * list is copied to an array and joined by joinNames.
     */
    public static String joinIdNames(List<IdName> idNames){
        if (CollectionUtils.isEmpty(idNames)){
            return "";
        }
        return joinNames(idNames.toArray(new IdName[]{}));
    }

    public static String joinNames(IdName[] idNames) {
        if (ArrayUtils.isEmpty(idNames)) {
            return "";
        }
        // Joins the names with a full-width semicolon and no trailing separator: names A, B and C
        // give "A；B；C", and a single name comes back unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append(idNames[0].getName());
        for (int i = 1; i < idNames.length; i++) {
            sb.append("；").append(idNames[i].getName());
        }
        return sb.toString();
    }

    /**
     * Returns null for a null question, for empty accessories, or when the accessory found for 103
     * is not an OptionSubAccessory, so callers must handle null.
     */
    public static String getOptionSubName(Question question) {
        if (question == null){
            return null;
        }
        if (CollectionUtils.isEmptyOrNull(question.getAccessories())) {
            return null;
        }
        Accessory subAccessory = AccessoryUtils.getAccessory(question.getAccessories(), 103);
        if (subAccessory instanceof OptionSubAccessory) {
            return ((OptionSubAccessory) subAccessory).getName();
        }
        return null;
    }

    /**
     * True when the code belongs to any of the four groups: for example, 5 passes through
     * isJudgeType and 101 through isWritingType.
     */
    public static boolean isChoiceType(int questionType) {
        return isSingleOrMultiType(questionType) || isJudgeType(questionType) || isSpecialType(questionType) || isWritingType(questionType);
    }

    public static boolean isSingleOrMultiType(int questionType) {
        return questionType == 1
                || questionType == 2
                || questionType == 3
                || questionType == 4
                || questionType == 71
                || questionType == 73
                || questionType == 76
                || questionType == 6;
    }

    public static boolean isMultiChoiceType(int questionType) {
        return questionType == 2
                || questionType == 3
                || questionType == 73
                || questionType == 76;
    }

    public static boolean isSingleChoiceType(int questionType) {
        return questionType == 1
                || questionType == 4
                || questionType == 71
                || questionType == 6;

    }

    public static boolean isSpecialType(int questionType) {
        return questionType == 61
                || questionType == 72
                || questionType == 74
                || questionType == 89;
    }

    public static boolean isJudgeType(int questionType) {
        return questionType == 5;
    }

    public static boolean isWritingType(int questionType) {
        return 101 == questionType
                || 102 == questionType
                || 103 == questionType
                || 104 == questionType
                || 22 == questionType
                || 24 == questionType
                || 21 == questionType
                || 23 == questionType
                || 25 == questionType;

    }

    /**
     * Tests the codes in order and returns the first label that matches, or an empty string for an
     * unknown code; for example, 73 returns the same label as 2.
     */
    public static String getQuestionTypeLabel(int type) {

        if (type == 1 || type == 71) {
            return "单选题";
        }
        if (type == 2 || type == 73) {
            return "多选题";
        }
        if (type == 3) {
            return "不定项";
        }
        if (type == 4) {
            return "完形填空";
        }
        if (type == 5) {
            return "判断题";
        }
        if (type == 6) {
            return "阅读理解7选5";
        }
        if (type == 11) {
            return "证明题";
        }
        if (type == 12) {
            return "论述题";
        }
        if (type == 13) {
            return "计算题";
        }
        if (type == 14) {
            return "阅读理解";
        }
        if (type == 15) {
            return "分析题";
        }
        if (type == 16) {
            return "改错题";
        }
        if (type == 1042 || type == 72 || type == 61 || type == 81) {
            return "填空题";
        }
        if (type == 103 || type == 102) {
            return "写作题";
        }
        if (type == 84 || type == 91) {
            return "连线题";
        }
        if (type == 90) {
            return "问题";
        }
        if (type == 101) {
            return "翻译";
        }
        if (type == 102 || type == 103) {
            return "作文";
        }
        if (type == 2053) {
            return "匹配题";
        }
        if (type == 2054) {
            return "选词填空";
        }
        if (type == 2055) {
            return "排序题";
        }
        return "";
    }

    /**
     * True only when both the UserAnswer and its inner answer are non-null; an answer object whose
     * inner answer is null counts as no answer.
     */
    public static boolean hasAnswer(UserAnswer answer) {
        return answer != null && answer.getAnswer() != null;
    }

    /**
     * Returns true at the first element StringUtil.hasText accepts. An array ListUtils.isEmpty
     * reports empty, or one whose elements all fail, gives false.
     */
    public static boolean hasNonEmpty(String[] texts) {
        if (ListUtils.isEmpty(texts)) {
            return false;
        }

        for (String text : texts) {
            if (StringUtil.hasText(text)) {
                return true;
            }
        }

        return false;
    }

}
