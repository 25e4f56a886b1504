/*
 * Runs in two steps. On create, a progress dialog covers a membership check. On success the result
 * is stored in OcrAccessManager and the subclass hooks run; on failure only the dialog goes away.
 * Taking a photo starts the camera, and the returned thumbnail is shown, compressed to JPEG and
 * posted for recognition. A non-blank reply is kept in text and shown, and the done button returns
 * text under the "text" extra and closes the page.
 */
package com.vallenix.android.module.ocr.shenlun;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import unnamed.ApiHosts;
import unnamed.ApiServiceFactory;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.MemberApi;
import unnamed.OcrAccessManager;
import unnamed.vre;

/**
 * Photo recognition of a handwritten essay answer: the user's membership is checked first (the
 * subclass says what a non-member or a user who has not agreed to the upload sees), then a photo of
 * the answer is sent for recognition and its text is handed back to the answer page ("text").
 */
public abstract class ShenlunOcrActivity extends BaseActivity {

    /**
     * Posts the JPEG bytes as the raw body to the course's OCR path for one question. The reply's
     * data is the recognised text.
     */
    interface OcrApi {
        @POST("/android/{tiCourse}/ocr/{questionId}")
        vre<BaseRsp<String>> recognize(@Path("tiCourse") String tiCourse, @Path("questionId") long questionId, @Body RequestBody image);
    }

    /**
     * Request code matched in onActivityResult to tell the camera's result from other results.
     */
    public static final int REQUEST_PHOTO = 1;

    @PathVariable
    public String tiCourse;
    @PathVariable
    public long questionId;

    /**
     * The last recognised text. It is null until a recognition succeeds and is replaced by each
     * later one.
     */
    public String text;

    @Override
    public int getLayoutId() {
        return R.layout.shenlun_ocr_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_IMAGE_CAPTURE with no output file returns a small bitmap in the result's "data"
        // extra, which onActivityResult reads.
        findViewById(R.id.ocr_take_photo).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO));
        findViewById(R.id.ocr_done).setOnClickListener(v -> {
            // If no recognition has succeeded yet, the returned extra holds null.
            setResult(RESULT_OK, new Intent().putExtra("text", text));
            finish();
        });
        showLoading();
        MemberApi.getInstance().isMember(tiCourse).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<Boolean>(this) {
                    @Override
                    public void onSuccess(Boolean member) {
                        OcrAccessManager.getInstance().setVip(member);
                        hideLoading();
                        // The hooks run only after a successful check, so a failed check leaves
                        // the page without them.
                        checkVip();
                        checkAuthorization();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing intent gives no photo, and the method returns before
        // anything is shown or sent.
        Bitmap photo = data == null || resultCode != RESULT_OK ? null : (Bitmap) data.getParcelableExtra("data");
        if (requestCode != REQUEST_PHOTO || photo == null) {
            return;
        }
        ((ImageView) findViewById(R.id.ocr_photo)).setImageBitmap(photo);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The photo is compressed at quality 90 of 100, and the bytes are sent whole as the
        // request body.
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        showLoading();
        ApiServiceFactory.getInstance().create(ApiHosts.getBaseUrl() + "/", OcrApi.class)
                .recognize(tiCourse, questionId, RequestBody.create(jpeg.toByteArray(), MediaType.get("image/jpeg")))
                .subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<String>>(this, 0) {
                    @Override
                    public void onSuccess(BaseRsp<String> rsp) {
                        hideLoading();
                        // Null or blank text counts as no result: the retry tip shows and the
                        // previous text stays.
                        if (rsp.getData() == null || rsp.getData().trim().isEmpty()) {
                            ToastUtils.showShort(getRetryTip());
                            return;
                        }
                        text = rsp.getData();
                        ((TextView) findViewById(R.id.ocr_text)).setText(text);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        hideLoading();
                        // A failed request also keeps the previous text.
                        ToastUtils.showShort(getFailedTip());
                    }
                });
    }

    public void showLoading() {
        getDialogManager().showProgress(this, "");
    }

    public void hideLoading() {
        getDialogManager().dismissProgress();
    }

    /** What a user who is not a member sees; the recognition is for members. */
    public abstract void checkVip();

    /** What a user who has not agreed to send the photo sees. */
    public abstract void checkAuthorization();

    /** Shown when a photo gives no text. */
    public abstract String getRetryTip();

    /** Shown when the recognition fails. */
    public abstract String getFailedTip();
}
