package unnamed;

import android.app.Activity;

/** The page names of the report screens in usage events. */
public final class ReportNames {

    private ReportNames() {
    }

    /** The mock interview report of this flavour; other screens go by their class. */
    public static String getName(Activity activity) {
        return activity.getClass().getSimpleName().equals("ZjReportActivity") ? "zj.mockinterview.report" : activity.getClass().getSimpleName();
    }
}
