/*
 * Robolectric tests drive the address editor and the address list against a local Backend that is
 * started before each test and shut down after it. Sign-in runs on a worker thread and blocks
 * until it finishes, so the main thread makes no network calls. The add helper fills the editor,
 * submits it, waits for the screen to finish and returns the Address sent back in the result
 * intent; the list test calls it twice to seed two rows. Waiting works by sleeping and then
 * draining the main looper, so that server replies can post their UI updates.
 */
package com.vallenix.android.uni.feature.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.vallenix.android.uni.feature.address.data.Address;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class AddressActivitiesTest {
    /**
     * Replaced in every setup, so each test talks to a fresh server.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = new Backend();
        backend.start();
        // The login gets its own executor, and get() blocks until it returns, so a failed login
        // makes the setup throw instead of letting the test run signed out.
        Executors.newSingleThreadExecutor().submit(() -> TouristApi.getInstance().login("test").c()).get();
    }

    @After
    public void stop() throws Exception {
        backend.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), and runs queued main-looper tasks after each
     * sleep. It returns quietly on timeout, so callers assert the condition again afterwards.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static Address add(String name, String phone) throws InterruptedException {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.address_item_name)).setText(name);
        ((EditText) edit.findViewById(R.id.address_item_phone)).setText(phone);
        ((Spinner) edit.findViewById(R.id.addressProvince)).setSelection(3);
        edit.findViewById(R.id.address_submit).performClick();
        // Submitting goes to the backend, and the editor finishes only after the reply, so the
        // helper polls.
        waitUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The stored address, as the editor returns it to its caller.
        return shadowOf(edit).getResultIntent().getParcelableExtra("address");
    }

    @Test
    public void editorChecksThePhoneAndAddsTheAddress() throws Exception {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.address_item_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.address_item_phone)).setText("12345");
        // With the five-digit phone, the latest toast must be the incomplete-form warning.
        edit.findViewById(R.id.address_submit).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());

        Address stored = add("张三", "13800000000");
        // A positive id shows that the backend stored the row.
        assertTrue(stored.getId() > 0);
        assertEquals("广东省", stored.getProvince());
    }

    @Test
    public void citiesAndCountiesFollowTheChosenProvinceAndCity() throws Exception {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.address_item_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.address_item_phone)).setText("13800000000");
        ((Spinner) edit.findViewById(R.id.addressProvince)).setSelection(3);
        // Runs the province listener, which refills the city and county spinners.
        ShadowLooper.idleMainLooper();
        Spinner city = edit.findViewById(R.id.addressCity);
        assertEquals("广州市", city.getSelectedItem());
        assertEquals("越秀区", ((Spinner) edit.findViewById(R.id.addressCountry)).getSelectedItem());
        // Index 1 is expected to be 深圳市, and the county resets to 福田区.
        city.setSelection(1);
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.address_submit).performClick();
        waitUntil(edit::isFinishing);
        Address stored = shadowOf(edit).getResultIntent().getParcelableExtra("address");
        assertEquals("广东省", stored.getProvince());
        assertEquals("深圳市", stored.getCity());
        assertEquals("福田区", stored.getCounty());
    }

    @Test
    public void listInSelectModeReturnsTheChosenAddress() throws Exception {
        add("李四", "13900000000");
        Address second = add("王五", "13700000000");
        // The second address's id goes in under id.select, yet the click below on row 0 must still
        // return the first address.
        Intent intent = new Intent().putExtra("mode", 2).putExtra("id.select", second.getId());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        ListView listView = list.findViewById(R.id.address_list);
        // The adapter fills from the backend asynchronously.
        waitUntil(() -> listView.getAdapter().getCount() == 2);
        assertEquals(2, listView.getAdapter().getCount());

        // A row click in this mode finishes the list at once with RESULT_OK and that row's
        // address.
        shadowOf(listView).performItemClick(0);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("李四", ((Address) shadowOf(list).getResultIntent().getParcelableExtra("address")).getName());
    }
}
