package unnamed;

/**
 * A screen that shows an exercise report in a report fragment (ReportActivity and its
 * subclasses).
 */
public interface ReportHost {
}
