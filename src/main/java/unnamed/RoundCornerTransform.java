/*
 * Returns a new ARGB_8888 bitmap the size of the source, painting the source through a clamped
 * shader as a rounded rectangle, so the area outside the corners stays transparent.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Rounds an image's corners by the given radius in dp.
 */
public class RoundCornerTransform implements ImageOptions.Transform {
    private final int radiusDp;

    public RoundCornerTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = DensityUtils.dp2px(radiusDp);
        // The same pixel radius is used on both axes, so each corner is a circular arc.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }
}
