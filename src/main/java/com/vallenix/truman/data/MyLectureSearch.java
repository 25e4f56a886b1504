package com.vallenix.truman.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * One page of the user's lectures that match a search.
 */
public class MyLectureSearch extends BaseData {
    private List<Lecture> list;

    public List<Lecture> getList() {
        return list;
    }
}
