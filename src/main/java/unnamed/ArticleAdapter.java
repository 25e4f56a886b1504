/*
 * Shows a header row followed by one row per article, so adapter position p maps to articles[p -
 * 1]. The host fills the public list and listeners, sets the member state, and calls refresh or
 * updateArticle to rebind. Each bind reads AudioManager's current param, so the title of the
 * playing article is highlighted. Tapping an article row opens it with the member type stored at
 * bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.article.ArticleHelper;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.databinding.VipArticleListHeaderBinding;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjhome.databinding.ZjhomeItemMorningHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The morning reading list: a head (the article count, play all, the months, and for a
 * non-member the membership entry), then the articles, the one playing marked; an article opens
 * through ArticleHelper.
 */
public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;

    private final FbActivity activity;
    public final List<ArticleListBean> articles = new ArrayList<>();
    public View.OnClickListener memberClickListener;
    public View.OnClickListener playAllClickListener;
    public View.OnClickListener timeLineClickListener;
    private boolean member;
    private int memberType;
    /**
     * Kept from onCreateViewHolder so the host can reach the header. It stays null until the
     * header row is first created.
     */
    private View headerView;

    public ArticleAdapter(FbActivity activity) {
        this.activity = activity;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    /** The head once the list has made it, else null. */
    public View getHeaderView() {
        return headerView;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Marks the article read (the user came back from it). */
    public void updateArticle(long articleId) {
        // Matches by id across the whole list, so every bean with that id is marked. All rows are
        // then rebound to recolour the titles.
        for (ArticleListBean bean : articles) {
            if (bean.getArticleSummary().getId() == articleId) {
                bean.getArticleSummary().setRead(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type; every other position is an article.
        return position == 0 ? TYPE_HEADER : TYPE_ARTICLE;
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the header, so an empty list still shows the header.
        return articles.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == TYPE_HEADER) {
            view = ZjhomeItemMorningHeaderBinding.inflate(inflater, parent, false).getRoot();
            headerView = view;
        } else {
            view = inflater.inflate(R.layout.vip_article_item, parent, false);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            VipArticleListHeaderBinding head = ZjhomeItemMorningHeaderBinding.bind(holder.itemView).listHead;
            // The join entry is hidden for members. The listeners are set on every bind, so ones
            // assigned after the first bind take effect on the next refresh.
            head.join.setVisibility(member ? View.GONE : View.VISIBLE);
            head.join.setOnClickListener(memberClickListener);
            head.playAll.setOnClickListener(playAllClickListener);
            head.timeLine.setOnClickListener(timeLineClickListener);
            return;
        }
        Article article = articles.get(position - 1).getArticleSummary();
        AudioParam playing = AudioManager.getInstance().getPlayingParam();
        TextView title = holder.itemView.findViewById(R.id.vip_article_item_title);
        title.setText(article.getTitle());
        // Selected only when the player's param names this article and the player is actually
        // playing, so a paused article is not highlighted.
        title.setSelected(playing != null && playing.articleId == article.getId() && AudioManager.getInstance().isPlaying());
        // The colour is chosen in order: a selected (playing) title takes the first colour,
        // otherwise a read article takes the second, and any other article takes the third. For
        // example, a read article that is playing shows the first colour.
        title.setTextColor(activity.getResources().getColor(title.isSelected() ? R.color.zjcommon_3c7cfc
                : article.isRead() ? R.color.zjcommon_a8acb0 : R.color.zjcommon_3c464f));
        // The listener captures this row's article id and the member type current at bind time.
        holder.itemView.setOnClickListener(v -> ArticleHelper.openArticle(activity, memberType, article.getId()));
    }
}
