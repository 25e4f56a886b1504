package com.vallenix.truman.fragment;

import com.vallenix.truman.data.Lecture;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the full List<Lecture> type, which erasure would otherwise lose when the cache is
 * read.
 */
final class MyLectureAllFragment$3 extends TypeToken<List<Lecture>>
{

    MyLectureAllFragment$3(MyLectureAllFragment myLectureAllFragment)
    {
    }
}
