package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A generated view binding, under the name some bindings implement.
 */
public interface m10 extends ViewBinding {
}
