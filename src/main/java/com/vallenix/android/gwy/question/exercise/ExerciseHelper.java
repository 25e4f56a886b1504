package com.vallenix.android.gwy.question.exercise;

/**
 * Routes of an exercise by its sheet type.
 */
public class ExerciseHelper {
    /** The sheet type of an exercise made in recite mode. */
    public static final int SHEET_TYPE_RECITE = 151;

    public static String getExercisePath(String coursePrefix, long exerciseId, int sheetType) {
        return sheetType == SHEET_TYPE_RECITE
                ? String.format("/%s/exercise/recite/%s", coursePrefix, exerciseId)
                : String.format("/%s/exercise/%s", coursePrefix, exerciseId);
    }
}
