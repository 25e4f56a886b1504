/*
 * Loads the lecture courses in onCreate, keeps the first one as the course searched and shows its
 * short name. Each press of the search button sends the typed keyword with that course's prefix
 * and replaces the result list with the returned titles. Until the courses arrive, or if none
 * arrive, a search does nothing.
 */
package com.vallenix.android.ke.search;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.ke.KeApi;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.ke.data.Lecture;

import java.util.ArrayList;
import java.util.List;

import unnamed.eye;
import unnamed.jse;

/** Searches the lectures of a course by a word of their title; the course is the first of the list. */
public class SearchLectureActivity extends BaseActivity {
    /**
     * Holds the base LectureCourse type, so the ke subclass instances from the response can be
     * added as they are.
     */
    public final List<LectureCourse> courses = new ArrayList<>();
    public LectureCourse course;
    public final List<Lecture> lectures = new ArrayList<>();
    public EditText keywordView;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywordView = findViewById(R.id.search_keyword);
        listView = findViewById(R.id.list_view);
        // The keyword is sent as typed, an empty one included.
        findViewById(R.id.search_button).setOnClickListener(v -> search(keywordView.getText().toString()));
        KeApi.create().getCourses().C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<com.vallenix.android.ke.data.LectureCourse>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<com.vallenix.android.ke.data.LectureCourse>> rsp) {
                        courses.clear();
                        if (rsp.getData() != null) {
                            courses.addAll(rsp.getData());
                        }
                        initCourses();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ke_search_lecture_activity;
    }

    /** Takes the first course as the one searched and shows its name. */
    public void initCourses() {
        // Only the first course is used; an empty list clears the course and the shown name.
        course = courses.isEmpty() ? null : courses.get(0);
        ((TextView) findViewById(R.id.search_course)).setText(course == null ? "" : course.getShortName());
    }

    public void search(String keyword) {
        // Without a course there is no prefix to search under, so no request is made.
        if (course == null) {
            return;
        }
        KeApi.create().searchLectures(course.getPrefix(), keyword).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<Lecture>>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<List<Lecture>> rsp) {
                        // lectures and titles are filled in the same order, so row i is
                        // lectures.get(i); each search gives the list a new adapter in place of
                        // the old one.
                        lectures.clear();
                        List<String> titles = new ArrayList<>();
                        if (rsp.getData() != null) {
                            for (Lecture lecture : rsp.getData()) {
                                lectures.add(lecture);
                                titles.add(lecture.getTitle());
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(SearchLectureActivity.this,
                                android.R.layout.simple_list_item_1, titles));
                    }
                });
    }
}
