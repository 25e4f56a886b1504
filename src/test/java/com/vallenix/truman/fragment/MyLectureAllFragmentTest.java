/*
 * Tests the my-lectures fragment and its search screen against a local Backend. The first test
 * orders lecture 31 and expects the fragment to list one lecture. It then opens search from the
 * search box and checks the counts for two keywords, and that no searching dialog is left. The
 * second test seeds and orders 21 copies of a lecture and expects the search to page them as 20
 * then 1. The second page fails while the base-url property points to an unreachable port and
 * loads once the property is restored. search types a keyword and waits for the expected count,
 * and idle is the 50 ms sleep plus looper drain used by both tests.
 */
package com.vallenix.truman.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallenix.android.zhaojiao.R;
import com.vallenix.backend.Backend;
import com.vallenix.truman.activity.MyLectureSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;

import unnamed.TouristApi;

@RunWith(RobolectricTestRunner.class)
public class MyLectureAllFragmentTest {

    @Test
    public void listsMyLecturesAndSearchesThem() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            // The login and the order of lecture 31 run in order on one worker thread, and get()
            // waits for both.
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                // the free lecture is taken; the other is not paid for
                return new unnamed.CreateOrderApi(31).syncCall(null);
            }).get();
            LectureAllFragmentTest.Host host = Robolectric.buildActivity(LectureAllFragmentTest.Host.class).setup().get();
            MyLectureAllFragment fragment = new MyLectureAllFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Each idle round lasts about 50 ms, so this waits up to about 5 s for the list to
            // fill.
            for (int i = 0; i < 100 && fragment.adapter.getDataCount() == 0; i++) {
                idle();
            }
            // only the lecture taken is the user's
            assertEquals(1, fragment.adapter.getDataCount());
            // Position 1 is read because, until a search is open, the search box sits at position
            // 0 as the list's header.
            View row = fragment.adapter.getView(1, null, fragment.listView);
            assertEquals("行测系统班", ((TextView) row.findViewById(R.id.lectureTitle)).getText().toString());

            fragment.searchBox.getSearchView().performClick();
            Intent search = shadowOf(host).getNextStartedActivity();
            // The search screen is built from the intent the fragment started, so it carries that
            // intent's extras.
            MyLectureSearchActivity activity = Robolectric.buildActivity(MyLectureSearchActivity.class, search).setup().get();
            idle();
            // the open search takes the search box out of the list
            assertEquals(0, fragment.adapter.getHeaderCount());
            assertEquals(1, search(activity, "行测", 1));
            assertEquals(0, search(activity, "申论", 0));
            idle();
            // each search shows its searching dialog twice (the search and its first page); both go
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(MyLectureSearchActivity.SearchDialog.class.getName()));
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aFailedSearchPageIsAskedForAgain() throws Exception {
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/seed.json")), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonArray lectures = seed.getAsJsonObject("truman").getAsJsonArray("lectures");
        for (int id = 601; id <= 621; id++) {
            // Each copy is a deep copy of the first lecture with only its id changed, so all 21
            // match the same keyword.
            com.google.gson.JsonObject more = lectures.get(0).getAsJsonObject().deepCopy();
            more.addProperty("id", id);
            lectures.add(more);
        }
        java.nio.file.Path file = java.nio.file.Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        java.nio.file.Files.write(file, seed.toString().getBytes("UTF-8"));
        Backend backend = new Backend(file);
        // start returns the base url; it is kept so the property can be restored after the
        // failure.
        String base = backend.start();
        try {
            Executors.newSingleThreadExecutor().submit(() -> {
                TouristApi.getInstance().login("test").c();
                for (int id = 601; id <= 621; id++) {
                    new unnamed.CreateOrderApi(id).syncCall(null);
                }
                return null;
            }).get();
            MyLectureSearchActivity activity = Robolectric.buildActivity(MyLectureSearchActivity.class).setup().get();
            // 21 found: a page of 20; the second fails while the server is unreachable, then comes
            assertEquals(20, search(activity, "行测", 20));
            android.widget.ListView list = activity.findViewById(R.id.list);
            // With the base pointed at port 1 on loopback, the next page request must fail; the
            // toast it raises is the signal to go on.
            System.setProperty(Backend.BASE_PROPERTY, "http://127.0.0.1:1");
            list.setSelection(list.getCount() - 1);
            for (int i = 0; i < 100 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
                idle();
            }
            System.setProperty(Backend.BASE_PROPERTY, base);
            // After the base is restored, the last row is selected again until the list holds 21
            // rows, not counting footers: 20 + 1.
            for (int i = 0; i < 100 && list.getCount() - list.getFooterViewsCount() != 21; i++) {
                list.setSelection(list.getCount() - 1);
                idle();
            }
            assertEquals(21, list.getCount() - list.getFooterViewsCount());
        } finally {
            backend.shutdown();
        }
    }

    /**
     * The number of lectures found for the keyword, once it is the expected one (or after 5 s).
     */
    private static int search(MyLectureSearchActivity activity, String keyword, int expected) throws Exception {
        EditText input = activity.findViewById(R.id.textInput);
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        for (int i = 0; i < 100 && ((android.widget.ListView) activity.findViewById(R.id.list)).getAdapter().getCount() != expected; i++) {
            idle();
        }
        return ((android.widget.ListView) activity.findViewById(R.id.list)).getAdapter().getCount();
    }

    /**
     * Sleeps 50 ms so background work can finish, then drains the main looper so its results reach
     * the views.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }
}
