package unnamed;

/**
 * The points of a score trend: the user's scores on papers of one kind, oldest first, out of the
 * paper's full mark.
 */
public class TrendData {
    public final int fullMark;
    public final double[] scores;

    public TrendData(int fullMark, double[] scores) {
        this.fullMark = fullMark;
        this.scores = scores == null ? new double[0] : scores;
    }
}
