/*
 * Drives the community screens end to end against a signed-in session. It opens a user's home page
 * and publishes a topic post, then finds that post in the topic and in search and likes a post on
 * its detail page. It also publishes a shared question, a morning reading and a quiet post. Most
 * screens are reached through route URLs, and each test polls with waitFor until the asynchronous
 * loads have landed before asserting. The quiet-post test reads the stored post back from the
 * backend over HTTP, so it checks what was sent rather than what the screen shows.
 */
package com.vallenix.android.module.zhaojiao.zjmoment;

import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.route;
import static com.vallenix.android.module.zhaojiao.ZjMoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.zhaojiao.ZjMoreTestSupport;
import com.vallenix.android.module.zhaojiao.zjmoment.article.share.ZJShareMorningReadActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.article.share.ZJShareQuestionActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJCreatePostActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJCreatePostQuietActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.post.ZJPostDetailActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.search.ZJSearchActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.search.ZJSearchPostsFragment;
import com.vallenix.android.module.zhaojiao.zjmoment.topic.ZJTopicActivity;
import com.vallenix.android.module.zhaojiao.zjmoment.user.ZJUserHomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallenix.backend.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ApiServiceFactory;
import unnamed.UserHomePagesAdapter;

@RunWith(RobolectricTestRunner.class)
public class ZJMomentScreensTest {
    /**
     * Provides the signed-in user for every test in the class.
     */
    @Rule
    public final ZjMoreTestSupport.SignedIn signedIn = new ZjMoreTestSupport.SignedIn();

    /**
     * Resolves a route URL to an intent and checks the intent targets the expected screen before
     * building it. A route that points elsewhere fails at the name check instead of producing the
     * wrong activity.
     */
    private static <T extends android.app.Activity> T open(String url, Class<T> screen) {
        Intent intent = route(url);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void userHomeShowsTheUsersPostsWithoutFollowOrCounts() throws Exception {
        ZJUserHomeActivity home = open("/moment/home/2001", ZJUserHomeActivity.class);
        TextView name = home.findViewById(R.id.user_name);
        // Polls until the page info has loaded, which is when the user name is filled in.
        waitFor(() -> home.pageInfo != null);
        assertEquals("小林", name.getText().toString());
        // The user follows one account, yet the follow button and the fans/follow counts stay
        // hidden on this page.
        assertEquals(1, home.pageInfo.getFollowNum());
        assertEquals(View.GONE, home.findViewById(R.id.follow_button).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.fans_follow_container).getVisibility());
        // The first fragment in the manager is taken to be the user's posts tab.
        UserHomePagesAdapter.UserPostsFragment posts = (UserHomePagesAdapter.UserPostsFragment)
                home.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> posts.adapter.getItemCount() == 1);
        assertEquals(1, posts.adapter.getItemCount());
    }

    @Test
    public void publishedPostShowsInItsTopicAndSearchAndIsLikedOnItsPage() throws Exception {
        // The topicId query parameter ties the new post to topic 31, which is opened again below.
        ZJCreatePostActivity create = open("/moment/post/create?topicId=31", ZJCreatePostActivity.class);
        // Opened with a topic, the at/label row is hidden.
        assertEquals(View.GONE, create.atAndLabel.getVisibility());
        create.findViewById(R.id.post_submit).performClick();
        // An empty post is not sent.
        assertNull(create.post);
        assertFalse(create.isFinishing());
        // With content filled in, the same submit click sends the post, and the screen finishes
        // once it is accepted.
        create.contentView.setText("说课稿写完了，求点评");
        create.findViewById(R.id.post_submit).performClick();
        // Finishing is the only signal the test has that the publish call returned.
        waitFor(create::isFinishing);
        assertTrue(create.isFinishing());

        ZJTopicActivity topic = open("/moment/topic/31", ZJTopicActivity.class);
        RecyclerView list = topic.topicFragment.recyclerView;
        // Topic 31 lists three posts once the load has run.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        ZJSearchActivity search = open("/moment/search", ZJSearchActivity.class);
        search.searchInput.setText("说课稿");
        // Clicking search runs the query typed into the input; its results appear in the first
        // fragment.
        search.findViewById(R.id.search_button).performClick();
        ZJSearchPostsFragment found = (ZJSearchPostsFragment) search.getSupportFragmentManager().getFragments().get(0);
        // Only one post matches the search text.
        waitFor(() -> found.adapter.getItemCount() == 1);
        assertEquals(1, found.adapter.getItemCount());

        // Post 4002 is opened by id.
        ZJPostDetailActivity detail = open("/moment/post/detail/4002", ZJPostDetailActivity.class);
        // The like is clicked only after the post has loaded, because the post object must exist
        // to flip its liked state.
        waitFor(() -> detail.post != null);
        detail.commonView.likeView.performClick();
        // The liked flag is set asynchronously after the like request; the label then reads liked
        // with a count of 1.
        waitFor(() -> detail.post.isLiked());
        assertEquals("已赞 1", detail.commonView.likeView.getText().toString());
    }

    @Test
    public void sharedQuestionAndMorningReadingArePublished() throws Exception {
        // Built without an intent; the screen loads its community info itself, and submitting
        // waits on that.
        ZJShareQuestionActivity question = Robolectric.buildActivity(ZJShareQuestionActivity.class).setup().get();
        waitFor(() -> question.communityInfo != null);
        question.content.setText("这道辨析题的思路");
        // The title bar's right view is the publish action on this screen.
        question.titleBar.getRightView().performClick();
        waitFor(question::isFinishing);
        assertTrue(question.isFinishing());

        // The morning reading screen takes its title from the "title" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJShareMorningReadActivity.class).putExtra("title", "晨读：教育的本质");
        ZJShareMorningReadActivity morning = Robolectric.buildActivity(ZJShareMorningReadActivity.class, intent).setup().get();
        morning.content.setText("打卡");
        ((TitleBar) morning.findViewById(R.id.title_bar)).getRightView().performClick();
        waitFor(morning::isFinishing);
        assertTrue(morning.isFinishing());

        // Searching for the morning reading text finds exactly one post, so the shared reading
        // reached the community.
        ZJSearchActivity search = open("/moment/search", ZJSearchActivity.class);
        search.searchInput.setText("晨读");
        search.findViewById(R.id.search_button).performClick();
        ZJSearchPostsFragment found = (ZJSearchPostsFragment) search.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> found.adapter.getItemCount() == 1);
        assertEquals(1, found.adapter.getItemCount());
    }

    @Test
    public void quietPostIsSentWithItsTargetAndSideAsItsCreatorMadeIt() throws Exception {
        // Type 2, target 801 and a positive side are passed as extras; the test then checks the
        // backend stored these same values.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZJCreatePostQuietActivity.class)
                .putExtra("type", 2).putExtra("id", 801L).putExtra("isPositive", true);
        ZJCreatePostQuietActivity create = Robolectric.buildActivity(ZJCreatePostQuietActivity.class, intent).setup().get();
        create.contentView.setText("我站正方：减负不等于降低要求");
        create.findViewById(R.id.post_submit).performClick();
        waitFor(create::isFinishing);
        // The base URL comes from the backend's system property, and the post id comes from the
        // post the screen kept after sending.
        Request detail = new Request.Builder()
                .url(System.getProperty(Backend.BASE_PROPERTY) + "/android/post/detail?postId=" + create.post.getId()).build();
        // Uses the app's own OkHttp client, and try-with-resources closes the response body after
        // reading.
        try (Response response = ApiServiceFactory.getInstance().getOkHttpClient().newCall(detail).execute()) {
            // The post's fields sit under the "data" object of the JSON reply.
            JsonObject post = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            assertEquals("我站正方：减负不等于降低要求", post.get("content").getAsString());
            assertEquals(2, post.get("type").getAsInt());
            assertEquals(801, post.get("targetId").getAsLong());
            assertTrue(post.get("positive").getAsBoolean());
            assertTrue(post.get("quiet").getAsBoolean());
        }
    }
}
