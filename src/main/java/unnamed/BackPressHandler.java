package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Takes the back press for a fragment while it is shown: its callback runs first, and only when that
 * answers true does the press go on to the screen.
 */
public class BackPressHandler extends OnBackPressedCallback {
    private final Fragment fragment;
    private BooleanCallback callback;

    public BackPressHandler(Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    public void setCallback(BooleanCallback callback) {
        this.callback = callback;
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, this);
    }

    @Override
    public void handleOnBackPressed() {
        if (callback.call()) {
            setEnabled(false);
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
