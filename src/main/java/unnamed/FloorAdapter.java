/*
 * Shows one cell per floor and marks the cell at floorIndex as selected. A tap moves floorIndex to
 * the tapped cell, rebinds every cell and passes the new index to onSelected. Callers set floors,
 * floorIndex and onSelected directly; while floors is null the list is empty.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorBean;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

/**
 * The floor chooser: one cell per floor; a tap marks it and reports its index.
 */
public class FloorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelected {
        void onSelected(int index);
    }

    public List<FloorBean> floors;
    /**
     * Index into floors of the selected cell. It starts at 0, so the first floor shows as selected
     * until a caller sets it.
     */
    public int floorIndex;
    public OnSelected onSelected;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_floor, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.viewFloorName);
        name.setText(floors.get(position).name);
        name.setSelected(position == floorIndex);
        holder.itemView.setOnClickListener(v -> {
            // The holder's position is read when the tap happens, because the position captured at
            // bind time can be stale after the list changes.
            floorIndex = holder.getAdapterPosition();
            // Rebinding all cells clears the old cell's selected state as well as marking the new
            // one.
            notifyDataSetChanged();
            // onSelected is optional; without it a tap only changes the selection.
            if (onSelected != null) {
                onSelected.onSelected(floorIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return floors == null ? 0 : floors.size();
    }
}
