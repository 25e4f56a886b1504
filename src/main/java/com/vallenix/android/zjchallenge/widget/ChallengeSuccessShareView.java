/*
 * Builds an off-screen share card for a completed challenge and turns it into a saved image.
 * createShareImage creates the view, whose constructor inflates the layout and caches the child
 * views. It then fills the texts and QR image through setDatas, renders the view with
 * captureBitmap, and passes the bitmap to ImageSaver, returning the string that call gives back.
 * Binding must come before capture, or the bitmap shows only the layout's default content.
 */
package com.vallenix.android.zjchallenge.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.user.bean.SummaryBean;

import java.text.SimpleDateFormat;

import unnamed.DensityUtils;
import unnamed.ImageSaver;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.ViewDrawableUtil;

public class ChallengeSuccessShareView extends FrameLayout {
    public TextView nickText;
    public TextView contentText;
    public TextView dateText;
    public TextView labelText;
    public ImageView qrImage;
    public SimpleDateFormat dateFormat;

    public static String createShareImage(Context context, SummaryBean summaryBean, String name, String url) {
        ChallengeSuccessShareView shareView = new ChallengeSuccessShareView(context);
        shareView.setDatas(summaryBean, name, url);
        Bitmap bitmap = shareView.captureBitmap();
        return ImageSaver.save(bitmap);
    }

    public ChallengeSuccessShareView(@NonNull Context context) {
        this(context, null);
    }

    public ChallengeSuccessShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChallengeSuccessShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Renders the view at a fixed 375 by 618 dp, then rescales it so its width matches the screen
     * width. For example, at 3 px per dp the render is 1125 by 1854 px. On a 1080 px wide screen
     * the scale is 0.96, and the result is about 1080 by 1780 px, keeping the aspect ratio.
     */
    public Bitmap captureBitmap() {
        int targetW = DensityUtils.dpToPx(375);
        int targetH = DensityUtils.dpToPx(618);
        Bitmap bitmap = ViewDrawableUtil.createBitmap(this, targetW, targetH);
        float scale = 1.0f * ScreenUtils.getScreenWidth() / targetW;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_challenge_success_share, this, true);
        nickText = findViewById(R.id.viewNick);
        contentText = findViewById(R.id.viewContent);
        dateText = findViewById(R.id.viewDate);
        labelText = findViewById(R.id.viewLabel);
        qrImage = findViewById(R.id.viewQr);
        dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    }

    /**
     * A null summaryBean leaves the texts as inflated, but the QR image is still loaded.
     * completeTime goes to format as a Number, which DateFormat reads as epoch milliseconds. The
     * QR drawable is requested at 70 by 70 and set only when non-null, so a failed load keeps
     * whatever image the layout defines.
     */
    public void setDatas(SummaryBean summaryBean, String name, String url) {
        if (null != summaryBean) {
            nickText.setText(summaryBean.userName);
            contentText.setText("您在" + name + "中表现出众，被评为:");
            dateText.setText(dateFormat.format(summaryBean.completeTime));
            labelText.setText(summaryBean.certificateName);
        }
        Drawable drawable = ViewDrawableUtil.loadDrawable(getContext(), url, 70, 70);
        if (null != drawable) {
            qrImage.setImageDrawable(drawable);
        }
    }
}
