/*
 * Lists the recommended courses first and then the lectures on sale that GoodsAdapter binds.
 * Positions below the recommendation count are recommendation rows; every later position is
 * shifted down by that count and handed to the superclass.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.data.Lecture;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.bean.RecommandCourseBean;
import com.vallenix.android.module.zhaojiao.zjke.ui.list.bean.RecommandCourseListData;
import com.vallenix.android.zhaojiao.common.promotion.ZJRecommendBean;

import java.util.List;

/** The zj goods list: the recommended courses above the lectures on sale; a recommended one opens through its callback. */
public class ZJCourseAdapter extends GoodsAdapter {
    public RecommandCourseListData recommendCourses;
    public List<ZJRecommendBean> promotionBeans;
    private final Consumer<RecommandCourseBean> onRecommendClick;

    public ZJCourseAdapter(String prefix, Consumer<Lecture> onClick, Consumer<Lecture> onAction, Consumer<RecommandCourseBean> onRecommendClick) {
        super(onClick, onAction);
        this.onRecommendClick = onRecommendClick;
    }

    /**
     * A null recommendCourses or a null course list counts as 0, so only the lecture rows appear.
     */
    private int recommendCount() {
        return recommendCourses == null || recommendCourses.courses == null ? 0 : recommendCourses.courses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int count = recommendCount();
        // For example, with 3 recommendations, position 5 binds lecture 2 of the superclass's
        // list, and position 2 binds the third recommendation.
        if (position >= count) {
            super.onBindViewHolder(holder, position - count);
            return;
        }
        RecommandCourseBean course = recommendCourses.courses.get(position);
        ((TextView) holder.itemView).setText(course.title);
        holder.itemView.setOnClickListener(v -> onRecommendClick.accept(course));
        // A recycled holder may still carry a long-click listener from a lecture row; clearing it
        // makes a long press on a recommendation row do nothing.
        holder.itemView.setOnLongClickListener(null);
    }

    @Override
    public int getItemCount() {
        // Total rows are the recommendations plus the superclass's own count, matching the offset
        // used when binding.
        return recommendCount() + super.getItemCount();
    }
}
