package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The exercise a screen's questions belong to; asked to reload when it changed elsewhere (count of reloads asked). */
public class ExerciseViewModel extends ViewModel {
    public final MutableLiveData<Integer> reloads = new MutableLiveData<>(0);

    public void reload() {
        reloads.setValue(reloads.getValue() + 1);
    }
}
