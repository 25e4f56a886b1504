package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import java.io.InputStream;

public class VideoUriLoader implements ve0<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements we0<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public void a() {
        }

        @Override
        @NonNull
        public ve0<Uri, InputStream> c(ze0 factories) {
            return new VideoUriLoader(this.context);
        }
    }

    public VideoUriLoader(Context context) {
        // The application context is kept so the loader never holds an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public ve0.a<InputStream> b(@NonNull Uri uri, int width, int height, @NonNull ob0 options) {
        // Handles the request only when hc0.d accepts the size and the option is present and
        // exactly -1. A missing option declines.
        if (hc0.d(width, height) && isDurationUnknown(options)) {
            return new ve0.a<>(new sj0(uri), ic0.f(this.context, uri));
        }
        // Returning null declines the request, so other loaders can handle it.
        return null;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        return hc0.c(uri);
    }

    public final boolean isDurationUnknown(ob0 options) {
        Long l = options.c(VideoDecoder.d);
        return l != null && l.longValue() == -1;
    }
}
