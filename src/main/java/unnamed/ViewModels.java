/*
 * Each call builds a new androidx ViewModelProvider. The view models themselves live in the
 * activity's or fragment's ViewModelStore.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The view models of a fragment.
 */
public class ViewModels {
    public static ViewModelProvider of(androidx.fragment.app.FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }

    public static ViewModelProvider of(Fragment fragment) {
        return new ViewModelProvider(fragment);
    }
}
