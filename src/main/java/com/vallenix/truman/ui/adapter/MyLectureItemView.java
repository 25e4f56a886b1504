/*
 * Lays out one of the user's lectures: title, time, a round status bar, the episode count and
 * three teacher slots. Static tables map play statuses 0 to 3 onto a colour and a label resource.
 * getLecturePlayStatus treats a null lecture as status 0. TeacherDetailClickListener opens a
 * teacher's detail page from whatever activity ActivityHolder currently holds.
 */
package com.vallenix.truman.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.Injector;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.Teacher;
import com.vallenix.truman.ui.bar.RoundProgressBar;

import java.util.HashMap;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;

public class MyLectureItemView extends FbLinearLayout {

    @ViewId(R.id.lectureTitle)
    public TextView titleView;

    @ViewId(R.id.lectureCountDownTime)
    public TextView lectureTime;

    @ViewId(R.id.lectureStatusBar)
    public RoundProgressBar lectureStatusBar;

    @ViewId(R.id.lectureEpisodeCount)
    public TextView episodeCountView;

    /**
     * Static and mutable, so they are shared by every instance; a lookup with a key outside 0–3
     * returns null.
     */
    public static HashMap<Integer, Integer> statusColors = new HashMap<Integer, Integer>();
    public static HashMap<Integer, Integer> statusTexts = new HashMap<Integer, Integer>();

    static {
        statusColors.put(0, R.color.green_default);
        statusColors.put(1, R.color.main_color);
        statusColors.put(2, R.color.my_lecture_finished);
        statusColors.put(3, R.color.download_progress_bg);

        statusTexts.put(0, R.string.lecture_status_not_ready);
        statusTexts.put(1, R.string.lecture_status_playing);
        statusTexts.put(2, R.string.lecture_status_finished);
        statusTexts.put(3, R.string.lecture_status_expired);
    }

    public static int getLecturePlayStatus(Lecture lecture) {
        // Null maps to 0, which these tables pair with green_default and lecture_status_not_ready.
        return lecture == null ? 0 : lecture.getPlayStatus();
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

    /**
     * The arrays copy whatever the teacher fields hold when field initializers run, after the
     * superclass constructor returns; later reassignment of those fields is not reflected in the
     * arrays.
     */
    public ViewGroup[] teacherGroups = new ViewGroup[]{
            teacher1, teacher2, teacher3
    };

    public ImageView[] teacherAvatars = new ImageView[]{
            teacherAvatar1, teacherAvatar2, teacherAvatar3
    };

    public TextView[] teacherNames = new TextView[]{
            teacherName1, teacherName2, teacherName3
    };


    public MyLectureItemView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.my_lecture_adapter_item, this, true);
        Injector.inject(this, this);
    }

    public static final class TeacherDetailClickListener implements View.OnClickListener {
        public TeacherDetailClickListener(MyLectureItemView view, Teacher teacher) {
            this.teacher = teacher;
        }

        @Override
        public final void onClick(View view) {
            // The activity is looked up at click time, not taken from the clicked view's context.
            ActivityNavigator.openTeacherDetail(ActivityHolder
                    .getInstance().currentActivity, this.teacher);
        }

        private Teacher teacher;
    }
}
