package unnamed;

import android.net.Uri;

/** The address of a mock exam's report page. */
public final class JamUrlBuilder {

    private JamUrlBuilder() {
    }

    /** exerciseId 0: the user's own exercise of the jam; dataVersion is the jam's data version. */
    public static String buildJamUrl(String tiCourse, long jamId, long exerciseId, long dataVersion, String subject) {
        return "/" + tiCourse + "/mkds/" + jamId + "/report?exerciseId=" + exerciseId + "&version=" + dataVersion
                + "&subject=" + Uri.encode(subject == null ? "" : subject);
    }
}
