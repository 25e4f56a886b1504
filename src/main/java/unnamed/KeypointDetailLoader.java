/*
 * Gives DataLoader a blocking load, which runs an AbstractApi for the detail address synchronously
 * and returns the parsed KeypointDetail or throws ApiException.
 */
package unnamed;

import com.vallenix.android.uni.data.KeypointDetail;

/**
 * Fetches a keypoint's detail: GET <base>/android/courses/{courseId}/keypoints/{keypointId}/detail.
 */
public class KeypointDetailLoader extends DataLoader<KeypointDetail> {
    private final int courseId;
    private final int keypointId;

    public KeypointDetailLoader(int courseId, int keypointId) {
        this.courseId = courseId;
        this.keypointId = keypointId;
    }

    @Override
    protected KeypointDetail load() throws ApiException {
        // Course 3 and keypoint 17 give ".../android/courses/3/keypoints/17/detail".
        return new AbstractApi<KeypointDetail>(HostConfig.getBaseUrl() + "/android/courses/" + courseId
                + "/keypoints/" + keypointId + "/detail", KeypointDetail.class) {
        }.syncCall(null, false);
    }
}
