/*
 * Tests the challenge sale screens against a local Backend, signing in before each test. Each
 * screen is opened by route from a plain activity, and the activity that the route started is then
 * built from its recorded intent. Buying a challenge on sale leads to a pay page, buying a
 * challenge the user already joined only shows a toast, and the training center pays on its own
 * pay page. In both pay flows the order stays unpaid and the pay page does not finish.
 */
package com.vallenix.android.zjsale.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjsale.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class ZJChallengeSaleActivityTest {
    private Backend backend;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        backend.start();
        UserChallengeActivityTest.signIn();
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /**
     * Allows up to 600 rounds of a 30 ms sleep plus 20 ms of main-looper time, which is longer
     * than the PK tests allow, and returns silently on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Opens a route from a plain screen and builds the screen it starts. */
    private <T extends Activity> T open(String path, Class<T> type) {
        // The started intent is read right away, without await, so this relies on Router.open
        // starting the screen before it returns.
        Router.getInstance().open(from, path);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * The buy button is looked up again after the wait, because it may be added only once the page
     * data arrives.
     */
    private static View buyButton(Activity activity) throws InterruptedException {
        await(() -> activity.findViewById(R.id.sale_center_buy) != null);
        return activity.findViewById(R.id.sale_center_buy);
    }

    @Test
    public void aChallengeOnSaleIsBoughtOnThePayPageAndStaysUnpaid() throws Exception {
        // The path the challenge home opens for a challenge on sale.
        ZJChallengeSaleActivity sale = open("/sale/guide/12/604/6", ZJChallengeSaleActivity.class);
        // 604 in the route is the product id that the pay page is later checked for.
        buyButton(sale).performClick();
        assertEquals("小学数学刷题营", ((TextView) sale.findViewById(R.id.sale_guide_title)).getText().toString());
        assertEquals("¥29.90", ((TextView) sale.findViewById(R.id.sale_center_price)).getText().toString());
        // Buying starts the pay page for a result, so its intent is read from the for-result
        // queue.
        Intent payIntent = shadowOf(sale).getNextStartedActivityForResult().intent;
        assertEquals(SaleCenterPayActivity.class.getName(), payIntent.getComponent().getClassName());
        SaleCenterPayActivity pay = Robolectric.buildActivity(SaleCenterPayActivity.class, payIntent).setup().get();
        assertEquals(604, pay.productInfo.getProductId());
        pay.findViewById(R.id.sale_pay_submit).performClick();
        TextView state = pay.findViewById(R.id.sale_pay_state);
        // The order state is filled after the submit request answers, so the test waits for any
        // text.
        await(() -> state.length() > 0);
        assertEquals("订单 ZJ1001-1 未支付", state.getText().toString());
    }

    @Test
    public void aChallengeTheUserHasJoinedIsNotSoldAgain() throws Exception {
        // Product 601 is one the user has already joined, so buying it shows a toast and starts no
        // screen.
        ZJChallengeSaleActivity sale = open("/sale/guide/12/601/6", ZJChallengeSaleActivity.class);
        buyButton(sale).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已购买", ShadowToast.getTextOfLatestToast());
        // Null here means the buy click launched no activity at all.
        assertNull(shadowOf(sale).getNextStartedActivity());
    }

    @Test
    public void theTrainingCenterShowsAPageAGuideAndPaysOnTheChallengePayPage() throws Exception {
        // The center and course are passed as query parameters on the route.
        ZJChallengeSaleCenterActivity center = open("/sale/guide/center_simply/xunlianying?zcenterId=801&tiCourse=jszpjyzh",
                ZJChallengeSaleCenterActivity.class);
        buyButton(center).performClick();
        // The center's pager holds two pages.
        assertEquals(2, ((ViewPager) center.findViewById(R.id.view_pager)).getAdapter().getCount());
        Intent payIntent = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(ZJChallegeCenterPayActivity.class.getName(), payIntent.getComponent().getClassName());
        ZJChallegeCenterPayActivity pay = Robolectric.buildActivity(ZJChallegeCenterPayActivity.class, payIntent).setup().get();
        assertEquals("心理学专项", ((TextView) pay.findViewById(R.id.sale_pay_title)).getText().toString());
        TextView price = pay.findViewById(R.id.sale_pay_price);
        // The title is checked without waiting, but the price appears only after a load, so the
        // test waits for it.
        await(() -> price.length() > 0);
        assertEquals("¥149.00", price.getText().toString());
        pay.findViewById(R.id.sale_pay_submit).performClick();
        TextView state = pay.findViewById(R.id.sale_pay_state);
        await(() -> state.length() > 0);
        // Unpaid: the pay page stays and the center is not closed.
        assertEquals("订单 ZJ1001-1 未支付", state.getText().toString());
        // An unpaid order leaves the pay page open.
        assertEquals(false, pay.isFinishing());
    }
}
