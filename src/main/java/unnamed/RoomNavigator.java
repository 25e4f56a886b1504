package unnamed;

import com.vallenix.android.module.zixi.room.ZixiRoomPresenter;

/**
 * The pages of a study room lesson (the room, its exercise, its report) and the ways between them.
 */
public interface RoomNavigator {
    void toRoom();

    void onBack();

    void toExercise();

    void refreshExercise();

    void onExerciseSubmitted(long tikuExerciseId);

    void onExerciseBack();

    void toReport();

    void onReportBack();

    void toQa();

    ZixiRoomPresenter getPresenter();
}
