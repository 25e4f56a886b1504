/*
 * Describes one navigation: a target string, optional values, a request code and Intent flags, all
 * held in final fields. A builder gathers these and hands its Params to the request it builds.
 * Params turns each value into a Bundle entry chosen by the value's runtime type, and falls back
 * to a JSON string. withTag derives a copy that also records the sending fragment's tag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * What to open: a route path (with an optional query), an http(s) URL or a scheme link, plus the
 * values to hand to the target, a request code (-1: no result wanted) and Intent flags.
 */
public class RouteRequest {

    /**
     * Stored as given; any trimming or parsing of the path, query or scheme happens where it is
     * read.
     */
    private final String url;
    private final Params params;
    private final int requestCode;
    private final int flags;

    public RouteRequest(String url, Params params, int requestCode, int flags) {
        this.url = url;
        this.params = params;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    public String getUrl() {
        return url;
    }

    /** The values put on the request; null when none were put. */
    public Params getParams() {
        return params;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getFlags() {
        return flags;
    }

    /** This request sent from the fragment with the given tag (a copy; null tag: unchanged). */
    RouteRequest withTag(String tag) {
        if (tag == null) {
            return this;
        }
        // A fresh Params leaves the original request untouched; putAll copies the Bundle's
        // mappings, not the values they point to.
        Params copy = new Params();
        if (params != null) {
            copy.bundle.putAll(params.bundle);
        }
        copy.tag = tag;
        return new RouteRequest(url, copy, requestCode, flags);
    }

    @Override
    public String toString() {
        return "RouteRequest{" + url + ", requestCode=" + requestCode + "}";
    }

    /** The values of a request, and the tag of the fragment that sent it (if any). */
    public static class Params {
        private final Bundle bundle = new Bundle();
        private String tag;

        public Bundle getBundle() {
            return bundle;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Puts a value under its Bundle type. Serializable values that cannot really be
         * serialized, and any other object, travel as JSON; the router turns them back into the
         * field type of the target (see RouterNavigator.inject).
         */
        void put(String key, Object value) {
            // A null value is stored as a null String, so the key still exists. The order of the
            // checks matters: String comes before CharSequence, and Parcelable and the arrays come
            // before the costlier Serializable test.
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Short) {
                bundle.putShort(key, (Short) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, (Byte) value);
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof String[]) {
                bundle.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof Serializable && serializes(value)) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                bundle.putString(key, new Gson().toJson(value));
            }
        }

        /**
         * Writes the whole object graph to a throwaway in-memory stream; any exception, such as
         * NotSerializableException, gives false.
         */
        private static boolean serializes(Object value) {
            try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
                out.writeObject(value);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /** Common part of the two builders. */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        private String url;
        private Params params;
        /**
         * -1 by default, so only an explicit requestCode asks for a result.
         */
        private int requestCode = -1;
        private int flags;

        /**
         * Every url and uri alias ends here, and each call replaces the previous target; with no
         * call, build gives a null url.
         */
        public B path(String path) {
            this.url = path;
            // The self type makes each chained call return the concrete builder; the cast is
            // unchecked.
            return (B) this;
        }

        public B uri(String uri) {
            return path(uri);
        }

        public B url(String url) {
            return path(url);
        }

        public B uriString(String uri) {
            return path(uri);
        }

        public B setPath(String path) {
            return path(path);
        }

        /**
         * Params is created on the first value only, so a request with no values has null params.
         */
        public B param(String key, Object value) {
            if (params == null) {
                params = new Params();
            }
            params.put(key, value);
            return (B) this;
        }

        public B addParam(String key, Object value) {
            return param(key, value);
        }

        public B extra(String key, Object value) {
            return param(key, value);
        }

        public B putExtra(String key, Object value) {
            return param(key, value);
        }

        public B put(String key, Object value) {
            return param(key, value);
        }

        public B addArgument(String key, Object value) {
            return param(key, value);
        }

        /**
         * The boolean is boxed to Boolean and stored through putBoolean.
         */
        public B putBoolean(String key, boolean value) {
            return param(key, value);
        }

        public B requestCode(int requestCode) {
            this.requestCode = requestCode;
            return (B) this;
        }

        public B addFlags(int flags) {
            // Bits accumulate: addFlags(0x1) then addFlags(0x4) leaves 0x5, while setFlags
            // replaces everything set so far.
            this.flags |= flags;
            return (B) this;
        }

        public B setFlags(int flags) {
            this.flags = flags;
            return (B) this;
        }

        public RouteRequest build() {
            // The request shares this builder's Params object, so a later param call on the same
            // builder also changes the built request.
            return new RouteRequest(url, params, requestCode, flags);
        }
    }

    /**
     * Both builders only fix the self type and behave the same.
     */
    public static class Builder extends BaseBuilder<Builder> {
    }

    public static class RouteRequestBuilder extends BaseBuilder<RouteRequestBuilder> {
    }
}
