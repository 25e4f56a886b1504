/*
 * onCreateView builds a plain ListView backed by an ArrayAdapter of labels. On every resume,
 * onResume fetches the keypoints of the named list through KeypointListTask and refills both the
 * keypoints field and the adapter. A tap looks up a keypoint by its row position, then either
 * starts an exercise or opens a solutions screen. The hosting activity has to be a
 * BaseCourseActivity, because the course id and the task call both cast to it.
 */
package com.vallenix.android.uni.fragment.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.question.WrongSolutionActivity;
import com.vallenix.android.uni.api.KeypointListTask;
import com.vallenix.android.uni.data.Keypoint;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ExerciseRequest;

/**
 * The keypoints where the user has wrong questions, with how many. In practice mode a tap starts a
 * practice on them; otherwise it opens their solutions. Given another of the user's lists
 * ("collects", "notes") and its solution screen, it lists that one's keypoints the same way.
 */
public class ErrorHistoryFragment extends Fragment {
    /**
     * Kept parallel to the adapter: row i shows keypoints.get(i). Both are refilled together in
     * onSuccess, so a tap's position indexes this list.
     */
    private final List<Keypoint> keypoints = new ArrayList<>();
    /**
     * Created in onCreateView; onSuccess fills it, so the view must already exist when a result
     * arrives.
     */
    private ArrayAdapter<String> adapter;

    public static Bundle createArguments(boolean practice) {
        Bundle args = new Bundle();
        args.putBoolean("practice", practice);
        return args;
    }

    /**
     * Always non-practice. The list name picks what KeypointListTask fetches, and the solutions
     * class replaces WrongSolutionActivity on a tap.
     */
    public static Bundle createArguments(String list, Class<? extends Activity> solutions) {
        Bundle args = createArguments(false);
        args.putString("list", list);
        args.putSerializable("solutions", solutions);
        return args;
    }

    /**
     * Throws ClassCastException if the host is not a BaseCourseActivity.
     */
    private int getCourseId() {
        return ((BaseCourseActivity) requireActivity()).getCourseId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        // Starts empty; rows appear only after the task in onResume succeeds.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Keypoint keypoint = keypoints.get(position);
                if (getArguments() != null && getArguments().getBoolean("practice")) {
                    // The practice is capped at 15 questions: a keypoint with 40 wrong questions
                    // gives 15, and one with 6 gives 6.
                    ActivityNavigator.toExercise(requireActivity(), getCourseId(),
                            ExerciseRequest.forErrorKeypoint(keypoint.getId(), Math.min(keypoint.getCount(), 15)));
                } else {
                    Class<? extends Activity> solutions = (Class<? extends Activity>) getArguments().getSerializable("solutions");
                    ActivityNavigator.navigate(requireActivity(), solutions == null ? WrongSolutionActivity.class : solutions,
                            getCourseId(), keypoint.writeJson(), -1);
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a "list" argument the error list ("errors") is fetched.
        new KeypointListTask(getCourseId(), getArguments().getString("list", "errors")) {
            @Override
            protected void onSuccess(Object result) {
                // The result can arrive after the fragment has left its activity; it is then
                // dropped rather than written into a detached view.
                if (!isAdded()) {
                    return;
                }
                // Clearing first keeps repeated resumes from stacking duplicate rows.
                keypoints.clear();
                keypoints.addAll((List<Keypoint>) result);
                adapter.clear();
                for (Keypoint keypoint : keypoints) {
                    // The label uses full-width parentheses: the name "Algebra" with count 3 shows
                    // as "Algebra（3）".
                    adapter.add(keypoint.getName() + "（" + keypoint.getCount() + "）");
                }
            }
        }.call((BaseCourseActivity) requireActivity());
    }
}
