/*
 * Adapts a decoder that produces Bitmap resources into one that produces BitmapDrawable resources.
 * handles is answered by the wrapped decoder, and decode runs the wrapped decoder and then wraps
 * its result with the Resources held here.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {

    public final Resources resources;
    public final ResourceDecoder<DataType, Bitmap> decoder;

    public BitmapDrawableDecoder(@NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder)
    {
        // A null argument fails here, at construction, rather than later when decode is first
        // called.
        Preconditions.checkNotNull(resources);
        this.resources = resources;
        Preconditions.checkNotNull(decoder);
        this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull DataType data, @NonNull Options options) throws IOException {
        return this.decoder.handles(data, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType data, int width, int height, @NonNull Options options) throws IOException {


        Resource<Bitmap> decoded = this.decoder.decode(data, width, height, options);

        // The inner decoder's result is passed on as it is; Glide's obtain returns null when given
        // a null bitmap resource, so a failed inner decode yields null here too.
        return LazyBitmapDrawableResource.obtain(this.resources, decoded);
    }
}
