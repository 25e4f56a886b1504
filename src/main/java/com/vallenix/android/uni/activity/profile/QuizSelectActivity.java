/*
 * Lets the user pick one quiz from a single-choice list by filling in the hooks of
 * QuizSelectBaseActivity. initContentView creates quizAdapter and quizListView inside the base
 * class's contentContainer; the loader and the selection methods all work through them. The loader
 * fetches the quiz list, keeps it in quizList, then fills the adapter and checks the user's
 * current quiz; getSelectedQuiz reports the checked row and resetSelection re-checks the saved
 * quiz.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.widget.ListView;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.ui.SingleChoiceListView;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ApiException;
import unnamed.ContextDelegate;
import unnamed.DataLoaderCallbacks;
import unnamed.QuizAdapter;
import unnamed.QuizListApi;
import unnamed.RequestException;
import unnamed.UserInfoApi;
import unnamed.UserPrefs;

public class QuizSelectActivity extends QuizSelectBaseActivity {
    private SingleChoiceListView quizListView;
    QuizAdapter quizAdapter;
    List<Quiz> quizList;

    @Override
    protected final void initContentView() {
        quizAdapter = new QuizAdapter(this, this);

        getLayoutInflater().inflate(R.layout.profile_activity_quiz_select_single_choice,
                contentContainer);
        quizListView = (SingleChoiceListView) contentContainer.findViewById(R.id.quiz_select_list);
        quizListView.setAdapter(quizAdapter);
    }

    @Override
    protected final Quiz getSelectedQuiz() {
        int position = quizListView.getCheckedItemPosition();
        // INVALID_POSITION means no row is checked, reported as null.
        return position == ListView.INVALID_POSITION ? null : (Quiz) quizListView
                .getItemAtPosition(position);
    }

    @Override
    protected final void initData(Bundle savedInstanceState) {
        // setData and getData store and return the loaded list through quizList, and
        // LoadingQuizDialog is shown while loading.
        getSupportLoaderManager().initLoader(18, savedInstanceState, new DataLoaderCallbacks(){
            @Override
            protected final void setData(Object result) {
                List<Quiz> quizs = (List<Quiz>) result;
                quizList = quizs;
            }
            @Override
            protected final Object getData() {
                return quizList;
            }
            @Override
            protected final Object loadData() throws ApiException, RequestException {
                User user = UserPrefs.getInstance().getUser();
                // If the stored user has no quiz yet, user info is fetched synchronously before
                // the quiz list.
                if (user.getQuiz() == null) {
                    new UserInfoApi(user.getId()).syncCall(QuizSelectActivity.this);
                }
                return new QuizListApi().syncCall(QuizSelectActivity.this);
            }


            @Override
            protected final ContextDelegate getContextDelegate() {
                return callback;
            }
            @Override
            protected final Class<? extends FbProgressDialogFragment> getLoadingDialogClass() {
                return LoadingQuizDialog.class;
            }

            @Override
            protected final void onLoaded() {
                quizAdapter.setItems(quizList);
                quizAdapter.notifyDataSetChanged();

                // After the adapter is refilled, the user's saved quiz, if there is one, is
                // checked.
                Quiz selectedQuiz = UserPrefs.getInstance().getUser().getQuiz();
                if (selectedQuiz != null) {
                    selectQuizById(selectedQuiz.getId(), true);
                }
            }
        });
    }

    @Override
    protected final void resetSelection() {
        Quiz quiz = UserPrefs.getInstance().getUser().getQuiz();
        if (quiz != null) {
            selectQuizById(quiz.getId(), true);
        }
    }

    private void selectQuizById(int quizId, boolean isCheck) {
        // Scans every adapter row and checks each one whose id matches; with no match nothing
        // changes.
        for (int index = 0; index < quizAdapter.getItemCount(); index++) {
            if (quizAdapter.getItem(index).getId() == quizId) {
                quizListView.setItemChecked(index, isCheck, true);
            }
        }
    }

}
