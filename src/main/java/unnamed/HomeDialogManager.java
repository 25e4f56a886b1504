package unnamed;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

/**
 * The home screen's dialogs, plus the popup of the course-set choice, which closes when a course
 * set is chosen.
 */
public class HomeDialogManager extends DialogManager {
    public final PopupWindow coursePopup;

    public HomeDialogManager(FragmentActivity activity) {
        super(activity);
        coursePopup = new PopupWindow(activity);
    }
}
