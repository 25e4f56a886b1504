/*
 * Each row of the shared layout gets the episode title, a time line built from the start date,
 * start time and end time, and the attendance count formatted through a string resource.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.TeacherEpisode;

/**
 * A teacher's past episodes under the page's headers: title, time and how many attended.
 */
public class TeacherEpisodeAdapter extends BaseListAdapter<TeacherEpisode> {

    public TeacherEpisodeAdapter(Activity activity, Context context) {
        super(activity);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_teacher_episode;
    }

    @Override
    protected void bindView(int position, View view) {
        // The time line reads as the start date and start time, then " - " and the end time, each
        // part formatted by AppUtils.
        TeacherEpisode episode = (TeacherEpisode) getItem(position);
        ((TextView) view.findViewById(R.id.episode_title)).setText(episode.getTitle());
        ((TextView) view.findViewById(R.id.episode_time)).setText(
                AppUtils.formatDate(episode.getStartTime()) + " " + AppUtils.formatTime(episode.getStartTime())
                        + " - " + AppUtils.formatTime(episode.getEndTime()));
        ((TextView) view.findViewById(R.id.episode_student_count)).setText(
                context.getString(R.string.teacher_episode_students, episode.getStudentCount()));
    }
}
