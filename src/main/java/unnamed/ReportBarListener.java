package unnamed;

/**
 * Taps on a report bar's share item.
 */
public interface ReportBarListener {
    void onShare();
}
