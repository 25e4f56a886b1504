package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Glide loader that hands an in-memory byte array to a fetcher, which turns it into Data through
 * the supplied decoder.
 */
public class ByteArrayLoader<Data> implements ve0<byte[], Data> {
    public final ByteArrayDecoder<Data> decoder;

    public interface ByteArrayDecoder<Data> {
        Data decode(byte[] bytes);

        Class<Data> getDataClass();
    }

    /**
     * a() and cancel() do nothing because the bytes are already held in memory and there is
     * nothing to release or stop.
     */
    public static class ByteArrayFetcher<Data> implements vb0<Data> {
        public final byte[] bytes;
        public final ByteArrayDecoder<Data> decoder;

        public ByteArrayFetcher(byte[] bytes, ByteArrayDecoder<Data> decoder) {
            this.bytes = bytes;
            this.decoder = decoder;
        }

        @Override
        public void a() {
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
        public DataSource c() {
            // The bytes come straight from the caller, so the source is reported as LOCAL.
            return DataSource.LOCAL;
        }

        @Override
        public void d(@NonNull Priority priority, @NonNull vb0.a<? super Data> callback) {
            // Decoding runs on the calling thread and the result goes straight to the callback;
            // the priority is ignored.
            callback.e(this.decoder.decode(this.bytes));
        }
    }

    public static class ByteBufferFactory implements we0<byte[], ByteBuffer> {

        @Override
        @NonNull
        public ve0<byte[], ByteBuffer> c(@NonNull ze0 factories) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<ByteBuffer>() {
                @Override
                public ByteBuffer decode(byte[] bytes) {
                    // ByteBuffer.wrap shares the array without copying, so later writes to the
                    // bytes show through the buffer.
                    return ByteBuffer.wrap(bytes);
                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }
            });
        }

        @Override
        public void a() {
        }
    }

    public static class InputStreamFactory implements we0<byte[], InputStream> {

        @Override
        @NonNull
        public ve0<byte[], InputStream> c(@NonNull ze0 factories) {
            return new ByteArrayLoader<>(new ByteArrayDecoder<InputStream>() {
                @Override
                public InputStream decode(byte[] bytes) {
                    // ByteArrayInputStream reads over the same array without copying it.
                    return new ByteArrayInputStream(bytes);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }

        @Override
        public void a() {
        }
    }

    public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public ve0.a<Data> b(@NonNull byte[] bytes, int width, int height, @NonNull ob0 options) {
        // Width, height and options are ignored; every array gets the same fetcher.
        return new ve0.a<>(new sj0(bytes), new ByteArrayFetcher<>(bytes, this.decoder));
    }

    @Override
    public boolean a(@NonNull byte[] bytes) {
        // Every byte array is accepted, including an empty one.
        return true;
    }
}
