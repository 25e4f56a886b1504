package unnamed;

import android.widget.LinearLayout;

/**
 * A bar with room for the episode's extra functions.
 */
public interface ExternalFuncHost {
    LinearLayout getExternalFuncContainer();
}
