/*
 * Fills a RecyclerView with one circle per report answer, numbered from 1, with a background
 * chosen by AnswerReport.isCorrect.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.uni.data.question.report.AnswerReport;
import com.vallenix.android.zjcombo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer card of a combo report: one numbered circle a question, green when answered right and
 * red otherwise; a tap hands its index on.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.Holder> {

    /**
     * Public and filled by callers; the adapter never notifies itself, so whoever changes this
     * list must notify it afterwards.
     */
    public final List<AnswerReport> answers = new ArrayList<>();
    public ItemActionListener<AnswerReport> listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a TextView built in code, 32dp square with white centred text, so no layout
        // file is inflated.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setLayoutParams(new RecyclerView.LayoutParams(DensityUtils.dp(32), DensityUtils.dp(32)));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnswerReport answer = answers.get(position);
        // Positions are 0-based, so the first answer shows "1".
        holder.text.setText(String.valueOf(position + 1));
        holder.text.setBackgroundResource(answer.isCorrect() ? R.drawable.zjcombo_circle_2bc48a : R.drawable.zjcombo_circle_f2495b);
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.text.setOnClickListener(v -> {
            if (listener != null) {
                // The index is read when tapped, so it follows rows that have moved, while the
                // answer is the one captured at bind time.
                listener.onItemAction(holder.getAdapterPosition(), answer, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
