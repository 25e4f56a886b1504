package com.vallenix.android.module.zhaojiao.zjtrain;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainDetailActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.detail.ZJTrainFragment;
import com.vallenix.android.module.zhaojiao.zjtrain.home.ZJTrainHomeActivity;
import com.vallenix.android.module.zhaojiao.zjtrain.mine.ZJMineTrainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZJTrainScreensTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void homeRouteListsTheTargetsCoursesAndOpensTheBoughtOnes() throws Exception {
        Intent intent = route("/zjtrain/home");
        assertEquals(ZJTrainHomeActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainHomeActivity home = Robolectric.buildActivity(ZJTrainHomeActivity.class, intent).setup().get();
        waitFor(() -> home.adapter.getItemCount() == 2 && home.binding.title.length() > 0);

        assertEquals("小学教招专项导学", home.binding.title.getText().toString());
        assertEquals(2, home.adapter.getItemCount());
        assertEquals(View.INVISIBLE, home.binding.videoPlayIcon.getVisibility());
        RecyclerView list = home.binding.content;
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("教育学基础专项", ((TextView) list.getChildAt(0).findViewById(R.id.viewTrainName)).getText().toString());

        home.binding.purchase.performClick();
        Intent mineIntent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(ZJMineTrainActivity.class.getName(), mineIntent.getComponent().getClassName());
        ZJMineTrainActivity mine = Robolectric.buildActivity(ZJMineTrainActivity.class, mineIntent).setup().get();
        waitFor(() -> mine.page > 1);

        assertEquals(1, mine.adapter.dataList.size());
        assertEquals(301, mine.adapter.dataList.get(0).id);
        assertEquals(View.GONE, mine.binding.noDataContainer.getVisibility());
    }

    @Test
    public void detailOpensOnlyTheNextCardAndUnlocksItOnceTheOneBeforeIsStudied() throws Exception {
        Intent intent = route("/zjtrain/detail/301");
        assertEquals(ZJTrainDetailActivity.class.getName(), intent.getComponent().getClassName());
        ZJTrainDetailActivity detail = Robolectric.buildActivity(ZJTrainDetailActivity.class, intent).setup().get();
        waitFor(() -> detail.trainItem != null);
        assertEquals("教育学基础专项", detail.binding.title.getText().toString());
        assertEquals(View.GONE, detail.binding.buyContainer.getVisibility());
        assertEquals(2, detail.chapterAdapter.getItemCount());

        detail.binding.contentContainer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        detail.binding.contentContainer.layout(0, 0, 480, 1600);
        ZJTrainFragment chapter = (ZJTrainFragment) detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView cards = chapter.binding.detailContent;
        cards.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        cards.layout(0, 0, 480, 1600);
        // Rows: the chapter's intro, the section tag, then its two cards.
        assertEquals(4, cards.getAdapter().getItemCount());
        cards.getChildAt(3).performClick();
        // The locked card only tells why (a toast).
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(1, ShadowToast.shownToastCount());

        cards.getChildAt(2).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        // Its study is reported; the course, loaded again, opens the next card.
        int[] polls = {0};
        waitFor(() -> {
            if (polls[0]++ % 5 == 0) {
                detail.loadTrainDetail();
            }
            return detail.trainItem.chapters.get(0).levels.get(1).status == 1;
        });
        assertEquals(2, detail.trainItem.chapters.get(0).levels.get(0).status);
        assertEquals(1, detail.trainItem.chapters.get(0).levels.get(1).status);
    }
}
