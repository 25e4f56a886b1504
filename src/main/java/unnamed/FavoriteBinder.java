package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Set;

/** Binds the favourite button to a question: selected while it is a favourite, a tap adds or takes it out. */
public final class FavoriteBinder {

    private FavoriteBinder() {
    }

    @SuppressWarnings("unchecked")
    public static void bind(FavoriteViewModel model, ImageView view, long questionId, BrowseHost host) {
        Observer<Set<Long>> old = (Observer<Set<Long>>) view.getTag();
        if (old != null) {
            model.favorites.removeObserver(old);
        }
        Observer<Set<Long>> observer = set -> view.setSelected(set.contains(questionId));
        view.setTag(observer);
        model.favorites.observe((LifecycleOwner) host, observer);
        view.setOnClickListener(v -> model.toggle(questionId, favorite -> host.onFavoriteChanged(favorite, questionId)));
    }
}
