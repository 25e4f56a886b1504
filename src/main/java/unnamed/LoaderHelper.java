package unnamed;

import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;

/**
 * What a list loader needs from the fragment it loads for: its screen and whether its views are
 * still there to show the result.
 */
public class LoaderHelper {
    private final Fragment fragment;

    public LoaderHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public FbActivity getActivity() {
        return (FbActivity) fragment.getActivity();
    }

    public boolean isViewCreated() {
        return fragment.getView() != null;
    }
}
