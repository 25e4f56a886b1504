/*
 * Lets the user pick one course set from a single-choice list and applies it. The list is filled
 * first from the course sets already held by CurrentCourseSetHolder. Unless SessionManager reports
 * ready, it is also reloaded in the background through an ApiTask. Each fill goes through
 * loadCourseSets, which pre-checks the current set and enables the confirm view. Confirming makes
 * the set current, updates the saved user's quiz, then navigates onward or finishes with
 * RESULT_OK, depending on whether the set is multi-quiz and on the "goto.home" extra.
 */
package com.vallenix.android.uni.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.NoBackActivity;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.course.CourseSet;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.fragment.dialog.ConfirmDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.SingleChoiceListView;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.ApiTask;
import unnamed.OnChoiceChangedListener;
import unnamed.ConfigManager;
import unnamed.CourseSetAdapter;
import unnamed.CurrentCourseSetHolder;
import unnamed.LoginHelper;
import unnamed.QuizLogic;
import unnamed.SessionManager;
import unnamed.UserPrefs;

public class CourseSetSelectActivity extends NoBackActivity {

    @ViewId(R.id.list_view)
    SingleChoiceListView listView;
    @ViewId(R.id.title_bar)
    BackAndFinishBar titleBar;
    @ViewId(R.id.checked_left)
    private View checkedTextBack;
    @ViewId(R.id.checked_right)
    private View checkedTextOk;
    /**
     * Read from the "back" extra, default true; false hides the back view, disables back-swipe and
     * makes onActivityResult ignore results.
     */
    private boolean showBack;

    CourseSetAdapter adapter;
    /**
     * From the "goto.home" extra, default false; when true, confirming leads to home navigation
     * for multi-quiz sets or to LoginHelper.onLoginSuccess for the others, instead of finishing.
     */
    boolean gotoHome;

    @Override
    protected final int getLayoutResId() {
        return R.layout.profile_activity_courseset_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBack = getIntent().getBooleanExtra("back", true);
        gotoHome = getIntent().getBooleanExtra("goto.home", false);
        titleBar.setTitle(R.string.course_set_title);
        titleBar.setRightText(getString(R.string.finish));
        if (showBack) {
            checkedTextBack.setVisibility(View.VISIBLE);
        } else {
            checkedTextBack.setVisibility(View.GONE);
        }

        checkedTextOk.setVisibility(View.VISIBLE);
        // Stays disabled until loadCourseSets has filled the list and checked an item.
        checkedTextOk.setEnabled(false);
        checkedTextOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // getCheckedItemPosition gives -1 when nothing is checked, which shows the warning
                // dialog and stops.
                int checkedItemPosition = listView.getCheckedItemPosition();
                CourseSet courseSet = checkedItemPosition == -1 ? null :
                        (CourseSet) listView.getItemAtPosition(checkedItemPosition);
                if (courseSet == null) {
                    dialogs.show(NoSelectWarningDialog.class, null);
                    return;
                }
                // Only the course set with id 100 clears the home cache before being made current.
                if (100 == courseSet.getId()) {
                    ConfigManager.getInstance().clearHomeCache();
                }
                CurrentCourseSetHolder.getInstance().setCurrent(courseSet, true);

                // Multi-quiz sets look up the quiz for the set id and save it on the stored user,
                // if one exists. With gotoHome set, navigation passes (true, true); otherwise it
                // passes false plus a flag telling whether a quiz was found.
                if (courseSet.isMultiQuiz()) {
                    User user = UserPrefs.getInstance().getUser();
                    Quiz quiz = QuizLogic.getInstance().getQuiz(courseSet.getId());
                    if (user != null) {
                        user.setQuiz(quiz);
                        UserPrefs.getInstance().saveUser(user);
                    }
                    if (gotoHome) {
                        ActivityNavigator.navigate(CourseSetSelectActivity.this, true, true);
                    } else {
                        if (quiz == null) {
                            ActivityNavigator.navigate(CourseSetSelectActivity.this, false, false);
                        } else {
                            ActivityNavigator.navigate(CourseSetSelectActivity.this, false, true);
                        }
                    }
                } else {
                    // Single-quiz sets clear the quiz saved on the user, so one left from an
                    // earlier multi-quiz choice does not remain.
                    User user = UserPrefs.getInstance().getUser();
                    if (user != null) {
                        user.setQuiz(null);
                        UserPrefs.getInstance().saveUser(user);
                    }
                    if (gotoHome) {
                        LoginHelper.onLoginSuccess(CourseSetSelectActivity.this);
                    } else {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }
        });
        // 选中项变化时切换标题栏右侧文字
        listView.setOnChoiceChangedListener(new OnChoiceChangedListener() {
            @Override
            public final void onChoiceChanged(int position) {
                // Multi-quiz choices show "next" because confirming them leads to further
                // navigation; the others show "finish".
                CourseSet courseSet = adapter.getItem(position);
                if (courseSet.isMultiQuiz()) {
                    titleBar.setRightText(getString(R.string.next));
                } else {
                    titleBar.setRightText(getString(R.string.finish));
                }
            }
        });
        adapter = new CourseSetAdapter(this, this);
        adapter.setData(new ArrayList<CourseSet>());
        listView.setAdapter(adapter);

        // Course sets already held in memory are shown at once, which also keeps the loading
        // dialog below from appearing.
        List<CourseSet> courseSets = CurrentCourseSetHolder.getInstance().courseSets;
        if (courseSets != null && courseSets.size() > 0) {
            loadCourseSets(courseSets);
        }

        SessionManager.init();
        // While the session is not ready, the list is reloaded even if cached sets were shown; the
        // loading dialog appears only when the adapter is still empty.
        if (!SessionManager.isReady()) {
            if (adapter.getDataCount() == 0) {
                dialogs.show(LoadingDialog.class, null);
            }
            new ApiTask<Void, List<CourseSet>>() {
                @Override
                protected List<CourseSet> request() throws ApiException {
                    // Loads into the holder and returns the holder's list, so the holder and this
                    // screen end up with the same data.
                    CurrentCourseSetHolder.getInstance().load();
                    return CurrentCourseSetHolder.getInstance().courseSets;
                }

                @Override
                protected final void onSuccess(List<CourseSet> courseSets) {
                    super.onSuccess(courseSets);
                    // An empty result shows the server-error toast and is still passed on to
                    // loadCourseSets.
                    if (courseSets == null || courseSets.size() == 0) {
                        Toast.makeText(CourseSetSelectActivity.this, R.string.tip_load_failed_server_error, Toast.LENGTH_SHORT).show();
                    }
                    loadCourseSets(courseSets);
                }

                @Override
                protected final void onFail(ApiException e) {
                    super.onFail(e);
                    Toast.makeText(CourseSetSelectActivity.this, R.string.tip_load_failed_server_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected final void onFinish() {
                    super.onFinish();
                    // Dismissed here whether or not it was shown above.
                    dialogs.dismiss(LoadingDialog.class);
                }
            }.execute(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when back is allowed does an OK result for request code 4 also finish this screen
        // with RESULT_OK.
        if (showBack) {
            if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected final boolean isBackSwipeDisabled() {
        return !showBack;
    }

    /**
     * Replaces the adapter data and checks the item whose id matches the current course set id,
     * falling back to index 0. For ids [3, 7, 9], a current id of 7 checks index 1, while a
     * current id of 5 or -1 checks index 0. The confirm view is enabled afterwards.
     */
    private void loadCourseSets(List<CourseSet> courseSets) {
        adapter.clear();
        adapter.setData(courseSets);
        adapter.notifyDataSetChanged();
        int currentCourseSetId = CurrentCourseSetHolder.getInstance().getCurrentId();
        int index = 0;
        if (-1 != currentCourseSetId) {
            for (int i = 0; i < adapter.getDataCount(); i++) {
                CourseSet courseSet = adapter.getItem(i);
                if (courseSet.getId() == currentCourseSetId) {
                    index = i;
                    break;
                }
            }
        }
        listView.setItemChecked(index, true, true);
        checkedTextOk.setEnabled(true);
    }

    public static class LoadingDialog extends ProgressDialogFragment {

        @Override
        protected final String getMessage() {
            return null;
        }

    }

    public static class NoSelectWarningDialog extends ConfirmDialogFragment {

        @Override
        protected final String getMessage() {
            return getString(R.string.course_set_no_select);
        }
    }
}
