/*
 * Builds the form a new exercise is created from. Each static gen* factory passes one of the type
 * constants to the private constructor and fills only the fields that type uses. Every other field
 * keeps its Java default, 0 or null. Because the constructor is private, type is always one of the
 * five constants and is fixed once set. The two-argument paper and three-argument sprint factories
 * build on the shorter ones and add one field.
 */
package com.vallenix.android.uni.api.question;

import com.vallenix.android.common.data.BaseData;

/**
 * Creating an exercise of a course from a form that says what it is made of.
 */
public class CreateExerciseApi {

    /**
     * What a new exercise is made of: its type, and the paper, sprint, sheet or template (with a
     * question count) it comes from. Sent as JSON.
     */
    public static class CreateExerciseForm extends BaseData {
        public static final String TYPE_PAPER = "paper";
        public static final String TYPE_SPRINT = "sprint";
        public static final String TYPE_HOMEWORK = "homework";
        public static final String TYPE_TEMPLATE = "template";
        public static final String TYPE_KEYPOINT = "keypoint";

        /**
         * Fields a form's type does not use stay 0, and template stays null, so a paper form
         * carries sprintId 0 and questionCount 0.
         */
        private String type;
        private int paperId;
        private int categoryId;
        private int sprintType;
        private int sprintId;
        private int sheetId;
        private String template;
        private int questionCount;
        private int keypointId;
        private int sheetType;
        private int mode;

        private CreateExerciseForm(String type) {
            this.type = type;
        }

        public static CreateExerciseForm genPaperForm(int paperId) {
            CreateExerciseForm form = new CreateExerciseForm(TYPE_PAPER);
            form.paperId = paperId;
            return form;
        }

        /**
         * Example: genPaperForm(7, 3) gives type "paper", paperId 7 and categoryId 3, with every
         * other number 0.
         */
        public static CreateExerciseForm genPaperForm(int paperId, int categoryId) {
            CreateExerciseForm form = genPaperForm(paperId);
            form.categoryId = categoryId;
            return form;
        }

        /**
         * An exercise of one keypoint's questions; sheetType tells plain practice (3) from recite
         * (151), mode is the practice mode.
         */
        public static CreateExerciseForm genKeypointForm(int keypointId, int sheetType, int mode) {
            // keypointId, sheetType and mode are set only here, so they are 0 on forms of every
            // other type.
            CreateExerciseForm form = new CreateExerciseForm(TYPE_KEYPOINT);
            form.keypointId = keypointId;
            form.sheetType = sheetType;
            form.mode = mode;
            return form;
        }

        public static CreateExerciseForm genSprintForm(int sprintType, int sprintId) {
            CreateExerciseForm form = new CreateExerciseForm(TYPE_SPRINT);
            form.sprintType = sprintType;
            form.sprintId = sprintId;
            return form;
        }

        /**
         * Keeps type "sprint" from the two-argument form and adds the paper id, so a sprint form
         * can name a paper as well.
         */
        public static CreateExerciseForm genSprintForm(int sprintType, int sprintId, int paperId) {
            CreateExerciseForm form = genSprintForm(sprintType, sprintId);
            form.paperId = paperId;
            return form;
        }

        public static CreateExerciseForm genHomeworkForm(int sheetId) {
            CreateExerciseForm form = new CreateExerciseForm(TYPE_HOMEWORK);
            form.sheetId = sheetId;
            return form;
        }

        /**
         * The only factory that sets a string besides type; template is taken as given, null
         * included.
         */
        public static CreateExerciseForm genTemplateForm(String template, int questionCount) {
            CreateExerciseForm form = new CreateExerciseForm(TYPE_TEMPLATE);
            form.template = template;
            form.questionCount = questionCount;
            return form;
        }

        public String getType() {
            return type;
        }

        public int getPaperId() {
            return paperId;
        }
    }
}
