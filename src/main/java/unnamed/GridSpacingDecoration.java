/*
 * Converts the dp spacing to pixels once, in the constructor. Each cell then gets half of it on
 * every side, so neighbouring cells sit one full spacing apart and the outer edges get half.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (dp) around the cells of a grid list.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public GridSpacingDecoration(int spacingDp) {
        spacing = DensityUtils.dp2px(spacingDp);
    }

    public void attachTo(RecyclerView list) {
        list.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 16 px, each side gets 8 and cells are 16 apart. With 15 px, integer halving gives 7
        // a side and 14 between cells.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
