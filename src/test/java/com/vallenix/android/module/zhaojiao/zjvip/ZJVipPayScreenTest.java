/*
 * Robolectric tests for the member pay screen, opened by an explicit Intent whose tiCourse extra
 * is "jszp" rather than by a route. The first test waits for both fissionBean and the pay state
 * text, then checks the unpaid state and the invite banner. The second builds a separate
 * ZJUserHeadView on the activity and calls loadVipBanners itself, then checks that the banner goes
 * from GONE to VISIBLE with the offer text and that the obtain view shows.
 */
package com.vallenix.android.module.zhaojiao.zjvip;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.ZJPayActivity;
import com.vallenix.android.module.zhaojiao.zjvip.ui.pay.widget.ZJUserHeadView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZJVipPayScreenTest {

    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    @Test
    public void memberPayPageStaysUnpaidAndShowsTheInviteOffer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJPayActivity.class).putExtra("tiCourse", "jszp");
        ZJPayActivity pay = Robolectric.buildActivity(ZJPayActivity.class, intent).setup().get();
        TextView state = pay.findViewById(R.id.vip_pay_state);
        // The invite data and the state text are waited for together so the three checks below
        // read a loaded screen.
        waitFor(() -> pay.fissionBean != null && state.length() > 0);
        assertEquals("未支付", state.getText().toString());
        assertEquals(View.VISIBLE, pay.obtainView.getVisibility());
        assertEquals("邀请2位好友，免费领7天会员", pay.bannerContentView.getText().toString());
    }

    @Test
    public void userHeaderShowsTheInviteBannerOnceLoaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJPayActivity.class).putExtra("tiCourse", "jszp");
        ZJPayActivity pay = Robolectric.buildActivity(ZJPayActivity.class, intent).setup().get();
        // The head view is created with the activity as its context and is never added to the
        // screen; its own views are read directly.
        ZJUserHeadView head = new ZJUserHeadView(pay);
        TextView banner = head.findViewById(R.id.viewVipBanner);
        // Before loadVipBanners runs, the banner is hidden.
        assertEquals(View.GONE, banner.getVisibility());
        // The method is given the head view itself and the activity.
        head.loadVipBanners(head, pay);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("邀请2位好友，免费领7天会员", banner.getText().toString());
        assertEquals(View.VISIBLE, head.findViewById(R.id.viewObtainVip).getVisibility());
    }
}
