/*
 * Single-page guide shown before a politics hot-topic exercise. Its one fragment's callback may
 * record that the guide was seen, then logs the choice, opens the next activity with a sprint
 * exercise form and closes the guide.
 */
package com.vallenix.android.uni.activity.guide;

import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.fragment.GuideFragment;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;

import unnamed.ActivityNavigator;
import unnamed.EventLogger;
import unnamed.GuideCallback;
import unnamed.GuidePrefs;

public class PoliticsHotGuideActivity extends BaseGuideActivity {
    @Override
    protected final BaseFragment[] createFragments() {
        GuideFragment page1 = GuideFragment.newInstance(0, R.string.politics_hot, R.string.politics_hot_guide_desc,
                R.string.politics_hot_lets_go);
        page1.callback = new GuideCallback() {
            @Override
            public final void onGuideResult(boolean remindNextTime) {
                // The guide is marked as shown only when the user asks not to be reminded; the
                // next-page event is logged either way.
                if (remindNextTime) {
                    EventLogger.getInstance().logEvent("时政热点引导页", "不再显示");
                    GuidePrefs.getInstance().markShown();
                }
                EventLogger.getInstance().logEvent("时政热点引导页", "进入下一页");

                // Missing type or sprint_id extras default to -1 and are passed to genSprintForm
                // unchanged.
                int type = getIntent().getIntExtra("type", -1);
                int sprintId = getIntent().getIntExtra("sprint_id", -1);
                ActivityNavigator.start(PoliticsHotGuideActivity.this, getNextClass(),
                        CreateExerciseApi.CreateExerciseForm.genSprintForm(type, sprintId));
                finish();
            }
        };
        return new GuideFragment[]{page1};
    }
}
