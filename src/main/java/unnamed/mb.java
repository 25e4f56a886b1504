package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * View models of a screen made by a factory, each under a key; same as androidx's
 * ViewModelProvider(owner, factory).get(key, type).
 */
public class mb {

    public static Provider a(ViewModelStoreOwner owner, androidx.lifecycle.ViewModelProvider.Factory factory) {
        return new Provider(new androidx.lifecycle.ViewModelProvider(owner, factory));
    }

    public static final class Provider {
        private final androidx.lifecycle.ViewModelProvider provider;

        Provider(androidx.lifecycle.ViewModelProvider provider) {
            this.provider = provider;
        }

        public <T extends ViewModel> T a(String key, Class<T> type) {
            return provider.get(key, type);
        }
    }
}
