package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen that hosts requests: their observers follow its lifecycle. Every {@link PageContext} is one.
 */
public interface ApiHost extends LifecycleOwner {
}
