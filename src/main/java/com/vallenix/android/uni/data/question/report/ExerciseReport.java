package com.vallenix.android.uni.data.question.report;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.lotterycard.LotteryCard;

/**
 * The report of a handed-in exercise: the score of full marks, the share of users beaten
 * (scoreRank, 0.0 to 1.0), the paper's average, each question's answer, the statistics of the
 * mock exam it belongs to (jamStat) and a lottery card won, if any.
 */
public class ExerciseReport extends BaseData {
    private int exerciseId;
    private double score;
    private int fullMark;
    private double scoreRank;
    private double paperAverageScore;
    private String shareId;
    private AnswerReport[] answers;
    private JamStat jamStat;
    private LotteryCard lotteryCard;
    private int questionCount;
    private int correctCount;
    private int elapsedTime;
    private double paperScoreRank;
    private double[] trends;
    private double difficulty;
    private String difficultyInterval;
    private Keypoint[] keypoints;

    public int getExerciseId() {
        return exerciseId;
    }

    public double getScore() {
        return score;
    }

    public int getFullMark() {
        return fullMark;
    }

    public double getScoreRank() {
        return scoreRank;
    }

    public double getPaperAverageScore() {
        return paperAverageScore;
    }

    public String getShareId() {
        return shareId;
    }

    public AnswerReport[] getAnswers() {
        return answers;
    }

    public JamStat getJamStat() {
        return jamStat;
    }

    public LotteryCard getLotteryCard() {
        return lotteryCard;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Seconds spent answering.
     */
    public int getElapsedTime() {
        return elapsedTime;
    }

    /**
     * The share of the paper's takers the user beat, in percent (0 to 100).
     */
    public double getPaperScoreRank() {
        return paperScoreRank;
    }

    /**
     * The user's scores on papers of this kind, oldest first, this one last.
     */
    public double[] getTrends() {
        return trends;
    }

    public double getDifficulty() {
        return difficulty;
    }

    /**
     * The lowest and highest difficulty of the course's papers, as "min,max".
     */
    public String getDifficultyInterval() {
        return difficultyInterval;
    }

    /**
     * The exercise's keypoints, each with its questions' answered and correct counts.
     */
    public Keypoint[] getKeypoints() {
        return keypoints;
    }

    /**
     * All takers of a mock exam: how many, the highest and average scores and their spread.
     */
    public static class JamStat extends BaseData {
        private int totalUser;
        private double highestScore;
        private double avgScore;
        private double sigma;

        public int getTotalUser() {
            return totalUser;
        }

        public double getHighestScore() {
            return highestScore;
        }

        public double getAvgScore() {
            return avgScore;
        }

        public double getSigma() {
            return sigma;
        }
    }
}
