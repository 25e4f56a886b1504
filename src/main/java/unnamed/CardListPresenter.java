/*
 * Refetches the keypoints of a card's current course, stores them in the card under its current
 * course prefix, then redraws the list so its rows read the new data. load cancels any earlier
 * load first, so at most one request is held at a time. release cancels and forgets that request,
 * and does nothing when none is pending.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import android.widget.ListView;

/**
 * Reloads a question-bank card's keypoints into its list; release drops a load still running.
 */
public class CardListPresenter {
    private final FbActivity activity;
    private final ListCallback.Listener listener;
    private final ListView listView;
    private RxDisposable loading;

    public CardListPresenter(FbActivity activity, ListCallback.Listener listener, ListView listView) {
        this.activity = activity;
        this.listener = listener;
        this.listView = listView;
    }

    public void load(Card card) {
        release();
        // The subscription is kept so that release can cancel it. Errors are only printed, and the
        // card keeps its old keypoints.
        loading = HomeCardViewModel.api().keypoints(card.currentCourse)
                .subscribeOn(eye.b())
                .observeOn(AndroidSchedulers.a())
                .y0(page -> {
                    card.coursePrefixToKeyPoints.put(card.getCurrentCoursePrefix(), page.datas);
                    // A list with no adapter yet has nothing to redraw. Otherwise the adapter must
                    // be a HeaderViewListAdapter wrapping a BaseAdapter, because the cast below
                    // assumes it.
                    if (listView.getAdapter() != null) {
                        ((android.widget.BaseAdapter) ((android.widget.HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
                    }
                }, Throwable::printStackTrace);
    }

    public void release() {
        if (loading != null && !loading.isDisposed()) {
            loading.dispose();
        }
        loading = null;
    }
}
