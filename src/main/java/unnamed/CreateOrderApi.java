package unnamed;

import com.vallenix.truman.data.PayOrder;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Places an order for a lecture (with the delivery address when it has one); syncCall sends it on
 * the calling thread and gives the PayOrder.
 */
public class CreateOrderApi {
    private final String url;

    public CreateOrderApi(int lectureId) {
        url = ApiUrl.HOST + "/orders?lectureId=" + lectureId;
    }

    public CreateOrderApi(int lectureId, int addressId) {
        url = ApiUrl.HOST + "/orders?lectureId=" + lectureId + "&addressId=" + addressId;
    }

    public PayOrder syncCall(Object caller) throws ApiException {
        JSONObject reply = (JSONObject) new BaseApi(url, null) {
            @Override
            protected Request.Builder buildRequest() {
                return super.buildRequest().post(RequestBody.create(new byte[0]));
            }
        }.get();
        if (reply.optInt("code", 1) != 1) {
            throw new ApiException(url + ": " + reply.optString("msg"));
        }
        return GsonProvider.fromJson(reply.optJSONObject("data"), PayOrder.class);
    }
}
