/*
 * Inflates one row of a user list and binds a FollowItem to it: the name, and a follow button
 * whose text and selected state show the relation. Both taps hand the item to functions supplied
 * by the list; their Boolean result is not read here.
 */
package com.vallenix.android.moment.post.homepage.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.follow.data.FollowItem;

import java.util.function.Function;

/**
 * A user row: the name opens the user's page, the button follows or unfollows.
 */
public class UserFollowsViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView followView;

    public UserFollowsViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_user_follow_item, parent, false));
        nameView = itemView.findViewById(R.id.moment_follow_name);
        followView = itemView.findViewById(R.id.moment_follow_button);
    }

    public void bind(FollowItem item, Function<FollowItem, Boolean> onFollowClick, Function<FollowItem, Boolean> onUserClick) {
        nameView.setText(item.getUserInfo().nickName);
        boolean follow = item.getUserRelation().isFollow();
        followView.setText(follow ? R.string.moment_followed : R.string.moment_follow);
        followView.setSelected(follow);
        // Both listeners are set again on each bind, so a recycled row reports the item it now
        // shows, not one it showed earlier.
        followView.setOnClickListener(v -> onFollowClick.apply(item));
        nameView.setOnClickListener(v -> onUserClick.apply(item));
    }
}
