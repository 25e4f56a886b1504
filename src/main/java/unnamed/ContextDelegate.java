package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The screen a data loader works for: its context and its dialogs.
 */
public class ContextDelegate {
    private final FbActivity activity;

    public ContextDelegate(FbActivity activity) {
        this.activity = activity;
    }

    public FbActivity getActivity() {
        return activity;
    }
}
