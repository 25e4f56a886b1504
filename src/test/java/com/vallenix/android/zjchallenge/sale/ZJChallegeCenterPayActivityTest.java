/*
 * Checks what ZJChallegeCenterPayActivity does once an order is paid: it starts
 * ZJChallengeHomeActivity, sets RESULT_OK and finishes. The test reaches the callback field of the
 * presenter from createPayState() by reflection and calls onOrderPaid on it directly.
 */
package com.vallenix.android.zjchallenge.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.pay.huabei.pay.PayPresenter;
import com.vallenix.android.zjchallenge.home.ZJChallengeHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ZJChallegeCenterPayActivityTest {

    @Test
    public void aPaidOrderOpensTheChallengeHomeAndClosesThePayPage() throws Exception {
        ZJChallegeCenterPayActivity pay = Robolectric.buildActivity(ZJChallegeCenterPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZJChallegeCenterPayActivity.class)).setup().get();
        // No payment service here: the test tells the page's pay callback that the order was paid.
        Field callback = PayPresenter.class.getDeclaredField("callback");
        // Turns off the language access check so the field can be read from outside PayPresenter.
        callback.setAccessible(true);
        ((PayPresenter.Callback) callback.get(pay.createPayState().presenter)).onOrderPaid("ZJ1001-1");
        // The order number passed in is not checked; only the started activity, the result code
        // and finishing are asserted.
        assertEquals(ZJChallengeHomeActivity.class.getName(),
                shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }
}
