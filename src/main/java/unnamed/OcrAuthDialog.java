package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;

/** Asks before the first photo is sent for recognition; agreeing is kept, refusing leaves the page. */
public class OcrAuthDialog extends OcrDialog {

    public OcrAuthDialog(Activity activity, DialogManager dialogManager) {
        super(activity, dialogManager, "拍照识别需要上传你的答案照片，是否同意？", "同意", "不同意");
    }

    @Override
    protected void onAnswer(boolean agreed) {
        if (agreed) {
            OcrAccessManager.getInstance().setAuthorized(true);
        } else {
            activity.finish();
        }
    }
}
