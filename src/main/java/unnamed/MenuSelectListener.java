package unnamed;

import com.vallenix.android.uni.data.question.solution.IdName;

/**
 * Told which entry of a menu was picked.
 */
public interface MenuSelectListener {
    void onSelected(IdName item);
}
