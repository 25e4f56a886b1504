/*
 * Shows a dialog explaining the mock interview: answering on camera within a time limit, then a
 * teacher's review. Its positive button passes the render to ZJMnmsRender.startExercise, and the
 * negative one only closes it; either way the dialog is dismissed and the given dismiss listener
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.render.ZJMnmsRender;

/** How the mock interview of a question goes; its button starts the interview from the question's card. */
public class MnmsGuideDialog {
    private final ZJMnmsRender render;
    private final Activity activity;
    public final DialogManager dialogManager;
    private final DialogInterface.OnDismissListener onDismissListener;

    public MnmsGuideDialog(ZJMnmsRender render, Activity activity, DialogManager dialogManager, DialogInterface.OnDismissListener onDismissListener) {
        this.render = render;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.onDismissListener = onDismissListener;
    }

    /**
     * Builds and shows the dialog in one step, returning it so a caller can dismiss it later; the
     * activity must still be able to show windows.
     */
    public AlertDialog show() {
        return new AlertDialog.Builder(activity)
                .setTitle("模拟面试")
                .setMessage("开始答题后，在限定时间内对着镜头作答并录像，提交后由老师点评，可在作答历史中查看报告。")
                .setPositiveButton("开始答题", (dialog, which) -> ZJMnmsRender.startExercise(render))
                .setNegativeButton("我知道了", null)
                .setOnDismissListener(onDismissListener)
                .show();
    }
}
