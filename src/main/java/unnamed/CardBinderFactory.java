package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;

/**
 * The binder of a question-bank card's list: a practice card's keypoint list.
 */
public class CardBinderFactory {
    public static CardBinder create(FbActivity activity, Card card, PinnedSectionTreeViewList listView, xse<Boolean> reload) {
        return new ExerciseCardPresenter(activity, card, listView, reload);
    }
}
