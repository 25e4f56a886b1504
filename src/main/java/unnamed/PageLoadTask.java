package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.data.Lecture;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One page (PAGE_SIZE lectures) of the signed-in user's lectures of a list type; page 0 is kept
 * as the list's cache ("lecture.mine"). execute runs it for a screen; a failure goes to onError.
 */
public class PageLoadTask extends BaseApiTask {
    public static final int PAGE_SIZE = 20;
    private final int type;
    private final int method;
    private final int page;

    public PageLoadTask(int type, int method, int page) {
        this.type = type;
        this.method = method;
        this.page = page;
    }

    public void execute(FbActivity activity) {
        start(activity);
    }

    protected void onError(ApiException e) {
    }

    @Override
    protected final void onFailure(ApiException e) {
        onError(e);
    }

    @Override
    protected Object request() throws ApiException {
        String url = ApiUrl.HOST + "/lectures/mine?type=" + type + "&method=" + method + "&page=" + page
                + "&count=" + PAGE_SIZE;
        @SuppressWarnings("unchecked")
        List<Lecture> lectures = (List<Lecture>) new BaseApi(url, ApiForm.DEFAULT) {
            @Override
            public Object parse(String rawData) throws JSONException {
                return GsonProvider.gson().fromJson(new JSONObject(rawData).getJSONArray("data").toString(),
                        new TypeToken<List<Lecture>>() {}.getType());
            }
        }.get();
        if (page == 0) {
            LectureCache.getInstance().saveCache("lecture.mine", lectures, true);
        }
        return lectures;
    }
}
