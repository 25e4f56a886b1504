/*
 * State of one question-bank home card. The favourite quiz sets the course set, and currentCourse
 * selects one entry of courseList. The loaded menu, banners, report, raw JSON blocks and
 * per-prefix maps hang off the card. course() resolves currentCourse against courseList, and the
 * prefix and title getters fall back when it finds nothing. Parcelling writes the whole card as
 * one Gson JSON string and reads it back the same way.
 */
package com.vallenix.android.module.home.tiku.cardloader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.ti.keypoint.BriefExerciseInfo;
import com.vallenix.android.module.home.banner.BannerData;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.protal.SimpleUserReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppSettings;

/**
 * One page of the question-bank home: a course of the user's favourite quiz, with what was loaded
 * for it (menu, banners, report, keypoints). It travels in a Bundle as its JSON.
 */
public class Card implements Parcelable {
    public FavoriteQuiz favoriteQuiz;
    public int currentCourse;
    public List<CourseWithConfig> courseList;
    public MenuInfo menuInfo;
    public BannerData banner;
    public SimpleUserReport userReport;
    /**
     * Kept as raw JSON objects rather than typed classes, so they pass through Gson and the parcel
     * unchanged.
     */
    public JsonObject briefExerciseInfo;
    public JsonObject essayPdpgConstData;
    public Map<String, List<Keypoint>> coursePrefixToKeyPoints = new HashMap<>();
    public boolean infoLoaded;
    public Map<String, BriefExerciseInfo> coursePrefixToLastUnfinishedExercise = new HashMap<>();

    public int getCurrentCourse() {
        return currentCourse;
    }

    public int getQuizId() {
        // 0 stands for "no favourite quiz" when none is set.
        return favoriteQuiz == null ? 0 : favoriteQuiz.getQuizId();
    }

    public String getCourseSetPrefix() {
        return favoriteQuiz == null || favoriteQuiz.getCourseSet() == null ? null : favoriteQuiz.getCourseSet().getPrefix();
    }

    /**
     * The prefix of the chosen lecture course set, which the lecture routes of a card's menu name.
     */
    public String getKeCoursetSetPrefix() {
        // This comes from the app-wide setting, not from the card, so every card returns the same
        // value.
        return AppSettings.getInstance().getCoursePrefix();
    }

    /**
     * Linear search for the course whose id equals currentCourse. Returns null when the list is
     * null or no id matches.
     */
    private CourseWithConfig course() {
        if (courseList != null) {
            for (CourseWithConfig course : courseList) {
                if (course.getId() == currentCourse) {
                    return course;
                }
            }
        }
        return null;
    }

    public String getCurrentCoursePrefix() {
        CourseWithConfig course = course();
        // Example: if currentCourse is 7 and no course in courseList has id 7, the course set's
        // prefix is used instead. That value can itself be null when there is no favourite quiz or
        // course set.
        return course == null ? getCourseSetPrefix() : course.getPrefix();
    }

    /**
     * The card's title: its course's name.
     */
    public String genCardTitle() {
        CourseWithConfig course = course();
        // An empty title, not null, when the current course cannot be found.
        return course == null ? "" : course.getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entire card, including everything loaded into it, becomes one JSON string. Every
        // field must therefore be something Gson can write, and a large card makes a large parcel.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            // Reading mirrors writeToParcel exactly: one string, parsed back into a new Card by
            // Gson.
            return new Gson().fromJson(source.readString(), Card.class);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
