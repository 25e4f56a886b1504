package unnamed;

/**
 * A point of a line chart: its value (NO_VALUE for one not known yet, drawn dotted), its label on
 * the x axis and the text of its popup.
 */
public class ChartPoint {
    public static final float NO_VALUE = -1f;

    public final float value;
    public final String label;
    public final String popupText;

    public ChartPoint(float value, String label, String popupText) {
        this.value = value;
        this.label = label;
        this.popupText = popupText;
    }

    public boolean isDotted() {
        return value == NO_VALUE;
    }
}
