package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Fragment transactions of the solution pages. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** Adds the fragment over the container, with the enter animation when non-zero, on the back stack when asked. */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId, int animation, boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (animation != 0) {
            transaction.setCustomAnimations(animation, 0);
        }
        transaction.add(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }
}
