/*
 * Binds lecture rows for the all-lectures list. BaseListAdapter creates a LectureAllItemView per
 * row, and bindView rewrites every visible field, so a recycled row keeps nothing from its last
 * lecture. append adds a page after the items already held.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.Teacher;
import com.vallenix.truman.ui.adapter.LectureAllItemView;

import java.util.List;

/**
 * The rows of all lectures: title, class hours, time span, up to three teachers, and while on sale
 * the days left, the seats sold and the price (else the price alone).
 */
public class LectureListAdapter extends BaseListAdapter<Lecture> {

    public LectureListAdapter(Context context) {
        super(context);
    }

    public void append(List<Lecture> lectures) {
        addItems(lectures);
    }

    @Override
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new LectureAllItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        LectureAllItemView itemView = (LectureAllItemView) view;
        Lecture lecture = (Lecture) getItem(position);
        itemView.titleView.setText(lecture.getTitle());
        itemView.episodeCountView.setText(context.getString(R.string.lecture_class_hours, lecture.getClassHours()));
        itemView.statusView.setText(lecture.isFree() ? R.string.lecture_free : R.string.lecture_not_free);
        itemView.timeView.setText(AppUtils.formatDate(lecture.getStartTime()) + " - " + AppUtils.formatDate(lecture.getEndTime()));
        List<Teacher> teachers = lecture.getTeachers();
        // Only as many teachers as there are slots are shown; extra ones are dropped and unused
        // slots hidden, so two teachers in three slots hide the third.
        for (int i = 0; i < itemView.teacherViews.length; i++) {
            boolean shown = teachers != null && i < teachers.size();
            itemView.teacherViews[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                itemView.teacherNames[i].setText(teachers.get(i).getName());
            }
        }
        String price = lecture.isFree() ? context.getString(R.string.lecture_free)
                : context.getString(R.string.lecture_price, lecture.getPrice());
        long left = lecture.getStopSaleTime() - System.currentTimeMillis();
        // A stop-sale time of 0 means the sale has no end; otherwise the lecture is on sale while
        // time remains.
        boolean onSale = lecture.getStopSaleTime() == 0 || left > 0;
        itemView.lectureSaleNormalView.setVisibility(onSale ? View.VISIBLE : View.GONE);
        itemView.lectureSaleEndView.setVisibility(onSale ? View.GONE : View.VISIBLE);
        if (onSale) {
            itemView.priceView.setText(price);
            String sold = String.valueOf(lecture.getStudentCount());
            itemView.lectureSaleCountView.setText(context.getString(R.string.lecture_sale_count, lecture.getStudentCount()));
            // Colours part of the sale text, starting at character 2 and spanning the sold
            // number's digits; 150 sold colours 3 characters.
            itemView.setLectureSaleCountSpanColor(2, sold.length());
            if (lecture.getStopSaleTime() == 0) {
                itemView.lectureCountDownTimeView.setText("");
            } else {
                // Whole days plus one: 129600000 ms (1.5 days) gives 1 + 1 = 2, and even 10 ms
                // left shows 1 day.
                String days = String.valueOf(left / 86400000L + 1);
                itemView.lectureCountDownTimeView.setText(context.getString(R.string.lecture_sale_days_left, days));
                // The coloured span starts at character 3 and is as long as the day count's
                // digits.
                itemView.setLectureCountDownTimeSpanColor(3, days.length());
            }
        } else {
            // Once the sale has ended, only the price is shown, in the ended-sale view.
            itemView.priceEndView.setText(price);
        }
    }
}
