/*
 * Tests the parcels list and each parcel's tracking screen for an account signed in by password
 * through a direct HTTP request rather than the sign-in screen. The list is expected to hold two
 * parcels: the first one's tracking has two steps, and the second one, not yet sent, shows the
 * not-sent message. Each asynchronous load is polled for up to about 5 s.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.ApiServiceFactory;
import unnamed.HostConfig;
import unnamed.PasswordEncryptor;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @Test
    public void theParcelsListOpensEachParcelsTracking() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                // Posts the sign-in with the same OkHttpClient the app's API layer gets from
                // ApiServiceFactory; the password is passed through PasswordEncryptor before going
                // into the query string, the body is empty, and the response is closed right away
                // because only the sign-in matters.
                ApiServiceFactory.getInstance().getOkHttpClient().newCall(new Request.Builder().url(HostConfig.getBaseUrl()
                        + "/android/users/login?type=1&account=13800000001&password=" + PasswordEncryptor.encrypt("demo-pass-1"))
                        .post(RequestBody.create(new byte[0])).build()).execute().close();
                return null;
            }).get();
            LogisticsListActivity list = Robolectric.buildActivity(LogisticsListActivity.class).setup().get();
            ListView parcels = list.findViewById(R.id.list_view);
            // Polls up to about 5 s until both parcels are listed.
            for (int i = 0; i < 100 && parcels.getAdapter().getCount() < 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, parcels.getAdapter().getCount());

            // Inflates a new view for row 0; clicking its logistics_show button starts the detail
            // screen for that parcel.
            View first = parcels.getAdapter().getView(0, null, parcels);
            first.findViewById(R.id.logistics_show).performClick();
            Intent track = shadowOf(list).getNextStartedActivity();
            assertEquals(LogisticsDetailActivity.class.getName(), track.getComponent().getClassName());
            LogisticsDetailActivity detail = Robolectric.buildActivity(LogisticsDetailActivity.class, track).setup().get();
            ListView steps = detail.findViewById(R.id.logistics_list);
            // While it loads the list counts its loading row, so the wait is for the answer itself.
            for (int i = 0; i < 100 && detail.logisticsDetail == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The first parcel's answer has two tracking steps.
            assertEquals(2, steps.getAdapter().getCount());

            // A parcel not sent yet has no steps: the screen says so.
            parcels.getAdapter().getView(1, null, parcels).findViewById(R.id.logistics_show).performClick();
            LogisticsDetailActivity notSent = Robolectric.buildActivity(LogisticsDetailActivity.class,
                    shadowOf(list).getNextStartedActivity()).setup().get();
            TextView error = notSent.findViewById(R.id.error_message);
            // Waits up to about 5 s for the error message to become visible.
            for (int i = 0; i < 100 && error.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(notSent.getString(R.string.logistics_detail_not_send_tip), error.getText().toString());
        } finally {
            backend.shutdown();
        }
    }
}
