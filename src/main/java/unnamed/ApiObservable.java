package unnamed;

/**
 * A request's reply on its way: it may be mapped, and a subscriber gets it on the main thread
 * while the request runs on the io executor.
 */
public class ApiObservable<T> {
    private final vre<T> source;

    public ApiObservable(vre<T> source) {
        this.source = source;
    }

    public <R> ApiObservable<R> map(bte<? super T, ? extends R> mapper) {
        return new ApiObservable<>(source.map(mapper));
    }

    public void subscribe(zxe<? super T> observer) {
        source.subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(observer);
    }
}
