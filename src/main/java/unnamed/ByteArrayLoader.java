/*
 * Feeds in-memory byte arrays to Glide as either a ByteBuffer or an InputStream. Each factory
 * builds a ByteArrayLoader around an anonymous ByteArrayDecoder. buildLoadData pairs a cache key
 * with a ByteArrayFetcher, whose loadData runs the decoder on the array and hands the result
 * straight to Glide's callback. Apart from the decoder each loader holds, loads share no state.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayDecoder<Data> decoder;

    /**
     * Converts the raw array into the data type Glide asks for; getDataClass must report the type
     * decode returns, because the fetcher passes it on as its own data class.
     */
    public interface ByteArrayDecoder<Data> {
        Data decode(byte[] bytes);

        Class<Data> getDataClass();
    }

    /**
     * cleanup() and cancel() do nothing because the bytes are already held in memory and there is
     * nothing to release or stop.
     */
    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] bytes;
        public final ByteArrayDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] bytes, ByteArrayDecoder<Data> decoder) {
            this.bytes = bytes;
            this.decoder = decoder;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.decoder.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            // Decoding runs synchronously on the calling thread and the callback always receives
            // the result; this fetcher never reports a failure itself, and priority is ignored.
            callback.onDataReady(this.decoder.decode(this.bytes));
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory factories) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {
                @Override
                public ByteBuffer decode(byte[] bytes) {
                    // wrap shares the array rather than copying it, so later writes to the byte[]
                    // show through the buffer.
                    return ByteBuffer.wrap(bytes);
                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory factories) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public InputStream decode(byte[] bytes) {
                    return new ByteArrayInputStream(bytes);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] bytes, int width, int height, @NonNull Options options) {
        // ObjectKey compares the model with equals, which for arrays is identity, so two arrays
        // with equal contents get separate cache keys.
        return new ModelLoader.LoadData<>(new ObjectKey(bytes), new ByteArrayFetcher<>(bytes, this.decoder));
    }

    @Override
    public boolean handles(@NonNull byte[] bytes) {
        // Every byte[] model is accepted; which data type comes out depends only on the factory
        // that built this loader.
        return true;
    }
}
