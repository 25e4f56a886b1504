package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Bitmaps of views and of images from the network.
 */
public final class ViewBitmapUtils {

    /** Lays the view out at the screen's width and draws it into a bitmap. */
    public static Bitmap capture(View view) {
        int width = ScreenUtil.getScreenWidth();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The image at url, at most maxHeight high, or null. Blocks: call it off the main thread. */
    public static Drawable loadDrawable(Context context, String url, int maxHeight) {
        Bitmap bitmap = url == null ? null : ImageLoader.getInstance().loadBitmap(url, maxHeight);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }
}
