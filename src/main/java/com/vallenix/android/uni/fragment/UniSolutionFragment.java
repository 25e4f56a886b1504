/*
 * newInstance stores the page's position. onCreateView inflates the layout and caches its views,
 * and onViewCreated asks a BaseSolutionActivity host to bindPage(this). The host is then expected
 * to call setHeader, render or showLoadFailed on this page. These methods use the cached views and
 * getView(), so they work only after onCreateView. In any other host nothing binds the page. The
 * edit-note button assumes the host is a BaseCourseActivity.
 */
package com.vallenix.android.uni.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.vallenix.android.uni.activity.base.BaseCourseActivity;
import com.vallenix.android.uni.activity.question.BaseSolutionActivity;
import com.vallenix.android.uni.activity.question.NoteEditActivity;
import com.vallenix.android.uni.data.question.UserAnswer;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.data.question.solution.QuestionWithSolution;
import com.vallenix.android.zhaojiao.R;

import java.util.Set;

import unnamed.ActivityNavigator;

/**
 * One page of a solution screen: a question with its options, the right answer and the user's,
 * the explanation, its keypoints and the user's note. The screen (a BaseSolutionActivity) fills
 * it once its view exists.
 */
public class UniSolutionFragment extends Fragment {
    /**
     * Whether the question may be collected on this page.
     */
    public boolean favoriteEnabled = true;
    /**
     * Whether the page shows the user's note, with a button to edit it.
     */
    public boolean noteEnabled = true;

    private TextView titleView;
    private TextView indexView;
    private TextView contentView;
    private LinearLayout optionsView;
    private TextView answerView;
    private View solutionLabel;
    private TextView solutionView;
    private TextView keypointsView;
    private View noteContainer;
    private TextView noteView;
    private TextView tipView;

    public static UniSolutionFragment newInstance(int position) {
        UniSolutionFragment fragment = new UniSolutionFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws if the fragment was not made through newInstance.
     */
    public int getPosition() {
        return requireArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uni_solution, container, false);
        titleView = (TextView) view.findViewById(R.id.text_title);
        indexView = (TextView) view.findViewById(R.id.text_index);
        contentView = (TextView) view.findViewById(R.id.text_content);
        optionsView = (LinearLayout) view.findViewById(R.id.container_options);
        answerView = (TextView) view.findViewById(R.id.text_answer);
        solutionLabel = view.findViewById(R.id.label_solution);
        solutionView = (TextView) view.findViewById(R.id.text_solution);
        keypointsView = (TextView) view.findViewById(R.id.text_keypoints);
        noteContainer = view.findViewById(R.id.container_note);
        noteView = (TextView) view.findViewById(R.id.text_note);
        tipView = (TextView) view.findViewById(R.id.text_tip);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof BaseSolutionActivity) {
            ((BaseSolutionActivity) getActivity()).bindPage(this);
        }
    }

    /**
     * The bottom padding is computed from the top padding, not from the current bottom padding, so
     * repeated calls do not add up. For example, a top of 16 and an offset of 48 always give a
     * bottom of 64.
     */
    public void setHeader(String title, int number, int count, int bottomOffset) {
        titleView.setText(title);
        indexView.setText(number + "/" + count);
        View content = getView().findViewById(R.id.container_content);
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(),
                content.getPaddingTop() + bottomOffset);
    }

    public void showLoadFailed() {
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(R.string.solution_load_failed);
    }

    /**
     * Shows the question; answer is the user's (null: none shown), note the user's (null: none).
     */
    public void render(final QuestionWithSolution question, UserAnswer answer, boolean showAnswer, boolean showSolution,
                       boolean showKeypoints, String note) {
        // This clears the tip that an earlier showLoadFailed may have left visible.
        tipView.setVisibility(View.GONE);
        contentView.setText(question.getContent());
        String correct = question.getCorrectAnswer();
        String chosen = answer == null ? null : answer.getAnswer();
        Set<Integer> correctOptions = UserAnswer.parseChoice(correct);
        Set<Integer> chosenOptions = UserAnswer.parseChoice(chosen);
        String[] options = question.getOptions();
        // The old option views are removed first, so rendering the page again does not duplicate
        // the options.
        optionsView.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            TextView optionView = (TextView) getLayoutInflater().inflate(R.layout.view_solution_option, optionsView, false);
            optionView.setText(UserAnswer.optionLabel(i) + ". " + options[i]);
            int color = R.color.solution_text;
            // A correct option wins over a chosen one. With correct "0,2" and chosen "1,2", A and
            // C are coloured correct, B wrong and D plain. When showAnswer is false, every option
            // stays plain.
            if (showAnswer && correctOptions.contains(i)) {
                color = R.color.solution_correct;
            } else if (showAnswer && chosenOptions.contains(i)) {
                color = R.color.solution_wrong;
            }
            optionView.setTextColor(ContextCompat.getColor(requireContext(), color));
            optionsView.addView(optionView);
        }
        // The line is visible only when answers are shown and the correct answer is non-empty, but
        // its text is still filled whenever showAnswer is true.
        answerView.setVisibility(showAnswer && correct != null && !correct.isEmpty() ? View.VISIBLE : View.GONE);
        if (showAnswer) {
            String text = getString(R.string.solution_correct_answer, labels(correct));
            if (answer != null) {
                // Only when the user's answer is known is a second part added after four spaces.
                // It gives the chosen letters, or the not-answered text if the user left the
                // question blank.
                text += "    " + (answer.isAnswered() ? getString(R.string.solution_your_answer, labels(chosen))
                        : getString(R.string.solution_not_answered));
            }
            answerView.setText(text);
        }
        solutionLabel.setVisibility(showSolution ? View.VISIBLE : View.GONE);
        solutionView.setVisibility(showSolution ? View.VISIBLE : View.GONE);
        // The explanation text is set even when hidden, so showing it later needs no new text.
        solutionView.setText(question.getSolution());
        IdName[] keypoints = question.getKeypoints();
        // The keypoint line needs both the flag and at least one keypoint. The names are still
        // joined and set when the line is hidden.
        keypointsView.setVisibility(showKeypoints && keypoints.length > 0 ? View.VISIBLE : View.GONE);
        StringBuilder names = new StringBuilder();
        for (IdName keypoint : keypoints) {
            // The separator goes before every name except the first. For example, keypoints X and
            // Y become "X、Y".
            names.append(names.length() == 0 ? "" : "、").append(keypoint.getName());
        }
        keypointsView.setText(getString(R.string.solution_keypoints, names));
        noteContainer.setVisibility(noteEnabled ? View.VISIBLE : View.GONE);
        // A null note shows the placeholder text instead of an empty line.
        noteView.setText(note == null ? getString(R.string.solution_no_note) : note);
        getView().findViewById(R.id.text_edit_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host activity to be a BaseCourseActivity; any other host
                // throws here when the button is tapped.
                int courseId = ((BaseCourseActivity) requireActivity()).getCourseId();
                Intent intent = ActivityNavigator.createIntent(requireActivity(), NoteEditActivity.class, courseId);
                intent.putExtra("questionId", question.getId());
                ActivityNavigator.startActivity(requireActivity(), intent, true);
            }
        });
    }

    /**
     * "0,2" as "AC".
     */
    private static String labels(String answer) {
        // An answer that parses to no options gives an empty string.
        StringBuilder text = new StringBuilder();
        for (int index : UserAnswer.parseChoice(answer)) {
            text.append(UserAnswer.optionLabel(index));
        }
        return text.toString();
    }
}
