/*
 * Shows the public list of study records, one inflated row each, in list order; callers fill list
 * and notify the adapter themselves, since nothing here changes it.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.home.bean.StudyRecordBean;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The study board: one row per study session, its day and start time and how long it lasted.
 */
public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.Holder> {

    public final List<StudyRecordBean> list = new ArrayList<>();

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView duration;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.viewTime);
            duration = view.findViewById(R.id.viewDuration);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false lets the row take its layout params from the
        // RecyclerView without adding it to the parent here.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_board, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StudyRecordBean record = list.get(position);
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", record.startTime));
        // studyTime is divided by 60000, milliseconds to whole minutes with the remainder dropped:
        // 150000 gives 2.
        holder.duration.setText(holder.itemView.getContext().getString(R.string.zjstudyroom_minutes, record.studyTime / 60000));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
