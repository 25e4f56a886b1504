/*
 * Lists the papers under one label, which is read as JSON from the "label" intent extra, and logs
 * an event for each paper click before opening it.
 */
package com.vallenix.android.uni.activity.paper;

import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.paper.Label;
import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

import unnamed.EventLogger;
import unnamed.GsonProvider;
import unnamed.PaperListRequest;
import unnamed.ApiCallback;

public class LabelPapersActivity extends BasePapersActivity {

    private Label label;

    @Override
    protected final void initList() {
        super.initList();
        // Parsed in initList because the base onCreate calls initList before loadPage(0), and
        // createListRequest below reads label.getId().
        label = GsonProvider.parse(getIntent().getStringExtra("label"), Label.class);
        titleBar.setTitle(label.getName());
    }

    @Override
    protected final PaperListRequest createListRequest(int page, ApiCallback<List<Paper>> callback) {
        // Filters the course's papers by the "labelId" parameter, set to this label's id.
        return new PaperListRequest(getCourseId(), "labelId", label.getId(), page, callback) {
        };
    }

    @Override
    protected final void onPaperItemClicked() {
        EventLogger.getInstance().logEvent("全部真题列表页", "");
    }

    @Override
    protected final CreateExerciseApi.CreateExerciseForm createExerciseForm(int paperId) {
        return CreateExerciseApi.CreateExerciseForm.genPaperForm(paperId);
    }
}
