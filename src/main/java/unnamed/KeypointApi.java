package unnamed;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/** The questions of a course's keypoint (its host is the course's). */
public interface KeypointApi {
    @GET("keypoints/{keypointId}/questionIds")
    Observable<List<Long>> getQuestionIds(@Path("keypointId") long keypointId);
}
