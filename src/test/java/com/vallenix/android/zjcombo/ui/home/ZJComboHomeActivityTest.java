package com.vallenix.android.zjcombo.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.android.zjcombo.R;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZJComboHomeActivityTest {

    @Test
    public void startingARoundSpendsAHitPoint() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJComboHomeActivity.class).putExtra("tiCourse", "jszpjyzh");
            ZJComboHomeActivity activity = Robolectric.buildActivity(ZJComboHomeActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && (activity.userInfo == null || activity.comboConfig == null); i++) {
                UserChallengeActivityTest.idle();
            }
            assertEquals("学员1001", ((TextView) activity.findViewById(R.id.viewNick)).getText().toString());
            assertEquals(5, activity.currentHitPoint);
            assertNotNull(activity.comboConfig);

            activity.findViewById(R.id.viewStart).performClick();
            assertEquals(4, activity.currentHitPoint);
        } finally {
            backend.shutdown();
        }
    }
}
