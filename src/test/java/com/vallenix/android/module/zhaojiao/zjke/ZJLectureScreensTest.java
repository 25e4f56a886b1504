/*
 * Robolectric tests of the lecture screens: my lectures, lecture search, SPU detail and the pay
 * page. Each test resolves a route and asserts its target class, or builds the activity directly.
 * It then polls with waitFor for data loaded asynchronously and checks views, fields and started
 * intents through Robolectric shadows.
 */
package com.vallenix.android.module.zhaojiao.zjke;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.ke.fragment.LectureMyFragment;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjke.ui.ZJPayActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.detail.ZJLectureSPUDetailActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.lecturemy.ZJLectureMyActivity;
import com.vallenix.android.module.zhaojiao.zjke.ui.lecturemy.ZJLectureMyFragment;
import com.vallenix.android.module.zhaojiao.zjke.ui.search.ZJSearchLectureActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ZJLectureScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void myLecturesShowOnlyTheZhaojiaoCourseAndItsBoughtLectures() throws Exception {
        // Built without an intent, so the screen picks its courses itself.
        ZJLectureMyActivity activity = Robolectric.buildActivity(ZJLectureMyActivity.class).setup().get();
        waitFor(() -> activity.courseLectureContainer.getAdapter() != null);
        // Only one course is present, so the course tab bar stays GONE.
        assertEquals(1, activity.courseLectureContainer.getAdapter().getCount());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        // Waits until the first fragment is attached and its lecture list is non-empty. It reads
        // lectures through the LectureMyFragment type, and the same object is then cast to
        // ZJLectureMyFragment.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && !((LectureMyFragment) activity.getSupportFragmentManager().getFragments().get(0)).lectures.isEmpty());
        ZJLectureMyFragment page = (ZJLectureMyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, page.lectures.size());
        assertEquals("教招笔试系统班", page.lectures.get(0).getTitle());
    }

    @Test
    public void searchKeepsTheZhaojiaoCourseAndFindsItsLecturesByTitle() throws Exception {
        Intent intent = route("/lecture/search");
        assertEquals(ZJSearchLectureActivity.class.getName(), intent.getComponent().getClassName());
        ZJSearchLectureActivity search = Robolectric.buildActivity(ZJSearchLectureActivity.class, intent).setup().get();
        waitFor(() -> search.course != null);
        // The course list is narrowed to a single course, whose prefix is "zj".
        assertEquals(1, search.courses.size());
        assertEquals("zj", search.course.getPrefix());
        search.keywordView.setText("面试");
        // The search runs only on the button click, after the keyword has been set.
        search.findViewById(R.id.search_button).performClick();
        waitFor(() -> !search.lectures.isEmpty());
        assertEquals(1, search.lectures.size());
        // Exactly one lecture, id 502, matches the keyword.
        assertEquals(502, search.lectures.get(0).getId());
    }

    @Test
    public void spuDetailShowsTheLectureAndOpensItsPromotionAndPayPage() throws Exception {
        Intent intent = route("/zj/lecturespus/detail/601");
        assertEquals(ZJLectureSPUDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZJLectureSPUDetailActivity detail = Robolectric.buildActivity(ZJLectureSPUDetailActivity.class, intent).setup().get();
        // The promotion click listener is attached only after the lecture loads, so both are
        // awaited before clicking.
        waitFor(() -> detail.lecture != null && detail.promotionView.hasOnClickListeners());
        assertEquals("教招面试冲刺班", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        detail.promotionView.performClick();
        assertEquals(ZJTrainHomeActivity.class.getName(),
                Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.buy).performClick();
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ZJPayActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void payPageShowsTheOrderUnpaidAndLeavesWhenTheAgreementIsRefused() throws Exception {
        Intent intent = route("/zj/lecture/pay/502");
        assertEquals(ZJPayActivity.class.getName(), intent.getComponent().getClassName());
        ZJPayActivity pay = Robolectric.buildActivity(ZJPayActivity.class, intent).setup().get();
        // The pay page fills its views from the view model's LiveData, so a non-null value means
        // the order has loaded.
        waitFor(() -> pay.payViewModel.getPayData().getValue() != null);
        assertEquals("教招面试冲刺班", ((TextView) pay.findViewById(R.id.pay_title)).getText().toString());
        assertEquals("未支付", ((TextView) pay.findViewById(R.id.pay_status)).getText().toString());
        assertFalse(pay.payViewModel.getPayData().getValue().getOrderInfo().paid);
        assertEquals(View.GONE, pay.findViewById(R.id.assistContainer).getVisibility());

        // Delivering RESULT_CANCELED for request code 1416 makes the page finish, the
        // refused-agreement case the test name describes.
        pay.handleActivityResult(1416, Activity.RESULT_CANCELED, null);
        assertTrue(pay.isFinishing());
    }
}
