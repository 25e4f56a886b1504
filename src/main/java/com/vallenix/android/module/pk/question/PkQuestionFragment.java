/*
 * Shows one question of a PK exercise and turns a tap on an option into a call to the subclass's
 * submitChoices. onAttach takes the listener and dialog manager from the host, onCreateView
 * inflates the root, and onActivityCreated reads the arguments and loads the question, which
 * updateQuestion then draws. The root field is shared state: onDestroyView clears it, so a load
 * that finishes after the view is gone draws nothing.
 */
package com.vallenix.android.module.pk.question;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.zhaojiao.R;

import unnamed.QuestionRepository;
import unnamed.eye;
import unnamed.jse;

/**
 * One question of a PK: loads the question (QUESTION_ID of the course COURSE_PREFIX), shows its
 * options, and hands the chosen option to submitChoices; the clock of the answer starts when the
 * question is shown.
 */
public abstract class PkQuestionFragment extends Fragment {

    /** Told when an answer is being submitted. */
    public interface Listener {
        void onSubmit();
    }

    /**
     * Set when the load succeeds; null until then.
     */
    public Question question;
    /**
     * While null, every option is enabled; once set, its first choice marks the chosen option and
     * all options are disabled on the next updateQuestion.
     */
    public ChoiceAnswer choiceAnswer;
    public int arrayIndex;
    public long exerciseId;
    /**
     * Wall-clock milliseconds taken just before the question is first drawn.
     */
    public long startTime;
    public String coursePrefix;
    public Listener listener;
    public DialogManager dialogManager;
    private View root;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Each is taken only when the host implements or extends that type, so listener and
        // dialogManager stay null under any other activity.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
        if (context instanceof FbActivity) {
            dialogManager = ((FbActivity) context).getDialogManager();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.pk_question_fragment, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be set before the fragment is added; QUESTION_ID is stored as an int
        // and passed to the repository as its decimal string.
        Bundle args = getArguments();
        coursePrefix = args.getString("COURSE_PREFIX");
        exerciseId = args.getLong("EXERCISE_ID");
        arrayIndex = args.getInt("ARRAY_INDEX");
        QuestionRepository.of(coursePrefix).getQuestions(String.valueOf(args.getInt("QUESTION_ID")), 0).C0(eye.b()).j0(jse.a())
                .y0(wrapper -> {
                    // Drops the result when the view is already destroyed or no question came
                    // back; only the first question is used.
                    if (root != null && wrapper.questions != null && !wrapper.questions.isEmpty()) {
                        question = wrapper.questions.get(0);
                        startTime = System.currentTimeMillis();
                        updateQuestion(question);
                    }
                }, error -> {
                    // Shows the failure only while the fragment is still attached to a context.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.question_load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Shows the question with its options; once answered, the chosen option is marked and none can be chosen again. */
    public void updateQuestion(Question question) {
        ((TextView) root.findViewById(R.id.pk_question_content)).setText(question.getContent());
        LinearLayout options = root.findViewById(R.id.pk_question_options);
        options.removeAllViews();
        // Only the first accessory supplies the options; without one, the options area is left
        // empty.
        Accessory choices = question.getAccessories() == null || question.getAccessories().isEmpty() ? null : question.getAccessories().get(0);
        if (choices == null || choices.options == null) {
            return;
        }
        for (int i = 0; i < choices.options.length; i++) {
            TextView option = (TextView) getLayoutInflater().inflate(R.layout.pk_question_option, options, false);
            // Labels count from A: option index 0 reads "A. ...", index 2 reads "C. ...".
            option.setText((char) ('A' + i) + ". " + choices.options[i]);
            boolean chosen = choiceAnswer != null && choiceAnswer.choice != null && choiceAnswer.choice.length > 0 && choiceAnswer.choice[0] == i;
            option.setSelected(chosen);
            option.setEnabled(choiceAnswer == null);
            // Copied into an effectively final local so each click submits its own index as a
            // one-element array.
            int index = i;
            option.setOnClickListener(v -> submitChoices(new int[]{index}));
            options.addView(option);
        }
    }

    /** Submits the chosen option indexes (none when the time ran out). */
    public abstract void submitChoices(int[] choices);

    /**
     * Returns null when detached and throws ClassCastException if the host is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        root = null;
    }
}
