/*
 * Shows one course's bought lectures as a plain list of titles. The course prefix comes from the
 * arguments that createArgs builds, and the request runs once the view exists. Each response
 * replaces both the lectures list and the adapter, and row i shows the title of lectures.get(i).
 */
package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.ke.KeApi;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.ke.data.Lecture;

import java.util.ArrayList;
import java.util.List;

import unnamed.eye;
import unnamed.jse;

/** The lectures the user bought in one course (by its prefix), a title a row. */
public class LectureMyFragment extends Fragment {
    public static final String ARG_PREFIX = "kePrefix";
    public static final String ARG_NAME = "courseName";

    public final List<Lecture> lectures = new ArrayList<>();
    public ListView listView;

    /**
     * Builds the arguments for one page; only ARG_PREFIX is read back in this class.
     */
    public static Bundle createArgs(String prefix, String name) {
        Bundle args = new Bundle();
        args.putString(ARG_PREFIX, prefix);
        args.putString(ARG_NAME, name);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    /**
     * Split out of onCreateView so a subclass can give another layout; the view is not attached
     * here, since the fragment manager adds it to the container.
     */
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ke_lecture_my_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        listView = view.findViewById(R.id.list_view);
        // requireArguments throws if the fragment was made without arguments, so pages must be
        // built with createArgs. The observer is given the view's lifecycle owner rather than the
        // fragment.
        KeApi.create().getMyLectures(requireArguments().getString(ARG_PREFIX)).C0(eye.b()).j0(jse.a())
                .subscribe(new ApiObserverCommon<BaseRsp<List<Lecture>>>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(BaseRsp<List<Lecture>> rsp) {
                        // Titles are gathered in the same order as lectures, which keeps row
                        // positions and list indices in step; null data gives an empty list.
                        lectures.clear();
                        List<String> titles = new ArrayList<>();
                        if (rsp.getData() != null) {
                            for (Lecture lecture : rsp.getData()) {
                                lectures.add(lecture);
                                titles.add(lecture.getTitle());
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, titles));
                    }
                });
    }
}
