/*
 * Binds rows of the user's lectures into MyLectureItemView. bindView gets the lecture's play
 * status and maps it through the view's static colour and text tables. The list methods come in
 * pairs of aliases: clearData and clearItems both clear, and addData and appendItems both add.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.Teacher;
import com.vallenix.truman.ui.adapter.MyLectureItemView;

import java.util.List;

/**
 * The user's lectures (or those a search found): title, time span, the play status as a coloured
 * ring filled to the progress with its word, class hours and up to three teachers, each opening
 * the teacher's page.
 */
public class LectureSearchAdapter extends BaseListAdapter<Lecture> {

    public LectureSearchAdapter(Context context) {
        super(context);
    }

    public void clearData() {
        clear();
    }

    public void clearItems() {
        clear();
    }

    public void addData(List<Lecture> lectures) {
        addItems(lectures);
    }

    public void appendItems(List<Lecture> lectures) {
        addItems(lectures);
    }

    @Override
    protected View newView(LayoutInflater inflater, ViewGroup container) {
        return new MyLectureItemView(context);
    }

    @Override
    protected void bindView(int position, View view) {
        MyLectureItemView itemView = (MyLectureItemView) view;
        Lecture lecture = (Lecture) getItem(position);
        // The status is the key into both lookup tables below.
        int status = MyLectureItemView.getLecturePlayStatus(lecture);
        itemView.titleView.setText(lecture.getTitle());
        itemView.lectureTime.setText(AppUtils.formatDate(lecture.getStartTime()) + " - " + AppUtils.formatDate(lecture.getEndTime()));
        itemView.episodeCountView.setText(context.getString(R.string.lecture_class_hours, lecture.getClassHours()));
        Integer color = MyLectureItemView.statusColors.get(status);
        Integer text = MyLectureItemView.statusTexts.get(status);
        // A status missing from the colour table falls back to the download progress background
        // colour, so the ring always gets a colour.
        itemView.lectureStatusBar.setColor(context.getResources().getColor(color == null ? R.color.download_progress_bg : color));
        itemView.lectureStatusBar.setProgress(lecture.getPlayProgress());
        // The status word becomes the ring's content description for accessibility; with no text
        // entry, the description is cleared.
        itemView.lectureStatusBar.setContentDescription(text == null ? null : context.getString(text));
        List<Teacher> teachers = lecture.getTeachers();
        // As in the all-lectures list, teachers beyond the slots are dropped and spare slots are
        // hidden.
        for (int i = 0; i < itemView.teacherGroups.length; i++) {
            boolean shown = teachers != null && i < teachers.size();
            itemView.teacherGroups[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown) {
                itemView.teacherNames[i].setText(teachers.get(i).getName());
                // The listener is replaced on each bind, so a recycled slot opens the teacher now
                // shown and not an earlier one.
                itemView.teacherGroups[i].setOnClickListener(new MyLectureItemView.TeacherDetailClickListener(itemView, teachers.get(i)));
            }
        }
    }
}
