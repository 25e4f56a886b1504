/*
 * Draws every shape as a RectShape, turning its left, top, width and height into canvas rectangle
 * corners. Fill and outline drawing go to ShapeDrawer, with this renderer passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ShapeRenderer implements Renderer {

    @Override
    public void draw(Canvas canvas, Shape shape, Paint paint) {
        // The cast throws ClassCastException for any shape that is not a RectShape.
        this.drawRect(canvas, (RectShape) shape, paint);
    }

    public void drawRect(Canvas canvas, RectShape shape, Paint paint) {
        float left = shape.getLeft();
        float top = shape.getTop();
        float right = shape.getLeft() + shape.getWidth();
        float bottom = shape.getTop() + shape.getHeight();

        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void drawFill(Target2 target, Shape shape, Paint v) {
        ShapeDrawer.drawFill(this, target, shape, v);
    }

    @Override
    public void drawOutline(Target2 target, Shape shape, Style style, Paint paint) {
        ShapeDrawer.drawOutline(this, target, shape, style, paint);
    }
}
