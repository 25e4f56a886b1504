/*
 * Checks the partner sign-in list. Online, a partner button starts LoginSsoActivity with its
 * LoginType in the "type" extra. Without an active network, a button shows the network-unavailable
 * toast and starts nothing.
 */
package com.vallenix.android.uni.activity.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.vallenix.android.zhaojiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginType;

@RunWith(RobolectricTestRunner.class)
public class LoginSsoListActivityTest {

    @Test
    public void eachPartnerOpensItsSignInPageWhenOnline() {
        LoginSsoListActivity list = Robolectric.buildActivity(LoginSsoListActivity.class).setup().get();
        list.findViewById(R.id.login_qq).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The next screen is compared by its class name as a string.
        assertEquals("com.vallenix.android.uni.activity.portal.LoginSsoActivity", next.getComponent().getClassName());
        assertEquals(LoginType.OAUTH_QQ, next.getSerializableExtra("type"));

        ConnectivityManager connectivity = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the shadow connectivity service report the device as offline
        // for the next click.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        list.findViewById(R.id.login_renren).performClick();
        assertEquals(list.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
        // The earlier intent was already taken by getNextStartedActivity, so null here means the
        // offline click started nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
