package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * A page (a screen) whose lifecycle the helpers it hands itself to follow.
 */
public interface PageContext extends LifecycleOwner {
}
