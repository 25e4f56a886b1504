package unnamed;

/**
 * Told when keypoints of a course changed.
 */
public interface IKeypointUpdateListener extends IGlobalUpdateListener {
    void onKeypointUpdate(int courseId, int[] keypointIds);
}
