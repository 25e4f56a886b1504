package unnamed;

import androidx.fragment.app.Fragment;

/** Finds what hosts a fragment: the nearest parent fragment, else the activity, of the given type. */
public final class HostLocator {

    private HostLocator() {
    }

    public static <T> T find(Fragment fragment, Class<T> type) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
        }
        return type.isInstance(fragment.getActivity()) ? type.cast(fragment.getActivity()) : null;
    }
}
