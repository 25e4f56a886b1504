package unnamed;

/**
 * Receives one result, as JamMemberReportBanner.loadMemberInfo hands on the member info it loaded.
 */
public interface ix<T> {
    void m(T t);
}
