/*
 * Reads the user's mock exam history only from the locally kept list, never from the server;
 * getRecords is the same call under another name.
 */
package unnamed;

import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;

import java.util.List;

/**
 * The user's mock exam history as kept locally (see MkdsReportStore).
 */
public class MkdsReportLogic {
    private static final MkdsReportLogic INSTANCE = new MkdsReportLogic();

    public static MkdsReportLogic getInstance() {
        return INSTANCE;
    }

    public List<MkdsReportBrief> getRecords() {
        return getReportBriefs();
    }

    public List<MkdsReportBrief> getReportBriefs() {
        // An empty list when nothing is kept yet.
        return MkdsReportStore.getInstance().loadLocalReports();
    }
}
