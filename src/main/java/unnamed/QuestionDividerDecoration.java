/*
 * Draws a filled band in the divider colour across the gap below list items. getItemOffsets
 * reserves spacing pixels under each child. onDrawOver paints over that gap for every visible
 * child once the adapter has at least two items. It uses DividerPainter, which reuses one Paint,
 * Path and RectF and reconfigures them on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.question.R;

public class QuestionDividerDecoration extends RecyclerView.ItemDecoration {
    public final DividerPainter painter;
    public final int spacing = DensityUtils.dpToPx(10.0f);

    public QuestionDividerDecoration(Context context) {
        this.painter = new DividerPainter(new Paint(1), context.getResources().getColor(R.color.question_solution_divider), DensityUtils.dpToPx(12.0f));
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // Any child whose adapter position is below the item count, RecyclerView.NO_POSITION (-1)
        // included, gets spacing pixels below it.
        if (recyclerView.getChildAdapterPosition(view) < recyclerView.getAdapter().getItemCount()) {
            rect.bottom = this.spacing;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With fewer than two items, or no adapter, nothing is drawn, although getItemOffsets
        // still reserves the gap.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(childAt) < adapter.getItemCount()) {
                // The band spans the whole RecyclerView width, from the child's bottom edge to
                // spacing pixels below it.
                this.painter.drawRoundedRect(canvas, 0, childAt.getBottom(), recyclerView.getWidth(), childAt.getBottom() + this.spacing);
            }
        }
    }

    public static class DividerPainter {
        public final int color;
        public final Paint paint;
        public final Path path = new Path();
        public final int radius;
        public final RectF rect = new RectF();

        public DividerPainter(Paint paint, int color, int radius) {
            this.paint = paint;
            this.color = color;
            this.radius = radius;
        }

        public boolean drawRoundedRect(Canvas canvas, int left, int top, int right, int bottom) {
            // reset clears everything set on the Paint, including flags given to its constructor,
            // so anti-aliasing, colour and fill style are set again each time.
            this.paint.reset();
            this.paint.setAntiAlias(true);
            this.paint.setColor(this.color);
            RectF bounds = this.rect;
            int extent = this.radius;
            // The bounds grow by radius above top and below bottom; the curves bring the straight
            // edges back to top and bottom, leaving only the corners reaching outward.
            bounds.set(left, top - extent, right, bottom + extent);
            this.path.reset();
            this.path.moveTo(this.rect.left, this.rect.top);
            Path topLeftPath = this.path;
            RectF topLeftRect = this.rect;
            float topLeftX = topLeftRect.left;
            float topLeftY = topLeftRect.top;
            int topLeftRadius = this.radius;
            // Each corner is a quadratic curve with its control point on the outer edge, so the
            // corners flare outward as concave fillets. With top 500, bottom 530 and radius 36,
            // the straight edges lie at y 500 and 530, while the corners reach y 464 and 566 at
            // the left and right edges.
            topLeftPath.quadTo(topLeftX, topLeftY + topLeftRadius, topLeftX + topLeftRadius, topLeftY + topLeftRadius);
            Path topEdgePath = this.path;
            RectF topEdgeRect = this.rect;
            topEdgePath.lineTo(topEdgeRect.right - this.radius, topEdgeRect.top + this.radius);
            Path topRightPath = this.path;
            RectF topRightRect = this.rect;
            float topRightX = topRightRect.right;
            topRightPath.quadTo(topRightX, topRightRect.top + this.radius, topRightX, topRightRect.top);
            this.path.lineTo(this.rect.right, this.rect.bottom);
            Path bottomRightPath = this.path;
            RectF bottomRightRect = this.rect;
            float bottomRightX = bottomRightRect.right;
            float bottomRightY = bottomRightRect.bottom;
            int bottomRightRadius = this.radius;
            bottomRightPath.quadTo(bottomRightX, bottomRightY - bottomRightRadius, bottomRightX - bottomRightRadius, bottomRightY - bottomRightRadius);
            Path bottomEdgePath = this.path;
            RectF bottomEdgeRect = this.rect;
            bottomEdgePath.lineTo(bottomEdgeRect.left + this.radius, bottomEdgeRect.bottom - this.radius);
            Path bottomLeftPath = this.path;
            RectF bottomLeftRect = this.rect;
            float bottomLeftX = bottomLeftRect.left;
            bottomLeftPath.quadTo(bottomLeftX, bottomLeftRect.bottom - this.radius, bottomLeftX, bottomLeftRect.bottom);
            this.path.close();
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(this.path, this.paint);
            return true;
        }
    }
}
