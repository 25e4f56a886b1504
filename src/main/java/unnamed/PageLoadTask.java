package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.data.Lecture;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One page (PAGE_SIZE lectures) of the signed-in user's lectures of a list type; page 0 is kept
 * as the list's cache ("lecture.mine"). Made with a page and a count, it is a page of the lectures
 * that are over and can be watched again (the interview training's replays). execute runs it for a
 * screen; a failure goes to onError and onFailed.
 */
public class PageLoadTask extends BaseApiTask {
    public static final int PAGE_SIZE = 20;
    private final int type;
    private final int method;
    private final int page;
    private final int count;

    public PageLoadTask(int type, int method, int page) {
        this.type = type;
        this.method = method;
        this.page = page;
        this.count = 0;
    }

    public PageLoadTask(int page, int count) {
        this.type = 0;
        this.method = 0;
        this.page = page;
        this.count = count;
    }

    public void execute(FbActivity activity) {
        start(activity);
    }

    protected void onError(ApiException e) {
    }

    protected void onFailed(ApiException e) {
    }

    @Override
    protected final void onFailure(ApiException e) {
        onError(e);
        onFailed(e);
    }

    @Override
    protected Object request() throws ApiException {
        String url = count > 0 ? ApiUrl.HOST + "/lectures/replays?page=" + page + "&count=" + count
                : ApiUrl.HOST + "/lectures/mine?type=" + type + "&method=" + method + "&page=" + page + "&count=" + PAGE_SIZE;
        @SuppressWarnings("unchecked")
        List<Lecture> lectures = (List<Lecture>) new BaseApi(url, ApiForm.DEFAULT) {
            @Override
            public Object parse(String rawData) throws JSONException {
                return GsonProvider.gson().fromJson(new JSONObject(rawData).getJSONArray("data").toString(),
                        new TypeToken<List<Lecture>>() {}.getType());
            }
        }.get();
        if (page == 0 && count == 0) {
            LectureCache.getInstance().saveCache("lecture.mine", lectures, true);
        }
        return lectures;
    }
}
