package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The view model provider of a page: get gives the page's view model of a class. Made by the
 * factory given, else a view model asked for by key is made with the key when it has a constructor
 * taking one, and others as the page makes them.
 */
public class KeyedViewModelProvider extends ViewModelProvider {

    public KeyedViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, new ByKey(owner));
    }

    public KeyedViewModelProvider(ViewModelStoreOwner owner, ViewModelFactory factory) {
        super(owner, factory);
    }

    /** Makes a view model with its key when it has a constructor taking one, else as the page does. */
    static class ByKey implements ViewModelFactory {
        private final ViewModelStoreOwner owner;

        ByKey(ViewModelStoreOwner owner) {
            this.owner = owner;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> type, @NonNull CreationExtras extras) {
            String key = extras.get(androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
            try {
                return type.getConstructor(String.class).newInstance(key);
            } catch (NoSuchMethodException e) {
                return owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory().create(type, extras)
                        : new androidx.lifecycle.ViewModelProvider.NewInstanceFactory().create(type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }
    }
}
