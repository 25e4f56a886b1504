package unnamed;

/**
 * A line chart listener told of a selected point, a drag starting or stopping and a finished
 * layout (the chart's callbacks under these names).
 */
public interface SeriesSelectListener extends ChartSelectListener {
    void onSelected(int index);

    void onDragStateChanged(boolean dragging);

    void onLayoutFinished();

    @Override
    default void onFocusChanged(int index) {
        onSelected(index);
    }

    @Override
    default void onTouchStateChanged(boolean touching) {
        onDragStateChanged(touching);
    }

    @Override
    default void onDrawFinished() {
        onLayoutFinished();
    }
}
