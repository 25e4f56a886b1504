package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A generated view binding; same as {@link ViewBinding}.
 */
public interface RootViewBinding extends ViewBinding {
}
