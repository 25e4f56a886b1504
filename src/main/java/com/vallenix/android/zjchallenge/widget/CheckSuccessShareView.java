/*
 * Produces a shareable check-in result card as a saved image. createShareImage constructs the
 * view, which inflates the layout and caches its children. It fills the view with bindData,
 * renders it through captureBitmap, and hands the bitmap to ImageSaver, returning the string that
 * call gives back. bindData switches labels and numbers on questionType and splits the formatted
 * completion date across three separate texts.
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

public class CheckSuccessShareView extends FrameLayout {
    public ImageView avatarView;
    public TextView nickText;
    public TextView yearText;
    public TextView monthText;
    public TextView dayText;
    public TextView dayCountText;
    public TextView titleText;
    public TextView rightText;
    public TextView rightQuestionText;
    public TextView questionLabelText;
    public ImageView qrImage;
    public SimpleDateFormat dateFormat;
    public TextView rightInfoLabel;
    public TextView rightCountInfoLabel;

    public static String createShareImage(Context context, SummaryBean summaryBean, String title) {
        CheckSuccessShareView shareView = new CheckSuccessShareView(context);
        shareView.bindData(summaryBean, title);
        Bitmap bitmap = shareView.captureBitmap();
        return ImageSaver.save(bitmap);
    }

    public CheckSuccessShareView(@NonNull Context context) {
        this(context, null);
    }

    public CheckSuccessShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckSuccessShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Same fixed-size render and rescale as the challenge share card, but 486 dp tall. At 3 px per
     * dp that is 1125 by 1458 px, which a 1080 px wide screen scales by 0.96 to about 1080 by 1400
     * px.
     */
    public Bitmap captureBitmap() {
        int targetW = DensityUtils.dpToPx(375);
        int targetH = DensityUtils.dpToPx(486);
        Bitmap bitmap = ViewDrawableUtil.createBitmap(this, targetW, targetH);
        float scale = 1f * ScreenUtils.getScreenWidth() / targetW;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_check_success_share, this, true);
        avatarView = findViewById(R.id.viewAvator);
        nickText = findViewById(R.id.viewNick);
        yearText = findViewById(R.id.viewDateYear);
        monthText = findViewById(R.id.viewDateMonth);
        dayText = findViewById(R.id.viewDateDay);
        dayCountText = findViewById(R.id.viewDay);
        titleText = findViewById(R.id.viewTitle);
        rightText = findViewById(R.id.viewRight);
        rightQuestionText = findViewById(R.id.viewRightQuestion);
        questionLabelText = findViewById(R.id.viewRighQuestiontLabel);
        qrImage = findViewById(R.id.viewQr);
        // Spaces separate year, month and day so bindData can split the result into exactly three
        // parts.
        dateFormat = new SimpleDateFormat("yyyy MM dd");
        rightInfoLabel = findViewById(R.id.viewRightInfoLabel);
        rightCountInfoLabel = findViewById(R.id.viewRightCountInfoLabel);
    }

    /**
     * A null summaryBean returns before anything is set, so every text and image keeps its
     * inflated default. Each image is set only when its load returns non-null.
     */
    public final void bindData(SummaryBean summaryBean, String title) {
        if (null == summaryBean) {
            return;
        }
        Drawable drawable = ViewDrawableUtil.loadDrawable(getContext(), summaryBean.userIcon, 36, 36, true);
        if (null != drawable) {
            avatarView.setImageDrawable(drawable);
        }
        drawable = ViewDrawableUtil.loadDrawable(getContext(), summaryBean.qrUrl, 72, 72);
        if (null != drawable) {
            qrImage.setImageDrawable(drawable);
        }
        nickText.setText(summaryBean.userName);
        String datePart = dateFormat.format(summaryBean.completeTime);
        // If the split does not give three parts, the year, month and day texts are left
        // unchanged.
        String[] dateArray = datePart.split(" ");
        if (null != dateArray && dateArray.length == 3) {
            yearText.setText(dateArray[0]);
            monthText.setText(dateArray[1]);
            dayText.setText(dateArray[2]);
        }
        dayCountText.setText(String.valueOf(summaryBean.completeDayNumber));

        titleText.setText(title);

        // accuracy is treated as a fraction and truncated, not rounded: 0.876 becomes 87.6 and
        // then 87.
        rightText.setText(String.valueOf((int) (summaryBean.accuracy * 100)));

        // Type 1 shows correct answers over the question count: correctCount 8 and questionCount
        // 10 give 8 and /10. %.0f rounds half up, so 9.5 would print 10. Every other type shows
        // questionTotal alone with an empty denominator label and switches both captions to their
        // alternate wording.
        if (summaryBean.questionType == 1) {
            rightInfoLabel.setText("今日打卡正确率");
            String questionCount = String.format("%.0f", summaryBean.questionCount);
            questionLabelText.setText("/" + questionCount);
            rightQuestionText.setText(String.format("%.0f", summaryBean.correctCount));

            rightCountInfoLabel.setText("今日答对题数");
        } else {
            rightInfoLabel.setText("今日打卡得分率");
            questionLabelText.setText("");
            rightQuestionText.setText(String.format("%.0f", summaryBean.questionTotal));

            rightCountInfoLabel.setText("今日答题个数");
        }
    }

}
