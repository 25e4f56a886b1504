/*
 * Maps the short abstract accessors a subclass supplies onto the ScratchData getters, and each
 * getter only forwards to its counterpart. visibleFlags answers getPathVisibilities and pathIndex
 * answers getCurrentIndex, so a subclass implements only the five abstract methods.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * The scratch paper's drawing state under the names ScratchFragment gives it; ScratchView reads it as
 * ScratchData.
 */
public abstract class ScratchDrawState implements ScratchData {
    public abstract Paint paint();
    public abstract List<Path> paths();
    public abstract Path currentPath();
    public abstract int pathIndex();
    public abstract List<Boolean> visibleFlags();

    @Override
    public Paint getPaint() {
        return paint();
    }

    @Override
    public List<Path> getPaths() {
        return paths();
    }

    @Override
    public List<Boolean> getPathVisibilities() {
        return visibleFlags();
    }

    @Override
    public int getCurrentIndex() {
        return pathIndex();
    }

    @Override
    public Path getCurrentPath() {
        return currentPath();
    }
}
