package unnamed;

/**
 * A point of the mock exam history chart.
 */
public class DataPoint extends ChartPoint {

    public DataPoint(float value, String label, String popupText) {
        super(value, label, popupText);
    }
}
