package unnamed;

/**
 * A point of a sample chart.
 */
public class SeriesPoint extends ChartPoint {

    public SeriesPoint(int value, String label, String popupText) {
        super(value, label, popupText);
    }
}
