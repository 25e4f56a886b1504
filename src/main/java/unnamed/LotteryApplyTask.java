/*
 * Posts the lottery token as a JSON body to the course's lotterycards/apply endpoint, with the
 * work run on eye.b(). It then shows a success or failure toast through jse.a(). Any exception
 * while building the body or making the request counts as a failure and is logged with the URL.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.zhaojiao.R;

import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Claims a lottery card won with a report: posts its token in the background and tells the user
 * how it went.
 */
public class LotteryApplyTask {
    private final int courseId;
    private final String token;

    public LotteryApplyTask(int courseId, String token) {
        this.courseId = courseId;
        this.token = token;
    }

    public void apply(final Activity activity) {
        // For course 7 the URL is <base>/android/courses/7/lotterycards/apply.
        final String url = HostConfig.getBaseUrl() + "/android/courses/" + courseId + "/lotterycards/apply";
        eye.b().execute(new Runnable() {
            @Override
            public void run() {
                boolean applied;
                try {
                    final String body = new JSONObject().put("token", token).toString();
                    new BaseApi(url, RequestPolicy.NORMAL) {
                        @Override
                        protected Request.Builder buildRequest() {
                            // Turns BaseApi's default request into a POST of the JSON body, typed
                            // with BaseApi's mediaType.
                            return super.buildRequest().post(RequestBody.create(body, mediaType));
                        }
                    }.get();
                    applied = true;
                } catch (Exception e) {
                    android.util.Log.w("LotteryApplyTask", "apply failed: " + url, e);
                    applied = false;
                }
                final int tip = applied ? R.string.lottery_applied : R.string.lottery_apply_failed;
                // The toast is handed to jse.a() instead of being shown from the worker task, and
                // the activity stays referenced until it runs.
                jse.a().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, tip);
                    }
                });
            }
        });
    }
}
