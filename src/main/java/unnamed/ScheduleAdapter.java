package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.kpxx.ui.schedule.home.bean.ScheduleBean;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

/**
 * The steps of a day's study schedule: each step's name and whether it is done; a tap hands the
 * step's position on.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<ScheduleBean> data;
    private OnItemClickListener onItemClickListener;

    public void setData(List<ScheduleBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjkpxx_item_schedule, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleBean step = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.viewScheduleLabel)).setText(step.name);
        TextView state = holder.itemView.findViewById(R.id.viewTag);
        state.setText(step.status == 1 ? R.string.zjkpxx_schedule_done : R.string.zjkpxx_schedule_todo);
        state.setSelected(step.status == 1);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after items move. It is NO_POSITION (-1) while the holder is being removed.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, shows no rows.
        return data == null ? 0 : data.size();
    }
}
