package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The free trials a user has left for one member type, one count a trial type.
 */
public class FreeTrialInfo extends BaseData {
    private List<Trial> trials;

    /** Trials left of the given type; none when the type is not listed. */
    public int getTrialCount(int type) {
        if (trials != null) {
            for (Trial trial : trials) {
                if (trial.type == type) {
                    return trial.count;
                }
            }
        }
        return 0;
    }

    public static class Trial extends BaseData {
        public int type;
        public int count;
    }
}
