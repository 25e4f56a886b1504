/*
 * Adds spacing to RecyclerView items laid out in spanCount columns: a bottom gap under every row
 * but the last, and horizontal insets split so each column's left plus right inset is the same.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final int bottomSpacing;

    /**
     * @param spanCount     列数
     * @param spacing       横向间隔
     * @param bottomSpacing 底部间位
     */
    public GridItemDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int count = (parent.getAdapter() != null) ? parent.getAdapter().getItemCount() : 0;
        // With zero or one item no offsets are set at all.
        if (count <= 1) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // Example: 7 items in 3 columns make 3 rows, so only position 6 lands in row 3 and gets no
        // bottom gap.
        int totalRow = (int) Math.ceil(count * 1f / spanCount);
        boolean isLastRow = (int) Math.ceil((position + 1) * 1f / spanCount) == totalRow;
        outRect.bottom = isLastRow ? 0 : bottomSpacing;
        if (spanCount > 1) {
            // Example: spanCount 3, spacing 30 give totalSpace 20 and cutWidth 10; columns get
            // left/right 0/20, 10/10 and 20/0, so each gap between neighbours totals 30.
            int totalSpace = spacing * (spanCount - 1) / spanCount;
            int cutWidth = totalSpace / (spanCount - 1);
            outRect.left = cutWidth * (position % spanCount);
            outRect.right = totalSpace - outRect.left;
        }

    }
}
