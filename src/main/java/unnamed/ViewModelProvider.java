package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx's provider, made with one of the app's view model factories.
 */
public class ViewModelProvider extends androidx.lifecycle.ViewModelProvider {

    public interface ViewModelFactory extends Factory {
    }

    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, ViewModelFactory factory) {
        super(owner, factory);
    }

    /**
     * The view models that live as long as the owner (a screen).
     */
    public static androidx.lifecycle.ViewModelProvider of(ViewModelStoreOwner owner) {
        return new androidx.lifecycle.ViewModelProvider(owner);
    }
}
