/*
 * Binds one of three rankings into the same row layout, choosing the source in a fixed order: the
 * study-time list once getData has been called, else the combo list once setItems has run, else
 * items. getItemCount follows the same order, so the rows counted and the rows bound always come
 * from one list. Neither getData nor setItems calls a notify method, so the caller has to request
 * the redraw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vallenix.android.module.zhaojiao.zjstudystatistics.bean.RankBean;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;
import com.vallenix.android.zjcombo.ui.home.bean.UserRankBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A ranking list: below the challenge podium, a row a member with ranking, avatar, name, accuracy
 * and check-in time; in the combo ranking, once its items are set, a row a user with ranking, avatar,
 * name and questions answered right.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankHolder> {

    /**
     * The challenge list, read only while studyItems and comboItems are both null; callers fill it
     * directly.
     */
    public final List<SummaryBean> items = new ArrayList<>();
    private List<UserRankBean> comboItems;
    private List<RankBean> studyItems;
    /**
     * Formats check-in times as a 12-hour clock with the marker, e.g. 21:05 local time shows as
     * 9:05PM.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("h:mmaa", Locale.US);

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjchallenge_item_rank, parent, false));
    }

    public void setItems(List<UserRankBean> comboItems) {
        // Null becomes an empty list, which still switches the adapter to the combo ranking, just
        // with no rows.
        this.comboItems = comboItems == null ? new ArrayList<>() : comboItems;
    }

    /** The study-time ranking from fourth place on; once asked for, the list shows these. */
    public List<RankBean> getData() {
        // The returned list is the adapter's own, so rows the caller adds to it are exactly what
        // onBindViewHolder reads.
        if (studyItems == null) {
            studyItems = new ArrayList<>();
        }
        return studyItems;
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        if (studyItems != null) {
            RankBean user = studyItems.get(position);
            // Rank is derived from position: position 0 is labelled 4 and position 5 is labelled
            // 9.
            holder.ranking.setText(String.valueOf(position + 4));
            holder.name.setText(user.name);
            // Splits todayStudyTime by 3600 and 60: 5430 gives 1 hour (5430/3600) and 30 minutes
            // (5430%3600 = 1830, /60 = 30), shown as 1小时30分.
            holder.accuracy.setText(user.todayStudyTime / 3600 + "小时" + user.todayStudyTime % 3600 / 60 + "分");
            Glide.with(holder.avatar).load(user.imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.user_avatar_default).into(holder.avatar);
            return;
        }
        if (comboItems != null) {
            UserRankBean user = comboItems.get(position);
            // Combo rows show the rank exactly as the data gives it, unlike the study list, which
            // derives the rank from position.
            holder.ranking.setText(String.valueOf(user.rank));
            holder.name.setText(user.name);
            holder.accuracy.setText(user.rightCount + "题");
            Glide.with(holder.avatar).load(user.imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.user_avatar_default).into(holder.avatar);
            return;
        }
        SummaryBean item = items.get(position);
        holder.ranking.setText(item.ranking);
        holder.name.setText(item.userName);
        // The accuracy fraction is cut, not rounded, to a whole percent, then the completeTime
        // clock time follows: 0.876 with 21:05 shows 87% / 9:05PM.
        holder.accuracy.setText((int) (item.accuracy * 100) + "% / " + timeFormat.format(new Date(item.completeTime)));
        Glide.with(holder.avatar).load(item.userIcon).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.user_avatar_default).into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        // Uses the same priority as onBindViewHolder, so a position never indexes a different list
        // from the one counted.
        return studyItems != null ? studyItems.size() : comboItems != null ? comboItems.size() : items.size();
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView ranking;
        final ImageView avatar;
        final TextView name;
        final TextView accuracy;

        RankHolder(View itemView) {
            super(itemView);
            // All three rankings share these ids, so the accuracy view holds study time,
            // right-answer count or accuracy, depending on the list shown.
            ranking = itemView.findViewById(R.id.viewOrder);
            avatar = itemView.findViewById(R.id.viewAvator);
            name = itemView.findViewById(R.id.viewNickName);
            accuracy = itemView.findViewById(R.id.viewStudyTime);
        }
    }
}
