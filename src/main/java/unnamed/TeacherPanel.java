/*
 * Looks up the name view once and sets its text whenever the episode source delivers an episode.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;

/**
 * The episode's teacher under the video, shown once the episode is loaded.
 */
public class TeacherPanel {
    public TeacherPanel(Activity activity, ViewGroup teacherArea, EpisodeSource<Episode> episodeSource) {
        TextView name = teacherArea.findViewById(R.id.teacher_name);
        episodeSource.observe(episode -> {
            // With no teacher on the episode, the previous name stays shown.
            if (episode.getTeacher() != null) {
                name.setText(episode.getTeacher().getName());
            }
        });
    }
}
