/*
 * Builds a RecyclerView list for one chapter: row 0 is an intro showing the chapter brief,
 * followed by the chapter's levels split into two groups, each led by a tag row. setChapter
 * flattens the levels into items, adding header entries and stamping each level with its in-group
 * index and first/last flags. getItemViewType and onBindViewHolder then read those entries to pick
 * one of three holders and to draw the dashed connecting lines, lock badges and spacing. Because
 * of the intro row, an adapter position is always one more than the matching items index.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.zjtrain.R;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainItemDetailBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainItemDetailIntroBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.databinding.ZjtrainItemDetailTagBinding;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.CardItemBean;
import com.vallenix.android.module.zhaojiao.zjtrain.home.bean.ChapterItemBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChapterDetailAdapter extends RecyclerView.Adapter {

    /**
     * Source of the intro text; a null chapter or brief hides the intro's background block.
     */
    public ChapterItemBean chapter;
    /**
     * Rows after the intro, rebuilt by setChapter: header entries with detailItemType 1 or 2, then
     * level cards that are the chapter's own objects, not copies.
     */
    public List<CardItemBean> items = new ArrayList<>();

    public boolean showTags;

    /**
     * Handed to each card holder in bind, so it must be set before rows are bound to reach them.
     */
    public Consumer<CardItemBean> itemClickListener;

    @Override
    public int getItemCount() {
        // The extra 1 is the intro row, so an empty or null chapter still yields one row.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: intro header, 3: section tag, 2: level card
        if (position == 0) {
            return 1;
        }
        position--;
        // Header entries (detailItemType 1 for the theme group, 2 for the rest) become tag rows;
        // any other value is a level card.
        if (items.get(position).detailItemType == 2 || items.get(position).detailItemType == 1) {
            return 3;
        }
        return 2;
    }

    /**
     * Levels with theme == 1 go first under a type-1 header, all others follow under a type-2
     * header, each group keeping its original order, and an empty group gets no header. Example:
     * levels A(theme 1), B(theme 0), C(theme 1) give [header1, A, C, header2, B], with A index 0
     * and first, C index 1 and last, and B index 0 marked both first and last. No notify call is
     * made, so the caller must refresh the RecyclerView afterwards.
     */
    public void setChapter(ChapterItemBean chapter) {
        this.chapter = chapter;
        // Cleared before the null checks so a null or level-less chapter leaves only the intro
        // row.
        this.items.clear();
        if (chapter == null) {
            return;
        }
        List<CardItemBean> levels = chapter.levels;
        if (CollectionUtils.isEmpty(levels)) {
            return;
        }
        List<CardItemBean> themeLevels = new ArrayList<>();
        List<CardItemBean> noThemeLevels = new ArrayList<>();
        for (CardItemBean item : levels) {
            if (item.theme == 1) {
                themeLevels.add(item);
            } else {
                noThemeLevels.add(item);
            }
        }
        if (!CollectionUtils.isEmpty(themeLevels)) {
            CardItemBean bgItem = new CardItemBean();
            bgItem.detailItemType = 1;
            this.items.add(bgItem);
            // The index restarts at 0 for each group; bind shows it plus one as the badge number.
            for (int i = 0; i < themeLevels.size(); i++) {
                themeLevels.get(i).index = i;
            }
            // These flags hide the dashed line at the outer ends of the group and choose the
            // larger negative top margin for the first card.
            themeLevels.get(0).isFirstIndex = true;
            themeLevels.get(themeLevels.size() - 1).isLastIndex = true;
            this.items.addAll(themeLevels);
        }
        if (!CollectionUtils.isEmpty(noThemeLevels)) {
            CardItemBean bgItem = new CardItemBean();
            bgItem.detailItemType = 2;
            this.items.add(bgItem);
            for (int i = 0; i < noThemeLevels.size(); i++) {
                noThemeLevels.get(i).index = i;
            }
            noThemeLevels.get(0).isFirstIndex = true;
            noThemeLevels.get(noThemeLevels.size() - 1).isLastIndex = true;
            this.items.addAll(noThemeLevels);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new IntroViewHolder(parent);
        } else if (viewType == 3) {
            return new TagViewHolder(parent);
        } else {
            return new DetailViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class; position - 1 turns the adapter position into an items
        // index, and the last card is the one at the final adapter position.
        if (holder instanceof ChapterDetailAdapter.IntroViewHolder) {
            ((IntroViewHolder) holder).bindIntro(chapter != null ? chapter.brief : null);
        } else if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).bind(items, position - 1, showTags, position == getItemCount() - 1, itemClickListener);
        } else if (holder instanceof TagViewHolder) {
            TagViewHolder.bindTag((TagViewHolder) holder, items.get(position - 1));
        }
    }


    public class IntroViewHolder extends RecyclerView.ViewHolder {

        public ZjtrainItemDetailIntroBinding binding;

        public IntroViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjtrain_item_detail_intro, parent, false));
            this.binding = ZjtrainItemDetailIntroBinding.bind(itemView);
        }

        public void bindIntro(String brief) {
            // TextUtils.isEmpty also covers null, so a missing brief hides the whole background
            // block instead of showing empty text.
            if (TextUtils.isEmpty(brief)) {
                binding.detailBg.setVisibility(View.GONE);
            } else {
                binding.description.setText(brief);
                binding.detailBg.setVisibility(View.VISIBLE);
            }
        }
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {

        public ZjtrainItemDetailBinding binding;
        public Consumer<CardItemBean> clickListener;

        public CardItemBean item;

        public DetailViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjtrain_item_detail, parent, false));
            this.binding = ZjtrainItemDetailBinding.bind(itemView);
            // The handler is installed once, but it reads the clickListener and item fields that
            // each bind overwrites, so a recycled row reports the item it currently shows.
            this.itemView.setOnClickListener(v -> {
                if (clickListener != null) clickListener.accept(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void bind(List<CardItemBean> items, int position, boolean isMockTest, boolean isLastPosition, Consumer<CardItemBean> clickListener) {
            this.clickListener = clickListener;
            this.item = items.get(position);
            // The last row uses bottomSpace as bottom space: 45dp when showTags is passed as
            // isMockTest, otherwise 100dp. Other rows hide it.
            if (isLastPosition) {
                binding.bottomSpace.setVisibility(View.VISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomSpace.getLayoutParams();
                if (isMockTest) {
                    layoutParams.height = DensityUtils.dpToPx(45);
                } else {
                    layoutParams.height = DensityUtils.dpToPx(100);
                }
                binding.bottomSpace.setLayoutParams(layoutParams);
            } else {
                binding.bottomSpace.setVisibility(View.GONE);
            }
            // Dashed lines join consecutive cards of a group: the first card has no line above,
            // the last none below, and the first card gets a -14dp top margin instead of -10dp.
            binding.lineTop.setVisibility(item.isFirstIndex ? View.GONE : View.VISIBLE);
            binding.lineBottom.setVisibility(item.isLastIndex ? View.GONE : View.VISIBLE);
            FrameLayout.LayoutParams topMargin = (FrameLayout.LayoutParams) binding.cardContainer.getLayoutParams();
            if (item.isFirstIndex) {
                topMargin.topMargin = DensityUtils.dpToPx(-14);
            } else {
                topMargin.topMargin = DensityUtils.dpToPx(-10);
            }
            binding.cardContainer.setLayoutParams(topMargin);
            // Only non-first cards read the previous entry, and the entry before a non-first card
            // is always the previous card of the same group, never a header, so position - 1 stays
            // in range.
            if (!item.isFirstIndex) {
                CardItemBean pre = items.get(position - 1);
                // The line above turns orange when the previous card has status 2 or deBlock set,
                // otherwise gray; the same test on the current card colors the line below.
                if (pre.status == 2) {
                    binding.lineTop.setBackgroundResource(R.drawable.zjkpxx_bg_dash_orange_v);
                } else if (pre.deBlock) {
                    binding.lineTop.setBackgroundResource(R.drawable.zjkpxx_bg_dash_orange_v);
                } else {
                    binding.lineTop.setBackgroundResource(R.drawable.zjkpxx_bg_dash_gray_v);
                }
            }
            CardItemBean cur = items.get(position);
            // A card with status 2 or deBlock shows its 1-based number on the unlock icon, index 0
            // showing "1"; otherwise the text is cleared and the lock icon is shown, which also
            // resets a recycled row.
            if (cur.status == 2) {
                binding.lineBottom.setBackgroundResource(R.drawable.zjkpxx_bg_dash_orange_v);
                binding.order.setText(String.valueOf(item.index + 1));
                binding.order.setBackgroundResource(R.drawable.zjkpxx_icon_unlock);
            } else if (cur.deBlock) {
                binding.lineBottom.setBackgroundResource(R.drawable.zjkpxx_bg_dash_orange_v);
                binding.order.setText(String.valueOf(item.index + 1));
                binding.order.setBackgroundResource(R.drawable.zjkpxx_icon_unlock);
            } else {
                binding.lineBottom.setBackgroundResource(R.drawable.zjkpxx_bg_dash_gray_v);
                binding.order.setText("");
                binding.order.setBackgroundResource(R.drawable.zjkpxx_icon_lock);
            }
            binding.title.setText(cur.name);
            binding.cardDescription.setText(cur.brief);
        }
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public ZjtrainItemDetailTagBinding binding;

        public TagViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.zjtrain_item_detail_tag, parent, false));
            this.binding = ZjtrainItemDetailTagBinding.bind(itemView);
        }

        public static void bindTag(TagViewHolder holder, CardItemBean item) {
            holder.bindTag(item);
        }

        /**
         * A type-2 header (the non-theme group) gets the first fixed label; any other header, in
         * practice the type-1 theme group, gets the second.
         */
        public final void bindTag(CardItemBean item) {
            if (item.detailItemType == 2) {
                binding.tag.setText("知新");
            } else {
                binding.tag.setText("温故");
            }
        }
    }

}
