package unnamed;

/**
 * The end of adding a mark with a note: a mark too close to the last one is not added, and the
 * user is told so.
 */
public class MarkResultCallback {
    private final Object owner;

    public MarkResultCallback(Object owner) {
        this.owner = owner;
    }

    public void onResult(boolean added) {
        if (!added) {
            ToastUtil.showToast("不要频繁标记");
        }
    }
}
