package unnamed;

import com.google.gson.reflect.TypeToken;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.truman.data.Episode;

import org.json.JSONObject;

import java.util.List;

/**
 * One page of an episode list of the lecture API (type 1: coming live, 2: live now, 3: replays),
 * count from offset: call fetches it in the background and hands the episodes to callback on the
 * main thread; total is then the number of such episodes on the server.
 */
public class HttpTask {
    private final String url;
    public ApiCallback callback;
    public volatile int total;

    public HttpTask(String path, int type, int offset, int count) {
        url = ApiUrl.HOST + path + (path.contains("?") ? "&" : "?") + "type=" + type + "&offset=" + offset + "&count=" + count;
    }

    public void call(final FbActivity activity) {
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                List<Episode> episodes = null;
                ApiException error = null;
                try {
                    JSONObject reply = (JSONObject) new BaseApi(url, ApiForm.DEFAULT) {
                    }.get();
                    total = reply.optInt("total");
                    episodes = GsonProvider.gson().fromJson(reply.getJSONArray("data").toString(),
                            new TypeToken<List<Episode>>() {}.getType());
                } catch (ApiException e) {
                    error = e;
                } catch (org.json.JSONException e) {
                    error = new ApiException(url + ": " + e.getMessage(), e);
                }
                final List<Episode> result = episodes;
                final ApiException failure = error;
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null || (activity != null && activity.isActivityDestroyed())) {
                            return;
                        }
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed(failure);
                        }
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
