package unnamed;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vallenix.android.network.api2.exception.ApiFailException;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A stream of API results. The stream of a call runs the call on the io executor
 * ({@link eye#b()}) at each subscription and emits the reply body, or the whole {@link Response}
 * when asked for one; disposing the subscription cancels the call, and an HTTP error status
 * fails the stream with {@link ApiFailException}. Like Retrofit's own callbacks on Android, the
 * result of a subscription made on the main thread comes back on the main thread; otherwise it
 * comes on the io thread.
 */
public class RspObservable<T> extends Observable<T> implements RspObservableSource<T> {

    private final yre<T> source;

    RspObservable(yre<T> source) {
        this.source = source;
    }

    /**
     * One item, then completion.
     */
    public static <T> RspObservable<T> just(T item) {
        return new RspObservable<>(vre.d0(item));
    }

    /**
     * The pairs of both sources' items, through the zipper (vre.X0).
     */
    public static <A, B, R> RspObservable<R> zip(yre<? extends A> first, yre<? extends B> second,
            tse<? super A, ? super B, ? extends R> zipper) {
        return new RspObservable<>(vre.X0(first, second, zipper));
    }

    @Override
    protected void subscribeActual(zxe<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * The stream of a call; with wholeResponse it emits the {@link Response} itself.
     */
    @SuppressWarnings("unchecked")
    static <T> RspObservable<T> fromCall(Call<?> call, boolean wholeResponse) {
        return new RspObservable<>(observer -> {
            Call<?> running = call.clone();
            observer.onSubscribe(new mse() {
                @Override
                public void dispose() {
                    running.cancel();
                }

                @Override
                public boolean isDisposed() {
                    return running.isCanceled();
                }
            });
            Looper main = Looper.getMainLooper();
            boolean onMain = main != null && main.getThread() == Thread.currentThread();
            Executor delivery = onMain ? jse.a() : Runnable::run;
            eye.b().execute(() -> {
                Object item;
                try {
                    item = read(running.execute(), wholeResponse);
                } catch (Throwable e) {
                    delivery.execute(() -> {
                        if (!running.isCanceled()) {
                            observer.onError(e);
                        }
                    });
                    return;
                }
                delivery.execute(() -> {
                    if (!running.isCanceled()) {
                        observer.onNext((T) item);
                        observer.onComplete();
                    }
                });
            });
        });
    }

    private static Object read(Response<?> response, boolean wholeResponse) throws Exception {
        if (wholeResponse) {
            return response;
        }
        if (!response.isSuccessful()) {
            throw new ApiFailException(response.code(), errorMessage(response));
        }
        if (response.body() == null) {
            throw new ApiFailException(response.code(), "empty reply");
        }
        return response.body();
    }

    /**
     * The "msg" of a JSON error body, else the HTTP status text.
     */
    private static String errorMessage(Response<?> response) {
        try {
            JsonElement body = JsonParser.parseString(response.errorBody().string());
            if (body.isJsonObject() && body.getAsJsonObject().has("msg")) {
                return body.getAsJsonObject().get("msg").getAsString();
            }
        } catch (Exception ignored) {
            // Not JSON: the status text says enough.
        }
        return response.message();
    }
}
