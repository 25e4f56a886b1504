/*
 * Row view for one interview's remaining places: it inflates live_info_item into itself and has
 * the annotated views injected. bindInterview shows the remaining attendant count or a full notice
 * and enables or disables the row to match. The two style methods switch the count colour and the
 * date container background between a plain look and a highlighted look.
 */
package com.vallenix.android.uni.feature.interviewTraining.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;
import com.vallenix.android.zhaojiao.R;

public class LiveInfoItemView extends FbLinearLayout{

    public LiveInfoItemView(Context context) {
        super(context);
    }
    /**
     * Set by Injector.inject in initView; before that both views are null.
     */
    @ViewId(R.id.left_num)
    private TextView leftNumView;
    @ViewId(R.id.date_container)
    private ViewGroup dateContainer;

    @Override
    protected void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        inflater.inflate(R.layout.live_info_item, this, true);
        Injector.inject(this, this);
    }

    /**
     * Resets to the normal style first so a previously highlighted row does not carry over.
     * Example: three places left shows the count followed by the literal suffix 名, enables the row
     * and returns true; zero or fewer shows the full string in light gray, disables the row and
     * returns false.
     */
    public boolean bindInterview(DailyInterview interview) {
        setNormalStyle();
        boolean canEnroll;
        if(interview.getLeftAttendantNum() > 0) {
            canEnroll = true;
            this.setEnabled(true);
            leftNumView.setText(interview.getLeftAttendantNum() + "名");
            leftNumView.setTextColor(getResources().getColor(R.color.blue_default));
        } else {
            leftNumView.setText(getResources().getString(R.string.interview_training_enroll_full));
            leftNumView.setTextColor(getResources().getColor(R.color.text_gray_light));
            this.setEnabled(false);
            canEnroll = false;
        }
        return canEnroll;
    }

    /**
     * White date background with a blue count.
     */
    public void setNormalStyle() {
        leftNumView.setTextColor(getResources().getColor(R.color.blue_default));
        dateContainer.setBackgroundColor(getResources().getColor(R.color.white_default));
    }
    /**
     * Inverts the normal style: white count on a rounded blue background.
     */
    public void setHighlightStyle() {
        leftNumView.setTextColor(getResources().getColor(R.color.white_default));
        dateContainer.setBackgroundResource(R.drawable.bg_round_blue);
    }

}
