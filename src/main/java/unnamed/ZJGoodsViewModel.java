/*
 * Carries the school section and exam direction ids alongside GoodsViewModel's prefix. The nested
 * Factory lets a view-model provider build the model with these constructor arguments instead of a
 * no-argument constructor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.ke.home.GoodsViewModel;

/** The goods of one course for an exam direction and school section. */
public class ZJGoodsViewModel extends GoodsViewModel {
    public final long schoolSectionId;
    public final long examDirectId;

    public ZJGoodsViewModel(String prefix, long schoolSectionId, long examDirectId) {
        super(prefix);
        this.schoolSectionId = schoolSectionId;
        this.examDirectId = examDirectId;
    }

    /**
     * Holds the three arguments until the provider asks for the model.
     */
    public static class Factory implements ViewModelProvider.ViewModelFactory {
        private final String prefix;
        private final long schoolSectionId;
        private final long examDirectId;

        public Factory(String prefix, long schoolSectionId, long examDirectId) {
            this.prefix = prefix;
            this.schoolSectionId = schoolSectionId;
            this.examDirectId = examDirectId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a ZJGoodsViewModel is always built, so callers must
            // request ZJGoodsViewModel or one of its supertypes; otherwise the unchecked cast
            // fails where the result is used.
            return (T) new ZJGoodsViewModel(prefix, schoolSectionId, examDirectId);
        }
    }
}
