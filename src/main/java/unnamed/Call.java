package unnamed;

import java.util.concurrent.Executor;

/**
 * A piece of work that yields a value, run when subscribed: its body on one executor
 * (subscribeOn), its next steps on another (observeOn).
 */
public final class Call<T> {

    private final vre<T> source;

    private Call(vre<T> source) {
        this.source = source;
    }

    public static <T> Call<T> create(ObservableOnSubscribe<T> body) {
        return new Call<>(vre.w(emitter -> {
            body.subscribe(emitter::onNext);
            emitter.onComplete();
        }));
    }

    public Call<T> subscribeOn(Executor executor) {
        return new Call<>(source.C0(executor));
    }

    public Call<T> observeOn(Executor executor) {
        return new Call<>(source.j0(executor));
    }

    public <R> Call<R> map(Function<T, R> step) {
        return new Call<>(source.g0(step::apply));
    }

    public mse subscribe(Consumer3<T> consumer) {
        return source.n(value -> consumer.accept(value));
    }
}
