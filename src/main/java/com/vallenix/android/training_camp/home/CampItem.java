package com.vallenix.android.training_camp.home;

/** A training camp of the course, and the class type (course set, quiz, course) bought for it. */
public class CampItem {

    /** The quiz and course that a camp's class belongs to. */
    public static class PurchaseClassType {
        private int courseSetId;
        private int quizId;
        private String quizName;
        private int courseId;

        public int getCourseSetId() {
            return courseSetId;
        }

        public int getQuizId() {
            return quizId;
        }

        public String getQuizName() {
            return quizName;
        }

        public int getCourseId() {
            return courseId;
        }
    }

    private long campId;
    private String name;
    private PurchaseClassType currPurchaseClassType;

    public long getCampId() {
        return campId;
    }

    public String getName() {
        return name;
    }

    public PurchaseClassType getCurrPurchaseClassType() {
        return currPurchaseClassType;
    }
}
