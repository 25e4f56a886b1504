package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;

/** Tells a user who is not a member that photo recognition is for members; closing it leaves the page. */
public class OcrVipDialog extends OcrDialog {

    public OcrVipDialog(Activity activity, DialogManager dialogManager) {
        super(activity, dialogManager, "拍照识别是会员专享功能，开通会员后即可使用", "知道了", null);
    }

    @Override
    protected void onAnswer(boolean agreed) {
        activity.finish();
    }
}
