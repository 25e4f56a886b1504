package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The view models of a screen, made by the factory given.
 */
public class ViewModelProviders {

    public static androidx.lifecycle.ViewModelProvider of(FragmentActivity activity, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return new androidx.lifecycle.ViewModelProvider(activity, factory);
    }
}
