package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A screen's view models (ViewModelProvider): made by the factory given, else by their
 * constructor, the one taking the key first when they are asked for by key.
 */
public class qx extends ViewModelProvider {

    public qx(ViewModelStoreOwner owner) {
        this(owner, new ByKey());
    }

    public qx(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> type) {
        return get(type);
    }

    public <T extends ViewModel> T b(String key, Class<T> type) {
        return get(key, type);
    }

    /** Makes a view model with its key when it has a constructor taking one, else without. */
    static class ByKey implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> type, @NonNull CreationExtras extras) {
            String key = extras.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
            try {
                try {
                    return type.getConstructor(String.class).newInstance(key);
                } catch (NoSuchMethodException e) {
                    return type.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
        }
    }
}
