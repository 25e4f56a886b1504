/*
 * Reuses the episode row layout for teachers: the name goes in the title view, the brief in the
 * time view, and the score, through a string resource, in the count view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Teacher;

import java.util.List;

/**
 * A lecture's teachers: name and brief introduction.
 */
public class TeacherListAdapter extends BaseListAdapter<Teacher> {

    public TeacherListAdapter(Fragment fragment, Context context) {
        super(context);
    }

    /**
     * Replaces the whole list through setItems.
     */
    public void setTeachers(List<Teacher> teachers) {
        setItems(teachers);
    }

    @Override
    protected int getItemLayoutId() {
        // This is the same layout TeacherEpisodeAdapter uses, which is why the view ids below are
        // the episode ones.
        return R.layout.adapter_teacher_episode;
    }

    @Override
    protected void bindView(int position, View view) {
        Teacher teacher = (Teacher) getItem(position);
        ((TextView) view.findViewById(R.id.episode_title)).setText(teacher.getName());
        ((TextView) view.findViewById(R.id.episode_time)).setText(teacher.getBrief());
        ((TextView) view.findViewById(R.id.episode_student_count)).setText(
                context.getString(R.string.teacher_score, teacher.getScore()));
    }
}
