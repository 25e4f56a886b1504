/*
 * Renders one day cell of a task calendar from an inflated layout that holds a background image, a
 * text label and a state icon. bind compares the task's date with today's date in yyyyMMdd form
 * and passes setState either the today marker or the one-based order. setState then chooses
 * between the icon and the text according to processStatus. Type 1 gives the cell a refund look
 * that takes priority over both selection and state, and because bind and setSelected read type,
 * setType should be called first.
 */
package com.vallenix.android.zjchallenge.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.zjchallenge.R;
import com.vallenix.android.zjchallenge.home.bean.UserTaskDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateView extends FrameLayout {


    public ImageView bgView;
    public TextView contentView;
    public ImageView stateView;
    public UserTaskDetailBean task;
    public SimpleDateFormat dateFormat;
    public int type;//0:日期卡片,1:退款

    public DateView(@NonNull Context context) {
        this(context, null);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.zjchallenge_item_date, this, true);
        bgView = findViewById(R.id.viewDateBg);
        contentView = findViewById(R.id.viewDateContent);
        stateView = findViewById(R.id.viewDateState);
    }

    public void bind(UserTaskDetailBean task, int order) {
        this.task = task;
        if (dateFormat == null) {
            // The formatter is created on the first bind and reused after that; it uses the
            // default locale and time zone.
            dateFormat = new SimpleDateFormat("yyyyMMdd");
        }
        String date = dateFormat.format(new Date());
        // task must not be null, and task.date has to be in yyyyMMdd form to match today's date.
        if (date.equals(task.date)) {
            setState(task.processStatus, "今");
        } else {
            // order is zero-based, so order 0 is shown as 1.
            setState(task.processStatus, String.valueOf(order + 1));
        }


    }


    /**
     * Unlike bind, this writes order exactly as given and does not change which child view is
     * visible.
     */
    public void setOrder(int order) {
        contentView.setText(String.valueOf(order));
    }

    /**
     * This only swaps the background image and does not call super. Type 1 always shows the refund
     * background, whatever the selected value.
     */
    @Override
    public void setSelected(boolean selected) {
        if (type == 1) {
            bgView.setImageResource(R.drawable.zjchallenge_bg_refound);
        } else if (selected) {
            bgView.setImageResource(R.drawable.zjchallenge_bg_date_selected);
        } else {
            bgView.setImageResource(R.drawable.zjchallenge_bg_date_unselected);
        }
    }


    public void setState(int processStatus, String order) {
        // In refund mode the text view is made visible, but its text is left unchanged.
        if (type == 1) {
            stateView.setVisibility(INVISIBLE);
            contentView.setVisibility(VISIBLE);
            return;
        }
        // Statuses 1 and 3 show the state icon, except on today's cell, which shows the today
        // marker as text. Status 2 shows a fixed character, and every other status shows the
        // order.
        if (processStatus == 1 || processStatus == 3) {
            if (order.equals("今")) {
                stateView.setVisibility(INVISIBLE);
                contentView.setVisibility(VISIBLE);
                contentView.setText(order);
            } else {
                stateView.setVisibility(VISIBLE);
                contentView.setVisibility(INVISIBLE);
            }
        } else {
            stateView.setVisibility(INVISIBLE);
            contentView.setVisibility(VISIBLE);
            if (processStatus == 2) {
                contentView.setText("补");
            } else {
                contentView.setText(order);
            }

        }

    }

    /**
     * Type 1 hides both the icon and the text; a later setState call makes the text visible again.
     * Other types leave the background alone until setSelected is called.
     */
    public void setType(int type) {
        this.type = type;
        if (this.type == 1) {
            bgView.setImageResource(R.drawable.zjchallenge_bg_refound);
            stateView.setVisibility(INVISIBLE);
            contentView.setVisibility(INVISIBLE);

        }
    }
}
