package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Pictures for share images: a view drawn off screen, and images loaded by URL at a size in dp.
 */
public final class ViewDrawableUtil {

    private ViewDrawableUtil() {
    }

    /** The view laid out at width x height pixels and drawn into a bitmap. */
    public static Bitmap createBitmap(View view, int width, int height) {
        return ViewUtils.createBitmap(view, width, height);
    }

    public static Drawable loadDrawable(Context context, String url, int widthDp, int heightDp) {
        return loadDrawable(context, url, widthDp, heightDp, false);
    }

    /** The image at url scaled to widthDp x heightDp, cut to a circle if asked; null when it cannot be had. */
    public static Drawable loadDrawable(Context context, String url, int widthDp, int heightDp, boolean circle) {
        Bitmap bitmap;
        try {
            bitmap = ImageLoader.getInstance().loadBitmap(url, true);
        } catch (Exception e) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, DensityUtils.dpToPx(widthDp), DensityUtils.dpToPx(heightDp), true);
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), scaled);
        drawable.setCircular(circle);
        return drawable;
    }
}
