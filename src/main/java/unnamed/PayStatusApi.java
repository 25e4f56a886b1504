package unnamed;

import org.json.JSONObject;

/**
 * Whether the signed-in user has the lecture (by id) paid for; the result is a Boolean.
 */
public class PayStatusApi extends BaseObjectApi<Object> {

    public PayStatusApi(String lectureId) {
        super(ApiUrl.HOST + "/lectures/" + lectureId + "/pay_status", RequestMethod.GET);
    }

    @Override
    protected Object parse(JSONObject json) {
        return json.optBoolean("data");
    }
}
