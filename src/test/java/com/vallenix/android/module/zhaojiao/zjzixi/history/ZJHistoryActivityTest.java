/*
 * Routes to the history of room 51, waits for three lessons, and lays the list out 480 wide so
 * that its first row, the latest lesson, exists as a view. Tapping that row's replay and questions
 * buttons must each show a toast, because for this lesson the replay is still being converted and
 * there are no questions. Each toast is waited for by its text, since it appears only after the
 * tap's request returns.
 */
package com.vallenix.android.module.zhaojiao.zjzixi.history;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zixi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZJHistoryActivityTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void historyListsTheRoomsLessonsAndTellsWhenAReplayOrQuestionsAreNotThere() throws Exception {
        Intent intent = ZjMoreTestSupport.route("/zjzixi/history/room?roomId=51");
        ZJHistoryActivity activity = Robolectric.buildActivity(ZJHistoryActivity.class, intent).setup().get();
        // The list fills after setup, so its count is polled before layout.
        waitFor(() -> activity.contentList.getAdapter().getItemCount() == 3);
        activity.contentList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        activity.contentList.layout(0, 0, 480, 1600);
        // Row 0 holds the newest lesson, the second drill.
        View latest = activity.contentList.getChildAt(0);
        assertEquals("小学语文 第 2 次演练", ((TextView) latest.findViewById(R.id.history_title)).getText().toString());

        latest.findViewById(R.id.history_replay).performClick();
        waitFor(() -> "视频正在转化，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频正在转化，请稍后重试", ShadowToast.getTextOfLatestToast());
        latest.findViewById(R.id.history_questions).performClick();
        waitFor(() -> "没有题目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有题目", ShadowToast.getTextOfLatestToast());
    }
}
