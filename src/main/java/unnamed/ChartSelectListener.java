package unnamed;

/**
 * Hears a line chart: the focused point changed, a drag began or ended, drawing finished.
 */
public interface ChartSelectListener {
    void onFocusChanged(int index);

    void onTouchStateChanged(boolean touching);

    void onDrawFinished();
}
