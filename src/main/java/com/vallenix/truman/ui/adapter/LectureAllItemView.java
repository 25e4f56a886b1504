/*
 * Lecture card showing the title, episode count, status, time, up to three teachers, and either an
 * on-sale block (countdown and sales count) or a sale-ended block, each with a price. Static maps
 * translate a lecture status code into a color, a progress bar drawable and a status string. The
 * two span helpers recolor part of the countdown or sales-count text after that text has been set.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

import java.util.HashMap;

public class LectureAllItemView extends FbLinearLayout {
    /**
     * Maps from status code to resource for codes 0 to 3. Codes 2 and 3 share the finished color
     * and the yellow drawable and differ only in text, finished versus expired. Other codes have
     * no entry, so get returns null for them.
     */
    private static HashMap<Integer, Integer> colorMap = new HashMap<Integer, Integer>();
    private static HashMap<Integer, Integer> drawableMap = new HashMap<Integer, Integer>();
    private static HashMap<Integer, Integer> textMap = new HashMap<Integer, Integer>();

    static {
        colorMap.put(0, R.color.my_lecture_not_ready);
        colorMap.put(1, R.color.my_lecture_playing);
        colorMap.put(2, R.color.my_lecture_finished);
        colorMap.put(3, R.color.my_lecture_finished);
        drawableMap.put(0, R.drawable.progress_bar_blue);
        drawableMap.put(1, R.drawable.progress_bar_green);
        drawableMap.put(2, R.drawable.progress_bar_yellow);
        drawableMap.put(3, R.drawable.progress_bar_yellow);
        textMap.put(0, R.string.lecture_status_not_ready);
        textMap.put(1, R.string.lecture_status_playing);
        textMap.put(2, R.string.lecture_status_finished);
        textMap.put(3, R.string.lecture_status_expired);
    }

    @ViewId(R.id.teacher1)
    private ViewGroup teacher1;
    @ViewId(R.id.teacher2)
    private ViewGroup teacher2;
    @ViewId(R.id.teacher3)
    private ViewGroup teacher3;
    @ViewId(R.id.teacher_avatar1)
    private ImageView teacherAvatar1;
    @ViewId(R.id.teacher_avatar2)
    private ImageView teacherAvatar2;
    @ViewId(R.id.teacher_avatar3)
    private ImageView teacherAvatar3;
    @ViewId(R.id.teacher_name1)
    private TextView teacherName1;
    @ViewId(R.id.teacher_name2)
    private TextView teacherName2;
    @ViewId(R.id.teacher_name3)
    private TextView teacherName3;

    @ViewId(R.id.lectureTitle)
    public TextView titleView;
    @ViewId(R.id.lectureEpisodeCount)
    public TextView episodeCountView;
    @ViewId(R.id.lectureStatus)
    public TextView statusView;
    @ViewId(R.id.lecture_detail_time)
    public TextView timeView;
    @ViewId(R.id.lectureSaleStatusNormal)
    public ViewGroup lectureSaleNormalView;
    @ViewId(R.id.lectureSaleStatusEnd)
    public ViewGroup lectureSaleEndView;
    @ViewId(R.id.lectureCountDownTime)
    public TextView lectureCountDownTimeView;
    @ViewId(R.id.lectureSaleCount)
    public TextView lectureSaleCountView;
    @ViewId(R.id.lecturePrice)
    public TextView priceView;
    @ViewId(R.id.lecturePriceEnd)
    public TextView priceEndView;

    /**
     * Slot arrays in order 1, 2, 3. Each element is whatever the matching field holds when these
     * instance initializers run.
     */
    public ViewGroup[] teacherViews = {teacher1, teacher2, teacher3};
    public ImageView[] teacherAvatars = {teacherAvatar1, teacherAvatar2, teacherAvatar3};
    public TextView[] teacherNames = {teacherName1, teacherName2, teacherName3};

    private SpannableStringBuilder countDownText;
    private SpannableStringBuilder saleCountText;
    /**
     * One color span, built in the constructor and shared by both span helpers.
     */
    private ForegroundColorSpan countDownColorSpan;

    /**
     * Public flag that starts true.
     */
    public boolean visible;

    public LectureAllItemView(Context context) {
        super(context);
        countDownColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.lecture_count_down_time));
        visible = true;
    }

    @Override
    protected final void initView(Context context, LayoutInflater layoutInflater, AttributeSet attr) {
        super.initView(context, layoutInflater, attr);
        layoutInflater.inflate(R.layout.adapter_lecture_all_item, this, true);
        Injector.inject(this, this);
    }

    /**
     * Rebuilds the text from its plain string, dropping earlier spans, then colors end characters
     * starting at start. The second argument is a length, so start 4 and end 3 colors characters 4
     * to 6. Call this after the sales-count text is set, and keep start+end within its length or
     * setSpan throws.
     */
    public void setLectureSaleCountSpanColor(int start, int end) {
        saleCountText = new SpannableStringBuilder(lectureSaleCountView.getText().toString());
        saleCountText.setSpan(countDownColorSpan, start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lectureSaleCountView.setText(saleCountText);
    }

    /**
     * Works like the sales-count helper but on the countdown text. Each call replaces any earlier
     * coloring because the old spans are dropped.
     */
    public void setLectureCountDownTimeSpanColor(int start, int end) {
        countDownText = new SpannableStringBuilder(lectureCountDownTimeView.getText().toString());
        countDownText.setSpan(countDownColorSpan, start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lectureCountDownTimeView.setText(countDownText);
    }
}
