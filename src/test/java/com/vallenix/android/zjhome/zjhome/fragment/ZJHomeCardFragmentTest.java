package com.vallenix.android.zjhome.zjhome.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.zhaojiao.common.user.UserTargetConfig;
import com.vallenix.android.zjhome.zjhome.keypoint.SubjectItemView;
import com.vallenix.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.PrefUtils;
import unnamed.UserSession;

/**
 * The card page is hosted by the exercise tab's home, which nothing in the build creates: it is
 * shown here in a plain screen, with the card that home hands it.
 */
@RunWith(RobolectricTestRunner.class)
public class ZJHomeCardFragmentTest {

    public static class Host extends BaseActivity {
    }

    private Backend backend;

    private ZJHomeCardFragment open(int userId) throws Exception {
        backend = ZjMoreTestSupport.signIn();
        User user = new User();
        user.setId(userId);
        UserSession.getInstance().setUser(user);
        Card card = new Gson().fromJson("{\"favoriteQuiz\":{\"courseSet\":{\"id\":301,\"prefix\":\"jszp\",\"name\":\"教师招聘\"},"
                + "\"quiz\":{\"id\":1101}},\"currentCourse\":201,\"courseList\":[{\"id\":201,\"prefix\":\"jszpxxyw\",\"name\":\"小学语文\","
                + "\"courseSubjectId\":\"11\"},{\"id\":204,\"prefix\":\"jszpjyzh\",\"name\":\"教育综合知识\",\"courseSubjectId\":\"14\"}]}", Card.class);
        ZJHomeCardFragment page = new ZJHomeCardFragment();
        Bundle args = new Bundle();
        args.putParcelable(Card.class.getName(), card);
        page.setArguments(args);
        // The home asks for the load before the page is shown; it runs once the page is built.
        page.reload();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @After
    public void tearDown() throws java.io.IOException {
        backend.shutdown();
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void loadsTheCardChoosesItsQuizAndShowsTheKeypointTreeThatExpandsOnTap() throws Exception {
        ZJHomeCardFragment page = open(1001);
        ZjMoreTestSupport.waitFor(() -> page.card.infoLoaded && page.treeView.getAdapter() != null
                && page.treeView.getAdapter().getCount() > 2);
        assertEquals(View.GONE, page.getView().findViewById(com.vallenix.android.zjhome.R.id.loading_text).getVisibility());
        // The card's course names the subject that is stored for the study state.
        assertEquals(11, PrefUtils.getObject("sp_name_zhaojiao", "sp_zj_key_user_config", UserTargetConfig.class).subject);
        // The card's quiz became the user's favourite one of the course set.
        Request subjects = new Request.Builder().url(System.getProperty("vallenix.api.base") + "/android/jszp/subjects").build();
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(subjects).execute()) {
            assertTrue(response.body().string().contains("\"id\":1101"));
        }

        ListAdapter rows = page.treeView.getAdapter();
        int shown = rows.getCount();
        SubjectItemView top = (SubjectItemView) rows.getView(1, null, page.treeView);
        assertEquals("语文基础知识", top.textTitle.getText().toString());
        top.viewIndicatorContainer.performClick();
        assertTrue(page.treeView.getAdapter().getCount() > shown);
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // Another user's record is refused, so the card load fails.
        ZJHomeCardFragment page = open(1002);
        TextView retry = page.getView().findViewById(com.vallenix.android.zjhome.R.id.loading_text);
        ZjMoreTestSupport.waitFor(() -> retry.getText().toString().equals("网络异常，点击重试"));
        assertEquals("网络异常，点击重试", retry.getText().toString());
        retry.performClick();
        assertEquals("加载中…", retry.getText().toString());
    }
}
