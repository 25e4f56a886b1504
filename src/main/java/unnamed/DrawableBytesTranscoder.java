/*
 * Glide transcoder that turns a decoded Drawable into encoded bytes, choosing one of two injected
 * encoders by the drawable's runtime type. A bitmap drawable's bitmap is wrapped in a pooled
 * resource and sent to the bitmap encoder. A GIF drawable's resource goes to the GIF encoder.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    @NonNull
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifBytesEncoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool,
            @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesEncoder,
            @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesEncoder = bitmapBytesEncoder;
        this.gifBytesEncoder = gifBytesEncoder;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode,
            @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        // Stays null for any other drawable type, so callers get no bytes rather than an
        // exception.
        Resource<byte[]> result = null;
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped together with the pool so the encoder receives an ordinary
            // Bitmap resource tied to that pool.
            result =
                    this.bitmapBytesEncoder.transcode(
                            BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The original resource is passed on with a new static type rather than rewrapped, so
            // the GIF encoder works on the same resource object.
            result = this.gifBytesEncoder.transcode(asGifResource(toTranscode), options);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static Resource<GifDrawable> asGifResource(@NonNull Resource<Drawable> toTranscode) {
        // The cast through a wildcard only changes the static type; it holds here because
        // transcode calls it only after checking that the drawable is a GifDrawable.
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }
}
