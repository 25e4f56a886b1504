/*
 * Lists the course's keypoints that have giant questions and opens their solutions on a tap.
 * onCreate sets up an empty string adapter, then starts a KeypointListTask for the course with the
 * kind "giants". On success the task replaces the keypoints list and rebuilds the adapter's labels
 * from it in the same order. Because both lists share indexes, the click listener can map a tapped
 * row straight to its keypoint.
 */
package com.vallenix.android.uni.activity.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.api.KeypointListTask;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.AppUtils;

/**
 * The keypoints of the course that have giant (long answer) questions, with how many; a tap opens
 * their solutions. GET <base>/android/courses/{courseId}/giants/keypoints answers
 * {"datas":[Keypoint..]}.
 */
public class GiantsActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    private BackBar titleBar;
    @ViewId(R.id.list_view)
    private ListView listView;

    /**
     * Kept parallel to the adapter's rows: row i's label is built from keypoints.get(i).
     */
    private final List<Keypoint> keypoints = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giants;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(R.string.giants_title);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position picks the keypoint because both lists were filled in one pass
                // and in the same order.
                ActivityNavigator.toBrowse(GiantsActivity.this, getCourseId(), keypoints.get(position), -1);
            }
        });
        new KeypointListTask(getCourseId(), "giants") {
            @Override
            protected void onSuccess(Object result) {
                // Both lists are cleared before refilling, so a second success replaces the rows
                // instead of appending duplicates.
                keypoints.clear();
                keypoints.addAll((List<Keypoint>) result);
                adapter.clear();
                for (Keypoint keypoint : keypoints) {
                    // The label is the name followed by the count in full-width parentheses; a
                    // keypoint named Algebra with count 12 shows as Algebra（12）.
                    adapter.add(keypoint.getName() + "（" + keypoint.getCount() + "）");
                }
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiError(this, e);
            }
        }.call(this);
    }
}
