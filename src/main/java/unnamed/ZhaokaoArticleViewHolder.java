/*
 * Article feed view holder that reuses the parent's binding and then refreshes its view.
 */
package unnamed;

import android.view.ViewGroup;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoViewHolder;

public class ZhaokaoArticleViewHolder extends ZhaokaoViewHolder {

    public ZhaokaoArticleViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bind(Article article, ArticleListener articleListener, boolean isAutoRead) {
        super.bind(article, articleListener, isAutoRead);
        // Runs after super.bind, so the refresh sees the newly bound article and listener.
        refreshView();
    }
}
