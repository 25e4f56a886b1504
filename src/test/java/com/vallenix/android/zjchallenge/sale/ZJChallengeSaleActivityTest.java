/*
 * Walks a purchase on a local Backend. ZJChallengeSaleActivity, opened with content type 12 and
 * product 604, shows the product's guide title, and its buy button starts SaleCenterPayActivity
 * for a result. Building that pay page from the started intent shows the price. Finally, a
 * PaySuccessEvent posted on RxBus finishes a ZJChallengeSaleCenterActivity.
 */
package com.vallenix.android.zjchallenge.sale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.pay.huabei.SaleCenterPayActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RxBus;
import unnamed.PaySuccessEvent;

@RunWith(RobolectricTestRunner.class)
public class ZJChallengeSaleActivityTest {

    @Test
    public void theProductOpenedByIntentIsBoughtOnTheGenericPayPageAndAPaymentClosesTheCenter() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Intent intent = new Intent().putExtra("contentType", 12).putExtra("productId", 604L);
            ZJChallengeSaleActivity sale = Robolectric.buildActivity(ZJChallengeSaleActivity.class,
                    intent.setClassName("com.vallenix.android.zhaojiao", ZJChallengeSaleActivity.class.getName())).setup().get();
            // The buy button is found only once the sale content has loaded, so its absence is
            // what the loop waits on.
            for (int i = 0; i < 100 && sale.findViewById(R.id.sale_center_buy) == null; i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals("小学数学刷题营", ((TextView) sale.findViewById(R.id.sale_guide_title)).getText().toString());
            sale.findViewById(R.id.sale_center_buy).performClick();
            // getNextStartedActivityForResult requires the pay page to have been started for a
            // result, not plainly.
            Intent pay = shadowOf(sale).getNextStartedActivityForResult().intent;
            assertEquals(SaleCenterPayActivity.class.getName(), pay.getComponent().getClassName());
            // The pay page prices the product the caller names by its id.
            TextView price = Robolectric.buildActivity(SaleCenterPayActivity.class, pay).setup().get().findViewById(R.id.sale_pay_price);
            // Up to 400 idles, because the price arrives only after a fetch, and an empty text
            // means it is not set yet.
            for (int i = 0; i < 400 && price.length() == 0; i++) {
                UserChallengeActivityTest.idle();
            }
            // The price is shown with the yuan sign and two decimal places.
            assertEquals("¥29.90", price.getText().toString());

            // The challenge's sale centre closes itself when a payment is told on the bus.
            Activity center = Robolectric.buildActivity(ZJChallengeSaleCenterActivity.class).setup().get();
            // The centre is built first so it is listening when the event is posted; the single
            // idle lets delivery run before the finishing check.
            RxBus.getInstance().post(new PaySuccessEvent());
            UserChallengeActivityTest.idle();
            assertEquals(true, center.isFinishing());
        } finally {
            backend.shutdown();
        }
    }
}
