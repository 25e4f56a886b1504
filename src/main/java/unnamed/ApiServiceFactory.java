/*
 * Builds and caches the Retrofit services of the APIs. getInstance(id) gives one factory per id,
 * and each factory's create keeps one Retrofit per base URL. Every Retrofit is built on the single
 * static OkHttpClient, so all factories share its cookie jar and its redirect interceptor. The
 * adapter factory turns service methods returning vre, RspObservable or Observable into streams,
 * and Gson parses the reply bodies.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services of the APIs. All of them share one HTTP client, which keeps the
 * session cookies the server sets and sends each request where {@link ApiHostProvider} says.
 * Service methods may return {@link vre} or {@link RspObservable}: the call runs when subscribed.
 */
public final class ApiServiceFactory {

    private static final Map<Integer, ApiServiceFactory> INSTANCES = new HashMap<>();
    /**
     * Built lazily under the class lock, the same lock getInstance takes; being static, one client
     * and one cookie store serve every factory.
     */
    private static OkHttpClient client;

    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiServiceFactory getInstance() {
        return getInstance(1);
    }

    /**
     * One factory per id (the code uses 0 and the default 1); each keeps its own services, and
     * all share the one HTTP client.
     */
    public static synchronized ApiServiceFactory getInstance(int via) {
        ApiServiceFactory factory = INSTANCES.get(via);
        if (factory == null) {
            factory = new ApiServiceFactory();
            INSTANCES.put(via, factory);
        }
        return factory;
    }

    public synchronized <T> T create(String baseUrl, Class<T> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addCallAdapterFactory(new ObservableAdapterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    public <T> T createService(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }

    public OkHttpClient getOkHttpClient() {
        synchronized (ApiServiceFactory.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                        .cookieJar(new SessionCookieJar())
                        .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                                .url(ApiHostProvider.redirect(chain.request().url()))
                                .build()))
                        .build();
            }
            return client;
        }
    }

    /**
     * Keeps the cookies in memory per host; a cookie replaces an earlier one of the same name.
     */
    private static final class SessionCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            List<Cookie> kept = cookies.get(url.host());
            if (kept == null) {
                kept = new ArrayList<>();
                cookies.put(url.host(), kept);
            }
            for (Cookie cookie : received) {
                // Only names are compared, not domain or path, so a new cookie drops every earlier
                // cookie of that name for the host.
                for (Iterator<Cookie> it = kept.iterator(); it.hasNext(); ) {
                    if (it.next().name().equals(cookie.name())) {
                        it.remove();
                    }
                }
                // An already expired cookie, as a server sends to clear one, removes the earlier
                // cookie and is not stored. OkHttp gives a cookie without an expiry a far-future
                // expiresAt, so session cookies are kept.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    kept.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> kept = cookies.get(url.host());
            if (kept == null) {
                return result;
            }
            long now = System.currentTimeMillis();
            for (Cookie cookie : kept) {
                // Expired cookies stay in the list but are not sent; matches checks the cookie's
                // domain, path and secure flag against the URL.
                if (cookie.expiresAt() > now && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }

    /**
     * Adapts service methods returning vre&lt;X&gt; or RspObservable&lt;X&gt;; X may be
     * Response&lt;Y&gt; to get the whole reply, whatever its status.
     */
    private static final class ObservableAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
            Class<?> raw = getRawType(returnType);
            // Returning null lets Retrofit try its other adapter factories for any other return
            // type.
            if (raw != vre.class && raw != RspObservable.class && raw != Observable.class) {
                return null;
            }
            Type itemType = getParameterUpperBound(0, (ParameterizedType) returnType);
            // For vre<Response<BaseRsp<Foo>>>, wholeResponse is true and Gson parses BaseRsp<Foo>.
            // For vre<BaseRsp<Foo>>, the body type is BaseRsp<Foo> itself.
            boolean wholeResponse = getRawType(itemType) == Response.class;
            Type bodyType = wholeResponse ? getParameterUpperBound(0, (ParameterizedType) itemType) : itemType;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    RspObservable<Object> observable = RspObservable.fromCall(call, wholeResponse);
                    // An Observable return type gets the same RspObservable, wrapped by
                    // Observable.wrap.
                    return raw == Observable.class ? Observable.wrap(observable) : observable;
                }
            };
        }
    }
}
