/*
 * Lists a floor's rooms in a RecyclerView, each row an inflated item with the room's name and its
 * taken seats over all seats. Callers fill rooms and onClick as public fields, and setting rooms
 * does not refresh the list by itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjstudyroom.ui.floor.bean.FloorRoomBean;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

/**
 * The rooms of a floor: name and taken seats of each; a tap hands the room to {@link #onClick}.
 */
public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnRoomClick {
        void onClick(FloorRoomBean room);
    }

    public List<FloorRoomBean> rooms;
    public OnRoomClick onClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjstudyroom_item_room, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Seats read current/total, so a room with 12 seats taken of 40 shows "12/40".
        FloorRoomBean room = rooms.get(position);
        ((TextView) holder.itemView.findViewById(R.id.viewRoomName)).setText(room.name);
        ((TextView) holder.itemView.findViewById(R.id.viewRoomStudyNum)).setText(room.currentSeatNum + "/" + room.seatNum);
        holder.itemView.setOnClickListener(v -> {
            // onClick is read when the tap happens, so a listener set after binding still gets
            // taps; with none set, taps do nothing.
            if (onClick != null) {
                onClick.onClick(room);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rooms == null ? 0 : rooms.size();
    }
}
