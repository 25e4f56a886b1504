package com.vallenix.android.uni.feature.homework.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A homework given to the user: the homework (its sheet of questions, published when), the
 * user's exercise on it and its status (-1 not started, 0 started, 1 handed in).
 */
public class UserHomework extends BaseData {
    private Homework homework;
    private long exerciseId;
    private int status = -1;

    public Homework getHomework() {
        return homework;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getStatus() {
        return status;
    }

    public static class Homework extends BaseData {
        private long id;
        private String name;
        private long publishTime;
        private Sheet sheet;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public Sheet getSheet() {
            return sheet;
        }
    }

    public static class Sheet extends BaseData {
        private int id;

        public int getId() {
            return id;
        }
    }
}
