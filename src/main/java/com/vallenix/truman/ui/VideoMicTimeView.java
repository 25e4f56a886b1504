/*
 * Shows a countdown as four separate digit views, tens and ones of minutes and of seconds. init
 * inflates the layout and fills the @ViewId fields through Injector, so setCountDown works only
 * after init has run.
 */
package com.vallenix.truman.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;

public class VideoMicTimeView extends FbLinearLayout
{
    @ViewId(R.id.minute_one) private TextView minuteOneView;
    @ViewId(R.id.minute_ten) private TextView minuteTenView;
    @ViewId(R.id.second_one) private TextView secondOneView;
    @ViewId(R.id.second_ten) private TextView secondTenView;

    public VideoMicTimeView(Context context)
    {
        super(context);
    }

    public VideoMicTimeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoMicTimeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs)
    {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.video_count_down_view, this);
        Injector.inject(this, this);
    }

    /**
     * Splits the value by 60 into minutes and seconds; 754 gives minute 12 and second 34, shown as
     * 1 2 and 3 4.
     */
    public final void setCountDown(int time)
    {
        int minute = time / 60;
        // Only the last two minute digits show, so 6000 gives minute 100 and displays 0 0.
        minuteTenView.setText(minute / 10 % 10 + "");
        minuteOneView.setText(minute % 10 + "");
        int second = time % 60;
        secondTenView.setText(second / 10 + "");
        secondOneView.setText(second % 10 + "");
    }
}
