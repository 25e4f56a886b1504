package com.vallenix.android.uni.feature.mkds.activity;

import com.vallenix.android.uni.feature.mkds.data.MkdsReportBrief;

import java.util.Comparator;

/**
 * Orders briefs by start time, oldest first, so the graph's newest point is on the right.
 */
final class MkdsHomeActivity$8 implements Comparator<MkdsReportBrief> {

    MkdsHomeActivity$8(final MkdsHomeActivity activity) {
    }

    public final int compare(final MkdsReportBrief mkdsReportBrief, final MkdsReportBrief mkdsReportBrief2) {
        int result;
        if (mkdsReportBrief.getStartTime() > mkdsReportBrief2.getStartTime()) {
            result = 1;
        }
        else if (mkdsReportBrief.getStartTime() < mkdsReportBrief2.getStartTime()) {
            result = -1;
        }
        else {
            result = 0;
        }
        return result;
    }
}
