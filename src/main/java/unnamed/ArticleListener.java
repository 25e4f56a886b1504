package unnamed;

import com.vallenix.android.business.moment.bean.Post;

/** Hears of a tap on a post of a list. */
public interface ArticleListener {
    void onArticleClick(Post post);
}
