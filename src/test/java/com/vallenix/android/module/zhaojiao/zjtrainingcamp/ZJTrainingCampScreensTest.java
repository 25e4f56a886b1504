/*
 * Robolectric tests for the training-camp home and summary screens, all reached by route. The home
 * tests treat non-empty camp_detail text as the sign that the first camp has loaded. They then
 * drive the activity's switchCampItem, or call the view model's loadCampDetail for a camp that is
 * not chosen, and check the shown text, the chosen camp id and the quiz id held by AccountHolder.
 * The recreation test checks that the choice of camp 12 survives ActivityController.recreate and
 * the reload it brings.
 */
package com.vallenix.android.module.zhaojiao.zjtrainingcamp;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjtrainingcamp.summary.ZJCampSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountHolder;

@RunWith(RobolectricTestRunner.class)
public class ZJTrainingCampScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void homeSwitchesTheTargetQuizOfTheChosenCampAndShowsItsDetail() throws Exception {
        Intent intent = route("/jszp/trainingCamp/home");
        assertEquals(ZJTrainingCampHomeActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainingCampHomeActivity home = Robolectric.buildActivity(ZJTrainingCampHomeActivity.class, intent).setup().get();
        TextView detail = home.findViewById(R.id.camp_detail);
        // The detail text fills after setup, so its length is polled before camps or text are
        // read.
        waitFor(() -> detail.length() > 0);
        assertEquals(2, home.campItems.size());
        // The detail shows the camp's title, then on a second line the days done out of the total,
        // here 5 of 21 for the first camp.
        assertEquals("每天一练，21天过一遍教综\n已完成 5 / 21 天", detail.getText().toString());

        // switchCampItem takes the full list and the item to choose; index 1 is camp 12.
        home.switchCampItem(home.campItems, home.campItems.get(1));
        // The id and the new text are both waited for so that the checks below don't run between
        // the two updates.
        waitFor(() -> home.campId == 12 && detail.getText().toString().startsWith("14天"));
        // Switching also sets AccountHolder's quiz id, to 1102 for camp 12.
        assertEquals(1102, AccountHolder.getInstance().getQuizId());
        assertEquals("14天冲刺小学数学\n已完成 0 / 14 天", detail.getText().toString());
    }

    @Test
    public void aLateDetailOfAnotherCampDoesNotReplaceTheChosenCampsDetail() throws Exception {
        ZJTrainingCampHomeActivity home = Robolectric.buildActivity(ZJTrainingCampHomeActivity.class, route("/jszp/trainingCamp/home")).setup().get();
        TextView detail = home.findViewById(R.id.camp_detail);
        waitFor(() -> detail.length() > 0);
        // The second camp's answer arrives while the first camp is the chosen one.
        home.viewModel.loadCampDetail(home.campItems.get(1), 0L);
        // The view model's details map is keyed by camp id; once it holds camp 12, the shown text
        // must still be the first camp's.
        waitFor(() -> home.viewModel.details.containsKey(12L));
        assertEquals("每天一练，21天过一遍教综\n已完成 5 / 21 天", detail.getText().toString());
    }

    @Test
    public void theChosenCampStaysMarkedWhenTheScreenIsRecreated() throws Exception {
        ActivityController<ZJTrainingCampHomeActivity> controller =
                Robolectric.buildActivity(ZJTrainingCampHomeActivity.class, route("/jszp/trainingCamp/home")).setup();
        TextView detail = controller.get().findViewById(R.id.camp_detail);
        waitFor(() -> detail.length() > 0);
        controller.get().switchCampItem(controller.get().campItems, controller.get().campItems.get(1));
        waitFor(() -> detail.getText().toString().startsWith("14天"));

        // The old item is kept only to compare identity after recreation.
        Object before = controller.get().campItems.get(1);
        ZJTrainingCampHomeActivity home = controller.recreate().get();
        ListView camps = home.findViewById(R.id.camp_list);
        // The camps are loaded again for the new screen.
        waitFor(() -> home.campItems.size() == 2 && home.campItems.get(1) != before);
        // The chosen camp's entry in the list adapter is marked with a leading check mark and
        // space.
        assertTrue(camps.getAdapter().getItem(1).toString().startsWith("✓ "));
        assertEquals(12, home.campId);
    }

    @Test
    public void summaryCountsTheRightAnswersOfTheCampExercise() throws Exception {
        Intent intent = route("/jszp/trainingCamp/hell/summary/9501/95011");
        assertEquals(ZJCampSummaryActivity.class.getName(), intent.getComponent().getClassName());
        ZJCampSummaryActivity summary = Robolectric.buildActivity(ZJCampSummaryActivity.class, intent).setup().get();
        // A non-null presenter is taken as the sign that the summary has loaded its data.
        waitFor(() -> summary.presenter != null);
        assertEquals("第1天 教育学基础", ((TextView) summary.findViewById(R.id.summary_title)).getText().toString());
        // The score reads 3 right out of 4 questions for exercise 9501 and 95011 from the route.
        assertEquals("答对 3 / 4 题", ((TextView) summary.findViewById(R.id.summary_score)).getText().toString());
    }
}
