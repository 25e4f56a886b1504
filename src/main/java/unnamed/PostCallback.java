package unnamed;

import com.vallenix.android.business.moment.bean.Post;

/** What a shown post hands back: a tap on its like. */
public interface PostCallback {
    void onLike(Post post);
}
