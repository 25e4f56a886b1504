package unnamed;

/**
 * Hears a bar's back and finish controls. onFinish (the finish control) is answered by
 * onFinishClick; a screen overrides the ones it uses.
 */
public abstract class BackAndFinishDelegate {

    public void onBackClick() {
    }

    public void onFinish() {
        onFinishClick();
    }

    public void onFinishClick() {
        onConfirm();
    }

    public void onConfirm() {
        onRefresh();
    }

    /**
     * The bar's right control reloads the screen (where it shows a refresh icon).
     */
    public void onRefresh() {
    }
}
