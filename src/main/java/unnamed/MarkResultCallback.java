package unnamed;

/**
 * Tells the user that a mark with a note was added, or that it wasn't.
 */
public class MarkResultCallback {
    private final Object owner;

    public MarkResultCallback(Object owner) {
        this.owner = owner;
    }

    public void onResult(boolean success) {
        DimenUtil2.showToast(success ? "标记成功" : "标记失败");
    }
}
