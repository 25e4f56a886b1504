package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tip fragments a screen shows over its content, last on top.
 */
public class PopupManager {
    private final List<Fragment> popups = new ArrayList<>();

    public void addPopup(Fragment popup) {
        popups.add(popup);
    }

    /**
     * Removes the last tip still shown; false when none is.
     */
    public boolean dismissLast(FragmentManager fragmentManager) {
        while (!popups.isEmpty()) {
            Fragment popup = popups.remove(popups.size() - 1);
            if (popup.isAdded()) {
                fragmentManager.beginTransaction().remove(popup).commitAllowingStateLoss();
                return true;
            }
        }
        return false;
    }
}
