/*
 * Checks what a signed-in non-member sees on the essay photo recognition screen opened by its
 * route. The route's number becomes the question id. Two dialogs appear: the upload consent dialog
 * is shown last, and the member-only notice sits below it. Agreeing to the upload is stored in the
 * OCR access manager, and confirming the member notice finishes the screen.
 */
package com.vallenix.android.module.zhaojiao.zjocr;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjocr.shenlun.ZJShenlunOcrActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.OcrAccessManager;

@RunWith(RobolectricTestRunner.class)
public class ZJShenlunOcrActivityTest {
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void nonMemberIsToldRecognitionIsForMembersAndAskedToAgree() throws Exception {
        Intent intent = route("/shenlun/ocr/2001");
        assertEquals(ZJShenlunOcrActivity.class.getName(), intent.getComponent().getClassName());
        ZJShenlunOcrActivity ocr = Robolectric.buildActivity(ZJShenlunOcrActivity.class, intent).setup().get();
        // Both dialogs open asynchronously, so the test waits until at least two have been shown.
        waitFor(() -> ShadowDialog.getShownDialogs().size() >= 2);
        assertEquals(2001, ocr.questionId);
        // The upload question comes last; agreeing is kept.
        AlertDialog auth = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("拍照识别需要上传你的答案照片，是否同意？", Shadows.shadowOf(auth).getMessage().toString());
        auth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work posted by the click, so the agreement is stored before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(OcrAccessManager.getInstance().isAuthorized());
        // The member notice is the second-to-last dialog shown, just under the consent dialog.
        AlertDialog vip = (AlertDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("拍照识别是会员专享功能，开通会员后即可使用", Shadows.shadowOf(vip).getMessage().toString());
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming the member notice ends the screen.
        assertTrue(ocr.isFinishing());
    }
}
