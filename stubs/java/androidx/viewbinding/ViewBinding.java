package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding runtime's one interface (that library is not on Maven Central):
 * a generated binding hands out its root view.
 */
public interface ViewBinding {
    View getRoot();
}
