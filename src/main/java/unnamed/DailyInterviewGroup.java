package unnamed;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.uni.feature.interviewTraining.data.DailyInterview;

import java.util.List;

/**
 * The live interviews of a week that share one time of day: that period and its sessions.
 */
public class DailyInterviewGroup extends BaseData {
    private long startTime;
    private long endTime;
    private List<DailyInterview> interviews;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<DailyInterview> getInterviews() {
        return interviews;
    }
}
