package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx's provider, made with one of the app's view model factories.
 */
public class ViewModelProvider extends androidx.lifecycle.ViewModelProvider {

    public interface ViewModelFactory extends Factory {
    }

    public ViewModelProvider(ViewModelStoreOwner owner, ViewModelFactory factory) {
        super(owner, factory);
    }
}
