package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * What the scratch view draws: the stroke history, how much of it is shown, which strokes are in sight,
 * the stroke being drawn and the paint.
 */
public interface ScratchData {
    Paint getPaint();
    List<Path> getPaths();
    List<Boolean> getPathVisibilities();
    int getCurrentIndex();
    Path getCurrentPath();
}
