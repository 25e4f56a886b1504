/*
 * Binds each row of a paged list as a past lesson. Rows come from PagingAdapter through getItem
 * and are cast to LessonData. Each row shows the title and the start time as "yyyy-MM-dd HH:mm",
 * and its two buttons call the Listener given to the constructor. Loading pages is left to the
 * Callback passed to the superclass.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.drill.LessonData;

/**
 * The rows of a study room's past lessons: title and start time, with the replay and the
 * lesson's questions a tap away.
 */
public class HistoryListConfig extends PagingAdapter<Object, RecyclerView.ViewHolder> {

    /** A lesson's replay, or its questions, is asked for. */
    public interface Listener {
        void onReplayClick(LessonData lessonData);

        void onQuestionsClick(LessonData lessonData);
    }

    private final Listener listener;

    public HistoryListConfig(Callback fetcher, Listener listener) {
        super(fetcher);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemView(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zixi_study_history_item, parent, false)) {
        };
    }

    @Override
    public void onBindItemView(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast assumes that every item in this list is a LessonData; an item of any other type
        // throws ClassCastException here.
        LessonData lesson = (LessonData) getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.history_title)).setText(lesson.getTitle());
        ((TextView) view.findViewById(R.id.history_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", lesson.getStartTime()));
        // The listeners are set again on every bind, so a recycled row reports the lesson now
        // bound to it, not the one it showed before.
        view.findViewById(R.id.history_replay).setOnClickListener(v -> listener.onReplayClick(lesson));
        view.findViewById(R.id.history_questions).setOnClickListener(v -> listener.onQuestionsClick(lesson));
    }
}
