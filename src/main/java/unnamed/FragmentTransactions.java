package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment changes a screen of pages makes, each with its animation; a fragment is added under
 * its class name, by which it is found again.
 */
public class FragmentTransactions {

    public static void add(FragmentManager manager, Fragment fragment, int containerId, int enterAnim, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction()
                .setCustomAnimations(enterAnim, 0)
                .add(containerId, fragment, fragment.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commitNowAllowingStateLoss();
    }

    public static void show(FragmentManager manager, Fragment fragment, int enterAnim) {
        manager.beginTransaction().setCustomAnimations(enterAnim, 0).show(fragment).commitNowAllowingStateLoss();
    }

    public static void hide(FragmentManager manager, Fragment fragment, int exitAnim) {
        manager.beginTransaction().setCustomAnimations(0, exitAnim).hide(fragment).commitNowAllowingStateLoss();
    }

    /** Takes the fragment off its screen; nothing when there is none. */
    public static void exit(Fragment fragment, int exitAnim) {
        if (fragment != null && fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().setCustomAnimations(0, exitAnim).remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
