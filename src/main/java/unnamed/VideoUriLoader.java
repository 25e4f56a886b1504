/*
 * Glide model loader that serves MediaStore video URIs as InputStream thumbnails. The factory
 * builds a loader for its Context. handles admits only URIs that MediaStoreUtil recognises as
 * MediaStore video. buildLoadData then returns a ThumbFetcher for thumbnail-sized requests, or
 * null, which tells Glide this loader cannot serve the request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public void teardown() {
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new VideoUriLoader(this.context);
        }
    }

    public VideoUriLoader(Context context) {
        // Only the application context is kept, so the loader does not hold on to an Activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
        // Handles the request only when MediaStoreUtil.isThumbnailSize accepts the size and the option is present and
        // exactly -1. A missing option declines.
        if (MediaStoreUtil.isThumbnailSize(width, height) && isDurationUnknown(options)) {
            // The cache key is the Uri itself, so equal Uris share cached results.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public final boolean isDurationUnknown(Options options) {
        Long l = options.get(VideoDecoder.TARGET_FRAME);
        // Unboxes only after the null check, so a missing option cannot throw here.
        return l != null && l.longValue() == -1;
    }
}
