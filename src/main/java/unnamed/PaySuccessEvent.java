package unnamed;

/**
 * Posted on the RxBus when a sale's order is paid, so that the sale pages close.
 */
public class PaySuccessEvent {
}
