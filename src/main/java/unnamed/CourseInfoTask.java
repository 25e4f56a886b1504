/*
 * Fetches a course's info as a cached-data task: request() reads examTime from the reply, and
 * afterRequest casts the value it is given to Long and stores it as this course's exam time.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Fetches a course's information (its exam date, for the home countdown) and stores it.
 */
public class CourseInfoTask extends CachedDataTask {
    private final int courseId;

    public CourseInfoTask(int courseId) {
        this.courseId = courseId;
    }

    @Override
    protected Object request() throws ApiException {
        String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/info";
        return new BaseApi(url, RequestPolicy.NORMAL) {
            @Override
            protected Object parseResult(JSONObject jsonData) {
                // A reply without examTime yields 0, and that 0 is what afterRequest then stores.
                return jsonData.optLong("examTime", 0);
            }
        }.get();
    }

    @Override
    protected void afterRequest(Object examTime) {
        AppUtils.setExamTime(courseId, (Long) examTime);
    }
}
