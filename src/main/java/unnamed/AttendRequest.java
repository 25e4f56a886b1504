package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The form of an attend request: enrols in (atType 1) or observes (2) a daily live interview.
 */
public class AttendRequest extends BaseForm {
    private final int interviewId;
    private final int atType;

    public AttendRequest(int interviewId, int atType) {
        this.interviewId = interviewId;
        this.atType = atType;
    }

    @Override
    public Request.Builder toRequest(String baseUrl) {
        return new Request.Builder().url(baseUrl + "/android/interview/daily/" + interviewId + "/attend?atType=" + atType)
                .post(RequestBody.create(new byte[0]));
    }
}
