/*
 * Covers the postcard display and award apply screens. The display test logs in against a local
 * backend and waits for the empty state's two children. It then claims a card through
 * LotteryApplyTask and waits for its toast. A fresh display activity follows, and the per-slot
 * "count" values in the package grid must add up to one. The apply test builds its activity from
 * intent extras alone, with no backend, and checks the title, a visible check mark and the URL
 * loaded in the WebView.
 */
package com.vallenix.android.uni.lotterycard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import unnamed.LotteryApplyTask;
import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class LotterycardActivitiesTest {

    /**
     * Polls at most 100 rounds of 50 ms, idling the main looper each round, and returns silently
     * on timeout.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void displayShowsTheClaimedPostcard() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
            PostcardDisplayActivity activity = Robolectric.buildActivity(PostcardDisplayActivity.class).setup().get();
            LinearLayout container = activity.findViewById(R.id.lotterycard_container);
            waitUntil(() -> container.getChildCount() == 2);
            // Nothing claimed yet: the notice, then the package with its four empty slots.
            assertEquals(2, container.getChildCount());

            // ShadowToast keeps the latest toast shown, so a non-null toast marks the end of the
            // apply request.
            new LotteryApplyTask(201, "report-1").apply(activity);
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            // A second activity is built because the first one loaded its contents before the
            // claim.
            PostcardDisplayActivity again = Robolectric.buildActivity(PostcardDisplayActivity.class).setup().get();
            LinearLayout shown = again.findViewById(R.id.lotterycard_container);
            waitUntil(() -> shown.getChildCount() == 1);
            View pack = shown.getChildAt(0);
            assertEquals("四季明信片", ((TextView) pack.findViewById(R.id.postcard_name)).getText().toString());
            GridView grid = pack.findViewById(R.id.postcard_gridview);
            // Waits until slot 3's map is filled before reading the grid; the loop then reads
            // slots 0 to 3.
            waitUntil(() -> !((Map<?, ?>) grid.getAdapter().getItem(3)).isEmpty());
            int held = 0;
            for (int i = 0; i < 4; i++) {
                // Each slot's map holds an Integer under "count", and after one claim the four
                // slots add up to 1.
                held += (Integer) ((Map<?, ?>) grid.getAdapter().getItem(i)).get("count");
            }
            assertEquals(1, held);
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void applyPageOffersSharingForAnAward() {
        Intent intent = new Intent().putExtra("url", "https://tiku.app.example/lottery/awards/1")
                .putExtra("lottery_card_type", 2).putExtra("lottery_card_award_id", 1);
        LotterycardApplyActivity activity = Robolectric.buildActivity(LotterycardApplyActivity.class, intent).setup().get();
        // The title comes from the type and award extras, since this activity has no backend to
        // load from.
        assertEquals("奖品", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.checked_right).getVisibility());
        assertEquals("https://tiku.app.example/lottery/awards/1", shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
