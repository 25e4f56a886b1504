/*
 * show builds a single-choice dialog from the gift items and checks the one whose course id
 * matches selectedCourseId. A pick sets that course on the activity, closes the dialog and then
 * calls the callback. The dialog stays registered with the DialogManager from show until it is
 * dismissed in any way.
 */
package unnamed;

import android.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeActivity;
import com.vallenix.android.module.zhaojiao.zjpintuan.home.GroupBuyHomeData;

import java.util.List;

/**
 * The choice of the gift's paper type on the group-buy page: the chosen type becomes the page's
 * selection, and the callback (if any) goes on with the action that needed it.
 */
public class GiftDialog {

    /** Goes on once a paper type is chosen. */
    public interface Callback {
        /**
         * Receives the course id of the picked item.
         */
        void onGiftSelected(int courseId);
    }

    private final GroupBuyHomeActivity activity;
    private final DialogManager dialogManager;
    private final Callback callback;
    private final List<GroupBuyHomeData.GiftItem> items;
    /**
     * Only decides which row starts checked.
     */
    private final int selectedCourseId;

    public GiftDialog(GroupBuyHomeActivity activity, DialogManager dialogManager, Callback callback,
                      List<GroupBuyHomeData.GiftItem> items, int selectedCourseId) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.callback = callback;
        this.items = items;
        this.selectedCourseId = selectedCourseId;
    }

    public void show() {
        // With no items, no dialog opens and the callback is never called.
        if (items == null || items.isEmpty()) {
            return;
        }
        String[] titles = new String[items.size()];
        // Stays -1, so no row is checked, when no item matches. If several match, the last one is
        // checked.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            titles[i] = items.get(i).getTitle();
            if (items.get(i).getCourseId() == selectedCourseId) {
                checked = i;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择试卷类型")
                .setSingleChoiceItems(titles, checked, (d, which) -> {
                    int courseId = items.get(which).getCourseId();
                    // The activity's selection is set before the callback runs, so the callback
                    // already sees the new course.
                    activity.setSelectedCourseId(courseId);
                    // Dismissing here also runs the dismiss listener that unregisters the dialog.
                    d.dismiss();
                    if (callback != null) {
                        callback.onGiftSelected(courseId);
                    }
                })
                .create();
        dialogManager.add(dialog);
        // This listener also runs on a back press or an outside tap, so the manager never keeps a
        // closed dialog.
        dialog.setOnDismissListener(d -> dialogManager.remove(dialog));
        dialog.show();
    }
}
