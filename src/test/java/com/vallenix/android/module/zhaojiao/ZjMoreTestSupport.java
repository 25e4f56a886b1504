/*
 * Sets up the zhaojiao screen tests and provides helpers they share. signIn starts a local
 * Backend, sends a login through the OkHttp client held by the app's API factory, and stores a
 * study-target config in preferences. SignedIn wraps signIn as a JUnit rule, so each test gets its
 * own backend, which is shut down afterwards. waitFor polls a condition while draining the
 * Robolectric main looper. route opens a router URL from a throwaway activity and returns the
 * Intent that this starts.
 */
package com.vallenix.android.module.zhaojiao;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.backend.Backend;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.PrefUtils;
import unnamed.Router;

/** Starts the backend signed in as the seed's user 1001 (study target: primary school teacher). */
public final class ZjMoreTestSupport {

    /**
     * The backend must start first, because the login URL is built from the base address that
     * start() returns. The assertion fails the test at once if the login is refused.
     */
    public static Backend signIn() throws Exception {
        Backend backend = new Backend();
        String base = backend.start();
        Request login = new Request.Builder().url(base + "/android/users/loginV2?phone=13800000001&password=demo-pass-1")
                .post(RequestBody.create(new byte[0])).build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(login).execute()) {
            assertTrue(response.isSuccessful());
        }
        // The target is stored as an object under a fixed preference file and key. Fields not set
        // here keep the defaults of a new UserTargetConfig.
        UserTargetConfig target = new UserTargetConfig();
        target.examDirect = 1;
        target.schoolSection = 1;
        target.subject = 11;
        target.provinceId = 11;
        PrefUtils.putObject("sp_name_zhaojiao", "sp_zj_key_user_config", target);
        return backend;
    }

    /** Signs in before each test and stops the backend after it. */
    public static final class SignedIn extends ExternalResource {
        private Backend backend;

        @Override
        protected void before() throws Exception {
            backend = signIn();
        }

        @Override
        protected void after() {
            // after() cannot throw checked exceptions, so a failing shutdown is rethrown unchecked
            // and still fails the test.
            try {
                backend.shutdown();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Polls at most 100 times, 30 ms apart, so it gives up after about 3 s without failing;
     * callers must assert afterwards. Idling the main looper on each round runs posted callbacks,
     * which is how results delivered to the main thread arrive in the test.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the route from a plain screen and returns the Intent of the screen it starts. */
    public static Intent route(String url) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().open(from, url);
        // getNextStartedActivity removes the Intent it returns, so a second call would not return
        // the same one.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
