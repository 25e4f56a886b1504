package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The view model provider of a page, under the short name the pages use: a gets the page's view
 * model of a class.
 */
public class qx extends ViewModelProvider {
    public qx(ViewModelStoreOwner owner) {
        super(owner);
    }

    public qx(ViewModelStoreOwner owner, ViewModelFactory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}
