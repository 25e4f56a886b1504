/*
 * Binds one TextView row per AnswerItem, built from a string resource with the 1-based question
 * number, a single or multiple label and the chosen option letters. The row's colour depends on
 * the item and on the activity's state listener: an unanswered row is highlighted only after the
 * confirm dialog has been shown. Callers supply the rows through setItems, which redraws the list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vallenix.android.uni.activity.scan.SubmitExerciseActivity;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an answer sheet: the question's number, its kind and the chosen options. Once the
 * confirm dialog has been shown, the questions not answered stand out.
 */
public class AnswerCardAdapter extends BaseAdapter {
    private final Context context;
    private final SubmitExerciseActivity activity;
    private List<AnswerItem> items = new ArrayList<>();

    public AnswerCardAdapter(Context context, SubmitExerciseActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws at once.
     */
    public void setItems(List<AnswerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AnswerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so the item layout's root must be a TextView.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) View.inflate(context, R.layout.item_answer_card, null);
        AnswerItem item = getItem(position);
        StringBuilder options = new StringBuilder();
        // The stored answer is parsed into option indices and each is turned into its label,
        // appended in the order parseChoice returns them.
        for (int option : com.vallenix.android.uni.data.question.UserAnswer.parseChoice(item.answer)) {
            options.append(com.vallenix.android.uni.data.question.UserAnswer.optionLabel(option));
        }
        // itemType 1 picks the single-choice label; any other value gets the multiple-choice one.
        view.setText(context.getString(R.string.answer_card_row, item.questionIndex + 1,
                context.getString(item.itemType == 1 ? R.string.answer_card_single : R.string.answer_card_multiple),
                options));
        // Before the confirm dialog has been shown, even rows with state NONE keep the normal text
        // colour.
        boolean missing = item.answerState == AnswerStates.NONE
                && SubmitExerciseActivity.getStateListener(activity).isConfirmShown();
        view.setTextColor(context.getResources().getColor(missing ? R.color.answer_card_missing : R.color.answer_card_text));
        return view;
    }
}
