package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen that report renders belong to: their views live as long as it does.
 */
public interface ln extends LifecycleOwner {
}
