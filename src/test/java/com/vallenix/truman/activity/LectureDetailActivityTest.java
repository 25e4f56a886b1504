/*
 * Runs the lecture detail and pay screens against a local Backend with a saved tourist session.
 * The first test starts from the home opened by HomeMenuTest, taps a banner and builds the detail
 * screen from the intent the home started. The second starts the pay screen directly and expects
 * it to finish without a payment app. waitFor here allows up to 400 polls of 50 ms, about 20 s.
 */
package com.vallenix.truman.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.uni.activity.portal.HomeMenuTest;
import com.vallenix.android.uni.feature.pay.activity.PayActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.data.Lecture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.ActivityNavigator;
import unnamed.GsonProvider;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class LectureDetailActivityTest {
    private Backend backend;
    private Activity home;

    @Before
    public void start() throws Exception {
        backend = new Backend();
        backend.start();
        // The tourist returned by the login is saved into the session below, so later requests
        // carry its user id and token.
        com.vallenix.android.module.account.login.tourist.TouristInfo tourist = Executors.newSingleThreadExecutor()
                .submit(() -> TouristApi.getInstance().login("test").c()).get();
        unnamed.UserSession.getInstance().saveTourist(tourist.getUserId(), tourist.getTouristToken());
        // A bare activity used only to start the pay screen from.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        // The home screen's update prompt time stays in a singleton that outlives the test.
        unnamed.DataSource.getPrefStore().setLastUpdatePromptTime(0);
        backend.shutdown();
    }

    @Test
    public void theHomesLectureBannerOpensItAndAFreeOneIsTakenWithTheBuyButton() throws Exception {
        // The home's second banner (seed: ke://lectures/31), as its banner view shows it.
        Activity gwy = HomeMenuTest.openHome();
        // The banner view and its tagged child exist only after the home's banner data has loaded.
        waitFor(() -> gwy.findViewById(R.id.banner_cycle_image) != null
                && gwy.findViewById(R.id.banner_cycle_image).findViewWithTag(1) != null);
        gwy.findViewById(R.id.banner_cycle_image).findViewWithTag(1).performClick();
        // The detail screen is built from the intent that the banner tap started on the home.
        LectureDetailActivity activity = Robolectric.buildActivity(LectureDetailActivity.class,
                shadowOf(gwy).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.viewsCreated);
        assertEquals("行测系统班", ((TextView) activity.findViewById(R.id.lecture_detail_title)).getText().toString());
        Button buy = activity.findViewById(R.id.lecture_detail_buy);
        assertEquals("立即购买", buy.getText().toString());
        // The episode adapter holds one row more than lecture 31's two episodes, hence the minus
        // one.
        assertEquals(2, activity.fragment.episodeContentView.getAdapter().getCount() - 1);

        buy.performClick();
        // For this free lecture the buy button completes the purchase against the backend, and the
        // label changes once lecture.isPaid() turns true.
        waitFor(() -> activity.lecture.isPaid());
        assertEquals("已购买", buy.getText().toString());
    }

    @Test
    public void payingForALectureEndsUnpaidWithoutAPaymentApp() throws Exception {
        Lecture lecture = GsonProvider.fromJson("{\"id\":32,\"title\":\"申论冲刺班\",\"price\":99}", Lecture.class);
        // startPay launches for a result, so the intent is read from the started-for-result
        // record.
        ActivityNavigator.startPay(home, lecture, "banner", 1);
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // The price of 99 from the lecture JSON is shown with the yuan sign and two decimals:
        // "¥99.00".
        assertEquals("¥99.00", ((TextView) pay.findViewById(R.id.pay_product_money)).getText().toString());

        pay.findViewById(R.id.pay_btn).performClick();
        waitFor(pay::isFinishing);
        assertTrue(pay.isFinishing());
        // With no payment app present, the pay screen finishes and returns result code 10.
        assertEquals(10, shadowOf(pay).getResultCode());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
