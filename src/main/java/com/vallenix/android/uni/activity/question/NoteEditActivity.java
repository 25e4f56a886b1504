/*
 * Loads the stored note for the current course and question into the editor. Save hands the
 * trimmed text to CourseDataManager.saveNote in the background. On success it broadcasts the
 * change, shows a toast and closes; on failure it reports the error and lets the user save again.
 */
package com.vallenix.android.uni.activity.question;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.ui.bar.BackBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BroadcastHelper;
import unnamed.CachedDataTask;
import unnamed.CourseDataManager;
import unnamed.ToastUtil;

/**
 * Edits the user's note on a question (extra "questionId"); saving an empty note deletes it. A
 * saved note is sent out as "update.note".
 */
public class NoteEditActivity extends BaseCourseActivity {
    @ViewId(R.id.title_bar)
    private BackBar titleBar;
    @ViewId(R.id.edit_note)
    private EditText noteView;

    private int questionId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the question id is 0.
        questionId = getIntent().getIntExtra("questionId", 0);
        titleBar.setTitle(R.string.solution_note_label);
        // On recreation the EditText restores the user's unsaved text itself, so loading the
        // stored note only on first creation keeps those edits from being overwritten.
        if (savedInstanceState == null) {
            noteView.setText(CourseDataManager.getInstance().getNote(getCourseId(), questionId));
        }
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means text made only of spaces saves as an empty note.
                save(noteView.getText().toString().trim());
            }
        });
    }

    private void save(final String note) {
        // The course id is read here on the main thread, before the background request that uses
        // it.
        final int courseId = getCourseId();
        // Disabled so further taps cannot start a second request while this one runs.
        findViewById(R.id.btn_save).setEnabled(false);
        new CachedDataTask() {
            @Override
            protected Object request() throws ApiException {
                CourseDataManager.getInstance().saveNote(courseId, questionId, note);
                return null;
            }

            @Override
            protected void onSuccess(Object result) {
                BroadcastHelper.send("update.note");
                ToastUtil.show(NoteEditActivity.this, R.string.note_saved);
                finish();
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiError(this, e);
                // Re-enabled only on failure; on success the screen finishes instead.
                findViewById(R.id.btn_save).setEnabled(true);
            }
        }.call(this);
    }
}
