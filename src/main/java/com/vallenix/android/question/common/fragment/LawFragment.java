package com.vallenix.android.question.common.fragment;

import android.os.Bundle;

import com.vallenix.android.business.question.data.accessory.LawAccessory;

import unnamed.GsonProvider;

/** The laws a solution cites, opened from its law section: the question bank's law card. */
public class LawFragment extends com.vallenix.android.uni.fragment.loaddata.LawFragment {

    public static LawFragment newInstance(String tiCourse, LawAccessory accessory) {
        LawFragment fragment = new LawFragment();
        Bundle args = new Bundle();
        args.putString("accessory", GsonProvider.toJson(accessory));
        args.putString("tiCourse", tiCourse);
        fragment.setArguments(args);
        return fragment;
    }
}
