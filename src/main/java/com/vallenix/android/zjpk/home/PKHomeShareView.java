/*
 * Builds an off-screen share card and saves it as an image. saveShareImage drives the whole path:
 * it constructs the view, calls bindData, renders with drawToBitmap and hands the bitmap to
 * ImageUtils.saveBitmap. The constructor inflates the layout and looks up the three text labels
 * and the QR image. bindData must run before drawToBitmap, because the bitmap only shows what has
 * been bound.
 */
package com.vallenix.android.zjpk.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zjpk.R;
import com.vallenix.android.zjpk.data.PKShareInfoBean;

import unnamed.ScreenUtil;
import unnamed.ImageUtils;
import unnamed.ViewUtils;

public class PKHomeShareView extends FrameLayout {

    /**
     * Set by initViews from the inflated layout, so they are ready once the constructor returns.
     */
    public TextView joinInfoLabel;
    public TextView studyInfoLabel;
    public TextView defeatInfoLabel;
    public ImageView qrCode;

    public PKHomeShareView(@NonNull Context context) {
        this(context, null);
    }

    public PKHomeShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKHomeShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public final void initViews() {
        // Passing true attaches the layout's children to this FrameLayout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.zjpk_home_share_item, this, true);
        this.joinInfoLabel = findViewById(R.id.viewJoinInfoLabel);
        this.studyInfoLabel = findViewById(R.id.viewStudyInfoLabel);
        this.defeatInfoLabel = findViewById(R.id.viewDefeatInfoLabel);
        this.qrCode = findViewById(R.id.viewQrCode);
    }

    public final void bindData(PKShareInfoBean data, String qrContent) {
        // If no drawable comes back, qrCode keeps whatever image the layout gave it.
        Drawable drawable = ViewUtils.createQrCode(getContext(), qrContent, 68f, 68f);
        if (drawable != null) {
            qrCode.setImageDrawable(drawable);
        }

        // 参赛信息
        String totalCount = " " + data.totalCount + " ";
        // The count is padded with spaces and placed before the one-character suffix 场. With
        // totalCount 12 the text is 15 prefix characters, " 12 " and 场, 20 in all. The span range
        // is 20-1-4=15 to 19, which covers exactly " 12 ".
        SpannableString joinInfo = new SpannableString("我已在示例教师PK赛中累计参赛" + totalCount + "场");
        // All three spans use the same range, so the padded number is orange, 1.5 times larger and
        // bold. The string is not edited afterward, so the inclusive end flag has no further
        // effect.
        joinInfo.setSpan(new ForegroundColorSpan(0xFFFF781F), joinInfo.length() - 1 - totalCount.length(), joinInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        joinInfo.setSpan(new RelativeSizeSpan(1.5f), joinInfo.length() - 1 - totalCount.length(), joinInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        joinInfo.setSpan(new StyleSpan(Typeface.BOLD), joinInfo.length() - 1 - totalCount.length(), joinInfo.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        joinInfoLabel.setText(joinInfo);

        // 学习题数
        String questionCount = " " + data.questionCount + " ";
        SpannableString studyInfo = new SpannableString("学习了" + questionCount + "道习题");
        // Here the suffix 道习题 is three characters, hence the 3. With questionCount 5 the text is
        // 学习了, " 5 " and 道习题, 9 characters, so the range is 3 to 6.
        studyInfo.setSpan(new ForegroundColorSpan(0xFFFF781F), studyInfo.length() - 3 - questionCount.length(), studyInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        studyInfo.setSpan(new RelativeSizeSpan(1.5f), studyInfo.length() - 3 - questionCount.length(), studyInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        studyInfo.setSpan(new StyleSpan(Typeface.BOLD), studyInfo.length() - 3 - questionCount.length(), studyInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        studyInfoLabel.setText(studyInfo);

        // 击败对手
        String winCount = " " + data.winCount + " ";
        SpannableString defeatInfo = new SpannableString("打败过" + winCount + "个对手");
        // The same three-character offset applies, matching the suffix 个对手.
        defeatInfo.setSpan(new ForegroundColorSpan(0xFFFF781F), defeatInfo.length() - 3 - winCount.length(), defeatInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        defeatInfo.setSpan(new RelativeSizeSpan(1.5f), defeatInfo.length() - 3 - winCount.length(), defeatInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        defeatInfo.setSpan(new StyleSpan(Typeface.BOLD), defeatInfo.length() - 3 - winCount.length(), defeatInfo.length() - 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        defeatInfoLabel.setText(defeatInfo);
    }

    public Bitmap drawToBitmap() {
        // The width is the screen width and the height is 667 scaled by display density. For
        // example, at density 3 the height is 2001 px.
        return ViewUtils.createBitmap(this, ScreenUtil.getScreenWidth(),
                (int) (667 * getContext().getResources().getDisplayMetrics().density));
    }

    /**
     * 生成分享图片并返回保存路径
     */
    public static String saveShareImage(Context context, PKShareInfoBean data, String qrContent) throws Exception {
        // The view is created directly from the context and is not added to any window here.
        PKHomeShareView shareView = new PKHomeShareView(context);
        shareView.bindData(data, qrContent);
        // Failures in saving propagate to the caller through the declared throws Exception.
        String path = ImageUtils.saveBitmap(shareView.drawToBitmap());
        return path;
    }
}
