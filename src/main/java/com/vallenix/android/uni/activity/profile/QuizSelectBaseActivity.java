/*
 * A quiz-selection screen whose subclasses supply the list content, the current selection and a
 * way to reset it, while this class wires up the title bar and the confirm button. onCreate reads
 * two intent extras, then calls initData before initContentView. Pressing confirm with no
 * selection opens a warning dialog. Otherwise updateQuiz sends the chosen quiz id through an
 * IdApiTask, and on success saveQuiz stores the quiz on the saved user, refreshes QuizManager,
 * sends an "update.quiz" message, sets RESULT_OK, and then either opens home or finishes.
 */
package com.vallenix.android.uni.activity.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.activity.base.NoBackActivity;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.fragment.dialog.ConfirmDialogFragment;
import com.vallenix.android.uni.fragment.dialog.ProgressDialogFragment;
import com.vallenix.android.uni.ui.bar.BackAndFinishBar;
import com.vallenix.android.zhaojiao.R;

import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.HttpApiException;
import unnamed.IdApiTask;
import unnamed.NavigationHelper;
import unnamed.QuizManager;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

public abstract class QuizSelectBaseActivity extends NoBackActivity {

    /**
     * Subclasses inflate their own list layout into this container in initContentView.
     */
    @ViewId(R.id.quiz_select_content)
    protected ViewGroup contentContainer;

    @ViewId(R.id.checked_left)
    private View checkedTextBack;

    @ViewId(R.id.checked_right)
    private View checkedTextOk;

    @ViewId(R.id.title_bar)
    private BackAndFinishBar titleBar;

    /**
     * Both flags are read once from the "goto.home" and "back.able" intent extras, and both
     * default to false when the extra is absent.
     */
    private boolean gotoHome;
    private boolean backAble;

    @Override
    protected final int getLayoutId() {
        return R.layout.profile_activity_quiz_select;
    }

    /**
     * Back stays forbidden unless the starting intent passed "back.able" as true.
     */
    @Override
    protected final boolean isBackForbidden() {
        return !backAble;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gotoHome = getIntent().getBooleanExtra("goto.home", false);
        backAble = getIntent().getBooleanExtra("back.able", false);

        titleBar.setTitle(getString(R.string.title_select_quiz));
        titleBar.setRightText(getResources().getString(R.string.finish));
        // When back is not allowed, the left check button is removed from the layout as well as
        // being disabled by isBackForbidden.
        if (!backAble) {
            checkedTextBack.setVisibility(View.GONE);
        }
        checkedTextOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedQuiz() == null) {
                    dialogManager.showDialog(QuizSelectWarningDialog.class, null);
                } else {
                    updateQuiz(getSelectedQuiz());
                }
            }
        });

        initData(savedInstanceState);
        initContentView();
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initContentView();

    protected abstract Quiz getSelectedQuiz();

    protected abstract void resetSelection();

    /**
     * Opens the updating progress dialog first, and the task's hideProgress override is what
     * dismisses it.
     */
    protected final void updateQuiz(final Quiz quiz) {
        dialogManager.showDialog(UpdatingQuizDialog.class, null);
        final IdApiTask uq = new IdApiTask(quiz.getId()) {

            @Override
            protected void onSuccess(Object model) {
                saveQuiz(quiz);
            }

            @Override
            protected void onError(ApiException e) {
                AppUtils.handleApiError(this, e);
                ToastUtil.show(R.string.update_quiz_failed);
            }

            @Override
            protected boolean onServerError(HttpApiException e) {
                boolean ret = false;
                // Only status 400 is treated as handled: it shows the switching toast, resets the
                // list to its default selection and returns true; any other status returns false.
                if (e.statusCode == 400) {
                    ToastUtil.show(R.string.quiz_switching);
                    resetSelection();
                    ret = true;
                }
                return ret;
            }

            @Override
            protected void hideProgress() {
                dialogManager.dismissDialog(UpdatingQuizDialog.class);
            }
        };
        uq.execute(this);
    }

    /**
     * The user is read, changed and written back before the manager refresh and message, and the
     * result is set before navigating away so the caller receives RESULT_OK.
     */
    protected final void saveQuiz(Quiz quiz) {
        User user = UserPrefs.getInstance().getUser();
        user.setQuiz(quiz);
        UserPrefs.getInstance().saveUser(user);
        QuizManager.getInstance().refresh();
        dialogManager.sendMessage("update.quiz", null);
        setResult(Activity.RESULT_OK);
        if (gotoHome) {
            NavigationHelper.openHome(this, true);
        } else {
            finish();
        }
    }


    /**
     * Uses the default progress message; the collapse subclass shows it while its quiz list loads.
     */
    public static class LoadingQuizDialog extends ProgressDialogFragment {
    }

    public static class UpdatingQuizDialog extends ProgressDialogFragment {
        @Override
        protected final String getProgressMessage() {
            return getString(R.string.tip_user_info_saving);
        }
    }


    public static class QuizSelectWarningDialog extends ConfirmDialogFragment {
        @Override
        protected final String getMessage() {
            return getString(R.string.tip_quiz_select_warning);
        }
    }

}
