package unnamed;

/**
 * A container of requests that are stopped together.
 */
public class lse extends RxCompositeDisposable implements mse {
}
