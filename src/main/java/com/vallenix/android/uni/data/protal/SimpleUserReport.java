package com.vallenix.android.uni.data.protal;

import com.vallenix.android.common.data.BaseData;

/**
 * A user's overall numbers for a course: questions answered, days practised and the forecast
 * score with its spread among all users.
 */
public class SimpleUserReport extends BaseData {
    private int answerCount;
    private int exerciseDay;
    private double forecastScore = -1;
    private double avgForecastScore;
    private double maxForecastScore;
    private int fullMark;
    private double sigma;

    public int getAnswerCount() {
        return answerCount;
    }

    public int getExerciseDay() {
        return exerciseDay;
    }

    /**
     * A negative score means there is no forecast yet.
     */
    public boolean hasForcastScore() {
        return forecastScore >= 0;
    }

    /**
     * Whether a forecast was made: none is -1.
     */
    public boolean hasForecastScore() {
        return forecastScore >= 0;
    }

    public double getForecastScore() {
        return forecastScore;
    }

    public void setForecastScore(double forecastScore) {
        this.forecastScore = forecastScore;
    }

    public double getAvgForecastScore() {
        return avgForecastScore;
    }

    public void setAvgForecastScore(double avgForecastScore) {
        this.avgForecastScore = avgForecastScore;
    }

    public void setMaxForecastScore(double maxForecastScore) {
        this.maxForecastScore = maxForecastScore;
    }

    public int getFullMark() {
        return fullMark;
    }

    public void setFullMark(int fullMark) {
        this.fullMark = fullMark;
    }

    public double getSigma() {
        return sigma;
    }

    public void setSigma(double sigma) {
        this.sigma = sigma;
    }
}
