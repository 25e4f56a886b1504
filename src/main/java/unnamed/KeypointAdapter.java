/*
 * Gives TreeListAdapter the tree's shape through childrenOf and the node keys through keyOf.
 * setData restores the expanded keys saved in TreeStateStore. bindItemView draws each flat row
 * from its depth, its nearest parent row and the next row. Indicator taps only report to the
 * PageListener, and toggleItem is how a toggle reaches the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.keypoint.SubjectItemView;

import java.util.Arrays;
import java.util.List;

/**
 * The keypoint tree of a home card: a SubjectItemView row per shown keypoint. Tapping a row's
 * indicator tells the listener, which toggles the row; the expanded rows are kept per cache key.
 */
public class KeypointAdapter extends TreeListAdapter<Keypoint> {
    private final SubjectItemView.Delegate delegate;
    private PageListener.Listener listener;

    public KeypointAdapter(Context context, SubjectItemView.Delegate delegate) {
        super(context, 1);
        this.delegate = delegate;
    }

    public void setListener(PageListener.Listener listener) {
        this.listener = listener;
    }

    public void setData(List<Keypoint> keypoints, String cacheKey) {
        setRoots(keypoints, TreeStateStore.load(cacheKey));
    }

    public void toggleItem(int position) {
        toggle(position);
    }

    @Override
    protected List<Keypoint> childrenOf(Keypoint node) {
        // Arrays.asList views the children array without copying it, and a leaf without an array
        // gives null.
        return node.getChildren() == null ? null : Arrays.asList(node.getChildren());
    }

    @Override
    protected String keyOf(Keypoint node) {
        // Keys are id strings, for example id 12 gives "12", so the saved expand state matches
        // nodes by id.
        return String.valueOf(node.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.zjhome_item_subject;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent, int pos) {
        return new SubjectItemView(context);
    }

    @Override
    protected View bindItemView(View view, Integer data, int pos, boolean isExpand, boolean isLoading) {
        Keypoint keypoint = items.get(pos);
        int depth = depthAt(pos);
        Keypoint parent = null;
        // Walks back to the nearest earlier row one level shallower, which is the parent row. For
        // rows at depths 0, 1, 2, 1, row 3 gets row 0. A root looks for depth -1 and so gets null.
        for (int i = pos - 1; i >= 0 && parent == null; i--) {
            parent = depthAt(i) == depth - 1 ? items.get(i) : null;
        }
        boolean hasChild = keypoint.getChildren() != null && keypoint.getChildren().length > 0;
        boolean expanded = isExpanded(keypoint);
        SubjectItemView row = (SubjectItemView) view;
        row.delegate = delegate;
        // The last two flags say whether this row is nested and whether the next row exists and is
        // nested.
        row.bind(keypoint, parent, depth, hasChild, expanded, depth > 0, pos + 1 < items.size() && depthAt(pos + 1) > 0,
                delegate.containsKeypoint(keypoint));
        // expanded and hasChild are captured when the row is bound, so a tap reports the state
        // that is drawn. Leaf rows, and any tap while no listener is set, do nothing.
        row.viewIndicatorContainer.setOnClickListener(v -> {
            if (listener != null && hasChild) {
                if (expanded) {
                    listener.onItemCollapsed(pos);
                } else {
                    listener.onItemExpanded(pos);
                }
            }
        });
        return row;
    }
}
