/*
 * Renderer for PathShape: render and renderWithStyle hand this renderer to ShapeDrawer, while draw
 * casts the shape to PathShape and draws its path with the given paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PathRenderer implements Renderer {
    @Override
    public void render(DrawTarget target, Shape shape, Paint paint) {
        ShapeDrawer.render(this, target, shape, paint);
    }

    @Override
    public void renderWithStyle(DrawTarget target, Shape shape, Style style, Paint paint) {
        ShapeDrawer.renderWithStyle(this, target, shape, style, paint);
    }

    @Override
    public void draw(Canvas canvas, Shape shape, Paint paint) {
        // Any Shape other than a PathShape throws ClassCastException here.
        drawShape(canvas, (PathShape) shape, paint);
    }

    public void drawShape(Canvas canvas, PathShape pathShape, Paint paint) {
        canvas.drawPath(pathShape.getPath(), paint);
    }
}
