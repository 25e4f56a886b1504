/*
 * Gives several names to the same two lookups. The required forms all go through findRequiredView
 * and, when a type is given, castView. The optional forms return findViewById's result. Both error
 * messages get the view's name from resourceName, which falls back to the numeric id.
 */
package unnamed;

import android.view.View;

/**
 * View lookups for the {@code _ViewBinding} classes, like butterknife.internal.Utils: the required
 * forms throw IllegalStateException naming the view when it is missing or of another type, the
 * others return null for a missing view.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        // This is the only check for absence. Every required alias reaches it before any type
        // check, so a missing view always reports "not found" rather than a wrong type.
        if (view == null) {
            throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                    + " for " + who + " was not found. If this view is optional add '@Nullable' (fields) or"
                    + " '@Optional' (methods) annotation.");
        }
        return view;
    }

    /**
     * An alias that ends in findRequiredViewAsType, as do findRequiredViewAs and
     * requireViewAsType.
     */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T requireViewAsType(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    public static View requireView(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    /**
     * Returns null for a missing view without a message.
     */
    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        // Only absence gives null here. A view that exists but has another type still throws
        // through castView.
        return view == null ? null : castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            // Class.cast passes null through, so a null view comes back as null, not as an error.
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + resourceName(view, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    static String resourceName(View view, int id) {
        // While the view is shown in a layout editor, a fixed placeholder takes the place of the
        // name.
        if (view.isInEditMode()) {
            return "<unavailable while editing>";
        }
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
