/*
 * Keeps one tree adapter for a card's keypoints and puts it on the pinned-section list.
 * showKeyPoints runs each time keypoints arrive: it swaps in the card, replaces the roots while
 * keeping open nodes open, and scrolls. Clicks go either to the adapter's toggle or to the Router
 * with the latest card's course prefix.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.treeview.PinnedSectionTreeViewList;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.zhaojiao.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Binds a question-bank card's keypoint tree to its list: a tap on a node with children opens or
 * closes it, a tap on a leaf opens the keypoint's analysis.
 */
public class CardBinder implements HomeCardPresenter {
    protected final FbActivity activity;
    protected final PinnedSectionTreeViewList listView;
    protected final xse<Boolean> reload;
    private Card card;
    private final TreeListAdapter<Keypoint> adapter;

    public CardBinder(FbActivity activity, Card card, PinnedSectionTreeViewList listView, xse<Boolean> reload) {
        this.activity = activity;
        this.card = card;
        this.listView = listView;
        this.reload = reload;
        adapter = new TreeListAdapter<Keypoint>(activity, 3) {
            @Override
            protected List<Keypoint> childrenOf(Keypoint node) {
                // Null marks a node without children; the array is wrapped as a fixed-size list
                // over it.
                return node.getChildren() == null ? null : Arrays.asList(node.getChildren());
            }

            @Override
            protected String keyOf(Keypoint node) {
                return String.valueOf(node.getId());
            }

            @Override
            public int getLayoutId() {
                return R.layout.keypoint_tree_item;
            }

            @Override
            public View createItemView(android.content.Context context, ViewGroup parent, int pos) {
                return LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            }

            @Override
            protected View bindItemView(View view, Integer data, int pos, boolean isExpand, boolean isLoading) {
                Keypoint keypoint = items.get(data);
                TextView name = view.findViewById(R.id.keypoint_name);
                name.setText(keypoint.getName());
                // Indents 48 pixels per depth level, so a node at depth 2 starts 96 pixels in.
                name.setPadding(depthAt(data) * 48, 0, 0, 0);
                ((TextView) view.findViewById(R.id.keypoint_count)).setText(keypoint.getAnswerCount() + "/" + keypoint.getCount());
                // The listener is set on every bind, so a recycled view acts for the row it now
                // shows.
                view.setOnClickListener(v -> onKeypointClick(data, keypoint));
                return view;
            }
        };
    }

    private void onKeypointClick(int position, Keypoint keypoint) {
        // An empty children array counts as a leaf, the same as null, and opens the analysis.
        if (keypoint.getChildren() != null && keypoint.getChildren().length > 0) {
            adapter.toggle(position);
        } else {
            // With prefix "gk" and id 12 the path is /gk/keypoint/analysis/12.
            Router.getInstance().open(activity, String.format("/%s/keypoint/analysis/%s", card.getCurrentCoursePrefix(), keypoint.getId()));
        }
    }

    @Override
    public void showKeyPoints(List<Keypoint> keyPoints, Card card, int level, float scrollTop) {
        this.card = card;
        // With headers the list wraps the adapter in a HeaderViewListAdapter, so unwrap compares
        // the inner one; the adapter is only set again when it is not already shown.
        if (listView.getAdapter() == null || !adapter.equals(unwrap())) {
            listView.setAdapter(adapter);
        }
        // The open nodes' keys are copied first, so the new roots start with the same nodes open.
        adapter.setRoots(keyPoints, new HashSet<>(adapter.getExpandedKeys()));
        adapter.notifyDataSetChanged();
        // Scrolls to the first row, placed scrollTop pixels from the top after truncation to int.
        listView.setSelectionFromTop(0, (int) scrollTop);
    }

    private Object unwrap() {
        Object shown = listView.getAdapter();
        return shown instanceof android.widget.HeaderViewListAdapter ? ((android.widget.HeaderViewListAdapter) shown).getWrappedAdapter() : shown;
    }
}
