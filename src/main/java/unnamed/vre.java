package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A stream of items that runs once per subscriber: items, then one completion or one error.
 * Steps are chained (map, flatMap, threads); nothing runs until a subscribe method is called, and
 * disposing the returned handle stops the whole chain.
 */
public abstract class vre<T> implements RspSource<T> {

    private static final Object NONE = new Object();

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "interval");
        thread.setDaemon(true);
        return thread;
    });

    protected abstract void subscribeActual(zxe<? super T> observer);

    @Override
    public final void subscribe(zxe<? super T> observer) {
        subscribeActual(observer);
    }

    private static <T> vre<T> wrap(yre<T> source) {
        return new vre<T>() {
            @Override
            protected void subscribeActual(zxe<? super T> observer) {
                source.subscribe(observer);
            }
        };
    }

    // ---- sources

    /**
     * A stream made by the given body, run once per subscription.
     */
    public static <T> vre<T> w(xre<T> source) {
        return wrap(o -> {
            Pass<T> emitter = new Pass<>(o);
            try {
                source.a(emitter);
            } catch (Throwable e) {
                emitter.fail(e);
            }
        });
    }

    /**
     * One item, then completion.
     */
    public static <T> vre<T> d0(T item) {
        return w(e -> {
            e.onNext(item);
            e.onComplete();
        });
    }

    /**
     * The items of the iterable in order, then completion.
     */
    public static <T> vre<T> W(Iterable<? extends T> items) {
        return w(e -> {
            for (T item : items) {
                e.onNext(item);
            }
            e.onComplete();
        });
    }

    /**
     * 0, 1, 2, ... the first after initialDelay, then one each period, until disposed.
     */
    public static vre<Long> Y(long initialDelay, long period, TimeUnit unit) {
        return wrap(o -> {
            Pass<Long> out = new Pass<>(o);
            AtomicLong count = new AtomicLong();
            ScheduledFuture<?> future = TIMER.scheduleAtFixedRate(
                    () -> out.onNext(count.getAndIncrement()), initialDelay, period, unit);
            out.onSubscribe(new mse() {
                @Override
                public void dispose() {
                    future.cancel(false);
                }

                @Override
                public boolean isDisposed() {
                    return future.isCancelled();
                }
            });
        });
    }

    /**
     * Pairs the n-th items of both sources through the zipper; completes when either source
     * has completed and has no unpaired item left.
     */
    public static <A, B, R> vre<R> X0(yre<? extends A> first, yre<? extends B> second,
                                       tse<? super A, ? super B, ? extends R> zipper) {
        return wrap(o -> {
            Pass<R> out = new Pass<>(o);
            ArrayDeque<Object> firstItems = new ArrayDeque<>();
            ArrayDeque<Object> secondItems = new ArrayDeque<>();
            boolean[] done = new boolean[2];
            Runnable drain = () -> {
                synchronized (done) {
                    while (!firstItems.isEmpty() && !secondItems.isEmpty()) {
                        try {
                            out.onNext(zipper.apply(unbox(firstItems.poll()), unbox(secondItems.poll())));
                        } catch (Throwable e) {
                            out.fail(e);
                            return;
                        }
                    }
                    if ((done[0] && firstItems.isEmpty()) || (done[1] && secondItems.isEmpty())) {
                        out.onComplete();
                        out.dispose();
                    }
                }
            };
            first.subscribe(new Inner<A>(out, a -> {
                synchronized (done) {
                    firstItems.add(box(a));
                }
                drain.run();
            }, () -> {
                synchronized (done) {
                    done[0] = true;
                }
                drain.run();
            }));
            second.subscribe(new Inner<B>(out, b -> {
                synchronized (done) {
                    secondItems.add(box(b));
                }
                drain.run();
            }, () -> {
                synchronized (done) {
                    done[1] = true;
                }
                drain.run();
            }));
        });
    }

    // ---- operators

    /**
     * Each item replaced by what the mapper returns.
     */
    public final <R> vre<R> g0(bte<? super T, ? extends R> mapper) {
        return wrap(o -> subscribe(new Relay<T, R>(o) {
            @Override
            public void onNext(T t) {
                R result;
                try {
                    result = mapper.apply(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                next(result);
            }
        }));
    }

    /**
     * Each item replaced by the items of the stream the mapper returns; inner streams run side by
     * side and the result completes when all of them and this stream have completed.
     */
    public final <R> vre<R> Q(bte<? super T, ? extends yre<? extends R>> mapper) {
        return wrap(o -> subscribe(new Relay<T, R>(o) {
            final AtomicInteger active = new AtomicInteger(1);

            @Override
            public void onNext(T t) {
                if (isDisposed()) {
                    return;
                }
                yre<? extends R> inner;
                try {
                    inner = mapper.apply(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                active.incrementAndGet();
                inner.subscribe(new Inner<R>(this, this::next, this::innerDone));
            }

            @Override
            public void onComplete() {
                innerDone();
            }

            void innerDone() {
                if (active.decrementAndGet() == 0) {
                    super.onComplete();
                }
            }
        }));
    }

    /**
     * On an error, goes on with the stream that the fallback returns for it.
     */
    public final vre<T> m0(bte<? super Throwable, ? extends yre<? extends T>> fallback) {
        return wrap(o -> subscribe(new Relay<T, T>(o) {
            boolean fellBack;

            @Override
            public void onNext(T t) {
                next(t);
            }

            @Override
            public synchronized void onError(Throwable e) {
                if (fellBack || done || isDisposed()) {
                    super.onError(e);
                    return;
                }
                fellBack = true;
                try {
                    fallback.apply(e).subscribe(new Inner<T>(this, this::next, this::onComplete));
                } catch (Throwable error) {
                    super.onError(error);
                }
            }
        }));
    }

    /**
     * Like {@link #Q}, but the inner streams run one after another, in the order of the items.
     */
    public final <R> vre<R> r(bte<? super T, ? extends yre<? extends R>> mapper) {
        return wrap(o -> subscribe(new Relay<T, R>(o) {
            final ArrayDeque<Object> queue = new ArrayDeque<>();
            boolean busy;
            boolean upstreamDone;

            @Override
            public synchronized void onNext(T t) {
                queue.add(box(t));
                drain();
            }

            @Override
            public synchronized void onComplete() {
                upstreamDone = true;
                drain();
            }

            synchronized void innerDone() {
                busy = false;
                drain();
            }

            void drain() {
                if (busy || isDisposed()) {
                    return;
                }
                if (queue.isEmpty()) {
                    if (upstreamDone) {
                        super.onComplete();
                    }
                    return;
                }
                busy = true;
                try {
                    T t = unbox(queue.poll());
                    mapper.apply(t).subscribe(new Inner<R>(this, this::next, this::innerDone));
                } catch (Throwable e) {
                    fail(e);
                }
            }
        }));
    }

    /**
     * Only the items for which the predicate answers true.
     */
    public final vre<T> N(bte<? super T, Boolean> predicate) {
        return wrap(o -> subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                try {
                    if (Boolean.TRUE.equals(predicate.apply(t))) {
                        next(t);
                    }
                } catch (Throwable e) {
                    fail(e);
                }
            }
        }));
    }

    /**
     * Runs the action for each item before passing it on.
     */
    public final vre<T> G(xse<? super T> action) {
        return wrap(o -> subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                try {
                    action.accept(t);
                } catch (Throwable e) {
                    fail(e);
                    return;
                }
                next(t);
            }
        }));
    }

    /**
     * An error becomes this item followed by completion.
     */
    public final vre<T> o0(T item) {
        return wrap(o -> subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                next(t);
            }

            @Override
            public void onError(Throwable e) {
                next(item);
                onComplete();
            }
        }));
    }

    /**
     * One item: whether any item matches the predicate.
     */
    public final vre<Boolean> b(bte<? super T, Boolean> predicate) {
        return wrap(o -> subscribe(new Relay<T, Boolean>(o) {
            @Override
            public void onNext(T t) {
                try {
                    if (Boolean.TRUE.equals(predicate.apply(t))) {
                        next(true);
                        super.onComplete();
                        dispose();
                    }
                } catch (Throwable e) {
                    fail(e);
                }
            }

            @Override
            public void onComplete() {
                if (!isDisposed()) {
                    next(false);
                }
                super.onComplete();
            }
        }));
    }

    /**
     * One item: all items in a list, once this stream completes.
     */
    public final vre<List<T>> P0() {
        return wrap(o -> subscribe(new Relay<T, List<T>>(o) {
            final List<T> items = new ArrayList<>();

            @Override
            public synchronized void onNext(T t) {
                items.add(t);
            }

            @Override
            public synchronized void onComplete() {
                next(items);
                super.onComplete();
            }
        }));
    }

    /**
     * This stream, for chaining after a one-item step such as {@link #P0}.
     */
    public final vre<T> q() {
        return this;
    }

    /**
     * Calls the action with the subscription handle when a subscriber arrives, on the
     * subscribing thread.
     */
    public final vre<T> H(xse<? super mse> action) {
        return wrap(o -> {
            Pass<T> pass = new Pass<>(o);
            try {
                action.accept(pass);
            } catch (Throwable e) {
                pass.fail(e);
                return;
            }
            subscribe(pass);
        });
    }

    /**
     * Subscribes to this stream on the executor, so its work runs there.
     */
    public final vre<T> C0(Executor executor) {
        return wrap(o -> {
            Pass<T> pass = new Pass<>(o);
            executor.execute(() -> {
                if (!pass.isDisposed()) {
                    subscribe(pass);
                }
            });
        });
    }

    /**
     * Delivers items, completion and errors on the executor, in order.
     */
    public final vre<T> j0(Executor executor) {
        return wrap(o -> subscribe(new Relay<T, T>(o) {
            final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
            final AtomicInteger pending = new AtomicInteger();

            void post(Runnable task) {
                queue.add(task);
                if (pending.getAndIncrement() == 0) {
                    executor.execute(() -> {
                        do {
                            queue.poll().run();
                        } while (pending.decrementAndGet() != 0);
                    });
                }
            }

            @Override
            public void onNext(T t) {
                post(() -> next(t));
            }

            @Override
            public void onError(Throwable e) {
                post(() -> super.onError(e));
            }

            @Override
            public void onComplete() {
                post(() -> super.onComplete());
            }
        }));
    }

    /**
     * Same as {@link #g0}, as an {@link Observable}.
     */
    public final <R> Observable<R> map(bte<? super T, ? extends R> mapper) {
        vre<R> body = g0(mapper);
        return new Observable<R>() {
            @Override
            protected void subscribeActual(zxe<? super R> observer) {
                body.subscribe(observer);
            }
        };
    }

    public final vre<T> subscribeOn(Executor executor) {
        return C0(executor);
    }

    public final vre<T> observeOn(Executor executor) {
        return j0(executor);
    }

    public final mse subscribe() {
        return w0();
    }

    public final vre<T> doOnSubscribe(xse<? super mse> action) {
        return H(action);
    }

    // ---- subscribing

    public final mse subscribe(xse<? super T> onNext, xse<? super Throwable> onError) {
        return y0(onNext, onError);
    }

    public final mse y0(xse<? super T> onNext, xse<? super Throwable> onError) {
        zxe<T> observer = new zxe<T>() {
            @Override
            public void onNext(T t) {
                if (isDisposed()) {
                    return;
                }
                try {
                    onNext.accept(t);
                } catch (Throwable e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isDisposed()) {
                    return;
                }
                dispose();
                try {
                    onError.accept(e);
                } catch (Throwable ignored) {
                    // An error handler that fails has nowhere left to report to.
                }
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        subscribe(observer);
        return observer;
    }

    /**
     * Same as {@link #Q}, as an {@link Observable}.
     */
    public final <R> Observable<R> flatMap(bte<? super T, ? extends yre<? extends R>> mapper) {
        vre<R> body = Q(mapper);
        return new Observable<R>() {
            @Override
            protected void subscribeActual(zxe<? super R> observer) {
                body.subscribe(observer);
            }
        };
    }

    /**
     * Same as {@link #y0}, handing back a Disposable.
     */
    public final Disposable subscribeConsumers(Consumer3<? super T> onNext, Consumer3<? super Throwable> onError) {
        mse d = y0(onNext::accept, onError::accept);
        return new Disposable() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }

    public final mse x0(xse<? super T> onNext) {
        return y0(onNext, Throwable::printStackTrace);
    }

    /**
     * Same as {@link #x0}: runs the action for each item.
     */
    public final mse n(xse<? super T> onNext) {
        return x0(onNext);
    }

    /**
     * Same as {@link #x0}: runs the action for each item.
     */
    public final mse subscribe(xse<? super T> onNext) {
        return x0(onNext);
    }

    /**
     * Same as {@link #x0}, handing back a Disposable.
     */
    public final Disposable subscribe(Consumer3<? super T> onNext) {
        return subscribeConsumers(onNext, Throwable::printStackTrace);
    }

    public final Disposable subscribe(Consumer3<? super T> onNext, Consumer3<? super Throwable> onError) {
        return subscribeConsumers(onNext, onError);
    }

    /**
     * Runs the stream for its side effects only.
     */
    /** C0 under another name. */
    public final vre<T> s(Executor executor) {
        return C0(executor);
    }

    /** j0 under another name. */
    public final vre<T> g(Executor executor) {
        return j0(executor);
    }

    /** y0 under another name. */
    public final mse o(xse<? super T> onNext, xse<? super Throwable> onError) {
        return y0(onNext, onError);
    }

    public final mse w0() {
        return x0(t -> {
        });
    }

    // ---- blocking

    /**
     * Waits for the first item; an empty stream throws NoSuchElementException.
     */
    public final T c() {
        return await(true, NONE);
    }

    /**
     * Waits for the first item, or returns defaultItem when the stream is empty.
     */
    public final T d(T defaultItem) {
        return await(true, defaultItem);
    }

    /**
     * Waits for completion and returns the last item; an empty stream throws
     * NoSuchElementException.
     */
    public final T e() {
        return await(false, NONE);
    }

    private T await(boolean first, Object fallback) {
        CountDownLatch latch = new CountDownLatch(1);
        Object[] result = {NONE, null};
        zxe<T> observer = new zxe<T>() {
            @Override
            public void onNext(T t) {
                if (isDisposed()) {
                    return;
                }
                result[0] = t;
                if (first) {
                    dispose();
                    latch.countDown();
                }
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                latch.countDown();
            }

            @Override
            public void onComplete() {
                latch.countDown();
            }
        };
        subscribe(observer);
        try {
            latch.await();
        } catch (InterruptedException e) {
            observer.dispose();
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        }
        if (result[1] != null) {
            Throwable error = (Throwable) result[1];
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        Object value = result[0] != NONE ? result[0] : fallback;
        if (value == NONE) {
            throw new NoSuchElementException();
        }
        return unbox(value);
    }

    // ---- plumbing

    private static Object box(Object item) {
        return item == null ? NONE : item;
    }

    @SuppressWarnings("unchecked")
    private static <X> X unbox(Object item) {
        return item == NONE ? null : (X) item;
    }

    /**
     * An observer between two steps: it passes events down until it is disposed or finished.
     */
    abstract static class Relay<A, B> extends zxe<A> {
        final zxe<? super B> down;
        boolean done;

        Relay(zxe<? super B> down) {
            this.down = down;
            down.onSubscribe(this);
        }

        synchronized void next(B item) {
            if (!done && !isDisposed()) {
                down.onNext(item);
            }
        }

        @Override
        public synchronized void onError(Throwable e) {
            if (!done && !isDisposed()) {
                done = true;
                down.onError(e);
            }
        }

        @Override
        public synchronized void onComplete() {
            if (!done && !isDisposed()) {
                done = true;
                down.onComplete();
            }
        }

        void fail(Throwable e) {
            onError(e);
            dispose();
        }
    }

    /**
     * A step that passes items through unchanged; also the emitter of {@link #w}.
     */
    static final class Pass<T> extends Relay<T, T> implements wre<T> {
        Pass(zxe<? super T> down) {
            super(down);
        }

        @Override
        public void onNext(T t) {
            next(t);
        }
    }

    /**
     * Subscribes to an inner stream on behalf of a step: items go to the callback, errors fail the
     * step, and disposing the step disposes this.
     */
    static final class Inner<X> extends zxe<X> {
        final Relay<?, ?> parent;
        final xse<X> onNext;
        final Runnable onComplete;

        Inner(Relay<?, ?> parent, xse<X> onNext, Runnable onComplete) {
            this.parent = parent;
            this.onNext = onNext;
            this.onComplete = onComplete;
            parent.onSubscribe(this);
        }

        @Override
        public void onNext(X x) {
            if (isDisposed()) {
                return;
            }
            try {
                onNext.accept(x);
            } catch (Throwable e) {
                parent.fail(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            parent.fail(e);
        }

        @Override
        public void onComplete() {
            if (!isDisposed()) {
                onComplete.run();
            }
        }
    }
}
