/*
 * Hosts a ZJMaterialFragment for one course in a bare BaseActivity, with a signed-in user and a
 * started Backend. It waits for the adapter's home data, then checks the item count, a theme row
 * and the header's membership entry, and follows the header's tap to the sale page. The backend is
 * shut down in finally.
 */
package com.vallenix.android.zjhome.zjvideo.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.android.zjchallenge.user.UserChallengeActivityTest;
import com.vallenix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZJMaterialFragmentTest {

    /**
     * A bare BaseActivity subclass that hosts the fragment and records the screens it starts.
     */
    public static class Host extends BaseActivity {
    }

    @Test
    public void showsTheCoursesThemesAndItsMemberEntryOpensTheSalePage() throws Exception {
        Backend backend = new Backend();
        backend.start();
        try {
            UserChallengeActivityTest.signIn();
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            ZJMaterialFragment fragment = ZJMaterialFragment.newInstance("jszpjyzh", 5);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            // Idles up to 100 times until the adapter's home data is set.
            for (int i = 0; i < 100 && fragment.adapter.home == null; i++) {
                UserChallengeActivityTest.idle();
            }
            // Three items, with the header at position 0 built as view type 0 and a theme at
            // position 2 built as view type 1.
            assertEquals(3, fragment.adapter.getItemCount());
            assertEquals(View.GONE, fragment.floatingAudioView.getVisibility());
            RecyclerView list = fragment.viewHomeContent;
            // Created with view type 1 so that binding position 2 uses the theme layout.
            RecyclerView.ViewHolder theme = fragment.adapter.createViewHolder(new FrameLayout(host), 1);
            fragment.adapter.bindViewHolder(theme, 2);
            assertEquals("教学案例", ((TextView) theme.itemView.findViewById(R.id.zjhome_material_title)).getText().toString());

            // Not a member (nothing is paid here): the header offers the membership, whose page the home names.
            RecyclerView.ViewHolder header = fragment.adapter.createViewHolder(list, 0);
            fragment.adapter.bindViewHolder(header, 0);
            TextView join = header.itemView.findViewById(R.id.zjhome_material_info);
            assertEquals("开通会员看全部", join.getText().toString());
            join.performClick();
            Intent opened = null;
            // Unlike the reads made right after a tap elsewhere, this start is polled over up to
            // 50 idle passes, since it may come only after later work on the main looper.
            for (int i = 0; i < 50 && opened == null; i++) {
                UserChallengeActivityTest.idle();
                opened = shadowOf(host).getNextStartedActivity();
            }
            assertEquals("com.vallenix.android.zjsale.ui.ZJChallengeSaleActivity", opened.getComponent().getClassName());
        } finally {
            backend.shutdown();
        }
    }
}
