package unnamed;

import com.vallenix.android.uni.data.Keypoint;

/**
 * The buttons of a keypoint row. disabled tells that the keypoint has no question to practise.
 */
public interface KeypointActionListener {
    void onExerciseClick(Keypoint keypoint, boolean disabled);

    void onBrowseClick(Keypoint keypoint, boolean disabled);

    void onProgressClick(Keypoint keypoint);
}
