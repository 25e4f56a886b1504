package com.vallenix.android.zixi.common.data;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.common.data.BaseData;

/**
 * A lesson of a user's study room: the room (its status, 3 once it can be replayed, and its live
 * episode) and the exercise drilled in it (the question-bank sheet it is made from, and the
 * exercise once made).
 */
public class ZixiLesson extends BaseData {
    private long id;
    private String title;
    private StudyRoom studyRoom;
    private Exercise exercise;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public StudyRoom getStudyRoom() {
        return studyRoom;
    }

    public Exercise getExercise() {
        return exercise;
    }

    public static class StudyRoom extends BaseData {
        private int status;
        private PrefixEpisode episode;

        public int getStatus() {
            return status;
        }

        public PrefixEpisode getEpisode() {
            return episode;
        }
    }

    public static class Exercise extends BaseData {
        private String tikuPrefix;
        public long tiSheetId;
        public long tikuExerciseId;

        public String getTikuPrefix() {
            return tikuPrefix;
        }

        public long getTikuExerciseId() {
            return tikuExerciseId;
        }
    }
}
