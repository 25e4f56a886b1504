/*
 * Glide decoder for android.resource URIs that yields a Bitmap. The injected drawable decoder
 * first decodes the URI to a Drawable. That drawable is then converted into a bitmap using the
 * shared bitmap pool and the requested size.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResourceUriBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

    @NonNull
    public final ResourceDrawableDecoder drawableLoader;

    @NonNull
    public final BitmapPool bitmapPool;

    public ResourceUriBitmapDecoder(@NonNull ResourceDrawableDecoder drawableLoader, @NonNull BitmapPool bitmapPool) {
        this.drawableLoader = drawableLoader;
        this.bitmapPool = bitmapPool;
    }

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        final Resource<Drawable> drawableResource = this.drawableLoader.decode(uri, width, height, options);
        // A null drawable result means the resource could not be decoded, and the null is passed
        // on unchanged.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        // 在此将其转换为 bitmap
        return DrawableBitmapConverter.convert(this.bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Uri source, @NonNull Options options) {
        // Only URIs whose scheme is android.resource are claimed, so content and file URIs are
        // left to other decoders.
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(source.getScheme());
    }
}
