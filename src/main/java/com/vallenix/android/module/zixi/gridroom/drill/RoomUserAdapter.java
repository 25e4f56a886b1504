/*
 * Binds one seat per position: positions below the user list show that user, the rest show an
 * empty seat, and the count is the larger of the capacity and the user count. Praise counts are
 * kept by user id apart from the list, and a set of speaking user ids drives each seat's mic mark,
 * while the praise flag itself lives on each RoomUser object. Taps and long presses go to the
 * listener, which the fragment turns into praise and report actions.
 */
package com.vallenix.android.module.zixi.gridroom.drill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.data.PraiseStata;
import com.vallenix.android.zixi.common.data.ZixiStudyRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The seats of a drill room: one a place, the users on the mic first, the rest empty. Once the
 * class starts a user's praises show, and another user can be praised (a tap) or reported (a
 * long press).
 */
public class RoomUserAdapter extends RecyclerView.Adapter<RoomUserAdapter.SeatHolder> {

    public interface Listener {
        void onPraise(ZixiStudyRoom.RoomUser user);

        void onReport(ZixiStudyRoom.RoomUser user);
    }

    private final Listener listener;
    private final long myId;
    private final List<ZixiStudyRoom.RoomUser> users = new ArrayList<>();
    /**
     * User id to praise count, from the latest setPraiseStats; a user without an entry shows 0.
     */
    private final Map<Long, Integer> praises = new HashMap<>();
    private final Set<Long> speaking = new HashSet<>();
    private int capacity;
    private boolean classStarted;

    public RoomUserAdapter(long myId, Listener listener) {
        this.myId = myId;
        this.listener = listener;
    }

    public void setData(List<ZixiStudyRoom.RoomUser> users, int capacity, boolean classStarted) {
        this.users.clear();
        this.users.addAll(users);
        this.capacity = capacity;
        this.classStarted = classStarted;
        notifyDataSetChanged();
    }

    public void setPraiseStats(List<PraiseStata> stats) {
        // Counts are replaced wholesale, but a seated user missing from the stats keeps the praise
        // flag it had.
        praises.clear();
        for (PraiseStata stat : stats) {
            praises.put(stat.getUserId(), stat.getCount());
            for (ZixiStudyRoom.RoomUser user : users) {
                if (user.getId() == stat.getUserId()) {
                    user.praise = stat.isPraised();
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSpeaking(long userId, boolean audioOpen) {
        // add and remove report whether the set changed, so a repeated event redraws nothing.
        if (audioOpen ? speaking.add(userId) : speaking.remove(userId)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public SeatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zixi_drill_room_seat, parent, false));
    }

    @Override
    public void onBindViewHolder(SeatHolder holder, int position) {
        ZixiStudyRoom.RoomUser user = position < users.size() ? users.get(position) : null;
        holder.name.setText(user == null ? "空位" : user.getNickName());
        holder.mic.setVisibility(user != null && speaking.contains(user.getId()) ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the default avatar is set first and replaced only when the user
        // has an avatar URL.
        holder.avatar.setImageResource(R.drawable.zixi_seat_avatar);
        if (user != null && user.getAvatarUrl() != null) {
            Glide.with(holder.avatar).load(user.getAvatarUrl()).placeholder(R.drawable.zixi_seat_avatar).into(holder.avatar);
        }
        // A user cannot praise their own seat but still sees its count; before the class no praise
        // button shows.
        boolean praisable = user != null && classStarted && user.getId() != myId;
        Integer count = user == null ? null : praises.get(user.getId());
        holder.praise.setVisibility(user != null && classStarted ? View.VISIBLE : View.GONE);
        holder.praise.setText(String.format("%s %d", user != null && user.praise ? "已赞" : "赞", count == null ? 0 : count));
        // Listeners are set to null where not allowed, so a recycled holder keeps none from an
        // earlier seat.
        holder.praise.setOnClickListener(praisable ? v -> onPraiseClick(user) : null);
        holder.itemView.setOnLongClickListener(user != null && user.getId() != myId ? v -> {
            listener.onReport(user);
            return true;
        } : null);
    }

    private void onPraiseClick(ZixiStudyRoom.RoomUser user) {
        listener.onPraise(user);
        // The flag flips right after the listener is told, without waiting for a reply; the count
        // changes only with the next stats.
        user.praise = !user.praise;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Capacity 6 with 4 users gives 6 seats, 2 of them empty; 8 users in capacity 6 give 8
        // seats.
        return Math.max(capacity, users.size());
    }

    static class SeatHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView praise;
        final View mic;

        SeatHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.seat_avatar);
            name = itemView.findViewById(R.id.seat_name);
            praise = itemView.findViewById(R.id.seat_praise);
            mic = itemView.findViewById(R.id.seat_mic);
        }
    }
}
