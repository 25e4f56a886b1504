/*
 * Robolectric test that builds the more-products screen and checks that its pager holds four pages
 * and that the first product is named. It then clicks the open button and expects a view intent
 * for that product's web address.
 */
package com.vallenix.android.uni.activity.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreProductActivityTest {

    @Test
    public void showsTheOtherProductsAndOpensTheirPages() {
        MoreProductActivity activity = Robolectric.buildActivity(MoreProductActivity.class).setup().get();
        // Runs the work posted to the main looper, so the pager and its first page are bound
        // before the views are read.
        ShadowLooper.idleMainLooper();
        // Five products less this app.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("星光公考", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        activity.findViewById(R.id.product_open).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://www.vendor.example/xingce", next.getDataString());
    }
}
