/*
 * OCR screen for the course and question route at priority 1 that gates access through the
 * OcrAccessManager singleton and returns one fixed tip for both retry and failure.
 */
package com.vallenix.android.module.zhaojiao.zjocr.shenlun;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.ocr.shenlun.ShenlunOcrActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.OcrAccessManager;
import unnamed.OcrAuthDialog;
import unnamed.OcrVipDialog;

@Route(value = {"/{tiCourse}/ocr/{questionId}"}, priority = 1)
public class ZJShenlunOcrActivity extends ShenlunOcrActivity {
    // Passing the check does nothing; failing it hides the loading indicator before showing the
    // VIP dialog, and checkAuthorization does the same with the authorization dialog.
    @Override
    public void checkVip() {
        if (!OcrAccessManager.getInstance().isVip()) {
            hideLoading();
            DialogManager manager = getDialogManager();
            new OcrVipDialog(this, manager).show();
        }
    }

    @Override
    public void checkAuthorization() {
        if (!OcrAccessManager.getInstance().isAuthorized()) {
            hideLoading();
            DialogManager manager = getDialogManager();
            new OcrAuthDialog(this, manager).show();
        }
    }

    @Override
    public String getRetryTip() {
        return "拍照识别仅识别工整的手写答案，请重试～";
    }

    @Override
    public String getFailedTip() {
        return "拍照识别仅识别工整的手写答案，请重试～";
    }
}
