package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view models' common base: a ViewModel kept by its screen's ViewModelStore.
 */
public class BaseViewModel extends ViewModel {
}
